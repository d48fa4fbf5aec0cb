/*
 * Shows one page of recommended trade items that can be checked and added in one step. The page
 * holds as many rows as the given height allows, and the fragment rotates through the full list
 * page by page. onVisible and trade-data events ask the view model to reload. updateList cuts one
 * page out of a full list, using pageOffset as a cursor that persists between calls and wraps to
 * the start. It then refreshes the add button and subscribes quotes for the page's symbols. Quotes
 * are also renewed on two bus events, and the fragment registers for the bus in onCreate and
 * unregisters in onDestroy.
 */
package com.zalnotix.module.trade.trade.view;

import app.io.BigDecimalUtils;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.zalnotix.module.base.ui.fragment.BaseFragment;
import app.util.ViewUtils;
import com.zalnotix.module.base.widgets.BoldTextView;
import com.zalnotix.module.base.widgets.DrawableTextView;
import com.zalnotix.module.base.widgets.LoadingLayout;
import com.zalnotix.module.core.provider.IUserProvider;
import com.zalnotix.module.trade.R;
import com.zalnotix.module.trade.position.view.MultiActionListener;
import com.zalnotix.module.trade.search.view.SearchViewClickListener;
import com.zalnotix.module.trade.trade.manager.ExecutorManager;
import com.zalnotix.module.trade.trade.model.CategoriesMultipleItem;
import com.zalnotix.module.trade.trade.model.TradeSortFilterRule;
import com.zalnotix.module.trade.trade.vm.TradeContentViewModel;
import app.trade.event.ResponseHelper;
import app.trade.event.TradeEventHelper;
import observers.ObserverDispatcher;
import listeners.ItemClickListener;
import events.TradeDataUpdateEvent;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TradeRecommendFragment extends BaseFragment {

    /**
     * The current page. Each updateList call clears and refills it, and both the add-button check
     * and the quote subscription read it.
     */
    public final ArrayList<CategoriesMultipleItem> items = new ArrayList<>();
    public final ArrayList<CategoriesMultipleItem> pendingItems = new ArrayList<>();
    public TradeContentViewModel viewModel;
    public RecyclerView mRecyclerView;
    public TradeFavRecAdapter adapter;
    public DrawableTextView mNextButton;
    public BoldTextView oneKeyAddButton;

    public LoadingLayout mLoadingLayout;
    public OnFavAddListener favAddListener;
    /**
     * Rows per page: 4 until calcPageSize replaces it based on the available height.
     */
    public int pageSize = 4;
    /**
     * Index in the full list where the next page starts; 0 means start over.
     */
    public int pageOffset = 0;

    /**
     * True until the first onVisible load; after that, visibility only renews the quote
     * subscriptions.
     */
    public boolean needReload = true;

    // 是否需要显示Loading
    public boolean showLoading = true;

    /**
     * ARouter fills this by path during injection, and initView passes it to the adapter.
     */
    @Autowired(name = "/user/provider")
    public IUserProvider userProvider;

    public static final int DEFAULT_POSITION = 0;

    public interface OnFavAddListener {
    }

    @Override
    public final int getLayout() {
        return R.layout.fr_trade_recommend;
    }

    @Override
    public final void onVisible() {
        if (needReload) {
            pageOffset = 0;
            viewModel.loadTradeList(1, "", 0, new TradeSortFilterRule());
            needReload = false;
        } else {
            subscribeQuotes();
        }
    }

    /**
     * 根据最大高度计算每页推荐条数
     */
    public final void calcPageSize(int maxHeight) {
        try {
            // The height left after the fixed 50dp and 100dp parts is split into 80dp rows by
            // integer division. The default height of 50 + 4×80 + 100 dp gives exactly 4 rows, and
            // any partial row is dropped.
            pageSize = (maxHeight - ViewUtils.dimenToPixelSize(R.dimen.base50dp) - ViewUtils.dimenToPixelSize(R.dimen.base100dp)) / ViewUtils.dimenToPixelSize(R.dimen.base80dp);
        } catch (Exception e) {
            pageSize = (maxHeight - ViewUtils.dpToPx(150.0F)) / ViewUtils.dpToPx(80.0F);
        }
    }

    public final void updateList(ArrayList<CategoriesMultipleItem> datas) {
        ArrayList<CategoriesMultipleItem> pageItems = items;
        pageItems.clear();

        // Next stays disabled until a non-empty page is built.
        mNextButton.setEnabled(false);

        if (datas.size() > pageSize) {
            int subOffset = pageOffset + pageSize;
            int minRemoveIndex = subOffset - 1;
            // Wrap case with 10 items, pageSize 4 and pageOffset 8: subOffset is 12 and
            // minRemoveIndex is 11, which is greater than 9. Items 8 and 9 are taken,
            // curPageEndIndex is 12 - 9 - 1 = 2, items 0 and 1 are added, and the next page starts
            // at 2.
            if (minRemoveIndex > datas.size() - 1) {
                for (int i = pageOffset; i < datas.size(); i++) {
                    pageItems.add(datas.get(i));
                }
                int curPageEndIndex = subOffset - (datas.size() - 1) - 1;
                pageOffset = 0;
                for (int i = pageOffset; i < curPageEndIndex; i++) {
                    pageItems.add(datas.get(i));
                }
                pageOffset = curPageEndIndex;
            } else {
                // The page ends exactly on the last item. For example, 8 items at offset 4 take
                // items 4 to 7, and the cursor returns to 0.
                if (minRemoveIndex == datas.size() - 1) {
                    for (int i = pageOffset; i < subOffset; i++) {
                        pageItems.add(datas.get(i));
                    }
                    pageOffset = 0;
                } else {
                    for (int i = pageOffset; i < subOffset; i++) {
                        pageItems.add(datas.get(i));
                    }
                    // In the middle of the list, 10 items at offset 0 take items 0 to 3, and the
                    // next page starts at 4.
                    pageOffset = subOffset;
                }
            }
        } else {
            // A list no longer than one page is shown whole, and pageOffset is left unchanged.
            pageItems.addAll(datas);
        }

        oneKeyAddButton.setVisibility(pageItems.size() > 0 ? View.VISIBLE : View.GONE);

        if (pageItems.size() == 0) {
            if (mLoadingLayout != null) {
                mLoadingLayout.setStatus(LoadingLayout.EMPTY);
            }
        } else {
            if (mLoadingLayout != null) {
                mLoadingLayout.setStatus(0);
            }

            // Only a non-empty page reaches the adapter; the Next button, the add-button state and
            // the quote subscription are then handled in that order.
            adapter.setNewData(pageItems);
            mNextButton.setEnabled(true);

            // 刷新一键添加按钮状态
            updateOneKeyAddButton();

            subscribeQuotes();
        }
    }

    public final void updateOneKeyAddButton() {
        boolean selected = false;

        //是否有选中到item
        Iterator<CategoriesMultipleItem> iterator = items.iterator();
        while (iterator.hasNext()) {
            CategoriesMultipleItem mCategoriesMultipleItem = iterator.next();
            // The first checked item enables the button; an empty page or a page with nothing
            // checked leaves it disabled.
            if (mCategoriesMultipleItem.isChecked) {
                selected = true;
                break;
            }
        }
        oneKeyAddButton.setEnabled(selected);
    }


    /**
     * 订阅行情
     */
    public final void subscribeQuotes() {
        List<String> symbols = new ArrayList<>();

        if (items != null && !items.isEmpty()) {
            com.zalnotix.module.trade.trade.model.CategoriesMultipleItem temp;
            for (int i = 0; i < items.size(); i++) {
                temp = items.get(i);
                // Items with no quotation are skipped, and a symbol already collected is not added
                // again, so each symbol is submitted only once.
                if (temp.mQuotationInfo != null && !symbols.contains(temp.mSymbol)) {
                    symbols.add(temp.mSymbol);
                }
            }
        }

        // Nothing is submitted when no item on the page has a quotation.
        if (symbols.size() > 0) {
            ExecutorManager.shared.submitList(symbols);
        }
    }

    @Override
    public final void initView() {
        mNextButton = (DrawableTextView) rootView.findViewById(R.id.tvRecommendNext);
        oneKeyAddButton = (BoldTextView) rootView.findViewById(R.id.tvOneKeyAdd);
        mLoadingLayout = (LoadingLayout) rootView.findViewById(R.id.tradeLoadingLayout);
        mRecyclerView = (RecyclerView) rootView.findViewById(R.id.recycler_view);
        adapter = new TradeFavRecAdapter(items, userProvider);
        mRecyclerView.setLayoutManager(new TradeRecommendLayoutManager(getContext()));
        adapter.bindToRecyclerView(mRecyclerView);
        mLoadingLayout.setStatus(0);

    }

    @Override
    public final void initData() {
        if (getArguments() != null) {
            int maxHeight = 0;
            try {
                // When no height argument is given, the fallback is sized for four 80dp rows plus
                // the 50dp and 100dp parts, so calcPageSize yields 4.
                maxHeight = getArguments().getInt("height", (ViewUtils.dimenToPixelSize(R.dimen.base50dp) + ViewUtils.dimenToPixelSize(R.dimen.base80dp) * 4 + ViewUtils.dimenToPixelSize(R.dimen.base100dp)));
            } catch (Exception e) {
                maxHeight = getArguments().getInt("height", ViewUtils.dpToPx(470.0F));
            }

            showLoading = getArguments().getBoolean("showLoading", true);
            calcPageSize(maxHeight);
        }

        BigDecimalUtils.setViewId(oneKeyAddButton,"tradeButtonOnekeyAdd");
    }

    @Override
    public final void initListener() {

        adapter.setOnTradeFavRecItemListener(new RecItemSelectListener(this));

        adapter.setOnItemClickListener(new ItemClickListener(this, 5));

        oneKeyAddButton.setOnClickListener(new SearchViewClickListener(this, 4));

        mLoadingLayout.retryListener = new MultiActionListener(this, 7);

        viewModel.tradeState.observe(this, new ObserverDispatcher(this, 5));
        viewModel.tradeState.statusEvent.observe(this, new com.ixrerex.defaultui.view.b(this, 5));
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // EventBus throws when the same object registers twice, so registration is checked first.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onResendSpEvent(ResponseHelper helper) {
        subscribeQuotes();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLeaveTradeEvent(TradeEventHelper helper) {
        subscribeQuotes();
    }

    /**
     * POSTING delivers the event on the thread that posted it. The reload only happens while the
     * parent is visible, and it restarts from the first page.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void updateTradeDataEvent(TradeDataUpdateEvent event) {
        if (isParentVisible()) {
            pageOffset = 0;
            viewModel.loadTradeList(1, "", 0, new TradeSortFilterRule());
        }
    }

    @Override
    public final void setMenuVisibility(boolean menuVisible) {
        super.setMenuVisibility(menuVisible);
        if (getView() != null){
            // INVISIBLE hides the view but keeps its layout space.
            getView().setVisibility(menuVisible ? View.VISIBLE : View.INVISIBLE);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The view model is scoped to this fragment; initListener and onVisible dereference it, so
        // it must be set before they run.
        viewModel = new ViewModelProvider(this).get(TradeContentViewModel.class);
    }

    public void setOnFavAddListener(OnFavAddListener favAddListener) {
        // RecommendCallBack later casts this listener to AddAutoSelectClickListener.
        this.favAddListener = favAddListener;
    }
}
