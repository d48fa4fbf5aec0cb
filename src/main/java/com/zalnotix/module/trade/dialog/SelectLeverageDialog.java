/*
 * Shows a bottom dialog that lists leverage choices for a trade, each with the margin it would
 * need, built from a LeverageDataInfo passed in the arguments under "leverage_param". onCreateView
 * reads that data, turns each leverage into a LeverageItemInfo in mLeverages, and gives that list
 * to the nested LeverageAdapter to draw. While the view exists, the dialog is registered on the
 * default EventBus. updateMargin then rewrites each item's margin from quotes for the same symbol
 * and refreshes the list. mLeverages is the shared state: filled at view creation, then changed in
 * place by quote updates.
 */
package com.zalnotix.module.trade.dialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.view.DialogCallbackDispatcher;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnotix.module.base.BaseApplication;
import app.action.MarketColorUtils;
import app.dialog.ClickDispatcher;
import app.util.SpanTextUtils;
import app.util.StringUtils;

import locator.ServiceLocator2;
import com.google.android.gms.internal.fido.UserManager;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.github.jalvitra.klinechart.tab.TabViewLayout;
import com.zalnotix.module.base.utils.UiUtils;
import com.zalnotix.module.core.model.OperationEntryInfo;
import com.zalnotix.module.core.provider.IUserProvider;
import com.zalnotix.module.core.utils.track.AnalyticsTracker;
import com.zalnotix.module.trade.R;
import com.zalnotix.module.trade.funds.model.LeverageDataInfo;
import com.zalnotix.module.trade.funds.model.LeverageItemInfo;
import com.zalnotix.module.trade.market.model.QuotationInfo;
import com.zalnotix.module.user.dialog.ViewClickDispatcher;
import com.zalnotix.module.user.dialog.ViewClickDispatcher3;
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import module.trade.calc.TradeCalculator;

import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import order.OrderDirection;

public class SelectLeverageDialog extends DialogFragment {
    public LeverageAdapter adapter;
    public String userCurrency;
    public TabViewLayout.TabSelectListener tabSelectListener = null;

    public ImageView ivCloseDialog;
    public View viewPlaceHolder;
    public RelativeLayout rlProAccount;
    public ImageView ivProLeft;
    public TextView tvProContent;

