/*
 * Decides which newcomer offer to show from two optional server results and records that decision.
 * select prefers the old activity when its response succeeded and its value reports isApply.
 * Otherwise it takes the new activity when that response succeeded with a non-null value, and
 * otherwise it returns NONE. The private factories keep two rules: at most one activity is set,
 * and it always matches type.
 */
package com.zalnotix.module.core.model;

import androidx.annotation.Nullable;

import com.zalnotix.module.base.models.BaseInfo;

public class NewComerActivityDisplayInfo {
    public enum Type {
        OLD,
        NEW,
        NONE
    }

    private final Type type;
    private final ActivitiesNewComerInfo oldActivity;
    private final NewComerInfo newActivity;

    private NewComerActivityDisplayInfo(Type type, @Nullable ActivitiesNewComerInfo oldActivity, @Nullable  NewComerInfo newActivity) {
        this.type = type;
        this.oldActivity = oldActivity;
        this.newActivity = newActivity;
    }

    private static NewComerActivityDisplayInfo newActivity(NewComerInfo newActivity) {
        return new NewComerActivityDisplayInfo(Type.NEW, null, newActivity);
    }

    public static NewComerActivityDisplayInfo none() {
        return new NewComerActivityDisplayInfo(Type.NONE, null, null);
    }

    private static NewComerActivityDisplayInfo oldActivity(ActivitiesNewComerInfo oldActivity) {
        return new NewComerActivityDisplayInfo(Type.OLD, oldActivity, null);
    }

    /**
     * For example, an old response that succeeded with isApply false and a new response that
     * succeeded with a value give NEW. Two null arguments give NONE, so callers should branch on
     * getType before reading either getter.
     */
    public static NewComerActivityDisplayInfo select(@Nullable BaseInfo<ActivitiesNewComerInfo> oldActivity,
                                                     @Nullable BaseInfo<NewComerInfo> newActivity) {
        ActivitiesNewComerInfo oldActivityInfo = oldActivity != null && oldActivity.isSuccessful() ? oldActivity.getValue() : null;
        if (oldActivityInfo != null && oldActivityInfo.isApply()) {
            return oldActivity(oldActivityInfo);
        }
        NewComerInfo newActivityInfo = newActivity != null && newActivity.isSuccessful() ? newActivity.getValue() : null;
        if (newActivityInfo != null) {
            return newActivity(newActivityInfo);
        }
        return none();
    }

    @Nullable
    public NewComerInfo getNewActivity() {
        return newActivity;
    }

    @Nullable
    public ActivitiesNewComerInfo getOldActivity() {
        return oldActivity;
    }

    public Type getType() {
        return type;
    }
}
