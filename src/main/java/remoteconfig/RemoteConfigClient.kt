package remoteconfig

/**
 * The app's remote configuration client; BaseApplication keeps the current one in appConfig.
 */
open class RemoteConfigClient
