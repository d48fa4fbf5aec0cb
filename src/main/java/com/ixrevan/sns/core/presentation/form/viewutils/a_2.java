/*
 * Turns a list of country codes into country entries for a multiple-country selection view. Each
 * code is looked up in the item's code-to-name map, and the resulting entries are passed to
 * setSelectedCountries in input order.
 */
package com.ixrevan.sns.core.presentation.form.viewutils;

import com.ixrevan.sns.core.widget.applicantData.SNSApplicantDataMultipleCountrySelectionFieldView;
import com.ixrevan.sns.internal.core.presentation.form.model.FormItem;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.collections.EmptyList;

public abstract class a_2 {
    public static final void a(SNSApplicantDataMultipleCountrySelectionFieldView view, FormItem.c_2 item, List list) {
        // A null list is treated as empty, so the view is given no selected countries.
        if (list == null) {
            list = EmptyList.INSTANCE;
        }
        Map countryNames = item.m();
        ArrayList countries = new ArrayList();
        Iterator it = list.iterator();
        while (true) {
            if (!it.hasNext()) {
                // The view is updated once, after every code has been processed.
                view.setSelectedCountries(countries);
                return;
            }
            Object next = it.next();
            String countryCode = (String) next;
            // Codes missing from the map are dropped. Example: codes [DE, XX] with only DE mapped
            // yield one entry.
            String countryName = (String) countryNames.get(countryCode);
            com.ixrevan.sns.internal.features.presentation.country.a_2 country = countryName == null ? null : new com.ixrevan.sns.internal.features.presentation.country.a_2(countryCode, countryName);
            if (country != null) {
                countries.add(country);
            }
        }
    }
}
