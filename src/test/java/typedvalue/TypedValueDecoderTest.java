/*
 * Parses stored strings with TypedValueParser on the "->" separator and decodes them with a
 * Gson-backed TypedValueDecoder, checking the list and map results.
 */
package typedvalue;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;
import java.util.Arrays;
import java.util.Collections;
import java.util.Map;
import org.junit.Test;

public class TypedValueDecoderTest {

    private static Object decode(String stored) {
        TypedValueDecoder decoder = new TypedValueDecoder();
        decoder.setGson(new Gson());
        return decoder.decode(TypedValueParser.parse(stored, "->"));
    }

    @Test
    public void readsBackWhatKeyValueStorePutObjectWrites() {
        // the forms putObject writes: "<types>-><kind>@<json>"
        assertEquals(Arrays.asList("a", "b"), decode("java.lang.String->->1@[\"a\",\"b\"]"));
        // Kind 2 yields a map. The equality only holds if the Integer type makes 3 come back as an
        // Integer rather than a Double.
        Map<?, ?> map = (Map<?, ?>) decode("java.lang.String->java.lang.Integer->2@{\"k\":3}");
        assertEquals(Collections.singletonMap("k", 3), map);
        // With empty type parts and an empty array, the result is still an empty list.
        assertEquals(Collections.emptyList(), decode("->->1@[]"));
    }
}
