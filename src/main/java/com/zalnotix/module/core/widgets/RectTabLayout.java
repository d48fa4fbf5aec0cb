/*
 * Shows a row of equal-width tabs in a horizontal RecyclerView, each with a title and an optional
 * count badge, and reports user selection through TabSelectListener. The constructor reads the tab
 * titles, text size and background from XML attributes, and setTabList can replace the list later;
 * both feed the same TabAdapter. The selected index lives in selectedIndex and is mirrored into
 * the adapter's selectedPosition, after which a full rebind restyles every tab. onSizeChanged
 * hands the adapter the usable width, which convert divides evenly among the tabs.
 */
package com.zalnotix.module.core.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalnotix.module.base.widgets.BoldTextView;
import com.zalnotix.module.core.R;

import app.action.MarketColorUtils;

import app.util.AppUtils;

import app.util.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public class RectTabLayout extends LinearLayout implements BaseQuickAdapter.OnItemClickListener {
    public final TabAdapter adapter;
    /**
     * Replaced wholesale by setTabList, and handed to the adapter again on every size change.
     */
    public List<TabItem> tabs = new ArrayList<>();
    public TabSelectListener tabSelectListener;
    /**
     * Not range-checked: selectTab stores any index, and an index with no tab leaves every tab
     * drawn as unselected.
     */
    public int selectedIndex;
    public boolean clickEnabled = true;
    /**
     * String-array resource from the tabItems attribute; 0 means no tabs are created from XML.
     */
    public int tabItemsResId;
    public Drawable background;
    /**
     * Text size in pixels from the itemTextSize attribute; 0 leaves the item layout's own size.
     */
    public int itemTextSize;

    public interface TabSelectListener {
        void onTabSelected(int index);
    }

    public interface DisabledTabClickListener {
    }

    public RectTabLayout(Context context) {
        this(context, null);
    }

    private void setEnableClick(boolean enabled) {
        clickEnabled = enabled;
    }

    public RectTabLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public RectTabLayout(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Without attrs these stay 0 and background stays null, so setBackground below clears any
        // background.
        tabItemsResId = 0;
        itemTextSize = 0;
        if (attrs != null) {
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.RectTabLayout);
            tabItemsResId = ta.getResourceId(R.styleable.RectTabLayout_tabItems, 0);
            itemTextSize = ta.getDimensionPixelSize(R.styleable.RectTabLayout_itemTextSize, 0);
            background = ta.getDrawable(R.styleable.RectTabLayout_tabLayoutBg);
            if (background == null) {
                // A missing tabLayoutBg attribute falls back to shape_bg_card_radius12.
                background = AppCompatResources.getDrawable(context, R.drawable.shape_bg_card_radius12);
            }
            ta.recycle();
        }
        // The layout must be inflated before rvTabItem can be found.
        View.inflate(getContext(), R.layout.layout_detail_tab, this);
        setBackground(background);
        final RecyclerView rvTabItem = findViewById(R.id.rvTabItem);
        // The adapter starts with the current, still empty, tab list and selectedIndex 0.
        adapter = new TabAdapter(R.layout.item_detail_tab, tabs, selectedIndex);
        final Context mContext = getContext();
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(HORIZONTAL);
        rvTabItem.setLayoutManager(linearLayoutManager);
        rvTabItem.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        // Only a positive size overrides the adapter, whose convert applies it in pixels.
        if (itemTextSize > 0) {
            adapter.textSize = itemTextSize;
        }
        if (tabItemsResId != 0) {
            // Each string becomes a TabItem with count 0, so XML tabs show no badge until a count
            // is set. An empty array leaves the tabs as they are.
            final String[] tabsTxt = getResources().getStringArray(tabItemsResId);
            final List<TabItem> list = new ArrayList<>();
            for (String txt : tabsTxt) {
                list.add(new TabItem(txt, 0));
            }
            if (!list.isEmpty()) {
                setTabList(list);
            }
        }
    }

    /**
     * Selects from code: the index is stored and all items are rebound, but tabSelectListener is
     * not called and the click guards do not apply.
     */
    public void selectTab(int index) {
        if (adapter != null) {
            selectedIndex = index;
            adapter.selectedPosition = index;
            adapter.notifyDataSetChanged();
        }
    }

    public int getSelectTabIndex() {
        return selectedIndex;
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        // Clicks rejected by AppUtils.isWithinInterval(200), or made while clickEnabled is false, are
        // dropped. Tapping the already-selected tab neither rebinds nor notifies.
        if (AppUtils.isWithinInterval(200) || !clickEnabled) return;
        if (selectedIndex == position) return;
        selectedIndex = position;
        adapter.selectedPosition = selectedIndex;
        adapter.notifyDataSetChanged();
        // The listener hears only user clicks that actually change the selection.
        if (tabSelectListener != null) {
            tabSelectListener.onTabSelected(position);
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (adapter != null) {
            // The two base4dp insets are taken off the measured width. For example, w 1000 with
            // base4dp at 12 pixels gives tabWidth 976, and the rebind then resizes every tab.
            adapter.tabWidth = w - ViewUtils.dimenToPixelSize(R.dimen.base4dp) * 2;
            adapter.setNewData(tabs);
        }
    }

    public void setOnDisabledTabClickListener(DisabledTabClickListener listener) {
    }

    public void setOnTabSelectListener(TabSelectListener listener) {
        this.tabSelectListener = listener;
    }

    /**
     * The selection is not reset, so the previously selected position stays selected in the new
     * list.
     */
    public void setTabList(List<TabItem> list) {
        this.tabs = list;
        adapter.setNewData(tabs);
    }

    /**
     * Binds one TabItem per row. Its styling is driven by selectedPosition, textSize and tabWidth,
     * which RectTabLayout sets before asking for a rebind.
     */
    public static final class TabAdapter extends BaseQuickAdapter<TabItem, BaseViewHolder> {
        public boolean allTabsEnabled;
        public int textSize;
        /**
         * Each distinct tab root bound so far is added once.
         */
        public ArrayList itemViews;
        public int tabWidth;
        public int selectedPosition;

        public TabAdapter(int layoutResId, @Nullable List<TabItem> data) {
            super(layoutResId, data);
        }

        public TabAdapter(int layoutResId, @Nullable List<TabItem> data, int selectedPosition) {
            this(layoutResId, data, selectedPosition, true);
        }

        public TabAdapter(int layoutResId, @Nullable List<TabItem> data, int selectedPosition ,boolean allTabsEnabled) {
            super(layoutResId, data);
            this.allTabsEnabled = allTabsEnabled;
            itemViews = new ArrayList<>();
            textSize = 0;
            this.selectedPosition = selectedPosition;
        }

        @Override
        public void convert(@NonNull BaseViewHolder baseViewHolder, TabItem tabItem) {
            // Selection is by layout position: the tab at selectedPosition is drawn bold, raised
            // and on the overlay background.
            boolean isCheck = baseViewHolder.getLayoutPosition() == selectedPosition;
            boolean canClick = allTabsEnabled || baseViewHolder.getLayoutPosition() == selectedPosition;
            final BoldTextView boldTextView = baseViewHolder.getView(R.id.tvSelected);
            String title = tabItem.title;
            int count = tabItem.count;
            boldTextView.setText(title);
            boldTextView.setNeedBold(isCheck);
            if (textSize > 0) {
                boldTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            }
            final TextView badgeView = baseViewHolder.getView(R.id.tvNums);
            // The badge shows only for a positive count. Count 3 shows "3" on shape_b1_corner15
            // for the selected tab and on shape_t4_corner15 for the others.
            badgeView.setVisibility(count <= 0 ? View.GONE : View.VISIBLE);
            if (count > 0) {
                String valueStr = count + "";
                badgeView.setText(valueStr);
                badgeView.setBackgroundResource(isCheck ? R.drawable.shape_b1_corner15 : R.drawable.shape_t4_corner15);
            }
            final float elevation = isCheck ? ViewUtils.dimenToPixelSize(R.dimen.base6dp) : 0;
            boldTextView.setElevation(elevation);
            // Highlighted tabs take the market colours instead of the h1/h2 text colours: position
            // 0 gets the falling colour and every other position gets the rising colour.
            if (tabItem.highlighted) {
                int highlightColor = baseViewHolder.getLayoutPosition() == 0 ?
                        MarketColorUtils.getFallingColor(mContext) : MarketColorUtils.getRisingColor(mContext);
                boldTextView.setTextColor(highlightColor);
            } else {
                int textColor = canClick && isCheck ? R.color.ct_text_h1 : R.color.ct_text_h2;
                boldTextView.setTextColor(ContextCompat.getColor(mContext, textColor));
            }
            final int tabRootId = R.id.llTabRoot;
            final int tabRootBg = isCheck ? R.drawable.shape_bg_card_overlay_radius8 : android.R.color.transparent;
            baseViewHolder.setBackgroundRes(tabRootId, tabRootBg);
            final LinearLayout ll = baseViewHolder.getView(tabRootId);
            // Integer division splits the width evenly: 976 across 3 tabs gives 325 pixels each,
            // with 1 pixel unused. Before onSizeChanged runs, tabWidth is 0, so tabs get width 0.
            ll.getLayoutParams().width = tabWidth / mData.size();
            if (!itemViews.contains(ll)) {
                itemViews.add(ll);
            }
        }
    }

    /**
     * Title plus badge count; the count can change after construction, but the title and highlight
     * flag cannot.
     */
    public static final class TabItem {
        public final String title;
        public final boolean highlighted;
        public int count;
        public TabItem(String title, int count) {
            this.highlighted = false;
            this.title = title;
            this.count = count;
        }
        /**
         * The object argument is ignored. This form marks the tab highlighted and leaves count at
         * 0, so no badge appears.
         */
        public TabItem(String title, Object object) {
            this.title = title;
            this.highlighted = true;
        }
    }
}
