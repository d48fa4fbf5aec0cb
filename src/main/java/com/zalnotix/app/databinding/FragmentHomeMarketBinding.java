/*
 * Binds the home market layout into a holder with a LinearLayout root, two divider views and three
 * parallel sets of views suffixed 1 to 3. inflate loads the layout without attaching, adds it to
 * the parent when asked, and then calls bind. bind looks up each of the 26 required children by
 * id, casts each to its declared widget class, and builds the holder only once all of them are
 * found. The first absent child aborts binding through missing with a NullPointerException naming
 * that id, so callers never receive a partly filled instance.
 */
package com.zalnotix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnotix.mobile.R;
import com.zalnotix.module.base.widgets.BoldTextView;
import com.zalnotix.module.core.widgets.IconLetterView;
import com.zalnotix.module.core.widgets.chart.MiTrendView;
import com.zalnotix.module.trade.widgets.ColorLatestPriceTextView;
import com.zalnotix.module.trade.widgets.ColorPercentRelativeLayout;

/**
 * View binding for {@code R.layout.fragment_home_market}.
 */
public final class FragmentHomeMarketBinding implements ViewBinding {

    /**
     * Root of the layout, which bind obtains by casting the inflated root to LinearLayout; getRoot
     * returns this object.
     */
    @NonNull
    public final LinearLayout rootView;

    /**
     * The suffix 1, 2 or 3 ties each field to the same-numbered views in every other group. Code
     * that fills one slot should touch the fields sharing its suffix.
     */
    @NonNull public final ConstraintLayout clSymbol1;
    @NonNull public final ConstraintLayout clSymbol2;
    @NonNull public final ConstraintLayout clSymbol3;
    /**
     * Typed as plain View, so any view class found under these ids is accepted, and bind does no
     * cast for them.
     */
    @NonNull public final View divider1;
    @NonNull public final View divider2;
    @NonNull public final IconLetterView ilvLogo1;
    @NonNull public final IconLetterView ilvLogo2;
    @NonNull public final IconLetterView ilvLogo3;
    @NonNull public final ColorLatestPriceTextView latestPrice1;
    @NonNull public final ColorLatestPriceTextView latestPrice2;
    @NonNull public final ColorLatestPriceTextView latestPrice3;
    @NonNull public final LinearLayout llHotRot1;
    @NonNull public final LinearLayout llHotRot2;
    @NonNull public final LinearLayout llHotRot3;
    @NonNull public final ColorPercentRelativeLayout symbolPercent1;
    @NonNull public final ColorPercentRelativeLayout symbolPercent2;
    @NonNull public final ColorPercentRelativeLayout symbolPercent3;
    @NonNull public final MiTrendView trendView1;
    @NonNull public final MiTrendView trendView2;
    @NonNull public final MiTrendView trendView3;
    @NonNull public final BoldTextView tvSymbol1;
    @NonNull public final BoldTextView tvSymbol2;
    @NonNull public final BoldTextView tvSymbol3;
    @NonNull public final TextView tvSymbolName1;
    @NonNull public final TextView tvSymbolName2;
    @NonNull public final TextView tvSymbolName3;

