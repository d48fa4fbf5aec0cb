package app.action;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.FragmentActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.messaging.FirebaseMessagingRegistrar;
import com.zalnotix.app.home.model.HomeNewComerTaskItem;
import com.zalnotix.app.widgets.HomeNewComerActivityView;
import com.zalnotix.module.base.models.BaseInfo;
import com.zalnotix.module.core.broadcastreceivers.InterceptorReceiver;
import com.zalnotix.module.core.config.model.RealCountryInfo;
import com.zalnotix.module.core.model.BasePageInfo;
import com.zalnotix.module.core.model.ForYouInfo;
import com.zalnotix.module.core.model.NewComerInfo;
import com.zalnotix.module.core.model.NewsContent;
import com.zalnotix.module.core.model.StrategyContent;
import com.zalnotix.module.core.provider.IPeldaVik;
import com.zalnotix.module.core.web.WebActivity;
import com.zalnotix.module.core.web.WebViewFragment;
import com.zalnotix.module.core.widgets.CountrySelector;
import com.zalnotix.module.core.widgets.countrypicker.CountryPickerDialog;
import com.zalnotix.module.information.economics.widget.WeekCalendarView;
import com.zalnotix.module.information.foryou.model.ForYouMultipleItem;
import com.zalnotix.module.information.foryou.view.FeedForYouFragment;
import com.zalnotix.module.information.news.dialog.InstrumentAiSummaryDialog;
import com.zalnotix.module.information.news.dialog.InstrumentNewsDialog;
import com.zalnotix.module.trade.databinding.ActivitySearchBinding;
import com.zalnotix.module.trade.market.model.IndicatorInfo;
import com.zalnotix.module.trade.market.view.ChartSettingsActivity;
import com.zalnotix.module.trade.market.view.IndicatorActivity;
import com.zalnotix.module.trade.market.view.TradeSettingActivity;
import com.zalnotix.module.trade.position.presenter.PresenterCallbackFunction1;
import com.zalnotix.module.trade.position.view.BatchEditExecuteOrdersActivity;
import com.zalnotix.module.trade.position.view.EditPendingOrderActivity;
import com.zalnotix.module.trade.search.view.SearchActivity;
import com.zalnotix.module.trade.search.view.SearchFragment;
import com.zalnotix.module.user.info.verify.view.PhoneBindActivity;
import com.zalnotix.module.user.login.view.QuickLoginDialogFragment;
import com.zalnotix.module.user.setting.security.model.LoginDevicesInfo;
import com.zalnotix.module.user.setting.security.view.DeviceDetailActivity;
import com.zalnotix.module.user.setting.security.view.Security2FAActivity;
import com.zalnotix.module.user.widgets.CountrySelectView;
import com.zalnotix.module.user.widgets.PhoneInputView;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import org.json.JSONException;
import org.json.JSONObject;
import analytics.EventTracker;
import app.channel.CountryConfigManager;
import app.clicklisteners.QuickLogoutObserver;
import app.dispatch2.CallbackDispatcher;
import events.NotificationUpdateEvent;
import org.greenrobot.eventbus.EventBus;
import app.kline.ChartDataMerger;
import app.kyc.KycCallback;
import app.login.request.LoginApi;
import app.notification.NotificationCountManager;
import app.order.listener.OrderActionListener;
import app.order.listener.SupportListener;
import mvp.RxSchedulers;
import locator.ServiceLocator2;
import app.util.AppUtils;
import app.util2.DialogHelper;
import app.util2.DispatchCallback;
import app.util2.KeyValueStore;
import ui.keyboard.KeyboardUtils;
import ui.picker.PickerItem;

/**
 * Roles and cases of {@link ViewActionHandler} that nothing constructs, kept as the first commit had
 * them (left out of the build: README).
 */
public final class ViewActionHandlerOtherCases implements e6.c_2, io.reactivex.functions.Consumer, BaseQuickAdapter.OnItemClickListener, DialogHelper.PositiveCallback {
    public final int type;
    public final Object target;

