/*
 * Inflates or binds the economics-content layout and collects typed references to its views, so
 * callers need not repeat findViewById. Both inflate overloads build the view tree and pass it to
 * bind. bind looks up each required child by id in a fixed order. It either builds the binding
 * from the views it found or throws on the first id it cannot find. The instance holds only final
 * references set once in the constructor, and getRoot returns the LinearLayout that was bound.
 */
package com.zalnotix.module.information.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnotix.module.base.widgets.BoldRadioButton;
import com.zalnotix.module.base.widgets.LoadingLayout;
import com.zalnotix.module.information.R;
import com.zalnotix.module.information.economics.widget.WeekCalendarView;
import com.zalnotix.module.information.strategy.widget.DiscoverBannerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActContentEconomicsBinding implements ViewBinding {
    /**
     * Top view of the layout, returned by getRoot; bind fills it by casting its argument to
     * LinearLayout.
     */
    @NonNull
    public final LinearLayout rootView;

    /**
     * Bound to R.id.calendarBannerView, the first id bind checks.
     */
    @NonNull
    public final DiscoverBannerView calendarBanner;

    @NonNull
    public final LoadingLayout loadingLayout;

    /**
     * Bound to R.id.rgCallDesc; the four BoldRadioButtons bind checks (rbData, rbEvent, rbFeature,
     * rbHoliday) get no fields of their own.
     */
    @NonNull
    public final RadioGroup rgCallDesc;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SmartRefreshLayout refresh;

    /**
     * Bound to R.id.chbOnlyImportant.
     */
    @NonNull
    public final CheckBox onlyImportantCheckBox;

    /**
     * Bound to R.id.cvCalenderView.
     */
    @NonNull
    public final WeekCalendarView calendarView;

    /**
     * Bound to R.id.img_select.
     */
    @NonNull
    public final ImageView selectImage;

    /**
     * Bound to R.id.rlTopCalendar and typed LinearLayout, so a view of another type under that id
     * makes the assignment in bind throw ClassCastException.
     */
    @NonNull
    public final LinearLayout topCalendarLayout;

    /**
     * Parameters come in a different order from the field declarations, and rootView and
     * topCalendarLayout are both LinearLayout, so swapping them still compiles; bind is the caller
     * that keeps the order right.
     */
    public ActContentEconomicsBinding(@NonNull LinearLayout rootView, @NonNull DiscoverBannerView calendarBanner, @NonNull CheckBox onlyImportantCheckBox, @NonNull WeekCalendarView calendarView, @NonNull ImageView selectImage, @NonNull LoadingLayout loadingLayout, @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refresh, @NonNull RadioGroup rgCallDesc, @NonNull LinearLayout topCalendarLayout) {
        this.rootView = rootView;
        this.calendarBanner = calendarBanner;
        this.loadingLayout = loadingLayout;
        this.rgCallDesc = rgCallDesc;
        this.recyclerView = recyclerView;
        this.refresh = refresh;
        this.onlyImportantCheckBox = onlyImportantCheckBox;
        this.calendarView = calendarView;
        this.selectImage = selectImage;
        this.topCalendarLayout = topCalendarLayout;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActContentEconomicsBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater has no parent to build layout parameters for the root
        // view from.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActContentEconomicsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the root gets layout parameters that fit it; attachment
        // stays false here and addView does it below, so a true attachToParent requires a non-null
        // parent.
        View root = inflater.inflate(R.layout.act_content_economics, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Freshly inflated and externally supplied roots go through the same lookups.
        return bind(root);
    }

    @NonNull
    public static ActContentEconomicsBinding bind(@NonNull View rootView) {
        // Set before each lookup, so after any break it holds the id of the view that was missing.
        int id;
        // Each lookup either continues or breaks out of this labeled block; only reaching the
        // return at its end avoids the exception after it.
        missingId: {
            id = R.id.calendarBannerView;
            DiscoverBannerView calendarBanner = ViewBindings.findChildViewById(rootView, id);
            if (calendarBanner == null) {
                break missingId;
            }

            id = R.id.chbOnlyImportant;
            CheckBox onlyImportantCheckBox = ViewBindings.findChildViewById(rootView, id);
            if (onlyImportantCheckBox == null) {
                break missingId;
            }

            id = R.id.cvCalenderView;
            WeekCalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
            if (calendarView == null) {
                break missingId;
            }

            id = R.id.img_select;
            ImageView selectImage = ViewBindings.findChildViewById(rootView, id);
            if (selectImage == null) {
                break missingId;
            }

            // The cast runs after four successful lookups, so a root that is not a LinearLayout
            // fails with ClassCastException only when those four children exist; otherwise the
            // missing-view exception comes first.
            LinearLayout linearRoot = (LinearLayout) rootView;

            id = R.id.loadingLayout;
            LoadingLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
            if (loadingLayout == null) {
                break missingId;
            }

            // These four radio buttons must be present for bind to succeed, even though no field
            // keeps them.
            id = R.id.rbData;
            BoldRadioButton rbData = ViewBindings.findChildViewById(rootView, id);
            if (rbData == null) {
                break missingId;
            }

            id = R.id.rbEvent;
            BoldRadioButton rbEvent = ViewBindings.findChildViewById(rootView, id);
            if (rbEvent == null) {
                break missingId;
            }

            id = R.id.rbFeature;
            BoldRadioButton rbFeature = ViewBindings.findChildViewById(rootView, id);
            if (rbFeature == null) {
                break missingId;
            }

            id = R.id.rbHoliday;
            BoldRadioButton rbHoliday = ViewBindings.findChildViewById(rootView, id);
            if (rbHoliday == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.refresh;
            SmartRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
            if (refresh == null) {
                break missingId;
            }

            id = R.id.rgCallDesc;
            RadioGroup rgCallDesc = ViewBindings.findChildViewById(rootView, id);
            if (rgCallDesc == null) {
                break missingId;
            }

            id = R.id.rlTopCalendar;
            LinearLayout topCalendarLayout = ViewBindings.findChildViewById(rootView, id);
            if (topCalendarLayout == null) {
                break missingId;
            }

            return new ActContentEconomicsBinding(linearRoot, calendarBanner,
                    onlyImportantCheckBox, calendarView, selectImage, loadingLayout,
                    recyclerView, refresh, rgCallDesc, topCalendarLayout);
        }
        // Example: if R.id.refresh is absent, every earlier lookup passes, id holds R.id.refresh,
        // and getResourceName gives a package:id/refresh style name that ends the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
