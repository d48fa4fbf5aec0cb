// Stand-in for play-services-wallet (com.google.android.gms.wallet): the payment data a result intent carries.
package com.google.android.gms.wallet;

import android.content.Intent;

public class PaymentData {
    static final String EXTRA_PAYMENT_DATA = "com.google.android.gms.wallet.PaymentData";

    private final String json;

    private PaymentData(String json) {
        this.json = json;
    }

    /** The payment data in the intent, or null when it carries none. */
    public static PaymentData getFromIntent(Intent data) {
        String json = data == null ? null : data.getStringExtra(EXTRA_PAYMENT_DATA);
        return json == null ? null : new PaymentData(json);
    }

    public String toJson() {
        return json;
    }
}
