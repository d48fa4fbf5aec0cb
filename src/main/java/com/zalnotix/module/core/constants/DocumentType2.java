/*
 * Identity document kinds keyed by integer codes; resolve turns a code back into a constant
 * through a static map.
 */
package com.zalnotix.module.core.constants;

import java.util.HashMap;
import java.util.Map;

public enum DocumentType2 {
    TYPE_DEFAULT(-1, "TYPE_DEFAULT"), //默认
    TYPE_PASSPORT(0, "TYPE_PASSPORT"), //护照
    TYPE_DL(1, "TYPE_DL"),//驾驶证

    @Deprecated
    TYPE_ID(2, "TYPE_ID"), // id 证, 注: 驾驶证,身份证,户口本用同一个值

    TYPE_PA(3, "TYPE_PA"), // 公用事业账单

    @Deprecated
    TYPE_HEALTH(4, "TYPE_HEALTH"), // 健康文件

    @Deprecated
    TYPE_TIN(5, "TYPE_TIN"), // ID_NUM

    @Deprecated
    TYPE_POST(6, "TYPE_POST"), // 邮政

    TYPE_ID_NEW(7, "TYPE_ID_NEW"), // 新的id验证, 注: 护照,身份证,驾驶证用同一个值
    TYPE_HOLDING(8, "TYPE_HOLDING"),//手持身份证
    TYPE_SELFIE(9, "TYPE_SELFIE"),//自拍

    ;

    private final int code;
    private final String text;

    DocumentType2(int code, String text) {
        this.code = code;
        this.text = text;
    }

    public int getCode() {
        return code;
    }

	/**
	 * Filled by the static block below, which runs after every constant exists; each code is
	 * distinct, so no entry overwrites another.
	 */
	static Map<Integer, DocumentType2> MAPPINGS = new HashMap<Integer, DocumentType2>();
    static {
        for (DocumentType2 VALUE : values()) {
            MAPPINGS.put(VALUE.getCode(), VALUE);
        }
    }

    /**
     * Unknown codes return null, as with resolve(10), while resolve(-1) gives TYPE_DEFAULT;
     * deprecated types still resolve.
     */
    public static DocumentType2 resolve(int code) {
        return (DocumentType2) MAPPINGS.get(code);
    }
}
