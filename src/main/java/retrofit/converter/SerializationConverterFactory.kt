/*
 * Plugs a text codec into Retrofit for both directions. For each body type, it resolves a
 * SchemaField from the format's serializers module through IoUtils.schemaOf. Request bodies become
 * a SerializationRequestBodyConverter holding the factory's media type, that schema and the
 * format. Response bodies get whatever e6_2 returns for the same schema and format.
 */
package retrofit.converter

import codec.SchemaField
import com.google.android.gms.internal.measurement.e6_2
import java.lang.reflect.Type
import okhttp3.MediaType
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit.converter.SerializationFormat.SerializerFormat
import retrofit2.Converter
import retrofit2.Retrofit
import util.IoUtils

/**
 * A [Converter.Factory] which converts request and response bodies with a [SerializerFormat].
 */
class SerializationConverterFactory(
    val mediaType: MediaType,
    val format: SerializerFormat
) : Converter.Factory() {

    /**
     * The result is never null, so Retrofit treats this factory as handling every body type it is
     * asked about.
     */
    override fun requestBodyConverter(
        type: Type,
        parameterAnnotations: Array<Annotation>,
        methodAnnotations: Array<Annotation>,
        retrofit: Retrofit
    ): Converter<*, RequestBody> {
        val serializer: SchemaField = IoUtils.schemaOf(format.serializer.serializersModule, type)
        // The converter is typed to Any; the concrete type travels only in the resolved schema.
        return SerializationRequestBodyConverter<Any>(mediaType, serializer, format)
    }

    override fun responseBodyConverter(
        type: Type,
        annotations: Array<Annotation>,
        retrofit: Retrofit
    ): Converter<ResponseBody, *> {
        val serializer: SchemaField = IoUtils.schemaOf(format.serializer.serializersModule, type)
        return e6_2(serializer, format)
    }
}
