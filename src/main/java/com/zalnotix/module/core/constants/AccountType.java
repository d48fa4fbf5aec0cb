/*
 * Account kinds, each carrying a string resource id for its display label; unknown reuses the demo
 * label.
 */
package com.zalnotix.module.core.constants;

import com.zalnotix.module.core.R;

public enum AccountType {
    demo(R.string.more_account_type_demo),
    real_money(R.string.more_account_type_real),
    unknown(R.string.more_account_type_demo);

    private int typeName;

    AccountType(int typeName) {
        this.typeName = typeName;
    }

    public int getTypeName() {
        return typeName;
    }
}
