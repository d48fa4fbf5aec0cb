/*
 * Sets a file-field view's attachments from an optional file value. It then shows the pick-file
 * control only when the view ends up with no files.
 */
package com.ixrevan.sns.core.presentation.form.viewutils;

import com.ixrevan.sns.core.widget.applicantData.SNSApplicantDataFileFieldView;
import com.ixrevan.sns.internal.core.presentation.form.model.FormItem;

import java.util.Collections;
import java.util.List;

import kotlin.collections.EmptyList;

public abstract class e_2 {
    public static final void a(SNSApplicantDataFileFieldView view, FormItem.i_2 item, String file) {
        List files;
        // A null view makes the whole call do nothing.
        if (view == null) {
            return;
        }
        if (file != null) {
            files = Collections.singletonList(new SNSApplicantDataFileFieldView.Attachment(file, file, item.q(), item.m()));
            view.setFiles(files);
        }
        // This check runs after the file branch, so a null item.g() leaves the view with an empty
        // list whether or not file was given.
        if (item.g() == null) {
            files = EmptyList.INSTANCE;
            view.setFiles(files);
        }
        view.setShowPickFile(view.getFiles().isEmpty());
    }
}
