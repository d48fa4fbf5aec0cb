/*
 * Source-only IntDef listing the allowed notifyStatus values, so lint can flag other ints used
 * where NotifyStatus is expected; it leaves nothing at runtime.
 */
package com.zalnotix.module.core.model;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@IntDef({
        NotifyStatus.TO_NOTIFY_LIST,
        NotifyStatus.TO_NOTIFY_DETAIL,
        NotifyStatus.TO_ANY,
        NotifyStatus.NOTHING
})
@Retention(RetentionPolicy.SOURCE)
public @interface NotifyStatus {
    int TO_NOTIFY_LIST = -1;
    int TO_NOTIFY_DETAIL = 0;
    int TO_ANY = 1;
    int NOTHING = 2;
}
