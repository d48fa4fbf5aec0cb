/*
 * Holds int ids for image resources as compile-time constants read statically, like the layout
 * table. Values start at 2131755008 (0x7F100000) and share the upper half 0x7F10.
 */
package com.zalnotix.module.base;

public final class R$mipmap {
    public static final int camera_close = 2131755008;
    public static final int camera_company = 2131755009;
    public static final int camera_company_landscape = 2131755010;
    public static final int camera_flash_off = 2131755011;
    public static final int camera_flash_on = 2131755012;
    public static final int camera_idcard_back = 2131755013;
    public static final int camera_idcard_front = 2131755014;
    public static final int camera_result_cancel = 2131755015;
    public static final int camera_result_ok = 2131755016;
    public static final int camera_take = 2131755017;
    public static final int empty = 2131755018;
    public static final int error = 2131755019;
    /**
     * no_network is 2131755024, five above error (2131755019), so this sequence also has a gap.
     */
    public static final int no_network = 2131755024;

    /**
     * The private constructor keeps the class from being instantiated.
     */
    private R$mipmap() {
    }
}
