/*
 * Binds the instrument AI summary dialog layout, exposing the emotion indicator, the summary text
 * and section, the news and tab lists, the symbol name and the loading layout. bind walks nineteen
 * ids in a fixed order and stops at the first one with no matching child. It then throws a
 * NullPointerException that names that id. Ten of the nineteen views are checked only for presence
 * and get no field. inflate builds the view tree from the layout resource and passes it to bind,
 * and getRoot returns the LinearLayout top view.
 */
package com.zalnotix.module.information.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnotix.module.base.widgets.BoldTextView;
import com.zalnotix.module.base.widgets.ContentTextView;
import com.zalnotix.module.base.widgets.LoadingLayout;
import com.zalnotix.module.information.R;

public final class DialogInstrumentAiSummaryBinding implements ViewBinding {
    /**
     * Top view; bind casts its argument to LinearLayout only after all nineteen lookups pass.
     */
    @NonNull
    public final LinearLayout rootView;

    /**
     * Bound to R.id.ivEmotion.
     */
    @NonNull
    public final ImageView emotionImage;

    /**
     * Bound to R.id.llEmotionRoot and typed ConstraintLayout, so that id must name a
     * ConstraintLayout or the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final ConstraintLayout emotionRoot;

    /**
     * Bound to R.id.tvEmotionValue.
     */
    @NonNull
    public final ContentTextView emotionValueText;

    @NonNull
    public final LoadingLayout loadingLayout;

    /**
     * Bound to R.id.rvNews; tabsList below comes from R.id.rvTabs, and since both are RecyclerView
     * the constructor accepts them swapped.
     */
    @NonNull
    public final RecyclerView newsList;

    @NonNull
    public final RecyclerView tabsList;

    /**
     * Bound to R.id.tvSummary.
     */
    @NonNull
    public final ContentTextView summaryText;

    /**
     * Bound to R.id.llSummarySection, not to R.id.clSummaryTop or R.id.llSummaryCard, which are
     * also ConstraintLayouts but get no field.
     */
    @NonNull
    public final ConstraintLayout summarySection;

    /**
     * Bound to R.id.tvSymbolName.
     */
    @NonNull
    public final BoldTextView symbolNameText;

