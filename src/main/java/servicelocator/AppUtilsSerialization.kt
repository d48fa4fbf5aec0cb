/*
 * Helpers for polymorphic and JSON-only serializers: unwrapping descriptors, looking up
 * serializers, checking that the encoder or decoder is a Json one, and building an enum serializer
 * from its constants, names and annotations. Both serializer lookups fail the same way, through
 * AppUtils.throwSubclassNotFound, which gets the class name and lookup.c().
 */
package servicelocator

import decoding.Decoder
import decoding.Encoder
import logging.Logger
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.internal.AbstractPolymorphicSerializer
import kotlinx.serialization.internal.EnumDescriptor
import kotlinx.serialization.internal.EnumSerializer
import kotlinx.serialization.internal.SerialDescriptorForNullable
import lambdas.JsonDecoder
import lambdas.JsonEncoder
import serializers.KDeserializer
import serializers.KSerializer
import descriptors.Descriptor
import descriptors.ErrorDescriptor
import errors.ErrorInfo

// Members of AppUtils's companion that copy kotlinx-serialization internals (moved out of AppUtils.kt, which is built).

    lateinit var logger:Logger

    /**
     * Unwraps nullable wrappers recursively. A nullable wrapper around an ErrorDescriptor yields
     * that descriptor's b, and any other descriptor yields null.
     */
    fun unwrapContext(desc: Descriptor): ErrorInfo? {
        if (desc is ErrorDescriptor) return desc.b
        if (desc is SerialDescriptorForNullable) {
            return unwrapContext(desc.a)
        }
        return null
    }

    /**
     * When no serializer is found, the error reports the class's simple name. An anonymous class
     * has a null simpleName, so the class's own string form is reported instead.
     */
    fun findSerializerOrThrow(lookup: AbstractPolymorphicSerializer, e: Encoder, thing: Any): KSerializer<in Any> {
        return lookup.findPolymorphicSerializerOrNull(e, thing) ?: run {
            val kClass = thing::class
            util.AppUtils.throwSubclassNotFound(kClass.simpleName ?: "$kClass", lookup.c())
        }
    }

    /**
     * Only checks the type and returns nothing, so the caller still has to cast.
     * requireJsonDecoder returns the cast value instead.
     */
    fun requireJsonEncoder(encoder: Encoder) {
        if (encoder !is JsonEncoder) {
            throw IllegalStateException(
                "This serializer can be used only with Json format." +
                        "Expected Encoder to be JsonEncoder, got ${encoder::class}"
            )
        }
    }

    fun requireJsonDecoder(decoder: Decoder): JsonDecoder =
        decoder as? JsonDecoder ?: throw IllegalStateException(
            "This serializer can be used only with Json format." +
                    "Expected Decoder to be JsonDecoder, got ${decoder::class}"
        )

    /**
     * This is the decoding counterpart of findSerializerOrThrow: the lookup goes by the class name
     * string read from the input, and that same string goes into the error.
     */
    fun requireDeserializer(
        lookup: AbstractPolymorphicSerializer,
        decoder: CompositeDecoder,
        klass: String
    ): KDeserializer<out Any> =
        lookup.findPolymorphicSerializerOrNull(decoder, klass) ?: util.AppUtils.throwSubclassNotFound(klass, lookup.c())

    /**
     * Each constant gets the element name at its index, or its enum name when elementNames is
     * shorter. For example, values [A, B] with elementNames ["x"] give the labels x and B.
     */
    fun buildEnumDescriptor(name: String, values: Array<out Enum<*>>, elementNames: Array<out String>, annotations: Array<out Array<out Annotation>>): EnumSerializer<*> {
        val descriptor = EnumDescriptor(name, values.size)
        values.forEachIndexed { index, _ ->
            val label = elementNames.getOrNull(index) ?: index.let { values[it].name }
            descriptor.addElement(label, isOptional = false)

            // Persists all annotations after add a new enum entry
            annotations.getOrNull(index)?.forEach {
                // The slot index descriptor.d is read after addElement. If that slot of
                // descriptor.f holds null, a new list holding the annotation is put there.
                val i = descriptor.d
                descriptor.f[i]?.add(it) ?: run {
                    descriptor.f[descriptor.d] = mutableListOf(it)
                }
            }
        }

        return EnumSerializer<Enum<*>>(values, name).also { it.b = descriptor }
    }