    /**
     * Takes its arguments positionally, with views of the same class side by side: three
     * ConstraintLayouts, three IconLetterViews, and so on. Swapping two of one kind still compiles
     * but wires a slot to another slot's view, so keep the argument order in step with bind's
     * call.
     */
    public FragmentHomeMarketBinding(@NonNull LinearLayout rootView,
                                     @NonNull ConstraintLayout clSymbol1,
                                     @NonNull ConstraintLayout clSymbol2,
                                     @NonNull ConstraintLayout clSymbol3,
                                     @NonNull View divider1,
                                     @NonNull View divider2,
                                     @NonNull IconLetterView ilvLogo1,
                                     @NonNull IconLetterView ilvLogo2,
                                     @NonNull IconLetterView ilvLogo3,
                                     @NonNull ColorLatestPriceTextView latestPrice1,
                                     @NonNull ColorLatestPriceTextView latestPrice2,
                                     @NonNull ColorLatestPriceTextView latestPrice3,
                                     @NonNull LinearLayout llHotRot1,
                                     @NonNull LinearLayout llHotRot2,
                                     @NonNull LinearLayout llHotRot3,
                                     @NonNull ColorPercentRelativeLayout symbolPercent1,
                                     @NonNull ColorPercentRelativeLayout symbolPercent2,
                                     @NonNull ColorPercentRelativeLayout symbolPercent3,
                                     @NonNull MiTrendView trendView1,
                                     @NonNull MiTrendView trendView2,
                                     @NonNull MiTrendView trendView3,
                                     @NonNull BoldTextView tvSymbol1,
                                     @NonNull BoldTextView tvSymbol2,
                                     @NonNull BoldTextView tvSymbol3,
                                     @NonNull TextView tvSymbolName1,
                                     @NonNull TextView tvSymbolName2,
                                     @NonNull TextView tvSymbolName3) {
        this.rootView = rootView;
        this.clSymbol1 = clSymbol1;
        this.clSymbol2 = clSymbol2;
        this.clSymbol3 = clSymbol3;
        this.divider1 = divider1;
        this.divider2 = divider2;
        this.ilvLogo1 = ilvLogo1;
        this.ilvLogo2 = ilvLogo2;
        this.ilvLogo3 = ilvLogo3;
        this.latestPrice1 = latestPrice1;
        this.latestPrice2 = latestPrice2;
        this.latestPrice3 = latestPrice3;
        this.llHotRot1 = llHotRot1;
        this.llHotRot2 = llHotRot2;
        this.llHotRot3 = llHotRot3;
        this.symbolPercent1 = symbolPercent1;
        this.symbolPercent2 = symbolPercent2;
        this.symbolPercent3 = symbolPercent3;
        this.trendView1 = trendView1;
        this.trendView2 = trendView2;
        this.trendView3 = trendView3;
        this.tvSymbol1 = tvSymbol1;
        this.tvSymbol2 = tvSymbol2;
        this.tvSymbol3 = tvSymbol3;
        this.tvSymbolName1 = tvSymbolName1;
        this.tvSymbolName2 = tvSymbolName2;
        this.tvSymbolName3 = tvSymbolName3;
    }

    @NonNull
    @Override
    public View getRoot() { return rootView; }

