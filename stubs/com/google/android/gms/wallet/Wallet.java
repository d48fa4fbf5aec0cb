// Stand-in for play-services-wallet (com.google.android.gms.wallet): makes PaymentsClients.
package com.google.android.gms.wallet;

import android.app.Activity;

/**
 * getPaymentsClient ignores its arguments, so whatever the environment, every client reports not
 * ready and cancels payments.
 */
public final class Wallet {
    private Wallet() {
    }

    public static PaymentsClient getPaymentsClient(Activity activity, WalletOptions options) {
        return new PaymentsClient();
    }

    public static final class WalletOptions {
        final int environment;

        private WalletOptions(Builder builder) {
            this.environment = builder.environment;
        }

        public static final class Builder {
            private int environment = WalletConstants.ENVIRONMENT_PRODUCTION;

            public Builder setEnvironment(int environment) {
                this.environment = environment;
                return this;
            }

            public WalletOptions build() {
                return new WalletOptions(this);
            }
        }
    }
}
