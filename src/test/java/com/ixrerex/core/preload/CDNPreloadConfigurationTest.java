/*
 * Parses preload entries from JSON through the Kotlin companion's fromJson, and checks the field
 * mapping and how file paths are placed under OperationClickHandler.basePath.
 */
package com.ixrerex.core.preload;

import static org.junit.Assert.assertEquals;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CDNPreloadConfigurationTest {

    @Test
    public void entriesAreReadUnderThePreloadFolder() throws Exception {
        // The JSON keys feature, file and hash become name, file and checksum.
        CDNPreloadConfiguration relative = CDNPreloadConfiguration.Companion.fromJson(
                new JSONObject("{\"feature\":\"docfinder\",\"file\":\"model.tflite\",\"hash\":\"abc\"}"));
        assertEquals("docfinder", relative.getName());
        // A bare file name gets basePath put in front of it.
        assertEquals(OperationClickHandler.basePath + "model.tflite", relative.getFile());
        assertEquals("abc", relative.getChecksum());

        // A path already under the folder is kept as it is; missing keys give empty strings.
        CDNPreloadConfiguration prefixed = CDNPreloadConfiguration.Companion.fromJson(
                new JSONObject("{\"file\":\"" + OperationClickHandler.basePath + "x.bin\"}"));
        // The path is not doubled: basePath appears only once.
        assertEquals(OperationClickHandler.basePath + "x.bin", prefixed.getFile());
        assertEquals("", prefixed.getName());
    }
}
