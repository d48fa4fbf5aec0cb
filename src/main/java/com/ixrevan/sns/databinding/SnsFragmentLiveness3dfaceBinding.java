/*
 * Holds typed references to the views of the sns_fragment_liveness_3dface layout, so callers avoid
 * repeated id lookups. inflate creates the layout and hands it to bind. bind looks up each
 * required child by id in a fixed order. It either builds the binding with all seventeen
 * references or throws, naming the first id it could not find. The root view itself must be an
 * SNSBackgroundView, because bind casts it to that type.
 */
package com.ixrevan.sns.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrevan.sns.R;
import com.ixrevan.sns.core.widget.SNSBackgroundView;
import com.ixrevan.sns.core.widget.SNSH2TextView;
import com.ixrevan.sns.core.widget.SNSImageView;
import com.ixrevan.sns.core.widget.SNSLivenessFaceView;
import com.ixrevan.sns.core.widget.SNSPrimaryButton;
import com.ixrevan.sns.core.widget.SNSSubtitle2TextView;
import com.ixrevan.sns.core.widget.SNSToolbarView;

public final class SnsFragmentLiveness3dfaceBinding implements ViewBinding {
    
    /**
     * The view passed to bind, cast to SNSBackgroundView; getRoot returns it.
     */
    public final SNSBackgroundView rootView;
    public final FrameLayout snsCamera;
    public final PreviewView snsCameraPreview;
    public final SNSImageView snsCompleteIcon;
    /**
     * A separate SNSBackgroundView found inside the root, not the root itself.
     */
    public final SNSBackgroundView snsContainer;
    public final ConstraintLayout snsContent;
    /**
     * bind requires it like every other child, so a layout without this id makes bind throw.
     */
    public final TextView snsDebug;
    public final SNSLivenessFaceView snsFaceView;
    public final SNSH2TextView snsHint;
    public final SNSImageView snsIcon;
    public final SNSSubtitle2TextView snsLivenessStatusSubtitle;
    public final SNSH2TextView snsLivenessStatusTitle;
    public final ConstraintLayout snsOverlay;
    /**
     * Kept as a plain View, since bind only checks that it exists and casts it to nothing
     * narrower.
     */
    public final View snsPlaceholder;
    /**
     * Not the raw child view: bind passes the sns_powered view to n_2.bind and stores what that
     * returns.
     */
    public final n_2 snsPowered;
    public final SNSPrimaryButton snsPrimaryButton;
    public final SNSToolbarView snsToolbar;

    /**
     * Takes the views in field order and stores them without checks; non-null values are
     * guaranteed only because bind checks each lookup before calling this.
     */
    public SnsFragmentLiveness3dfaceBinding(SNSBackgroundView rootView, FrameLayout snsCamera, PreviewView snsCameraPreview, SNSImageView snsCompleteIcon, SNSBackgroundView snsContainer, ConstraintLayout snsContent, TextView snsDebug, SNSLivenessFaceView snsFaceView, SNSH2TextView snsHint, SNSImageView snsIcon, SNSSubtitle2TextView snsLivenessStatusSubtitle, SNSH2TextView snsLivenessStatusTitle, ConstraintLayout snsOverlay, View snsPlaceholder, n_2 snsPowered, SNSPrimaryButton snsPrimaryButton, SNSToolbarView snsToolbar) {
        this.rootView = rootView;
        this.snsCamera = snsCamera;
        this.snsCameraPreview = snsCameraPreview;
        this.snsCompleteIcon = snsCompleteIcon;
        this.snsContainer = snsContainer;
        this.snsContent = snsContent;
        this.snsDebug = snsDebug;
        this.snsFaceView = snsFaceView;
        this.snsHint = snsHint;
        this.snsIcon = snsIcon;
        this.snsLivenessStatusSubtitle = snsLivenessStatusSubtitle;
        this.snsLivenessStatusTitle = snsLivenessStatusTitle;
        this.snsOverlay = snsOverlay;
        this.snsPlaceholder = snsPlaceholder;
        this.snsPowered = snsPowered;
        this.snsPrimaryButton = snsPrimaryButton;
        this.snsToolbar = snsToolbar;
    }

    @Override // androidx.viewbinding.ViewBinding
    public SNSBackgroundView getRoot() {
        return this.rootView;
    }

    public static SnsFragmentLiveness3dfaceBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // Always inflated with attachToParent false and added by hand below. viewGroup may
        // therefore be null only when z is false; when z is true a null viewGroup makes addView
        // throw NullPointerException.
        View inflate = layoutInflater.inflate(R.layout.sns_fragment_liveness_3dface, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        // Binds the inflated view, not the parent, so lookups stay inside this layout even after
        // it is attached.
        return bind(inflate);
    }

