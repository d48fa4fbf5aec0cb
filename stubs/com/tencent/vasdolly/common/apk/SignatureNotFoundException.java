// Stand-in for VasDolly (com.tencent.vasdolly): the APK has no signing block.
package com.tencent.vasdolly.common.apk;

public class SignatureNotFoundException extends Exception {
    public SignatureNotFoundException(String message) {
        super(message);
    }
}
