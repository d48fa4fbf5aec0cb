/*
 * Holds one named int ID as a compile-time constant, with no behaviour.
 */
package com.ixrevan.sns;

public final class R$plurals {
    public static final int mtrl_badge_content_description = 2131886080;

    private R$plurals() {
    }
}
