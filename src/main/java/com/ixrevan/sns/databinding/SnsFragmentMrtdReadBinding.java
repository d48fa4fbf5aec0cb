/*
 * Holds typed references to the views of the sns_fragment_mrtd_read layout. inflate creates the
 * layout and passes it to bind. bind looks up twelve required children in a fixed order and builds
 * the binding only when all are found, otherwise it throws with the name of the first missing id.
 * The root must be a ConstraintLayout, and it is stored twice, as rootView and as b.
 */
package com.ixrevan.sns.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrevan.sns.R;
import com.ixrevan.sns.core.widget.SNSDotsProgressView;
import com.ixrevan.sns.core.widget.SNSH1TextView;
import com.ixrevan.sns.core.widget.SNSImageView;
import com.ixrevan.sns.core.widget.SNSMrtdInstructionView;
import com.ixrevan.sns.core.widget.SNSPrimaryButton;
import com.ixrevan.sns.core.widget.SNSSecondaryButton;
import com.ixrevan.sns.core.widget.SNSSubtitle1TextView;
import com.ixrevan.sns.core.widget.SNSSubtitle2TextView;
import com.ixrevan.sns.core.widget.SNSToolbarView;

public final class SnsFragmentMrtdReadBinding implements ViewBinding {
    
    public final ConstraintLayout rootView;
    /**
     * Same object as rootView, because bind passes the cast root for both constructor parameters.
     */
    public final ConstraintLayout b;
    public final FrameLayout snsCustomView;
    /**
     * Guidelines are looked up like any other child, so removing either one from the layout makes
     * bind throw, even though they draw nothing.
     */
    public final Guideline snsGuidelineEnd;
    public final Guideline snsGuidelineStart;
    public final SNSSubtitle1TextView snsHint;
    public final SNSMrtdInstructionView snsInstructions;
    public final SNSPrimaryButton snsPrimaryButton;
    public final SNSDotsProgressView snsReadingProgress;
    public final SNSSecondaryButton snsSecondaryButton;
    public final SNSImageView snsStatus;
    public final SNSSubtitle2TextView snsSubtitle;
    public final SNSH1TextView snsTitle;
    public final SNSToolbarView snsToolbar;

    /**
     * The second parameter feeds field b; bind always passes the root view again here.
     */
    public SnsFragmentMrtdReadBinding(ConstraintLayout rootView, ConstraintLayout rootLayout, FrameLayout snsCustomView, Guideline snsGuidelineEnd, Guideline snsGuidelineStart, SNSSubtitle1TextView snsHint, SNSMrtdInstructionView snsInstructions, SNSPrimaryButton snsPrimaryButton, SNSDotsProgressView snsReadingProgress, SNSSecondaryButton snsSecondaryButton, SNSImageView snsStatus, SNSSubtitle2TextView snsSubtitle, SNSH1TextView snsTitle, SNSToolbarView snsToolbar) {
        this.rootView = rootView;
        this.b = rootLayout;
        this.snsCustomView = snsCustomView;
        this.snsGuidelineEnd = snsGuidelineEnd;
        this.snsGuidelineStart = snsGuidelineStart;
        this.snsHint = snsHint;
        this.snsInstructions = snsInstructions;
        this.snsPrimaryButton = snsPrimaryButton;
        this.snsReadingProgress = snsReadingProgress;
        this.snsSecondaryButton = snsSecondaryButton;
        this.snsStatus = snsStatus;
        this.snsSubtitle = snsSubtitle;
        this.snsTitle = snsTitle;
        this.snsToolbar = snsToolbar;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static SnsFragmentMrtdReadBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // Inflated unattached and added by hand when z is true, so viewGroup may be null only when
        // z is false.
        View inflate = layoutInflater.inflate(R.layout.sns_fragment_mrtd_read, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static SnsFragmentMrtdReadBinding bind(View view) {
        // The root is cast before any lookup, so a root that is not a ConstraintLayout fails with
        // ClassCastException before any missing child is reported.
        ConstraintLayout constraintLayout = (ConstraintLayout) view;
        // i tracks the id being looked up for the error message. Example: if sns_status is
        // missing, sns_custom_view through sns_secondary_button are found, i stays
        // R.id.sns_status, and the message names it.
        int i = R.id.sns_custom_view;
        // Returns null when no descendant of view has this id. A view with the id but of another
        // type fails the cast with ClassCastException instead.
        FrameLayout snsCustomView = (FrameLayout) ViewBindings.findChildViewById(view, i);
        if (snsCustomView != null) {
            i = R.id.sns_guideline_end;
            Guideline snsGuidelineEnd = (Guideline) ViewBindings.findChildViewById(view, i);
            if (snsGuidelineEnd != null) {
                i = R.id.sns_guideline_start;
                Guideline snsGuidelineStart = (Guideline) ViewBindings.findChildViewById(view, i);
                if (snsGuidelineStart != null) {
                    i = R.id.sns_hint;
                    SNSSubtitle1TextView snsHint = (SNSSubtitle1TextView) ViewBindings.findChildViewById(view, i);
                    if (snsHint != null) {
                        i = R.id.sns_instructions;
                        SNSMrtdInstructionView snsInstructions = (SNSMrtdInstructionView) ViewBindings.findChildViewById(view, i);
                        if (snsInstructions != null) {
                            i = R.id.sns_primary_button;
                            SNSPrimaryButton snsPrimaryButton = (SNSPrimaryButton) ViewBindings.findChildViewById(view, i);
                            if (snsPrimaryButton != null) {
                                i = R.id.sns_reading_progress;
                                SNSDotsProgressView snsReadingProgress = (SNSDotsProgressView) ViewBindings.findChildViewById(view, i);
                                if (snsReadingProgress != null) {
                                    i = R.id.sns_secondary_button;
                                    SNSSecondaryButton snsSecondaryButton = (SNSSecondaryButton) ViewBindings.findChildViewById(view, i);
                                    if (snsSecondaryButton != null) {
                                        i = R.id.sns_status;
                                        SNSImageView snsStatus = (SNSImageView) ViewBindings.findChildViewById(view, i);
                                        if (snsStatus != null) {
                                            i = R.id.sns_subtitle;
                                            SNSSubtitle2TextView snsSubtitle = (SNSSubtitle2TextView) ViewBindings.findChildViewById(view, i);
                                            if (snsSubtitle != null) {
                                                i = R.id.sns_title;
                                                SNSH1TextView snsTitle = (SNSH1TextView) ViewBindings.findChildViewById(view, i);
                                                if (snsTitle != null) {
                                                    i = R.id.sns_toolbar;
                                                    SNSToolbarView snsToolbar = (SNSToolbarView) ViewBindings.findChildViewById(view, i);
                                                    if (snsToolbar != null) {
                                                        // Built only after all twelve lookups succeeded, so
                                                        // every field except the root-derived ones came from
                                                        // a non-null lookup.
                                                        return new SnsFragmentMrtdReadBinding(constraintLayout, constraintLayout, snsCustomView, snsGuidelineEnd, snsGuidelineStart, snsHint, snsInstructions, snsPrimaryButton, snsReadingProgress, snsSecondaryButton, snsStatus, snsSubtitle, snsTitle, snsToolbar);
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
        // Reached only when a lookup returned null; i still holds that id, and getResourceName
        // turns it into its readable name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
