/*
 * Sign-up methods with integer codes; resolve maps a code back through a static map and returns
 * null for codes outside 0 to 5. The helper checks group the methods: email with email code, phone
 * with phone code, and Google or Facebook as third-party.
 */
package com.zalnotix.module.core.constants;

import java.util.HashMap;
import java.util.Map;

public enum RegisterType {
    REGISTER_EMAIL(0, "REGISTER_EMAIL"),
    REGISTER_PHONE(1, "REGISTER_PHONE"),
    REGISTER_GOOGLE(2, "REGISTER_GOOGLE"),
    REGISTER_FACEBOOK(3, "REGISTER_FACEBOOK"),
    REGISTER_PHONE_CODE(4, "REGISTER_PHONE_CODE"),
    REGISTER_EMAIL_CODE(5, "REGISTER_EMAIL_CODE");

    private final int code;
    private final String text;

    RegisterType(int code, String text) {
        this.code = code;
        this.text = text;
    }

    static Map<Integer, RegisterType> MAPPINGS = new HashMap<Integer, RegisterType>();

    static {
        for (RegisterType VALUE : values()) {
            MAPPINGS.put(VALUE.code, VALUE);
        }
    }

    /**
     * For example, resolve(4) gives REGISTER_PHONE_CODE, whose isPhoneKind is true.
     */
    public static RegisterType resolve(int code) {
        return MAPPINGS.get(code);
    }

    public boolean isEmailKind() {
        return REGISTER_EMAIL == this || REGISTER_EMAIL_CODE == this;
    }

    public boolean isPhoneKind() {
        return REGISTER_PHONE == this || REGISTER_PHONE_CODE == this;
    }

    public boolean isThird() {
        return REGISTER_FACEBOOK == this || REGISTER_GOOGLE == this;
    }

}
