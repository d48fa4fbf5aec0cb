/*
 * Handles a choice in a web view fragment's upload-source dialog. Option 0 asks for the camera
 * permission and passes the result to a MultiActionListener. Option 1 opens an image picker, and
 * option 2 opens a picker for images, PDFs, videos and office files. Each option first stores its
 * index in the fragment's pendingRequestId, and every click is reported to two analytics trackers.
 */
package com.ixrerex.defaultui.view;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;

import com.ft.sdk.FTAutoTrack;
import com.zalnotix.module.core.web.WebViewFragment;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;


import app.dialog.MultiActionListener;

import com.tbruyelle.rxpermissions2.RxPermissions;

// Shared dialog click listener; the kind selects what is done with the target.
public final class UploadSourceDialogListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object target;

    public UploadSourceDialogListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The kind picks both the branch and the type target is cast to, so a target of another type
        // throws ClassCastException on click. Every kind other than 0, 1 and 2 takes the web view
        // branch.
        switch (kind) {
            default:
                WebViewFragment fragment = (WebViewFragment) target;
                // Tracking runs before and after the branch for any which, including values above
                // 2 that start nothing.
                FTAutoTrack.trackDialog(dialog, which);
                if (which == 0) {
                    fragment.pendingRequestId = 0;
                    // requestEach emits one Permission per requested name, so here the listener
                    // gets a single camera result.
                    new RxPermissions(fragment).requestEach(Manifest.permission.CAMERA).subscribe(new MultiActionListener(fragment, 4));
                } else if (which == 1) {
                    fragment.pendingRequestId = 1;
                    Intent chooseFile = new Intent(Intent.ACTION_GET_CONTENT);
                    chooseFile.setType("image/*");
                    // Multiple selection is enabled only on forum pages; otherwise the picker
                    // returns one image.
                    if (fragment.isForumPage) {
                        chooseFile.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
                    }
                    // The image picker uses request code 0, and the document picker below uses 2.
                    fragment.startActivityForResult(chooseFile, 0);
                } else if (which == 2) {
                    String[] mimeTypes = {"image/*", "application/pdf", "video/*", "application/vnd.openxmlformats-officedocument.wordprocessingml.document", "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet", "application/vnd.ms-excel", "application/msword"};
                    fragment.pendingRequestId = 2;
                    Intent chooseFile2 = new Intent(Intent.ACTION_GET_CONTENT);
                    // The type joins the same MIME types with bars, EXTRA_MIME_TYPES lists them
                    // one by one, and CATEGORY_OPENABLE asks for content that can be opened as a
                    // stream.
                    chooseFile2.setType("image/*|application/pdf|video/*|application/vnd.openxmlformats-officedocument.wordprocessingml.document|application/vnd.openxmlformats-officedocument.spreadsheetml.sheet|application/vnd.ms-excel|application/msword");
                    chooseFile2.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);
                    chooseFile2.addCategory(Intent.CATEGORY_OPENABLE);
                    fragment.startActivityForResult(chooseFile2, 2);
                }
                SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                return;
        }
    }
}
