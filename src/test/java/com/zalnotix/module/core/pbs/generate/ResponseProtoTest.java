/*
 * Parses raw bytes into the generated Response$ResponseProto and checks the version field and
 * which case of the body oneof is set.
 */
package com.zalnotix.module.core.pbs.generate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ResponseProtoTest {

    @Test
    public void parsesVersionAndOneofBody() throws Exception {
        // field 1 (version) = 3, then field 2 (quotationProto) as an empty message
        Response$ResponseProto response = Response$ResponseProto.parseFrom(new byte[]{0x08, 0x03, 0x12, 0x00});
        assertEquals(3, response.getVersion());
        assertTrue(response.hasQuotationProto());
        assertFalse(response.hasBalanceProto());
        assertEquals(Response$ResponseProto.BodyCase.QUOTATIONPROTO, response.getBodyCase());
    }

    @Test
    public void emptyInputHasNoBody() throws Exception {
        // An empty input is a valid message: every field keeps its default, so version is 0 and no
        // body case is set.
        Response$ResponseProto response = Response$ResponseProto.parseFrom(new byte[0]);
        assertEquals(0, response.getVersion());
        assertEquals(Response$ResponseProto.BodyCase.BODY_NOT_SET, response.getBodyCase());
    }
}