    /**
     * Stays null until onCreateView reads the arguments, and updateMargin ignores every quote
     * while it is null.
     */
    public LeverageDataInfo mLeverageData;
    /**
     * Holds one item per value in mLeverageData.leverages, in the same order; updateMargin depends
     * on index i meaning the same leverage in both lists.
     */
    public final ArrayList<LeverageItemInfo> mLeverages = new ArrayList<>();

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.FullDialogStyle);
    }

    /**
     * Sets the superclass's mDismissed to false and mShownByMe to true through reflection, then
     * adds the fragment itself. When the runtime class is this one, the superclass is
     * DialogFragment. If a field is missing or cannot be written, the trace is printed and the add
     * still goes ahead.
     */
    @Override
    public final void show(FragmentManager manager, String tag) {
        // 通过反射重置 DialogFragment 的内部显示状态，再以 commitAllowingStateLoss 添加
        try {
            if (getClass().getSuperclass() != null) {
                Field field = getClass().getSuperclass().getDeclaredField("mDismissed");
                Field field2 = getClass().getSuperclass().getDeclaredField("mShownByMe");
                field.setAccessible(true);
                field2.setAccessible(true);
                field.setBoolean(this, false);
                field2.setBoolean(this, true);
            }
        } catch (NoSuchFieldException | IllegalAccessException e) {
            e.printStackTrace();
        }
        // Adds only when no fragment is registered under this tag, so calling show again with the
        // same tag does not stack a second dialog. commitAllowingStateLoss lets the add run even
        // after state is saved, and any exception is dropped, so the dialog just does not appear.
        if (manager.findFragmentByTag(tag) == null) {
            try {
                FragmentTransaction fragmentTransaction = manager.beginTransaction();
                fragmentTransaction.add(this, tag);
                fragmentTransaction.commitAllowingStateLoss();
            } catch (Exception e2) {
            }
        }
    }

    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_select_leverage, null);
        // Paired with the unregister in onDestroyView, so quotes reach updateMargin only while
        // this view exists.
        EventBus.getDefault().register(this);

        UiUtils.mirrorViewIfRtl(view.findViewById(R.id.ivEnter));

        ivCloseDialog = view.findViewById(R.id.ivCloseDialog);
        ivProLeft = view.findViewById(R.id.ivProLeft);
        rlProAccount = view.findViewById(R.id.rlProAccount);
        tvProContent = view.findViewById(R.id.tvProContent);

        RecyclerView rvLeverages = view.findViewById(R.id.rvLeverages);
        viewPlaceHolder = view.findViewById(R.id.viewPlaceHolder);

        rvLeverages.setLayoutManager(new LinearLayoutManager(getContext()));
        LeverageAdapter leverageAdapter = new LeverageAdapter(R.layout.item_leverage, mLeverages);
        // The adapter reads colours and strings through this context when it binds rows, so it
        // must be set before any row is drawn.
        leverageAdapter.context = getContext();
        adapter = leverageAdapter;
        adapter.setOnItemClickListener(new DialogCallbackDispatcher(this, 24));
        rvLeverages.setAdapter(adapter);
        // The currency code is passed to every margin calculation and also prefixed to every
        // margin string.
        userCurrency = UserManager.getInstance().getUserInfo().getCurrencyCode();

        Bundle bundle = getArguments();
        // Without arguments or a context, the list stays empty and the Pro entry stays as the
        // layout defines it.
        if (bundle != null && getContext() != null) {
            mLeverageData = (LeverageDataInfo) bundle.getSerializable("leverage_param");
            if (mLeverageData != null) {
                // Pro 账户入口
                OperationEntryInfo.ConfigInfo proInfo = mLeverageData.proAccountInfo;
                // The Pro entry is shown and its exposure tracked only when a title exists; an
                // empty title leaves it untouched.
                if (proInfo != null && !TextUtils.isEmpty(proInfo.title)) {
                    AnalyticsTracker.trackEntry("Exposed_Pro_lever");
                    Glide.with(BaseApplication.instance).load(mLeverageData.proAccountInfo.image).into(ivProLeft);
                    tvProContent.setText(mLeverageData.proAccountInfo.title);
                    rlProAccount.setVisibility(View.VISIBLE);
                }

                if (mLeverageData.leverages != null) {
                    // Not pending and no direction: each row shows two margins, one computed with
                    // the sell price as entry and one with the buy price as entry.
                    if (!mLeverageData.isPending && mLeverageData.orderDirection == null) {
                        // 无方向：同时显示卖出与买入两侧的保证金
                        for (int i = 0; i < mLeverageData.leverages.size(); i++) {
                            LeverageItemInfo info = new LeverageItemInfo();
                            int leverage = mLeverageData.leverages.get(i);
                            info.leverage = leverage;
                            // Only leverage 1 gets an extra note, and only when isPartOverNight is
                            // true; the other leverages keep extraDesc as the model leaves it.
                            if (leverage == 1) {
                                info.extraDesc = mLeverageData.isPartOverNight ? "(" + getString(R.string.free_overnight_funding) + ")" : "";
                            }
                            // The margin ratio is the reciprocal of the leverage, passed through a
                            // string: leverage 4 gives 0.25, leverage 3 gives 0.3333333333333333.
                            // A leverage of 0 would produce "Infinity", which the BigDecimal
                            // constructor rejects with an exception.
                            String leftStr = TradeCalculator.INSTANCE.formatMargin(userCurrency, mLeverageData.sellPrice, mLeverageData.buyPrice, mLeverageData.instrumentInfo, mLeverageData.quantity,
                                    new BigDecimal((1.0d / leverage) + ""), false);
                            String rightStr = TradeCalculator.INSTANCE.formatMargin(userCurrency, mLeverageData.buyPrice, mLeverageData.sellPrice, mLeverageData.instrumentInfo, mLeverageData.quantity,
                                    new BigDecimal((1.0d / leverage) + ""), false);

                            // With currency "USD", left "10.00" and right "10.20", the text
                            // becomes "USD 10.00 | 10.20".
                            String margin = userCurrency + " " + leftStr + " | " + rightStr;
                            if (getContext() != null) {
                                // The sell-side figure gets the falling colour and the buy-side
                                // figure the rising colour; without a context, the plain string is
                                // kept.
                                info.margin = SpanTextUtils.colorTwoParts(MarketColorUtils.getFallingColor(getContext()), margin, MarketColorUtils.getRisingColor(getContext()), leftStr, rightStr);
                            } else {
                                info.margin = margin;
                            }

                            Pair<Integer, String> pair = mLeverageData.instrumentInfo != null ? mLeverageData.instrumentInfo.getMinFreezeLeveragePair() : null;
                            // With a pair of (100, interval), leverages 100 and 200 are frozen and
                            // show that interval, while 50 is not frozen.
                            if (pair != null && leverage >= pair.first) {
                                info.isFreeze = true;
                                info.freezeTimeInterval = pair.second;
                            }
                            // A row is selected only if its index equals selectPosition and it is
                            // not frozen, so a frozen selectPosition leaves no row selected.
                            info.isSelected = info.isFreeze ? false : i == mLeverageData.selectPosition;
                            mLeverages.add(info);

                        }
                    } else {
                        // Pending orders enter at pendingPrice. Otherwise a BUY enters at the buy
                        // price and any other direction enters at the sell price. The exit is the
                        // opposite side: sell price for BUY, buy price otherwise.
                        BigDecimal entrustPrice = mLeverageData.isPending ? mLeverageData.pendingPrice : mLeverageData.orderDirection == OrderDirection.BUY ? mLeverageData.buyPrice : mLeverageData.sellPrice;
                        BigDecimal exitPrice = mLeverageData.orderDirection == OrderDirection.BUY ? mLeverageData.sellPrice : mLeverageData.buyPrice;
                        for (int i = 0; i < mLeverageData.leverages.size(); i++) {
                            LeverageItemInfo info = new LeverageItemInfo();
                            int leverage = mLeverageData.leverages.get(i);
                            info.leverage = leverage;
                            if (leverage == 1) {
                                info.extraDesc = mLeverageData.isPartOverNight ? "(" + getString(R.string.free_overnight_funding) + ")" : "";
                            }
                            // One margin per row, with isPending passed to the calculator; unlike
                            // the two-sided case, no colour spans are applied.
                            info.margin = userCurrency + TradeCalculator.INSTANCE.formatMargin(userCurrency, entrustPrice, exitPrice, mLeverageData.instrumentInfo, mLeverageData.quantity, new BigDecimal((1.0d / leverage) + ""), mLeverageData.isPending);
                            Pair<Integer, String> pair = mLeverageData.instrumentInfo != null ? mLeverageData.instrumentInfo.getMinFreezeLeveragePair() : null;
                            if (pair != null && leverage >= pair.first) {
                                info.isFreeze = true;
                                info.freezeTimeInterval = pair.second;
                            }
                            info.isSelected = info.isFreeze ? false : i == mLeverageData.selectPosition;
                            mLeverages.add(info);
                        }
                    }
                    // A single refresh is done after the whole list is built, instead of one per
                    // item.
                    adapter.notifyDataSetChanged();
                }
            }
        }

        // Clicks on the close icon, the placeholder view and the Pro entry are routed through
        // dispatcher objects bound to this dialog.
        ivCloseDialog.setOnClickListener(new ViewClickDispatcher3(SelectLeverageDialog.this, 12));

        viewPlaceHolder.setOnClickListener(new ViewClickDispatcher(SelectLeverageDialog.this, 15));

        rlProAccount.setOnClickListener(new ClickDispatcher(SelectLeverageDialog.this, 0));
        return view;
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Window settings are applied here because the dialog's window exists only after the
        // dialog is created. The window gets a transparent background, bottom gravity and full
        // width and height, and the keyboard does not resize it.
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawableResource(android.R.color.transparent);
                window.setWindowAnimations(R.style.main_menu_anim_style);
                final WindowManager.LayoutParams param = window.getAttributes();
                window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
                param.gravity = Gravity.BOTTOM;
                param.width = ViewGroup.LayoutParams.MATCH_PARENT;
                param.height = ViewGroup.LayoutParams.MATCH_PARENT;
                window.setAttributes(param);
                window.setWindowAnimations(R.style.DialogBottomAnim);
            }

            // Back press and touches outside the content both dismiss the dialog.
            setCancelable(true);
            dialog.setCanceledOnTouchOutside(true);
        }
    }

    /**
     * Draws one row per LeverageItemInfo. Frozen rows show the freeze interval and a fluctuation
     * notice instead of a margin.
     */
    public static final class LeverageAdapter extends BaseQuickAdapter<LeverageItemInfo, BaseViewHolder> {
        public Context context;

        public LeverageAdapter(int layoutResId, @Nullable List<LeverageItemInfo> data) {
            super(layoutResId, data);
        }

        @Override
        public final void convert(@NonNull BaseViewHolder helper, LeverageItemInfo item) {
            Context context = this.context;

            //选中图标
            helper.setVisible(R.id.ivSelected, item.isSelected);
            // The divider is hidden only on the last row, so a list of 5 shows dividers under rows
            // 0 to 3.
            helper.setVisible(R.id.divider, helper.getLayoutPosition() != getData().size() - 1);

            // An empty or null extraDesc hides the note, so rows other than leverage 1 show none.
            if (!TextUtils.isEmpty(item.extraDesc)) {
                helper.setVisible(R.id.tvExtra, true);
                helper.setText(R.id.tvExtra, item.extraDesc);
            } else {
                helper.setVisible(R.id.tvExtra, false);
            }

            //杠杆倍数
            helper.setText(R.id.tvNormal, item.leverage + "X");
            //冻结时间
            helper.setGone(R.id.tvFreezeTime, item.isFreeze);
            helper.setText(R.id.tvFreezeTime, item.freezeTimeInterval);
            // Frozen rows use the secondary colour and a fixed notice, whatever their isSelected
            // value.
            if (item.isFreeze) {
                helper.setTextColor(R.id.tvNormal, ContextCompat.getColor(context, R.color.color_T2));
                helper.setText(R.id.tvMargin, context.getString(R.string.fluctuations_leverage));
                helper.setTextColor(R.id.tvMargin, ContextCompat.getColor(context, R.color.color_T2));
            } else {
                // Selected rows highlight the leverage label and show the margin in the primary
                // colour; unselected rows use the secondary colour.
                helper.setTextColor(R.id.tvNormal, ContextCompat.getColor(context, (item.isSelected ? R.color.color_B1 : R.color.color_T1)));
                // The label "need margin" plus a colon comes first and the margin follows; concat
                // keeps any colour spans on the margin.
                helper.setText(R.id.tvMargin, TextUtils.concat(StringUtils.appendColon(context, context.getString(R.string.txt_need_margin)), item.margin));
                helper.setTextColor(R.id.tvMargin, ContextCompat.getColor(context, item.isSelected ? R.color.color_T1 : R.color.color_T2));
            }
        }
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Matches the register in onCreateView, so no quotes are delivered after the view is gone.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Each lifecycle override calls super first, then reports the same event to
     * FragmentTrackHelper.
     */
    @SensorsDataInstrumented
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @SensorsDataInstrumented
    @Override
    public final void onPause() {
        super.onPause();
        FragmentTrackHelper.trackFragmentPause(this);
    }

    @SensorsDataInstrumented
    @Override
    public void onResume() {
        super.onResume();
        FragmentTrackHelper.trackFragmentResume(this);
    }

    @SensorsDataInstrumented
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }

    @SensorsDataInstrumented
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    //行情更新时刷新保证金
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateMargin(QuotationInfo quotationInfo) {
        // Quotes with no loaded data, or for another symbol, are ignored, so only this
        // instrument's prices change the rows.
        if (mLeverageData == null || !TextUtils.equals(mLeverageData.symbol, quotationInfo.getSymbol())) {
            return;
        }

        // The same branch choice as in onCreateView, but live quote prices replace the stored
        // buyPrice and sellPrice.
        if (mLeverageData.isPending || mLeverageData.orderDirection != null) {
            for (int i = 0; i < mLeverages.size(); i++) {
                // A pending order keeps its fixed pendingPrice as entry; only the exit side
                // follows the quote.
                BigDecimal entrustPrice = mLeverageData.isPending ? mLeverageData.pendingPrice : mLeverageData.orderDirection == OrderDirection.BUY ? quotationInfo.getBuyPrice() : quotationInfo.getSellPrice();
                BigDecimal exitPrice = mLeverageData.orderDirection == OrderDirection.BUY ? quotationInfo.getSellPrice() : quotationInfo.getBuyPrice();
                // The leverage is read from the source list by the same index as the row, so the
                // two lists must have matching sizes.
                int leverage = mLeverageData.leverages.get(i);
                // Only the margin text changes. Freeze state, selection and extraDesc keep the
                // values set in onCreateView.
                mLeverages.get(i).margin = userCurrency + TradeCalculator.INSTANCE.formatMargin(userCurrency, entrustPrice, exitPrice, mLeverageData.instrumentInfo, mLeverageData.quantity, new BigDecimal((1.0d / leverage) + ""), mLeverageData.isPending);
            }
        } else {
            for (int i = 0; i < mLeverages.size(); i++) {
                int leverage = mLeverageData.leverages.get(i);
                String leftStr = TradeCalculator.INSTANCE.formatMargin(userCurrency, quotationInfo.getSellPrice(), quotationInfo.getBuyPrice(), mLeverageData.instrumentInfo, mLeverageData.quantity, new BigDecimal((1.0d / leverage) + ""), false);
                String rightStr = TradeCalculator.INSTANCE.formatMargin(userCurrency, quotationInfo.getBuyPrice(), quotationInfo.getSellPrice(), mLeverageData.instrumentInfo, mLeverageData.quantity, new BigDecimal((1.0d / leverage) + ""), false);
                // Built in the same "currency left | right" form as in onCreateView, so updated
                // rows look the same as the first ones.
                String margin = userCurrency + " " + leftStr + " | " + rightStr;
                if (getContext() != null) {
                    mLeverages.get(i).margin = SpanTextUtils.colorTwoParts(MarketColorUtils.getFallingColor(getContext()), margin, MarketColorUtils.getRisingColor(getContext()), leftStr, rightStr);
                } else {
                    mLeverages.get(i).margin = margin;
                }
            }
        }
        // Every row is redrawn after each matching quote, because each margin may have changed.
        adapter.notifyDataSetChanged();

    }
}