    /**
     * Argument order differs from field order; emotionRoot and summarySection share a type, as do
     * newsList and tabsList and emotionValueText and summaryText, so a misordered call still
     * compiles.
     */
    public DialogInstrumentAiSummaryBinding(@NonNull LinearLayout rootView, @NonNull ImageView emotionImage, @NonNull ConstraintLayout emotionRoot, @NonNull ConstraintLayout summarySection, @NonNull LoadingLayout loadingLayout, @NonNull RecyclerView newsList, @NonNull RecyclerView tabsList, @NonNull ContentTextView emotionValueText, @NonNull ContentTextView summaryText, @NonNull BoldTextView symbolNameText) {
        this.rootView = rootView;
        this.emotionImage = emotionImage;
        this.emotionRoot = emotionRoot;
        this.summarySection = summarySection;
        this.loadingLayout = loadingLayout;
        this.newsList = newsList;
        this.tabsList = tabsList;
        this.emotionValueText = emotionValueText;
        this.summaryText = summaryText;
        this.symbolNameText = symbolNameText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static DialogInstrumentAiSummaryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogInstrumentAiSummaryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so the parent only shapes the root's layout parameters; a true
        // attachToParent needs a non-null parent for addView.
        View root = inflater.inflate(R.layout.dialog_instrument_ai_summary, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogInstrumentAiSummaryBinding bind(@NonNull View rootView) {
        // Tracks the lookup in progress, so a break leaves the missing id for the message after
        // the block.
        int id;
        missingId: {
            id = R.id.clSummaryTop;
            ConstraintLayout clSummaryTop = ViewBindings.findChildViewById(rootView, id);
            if (clSummaryTop == null) {
                break missingId;
            }

            id = R.id.ivEmotion;
            ImageView emotionImage = ViewBindings.findChildViewById(rootView, id);
            if (emotionImage == null) {
                break missingId;
            }

            id = R.id.ivSummaryIcon;
            ImageView ivSummaryIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivSummaryIcon == null) {
                break missingId;
            }

            id = R.id.llEmotionRoot;
            ConstraintLayout emotionRoot = ViewBindings.findChildViewById(rootView, id);
            if (emotionRoot == null) {
                break missingId;
            }

            // llGptCardBg and llGptCardStroke are looked up as plain View, so any view type with
            // those ids passes the check.
            id = R.id.llGptCardBg;
            View llGptCardBg = ViewBindings.findChildViewById(rootView, id);
            if (llGptCardBg == null) {
                break missingId;
            }

            id = R.id.llGptCardStroke;
            View llGptCardStroke = ViewBindings.findChildViewById(rootView, id);
            if (llGptCardStroke == null) {
                break missingId;
            }

            id = R.id.llSummaryCard;
            ConstraintLayout llSummaryCard = ViewBindings.findChildViewById(rootView, id);
            if (llSummaryCard == null) {
                break missingId;
            }

            id = R.id.llSummarySection;
            ConstraintLayout llSummarySection = ViewBindings.findChildViewById(rootView, id);
            if (llSummarySection == null) {
                break missingId;
            }

            id = R.id.loadingLayout;
            LoadingLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
            if (loadingLayout == null) {
                break missingId;
            }

            // nsvContent must be a NestedScrollView for this assignment to succeed, even though
            // only its presence affects the result.
            id = R.id.nsvContent;
            NestedScrollView nsvContent = ViewBindings.findChildViewById(rootView, id);
            if (nsvContent == null) {
                break missingId;
            }

            id = R.id.rvNews;
            RecyclerView newsList = ViewBindings.findChildViewById(rootView, id);
            if (newsList == null) {
                break missingId;
            }

            id = R.id.rvTabs;
            RecyclerView tabsList = ViewBindings.findChildViewById(rootView, id);
            if (tabsList == null) {
                break missingId;
            }

            id = R.id.tvDialogTitle;
            BoldTextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvDialogTitle == null) {
                break missingId;
            }

            id = R.id.tvEmotionValue;
            ContentTextView emotionValueText = ViewBindings.findChildViewById(rootView, id);
            if (emotionValueText == null) {
                break missingId;
            }

            id = R.id.tvSummary;
            ContentTextView summaryText = ViewBindings.findChildViewById(rootView, id);
            if (summaryText == null) {
                break missingId;
            }

            // The disclaimer, the summary title and the divider below are required like the rest
            // but are not stored.
            id = R.id.tvSummaryDisclaimer;
            ContentTextView tvSummaryDisclaimer = ViewBindings.findChildViewById(rootView, id);
            if (tvSummaryDisclaimer == null) {
                break missingId;
            }

            id = R.id.tvSummaryTitle;
            BoldTextView tvSummaryTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvSummaryTitle == null) {
                break missingId;
            }

            id = R.id.tvSymbolName;
            BoldTextView symbolNameText = ViewBindings.findChildViewById(rootView, id);
            if (symbolNameText == null) {
                break missingId;
            }

            id = R.id.vSummaryDivider;
            View vSummaryDivider = ViewBindings.findChildViewById(rootView, id);
            if (vSummaryDivider == null) {
                break missingId;
            }

            // llSummarySection fills the summarySection field, and the argument order here must
            // match the constructor's parameter list.
            return new DialogInstrumentAiSummaryBinding((LinearLayout) rootView, emotionImage,
                    emotionRoot, llSummarySection, loadingLayout, newsList, tabsList,
                    emotionValueText, summaryText, symbolNameText);
        }
        // Example: if R.id.rvTabs is absent, the eleven lookups before it pass, id holds
        // R.id.rvTabs, and the message ends with that id's name from getResourceName.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
