/*
 * Retrofit request converter that passes each outgoing value, untyped, to its format with the
 * fixed media type and schema.
 */
package retrofit.converter

import codec.SchemaField
import okhttp3.MediaType
import okhttp3.RequestBody
import retrofit2.Converter

class SerializationRequestBodyConverter<T>(
    val mediaType: MediaType,
    val serializer: SchemaField,
    format: SerializationFormat.SerializerFormat
) : Converter<T, RequestBody> {

    /**
     * Stored as the sealed base type, so serialize dispatches through SerializationFormat.
     */
    val format: SerializationFormat = format

    override fun convert(value: T): RequestBody {
        return format.serialize(mediaType, serializer, value)
    }
}
