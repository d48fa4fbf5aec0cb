/*
 * Reads one value from serialized input: primitives come back directly, enums as an Int read
 * against their descriptor, inline and structured values through further decoders, and anything
 * else through a deserializer.
 */
package decoding

import descriptors.TypeDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import modules.SerialModule
import serial.ValueDeserializer

public interface Decoder {
    public val serializersModule: SerialModule

    /**
     * Checked before a nullable value, and decodeNull handles the case where it is false.
     */
    public fun decodeNotNullMark(): Boolean
    public fun decodeNull(): Nothing?

    public fun decodeBoolean(): kotlin.Boolean
    public fun decodeByte(): kotlin.Byte
    public fun decodeShort(): kotlin.Short
    public fun decodeInt(): kotlin.Int
    public fun decodeLong(): kotlin.Long
    public fun decodeFloat(): kotlin.Float
    public fun decodeDouble(): kotlin.Double
    public fun decodeChar(): kotlin.Char
    public fun decodeString(): kotlin.String

    public fun decodeEnum(enumDescriptor: TypeDescriptor): kotlin.Int

    public fun decodeInline(descriptor: TypeDescriptor): Decoder

    public fun <T> decodeSerializableValue(deserializer: ValueDeserializer<out T>): T

    public fun beginStructure(descriptor: TypeDescriptor): CompositeDecoder
}