    public ViewActionHandlerOtherCases(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public void accept(Object obj) {
        // Type 8 forwards to a CallbackDispatcher. Every other type treats the target as a
        // KycCallback.
        switch (this.type) {
            case 8:
                CallbackDispatcher callbackDispatcher = (CallbackDispatcher) this.target;
                callbackDispatcher.invoke(obj);
                return;
            default:
                KycCallback callback = (KycCallback) this.target;
                callback.invoke(obj);
                return;
        }
    }

    @Override
    public Object g(e6.o_2 container) {
        return FirebaseMessagingRegistrar.a((e6.n_2) this.target, container);
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        String recommendId;
        switch (this.type) {
            case 4:
                CountryPickerDialog countryPicker = (CountryPickerDialog) this.target;
                // Rows of itemType 2 do not react to clicks. With no callback set, the picker also
                // stays open and nothing changes.
                if (((PickerItem) baseQuickAdapter.getData().get(i)).itemType != 2) {
                    DispatchCallback dispatchCallback = countryPicker.callback;
                    if (dispatchCallback != null) {
                        // Every clickable row must carry a RealCountryInfo in pinyinInfo.
                        RealCountryInfo realCountryInfo = (RealCountryInfo) ((PickerItem) baseQuickAdapter.getData().get(i)).pinyinInfo;
                        countryPicker.selectedCode = realCountryInfo.countryCode;
                        // Callback type 17 targets a CountrySelectView. Any other type treats the
                        // callback target as a PhoneInputView.
                        switch (dispatchCallback.type) {
                            case 17:
                                CountrySelectView.applyCountry((CountrySelectView) dispatchCallback.callback, realCountryInfo);
                                break;
                            default:
                                PhoneInputView phoneInputView = (PhoneInputView) dispatchCallback.callback;
                                // Both codes are stored on the view before any listener runs, so
                                // onOrderUpdated receives the new values.
                                phoneInputView.dialingCode = realCountryInfo.dialingCode;
                                String countryCode = realCountryInfo.countryCode;
                                phoneInputView.countryCode = countryCode;
                                CountrySelector countrySelector = phoneInputView.countrySelector;
                                if (countrySelector != null) {
                                    countrySelector.setCountry(countryCode, phoneInputView.dialingCode);
                                }
                                OrderActionListener orderActionListener = phoneInputView.inputListener;
                                if (orderActionListener != null) {
                                    orderActionListener.onOrderUpdated(phoneInputView.countryCode, phoneInputView.dialingCode, phoneInputView.phoneNumber);
                                }
                                SupportListener supportListener = phoneInputView.supportListener;
                                if (supportListener != null) {
                                    RealCountryInfo findRealCountryByCode = CountryConfigManager.getInstance().findRealCountryByCode(phoneInputView.countryCode);
                                    // A country missing from config counts as unsupported. That
                                    // makes the phone field unfocusable and hides the clear
                                    // button.
                                    boolean supportMobile = findRealCountryByCode != null ? findRealCountryByCode.isSupportMobile : false;
                                    supportListener.onSupportChanged(supportMobile);
                                    View view2 = phoneInputView.phoneEditText;
                                    if (view2 != null) {
                                        view2.setFocusable(supportMobile);
                                    }
                                    View view3 = phoneInputView.phoneEditText;
                                    if (view3 != null) {
                                        view3.setFocusableInTouchMode(supportMobile);
                                    }
                                    ImageView imageView = phoneInputView.clearButton;
                                    if (imageView != null) {
                                        imageView.setVisibility(supportMobile ? 0 : 8);
                                    }
                                }
                                break;
                        }
                        // Dismissed only after the selection has been applied.
                        countryPicker.dismiss();
                        return;
                    }
                    return;
                }
                return;
            case 21:
                InstrumentAiSummaryDialog instrumentAiSummaryDialog = (InstrumentAiSummaryDialog) this.target;
                InstrumentAiSummaryDialog.Companion companion3 = InstrumentAiSummaryDialog.companion;
                // Repeat clicks within 500 ms neither track nor switch tabs.
                if (!AppUtils.isFastClick((long) 500, view)) {
                    EventTracker.trackNewGpt(instrumentAiSummaryDialog.symbolName, instrumentAiSummaryDialog.newsId, "click", "tab");
                    instrumentAiSummaryDialog.selectTab(i);
                    return;
                }
                return;
        }
    }

    public void onAction() {
        switch (this.type) {
            case 5:
                PhoneBindActivity phoneBindActivity = (PhoneBindActivity) this.target;
                phoneBindActivity.isConfirmed = true;
                PhoneBindActivity.startBind(phoneBindActivity);
                return;
        }
    }
}