    public static SnsFragmentLiveness3dfaceBinding bind(View view) {
        // i always holds the id currently being looked up, so the exception at the end names the
        // lookup that failed. Example: if sns_hint is absent, the checks from sns_camera to
        // sns_face_view pass, i is left at R.id.sns_hint, and the message ends with that resource
        // name.
        int i = R.id.sns_camera;
        // findChildViewById searches view's descendants and returns null when no view has the id.
        // A view with the id but another type fails the cast with ClassCastException instead.
        FrameLayout snsCamera = (FrameLayout) ViewBindings.findChildViewById(view, i);
        if (snsCamera != null) {
            i = R.id.sns_camera_preview;
            PreviewView snsCameraPreview = (PreviewView) ViewBindings.findChildViewById(view, i);
            if (snsCameraPreview != null) {
                i = R.id.sns_complete_icon;
                SNSImageView snsCompleteIcon = (SNSImageView) ViewBindings.findChildViewById(view, i);
                if (snsCompleteIcon != null) {
                    i = R.id.sns_container;
                    SNSBackgroundView snsContainer = (SNSBackgroundView) ViewBindings.findChildViewById(view, i);
                    if (snsContainer != null) {
                        i = R.id.sns_content;
                        ConstraintLayout snsContent = (ConstraintLayout) ViewBindings.findChildViewById(view, i);
                        if (snsContent != null) {
                            i = R.id.sns_debug;
                            TextView snsDebug = (TextView) ViewBindings.findChildViewById(view, i);
                            if (snsDebug != null) {
                                i = R.id.sns_face_view;
                                SNSLivenessFaceView snsFaceView = (SNSLivenessFaceView) ViewBindings.findChildViewById(view, i);
                                if (snsFaceView != null) {
                                    i = R.id.sns_hint;
                                    SNSH2TextView snsHint = (SNSH2TextView) ViewBindings.findChildViewById(view, i);
                                    if (snsHint != null) {
                                        i = R.id.sns_icon;
                                        SNSImageView snsIcon = (SNSImageView) ViewBindings.findChildViewById(view, i);
                                        if (snsIcon != null) {
                                            i = R.id.sns_liveness_status_subtitle;
                                            SNSSubtitle2TextView snsLivenessStatusSubtitle = (SNSSubtitle2TextView) ViewBindings.findChildViewById(view, i);
                                            if (snsLivenessStatusSubtitle != null) {
                                                i = R.id.sns_liveness_status_title;
                                                SNSH2TextView snsLivenessStatusTitle = (SNSH2TextView) ViewBindings.findChildViewById(view, i);
                                                if (snsLivenessStatusTitle != null) {
                                                    i = R.id.sns_overlay;
                                                    ConstraintLayout snsOverlay = (ConstraintLayout) ViewBindings.findChildViewById(view, i);
                                                    if (snsOverlay != null) {
                                                        i = R.id.sns_placeholder;
                                                        View snsPlaceholder = ViewBindings.findChildViewById(view, i);
                                                        if (snsPlaceholder != null) {
                                                            i = R.id.sns_powered;
                                                            View snsPoweredView = ViewBindings.findChildViewById(view, i);
                                                            if (snsPoweredView != null) {
                                                                // n_2.bind is called only after the null check, so
                                                                // it never receives null.
                                                                n_2 snsPowered = n_2.bind(snsPoweredView);
                                                                i = R.id.sns_primary_button;
                                                                SNSPrimaryButton snsPrimaryButton = (SNSPrimaryButton) ViewBindings.findChildViewById(view, i);
                                                                if (snsPrimaryButton != null) {
                                                                    i = R.id.sns_toolbar;
                                                                    SNSToolbarView snsToolbar = (SNSToolbarView) ViewBindings.findChildViewById(view, i);
                                                                    if (snsToolbar != null) {
                                                                        // The root is cast only after every child was found.
                                                                        // A root of another type throws ClassCastException
                                                                        // here, not the missing-view error.
                                                                        return new SnsFragmentLiveness3dfaceBinding((SNSBackgroundView) view, snsCamera, snsCameraPreview, snsCompleteIcon, snsContainer, snsContent, snsDebug, snsFaceView, snsHint, snsIcon, snsLivenessStatusSubtitle, snsLivenessStatusTitle, snsOverlay, snsPlaceholder, snsPowered, snsPrimaryButton, snsToolbar);
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null. getResourceName turns the int id in i into
        // its readable resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