    @NonNull
    public static FragmentHomeMarketBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent, so the root gets no layout params from a container and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentHomeMarketBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent,
                                                   boolean attachToParent) {
        // The parent supplies layout params during inflation, but attachment is left to the next
        // line, which adds the view only when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_home_market, parent, false);
        if (attachToParent) parent.addView(root);
        // bind runs after any attach, so when attachToParent is true and a child is missing, the
        // exception is thrown after the root has already been added to parent.
        return bind(root);
    }

    @NonNull
    public static FragmentHomeMarketBinding bind(@NonNull View rootView) {

        // One id variable is reused for every lookup, so each throw hands missing the id that just
        // failed. Lookups go group by group in slot order, and the first absent view ends binding.
        int id = R.id.clSymbol1;
        // findChildViewById searches the views below the root. A view that has the right id but a
        // different class passes the null check and then fails at the cast with
        // ClassCastException, not with the missing-view exception.
        ConstraintLayout clSymbol1 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
        if (clSymbol1 == null) throw missing(rootView, id);
        id = R.id.clSymbol2;
        ConstraintLayout clSymbol2 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
        if (clSymbol2 == null) throw missing(rootView, id);
        id = R.id.clSymbol3;
        ConstraintLayout clSymbol3 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
        if (clSymbol3 == null) throw missing(rootView, id);

        // Dividers are taken as plain View, so only their presence is checked.
        id = R.id.divider1;
        View divider1 = ViewBindings.findChildViewById(rootView, id);
        if (divider1 == null) throw missing(rootView, id);
        id = R.id.divider2;
        View divider2 = ViewBindings.findChildViewById(rootView, id);
        if (divider2 == null) throw missing(rootView, id);

        // Logos, prices and row layouts follow the same pattern: look up, cast to the declared
        // class, and throw through missing on null.
        id = R.id.ilvLogo1;
        IconLetterView ilvLogo1 = (IconLetterView) ViewBindings.findChildViewById(rootView, id);
        if (ilvLogo1 == null) throw missing(rootView, id);
        id = R.id.ilvLogo2;
        IconLetterView ilvLogo2 = (IconLetterView) ViewBindings.findChildViewById(rootView, id);
        if (ilvLogo2 == null) throw missing(rootView, id);
        id = R.id.ilvLogo3;
        IconLetterView ilvLogo3 = (IconLetterView) ViewBindings.findChildViewById(rootView, id);
        if (ilvLogo3 == null) throw missing(rootView, id);

        id = R.id.latestPrice1;
        ColorLatestPriceTextView latestPrice1 = (ColorLatestPriceTextView) ViewBindings.findChildViewById(rootView, id);
        if (latestPrice1 == null) throw missing(rootView, id);
        id = R.id.latestPrice2;
        ColorLatestPriceTextView latestPrice2 = (ColorLatestPriceTextView) ViewBindings.findChildViewById(rootView, id);
        if (latestPrice2 == null) throw missing(rootView, id);
        id = R.id.latestPrice3;
        ColorLatestPriceTextView latestPrice3 = (ColorLatestPriceTextView) ViewBindings.findChildViewById(rootView, id);
        if (latestPrice3 == null) throw missing(rootView, id);

        id = R.id.llHotRot1;
        LinearLayout llHotRot1 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (llHotRot1 == null) throw missing(rootView, id);
        id = R.id.llHotRot2;
        LinearLayout llHotRot2 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (llHotRot2 == null) throw missing(rootView, id);
        id = R.id.llHotRot3;
        LinearLayout llHotRot3 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (llHotRot3 == null) throw missing(rootView, id);

        // This cast comes only after the fourteen lookups above have succeeded, so a root of the
        // wrong ViewGroup class is detected late, and the lookups before it are wasted.
        LinearLayout rootLayout = (LinearLayout) rootView;

        // Percent views, trend views and symbol labels continue the same per-slot sequence, each
        // checked before the next lookup starts.
        id = R.id.symbolPercent1;
        ColorPercentRelativeLayout symbolPercent1 = (ColorPercentRelativeLayout) ViewBindings.findChildViewById(rootView, id);
        if (symbolPercent1 == null) throw missing(rootView, id);
        id = R.id.symbolPercent2;
        ColorPercentRelativeLayout symbolPercent2 = (ColorPercentRelativeLayout) ViewBindings.findChildViewById(rootView, id);
        if (symbolPercent2 == null) throw missing(rootView, id);
        id = R.id.symbolPercent3;
        ColorPercentRelativeLayout symbolPercent3 = (ColorPercentRelativeLayout) ViewBindings.findChildViewById(rootView, id);
        if (symbolPercent3 == null) throw missing(rootView, id);

        id = R.id.trendView1;
        MiTrendView trendView1 = (MiTrendView) ViewBindings.findChildViewById(rootView, id);
        if (trendView1 == null) throw missing(rootView, id);
        id = R.id.trendView2;
        MiTrendView trendView2 = (MiTrendView) ViewBindings.findChildViewById(rootView, id);
        if (trendView2 == null) throw missing(rootView, id);
        id = R.id.trendView3;
        MiTrendView trendView3 = (MiTrendView) ViewBindings.findChildViewById(rootView, id);
        if (trendView3 == null) throw missing(rootView, id);

        id = R.id.tvSymbol1;
        BoldTextView tvSymbol1 = (BoldTextView) ViewBindings.findChildViewById(rootView, id);
        if (tvSymbol1 == null) throw missing(rootView, id);
        id = R.id.tvSymbol2;
        BoldTextView tvSymbol2 = (BoldTextView) ViewBindings.findChildViewById(rootView, id);
        if (tvSymbol2 == null) throw missing(rootView, id);
        id = R.id.tvSymbol3;
        BoldTextView tvSymbol3 = (BoldTextView) ViewBindings.findChildViewById(rootView, id);
        if (tvSymbol3 == null) throw missing(rootView, id);

        // Name labels are cast only to TextView, so any TextView subclass placed under these ids
        // is accepted.
        id = R.id.tvSymbolName1;
        TextView tvSymbolName1 = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (tvSymbolName1 == null) throw missing(rootView, id);
        id = R.id.tvSymbolName2;
        TextView tvSymbolName2 = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (tvSymbolName2 == null) throw missing(rootView, id);
        id = R.id.tvSymbolName3;
        TextView tvSymbolName3 = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (tvSymbolName3 == null) throw missing(rootView, id);

        // The argument order must match the constructor: the cast root first, then each kind of
        // view in slot order 1, 2, 3. rootLayout is the root itself, not a looked-up child.
        return new FragmentHomeMarketBinding(
                rootLayout,
                clSymbol1, clSymbol2, clSymbol3, divider1, divider2,
                ilvLogo1, ilvLogo2, ilvLogo3,
                latestPrice1, latestPrice2, latestPrice3,
                llHotRot1, llHotRot2, llHotRot3,
                symbolPercent1, symbolPercent2, symbolPercent3,
                trendView1, trendView2, trendView3,
                tvSymbol1, tvSymbol2, tvSymbol3,
                tvSymbolName1, tvSymbolName2, tvSymbolName3);
    }

    @NonNull
    private static NullPointerException missing(@NonNull View root, int id) {
        // The message reads like "Missing required view with ID: <package>:id/tvSymbolName3",
        // naming the entry that failed the lookup.
        String name = root.getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: " + name);
    }
}
