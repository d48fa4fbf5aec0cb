/*
 * Maps each FormItem subtype to a fixed integer code from 0 to 18, with one distinct code per
 * checked subtype. a() only delegates to b(). Null and FormItem.j_2 share code 3. Any other
 * subtype throws NoWhenBranchMatchedException, so a new FormItem subtype has to be given a branch
 * here before it reaches this method.
 */
package com.ixrevan.sns.core.presentation.form.viewadapter;

import com.ixrevan.sns.internal.core.presentation.form.model.FormItem;

import kotlin.NoWhenBranchMatchedException;

public abstract class k_2 {
    public static final int a(FormItem formItem) {
        return b(formItem);
    }

    /**
     * Checks run top to bottom and the first matching instanceof wins, so their order only matters
     * if one checked type extends another.
     */
    public static final int b(FormItem formItem) {
        if (formItem instanceof FormItem.o_2) {
            return 4;
        }
        if (formItem instanceof FormItem.s_2) {
            return 5;
        }
        if (formItem instanceof FormItem.e_2) {
            return 6;
        }
        if (formItem instanceof FormItem.u) {
            return 0;
        }
        if (formItem instanceof FormItem.r_2) {
            return 1;
        }
        if (formItem instanceof FormItem.g) {
            return 2;
        }
        if (formItem instanceof FormItem.t_2) {
            return 7;
        }
        if (formItem instanceof FormItem.a_2) {
            return 8;
        }
        if (formItem instanceof FormItem.f_2) {
            return 9;
        }
        if (formItem instanceof FormItem.n_2) {
            return 10;
        }
        if (formItem instanceof FormItem.d_2) {
            return 11;
        }
        // Codes do not follow check order: c_2 gets 18, and the checks after it continue at 12
        // through 17.
        if (formItem instanceof FormItem.c_2) {
            return 18;
        }
        if (formItem instanceof FormItem.p_2) {
            return 12;
        }
        if (formItem instanceof FormItem.q_2) {
            return 13;
        }
        if (formItem instanceof FormItem.m_2) {
            return 14;
        }
        if (formItem instanceof FormItem.i_2) {
            return 15;
        }
        if (formItem instanceof FormItem.l_2) {
            return 16;
        }
        if (formItem instanceof FormItem.k_2) {
            return 17;
        }
        // instanceof is false for null, so only this explicit test makes b(null) return 3 instead
        // of throwing.
        if ((formItem instanceof FormItem.j_2) || formItem == null) {
            return 3;
        }
        throw new NoWhenBranchMatchedException();
    }
}
