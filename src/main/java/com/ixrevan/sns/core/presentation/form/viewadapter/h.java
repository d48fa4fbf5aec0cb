/*
 * Fills an SNSApplicantDataDescriptionView from a form item by setting only its label, which is
 * read from the item's description field.
 */
package com.ixrevan.sns.core.presentation.form.viewadapter;

import android.content.Context;

import com.ixrevan.sns.core.presentation.form.a_2;
import com.ixrevan.sns.core.presentation.form.c_2;
import com.ixrevan.sns.core.widget.applicantData.SNSApplicantDataDescriptionView;
import com.ixrevan.sns.internal.core.presentation.form.model.FormItem;

public final class h extends l_2<SNSApplicantDataDescriptionView> {

    public h(SNSApplicantDataDescriptionView view, a_2 listener, c_2 provider) {
        super(view, listener, provider);
    }

    @Override
    public void a(SNSApplicantDataDescriptionView view, FormItem formItem, int i) {
        com.ixrevan.sns.internal.features.data.model.common.remote.response.e_2 descriptionField = formItem.d();
        Context context = view.getContext();
        String label = descriptionField.i();
        // A non-null label is passed with the view's context to e_2.a before it is set. A null
        // label is set as null without that call.
        view.setLabel(label != null ? com.ixrevan.sns.internal.core.common.e_2.a(label, context) : null);
    }
}
