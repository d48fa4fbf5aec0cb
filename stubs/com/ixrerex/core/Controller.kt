// Stand-in for the ixrerex SDK's session controller: the context, coroutine scopes, data manager and registered plugins of one scan session.
package com.ixrerex.core

import com.ixrerex.core.models.AuthorizationModel
import com.ixrerex.core.persistence.DataManager
import com.ixrerex.core.plugins.ExtractionPlugin
import com.ixrerex.core.plugins.PluginType
import com.ixrerex.core.scope.ScopeProviderInterface

class Controller(
    val context: MobileContext,
    val scopeProvider: ScopeProviderInterface,
    val dataManager: DataManager = DataManager()
) {
    private val pluginRegistry = PluginRegistry()

    val authorizationModel: AuthorizationModel
        get() = dataManager.get(AuthorizationModel::class.java)

    fun getPluginRegistry(): PluginRegistry = pluginRegistry

    /** The extraction plugins available to this session, by kind. */
    class PluginRegistry {
        private val plugins = LinkedHashMap<PluginType, ExtractionPlugin>()

        fun register(type: PluginType, plugin: ExtractionPlugin) {
            synchronized(plugins) { plugins[type] = plugin }
        }

        fun hasPlugin(type: PluginType): Boolean = synchronized(plugins) { plugins.containsKey(type) }

        fun getPlugin(type: PluginType): ExtractionPlugin? = synchronized(plugins) { plugins[type] }
    }
}
