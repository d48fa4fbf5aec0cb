/*
 * A sealed bridge between OkHttp bodies and a text codec, with SerializerFormat as its single
 * implementation. SerializerFormat wraps a StringCodec. Deserializing reads the whole response as
 * a string and decodes it against a schema. Serializing encodes a value to a string and wraps it
 * with the given media type.
 */
package retrofit.converter

import codec.SchemaField
import codec.StringCodec
import java.io.IOException
import okhttp3.MediaType
import okhttp3.RequestBody
import okhttp3.ResponseBody

sealed class SerializationFormat {

    @Throws(IOException::class)
    abstract fun deserialize(
        serializer: SchemaField,
        adapter: ResponseBody
    ): Any?

    abstract fun serialize(
        mediaType: MediaType,
        serializer: SchemaField,
        value: Any?
    ): RequestBody


    class SerializerFormat(val serializer: StringCodec) : SerializationFormat() {
        @Throws(IOException::class)
        override fun deserialize(serializer: SchemaField, adapter: ResponseBody): Any? {
            // string() buffers the entire body in memory and consumes it, so it can be read only
            // once.
            val json = adapter.string()
            // The parameter named serializer shadows the property, so this.serializer picks the
            // StringCodec.
            return this.serializer.decode(json, serializer)
        }

        override fun serialize(
            mediaType: MediaType,
            serializer: SchemaField,
            value: Any?
        ): RequestBody {
            val json = this.serializer.encode(serializer, value)
            return RequestBody.create(mediaType, json)
        }
    }

}
