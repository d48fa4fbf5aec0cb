package typedvalue

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

/** Turns a [TypedValue] back into the list, map, set or object that was stored, with [gson]. */
class TypedValueDecoder {
    var gson: Gson? = null

    fun decode(value: TypedValue): Any? {
        val type: Type = when (value.kind) {
            1 -> TypeToken.getParameterized(List::class.java, typeOf(value.types[0])).type
            2 -> TypeToken.getParameterized(Map::class.java, typeOf(value.types[0]), typeOf(value.types[1])).type
            3 -> TypeToken.getParameterized(Set::class.java, typeOf(value.types[0])).type
            else -> typeOf(value.types[0])
        }
        return (gson ?: Gson()).fromJson<Any?>(value.content, type)
    }

    /** An empty name (an empty collection was stored) reads its elements as plain objects. */
    private fun typeOf(name: String): Type = if (name.isEmpty()) Any::class.java else Class.forName(name)
}
