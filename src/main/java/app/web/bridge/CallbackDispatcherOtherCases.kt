package app.web.bridge

import com.facebook.appevents.ml.Model
import com.facebook.appevents.ml.ModelManager
import java.io.File

/**
 * Roles of [CallbackDispatcher] that nothing constructs, kept as the first commit had them (left out
 * of the build: README).
 */
class CallbackDispatcherOtherCases(
    val target: Any,
    val kind: Int,
) : l1.f_2.a_2, m3.a_2.a_3<Any?> {

    // The model is built once and shared by all handlers, each getting a rule file named from its
    // a and d fields, e.g. "abc" and "1" give "abc_1_rule". A null model touches no handler.
    override fun a(file: File) {
        val handlers = target as List<ModelManager.TaskHandler>
        val model = Model.build(file)
        if (model != null) {
            for (handler in handlers) {
                val ruleFileName = "${handler.a}_${handler.d}_rule"
                ModelManager.TaskHandler.a(handler.c, ruleFileName, androidx.camera.core.n0_2(9, handler, model))
            }
        }
    }

    // Only kind 2 returns a value; every other kind runs its action and returns null.
    override fun execute(): Any? {
        when (kind) {
            2 -> {
                return (target as l3.c_2).h()
            }
            else -> {
                (target as k3.j_2).i.a()
            }
        }
        return null
    }
}
