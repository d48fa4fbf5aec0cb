/*
 * Adapts one object to five callback interfaces (Rx consumer, loading-retry, positive-dialog,
 * load-more and activity-result) and routes each callback by the int kind to the Object target.
 * Each interface method casts target to the type its branch needs, so a kind paired with a target
 * of another type fails with a ClassCastException at the first callback. onLoadMore ignores kind.
 * onAction does nothing for kinds it does not list, while accept, onRetry and onActivityResult
 * send every unlisted kind to a default target type.
 */
package app.listeners;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import io.reactivex.functions.Consumer;
import app.ui.callbacks.OpenStreamDialog;
import kotlin.jvm.functions.Function1;
import app.util.DialogHelper;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import app.kyc.IxrerexResultHandler;
import contract.BaseSecurity2FAPresenter;

import com.zalnotix.app.home.view.HomeCalendarFragment;
import com.zalnotix.app.main.view.MainActivity;
import com.zalnotix.module.base.ui.activity.MvpVBActivity;
import com.zalnotix.module.base.widgets.LoadingLayout;
import com.zalnotix.module.core.constants.NavigationTarget;
import com.zalnotix.module.core.widgets.countrypicker.CountryPickerDialog;
import com.zalnotix.module.information.databinding.FragXCalendarBinding;
import com.zalnotix.module.information.economics.view.EconomicsFragment;
import com.zalnotix.module.trade.apiencrypty.ApiDispatchFunction;
import com.zalnotix.module.trade.market.view.ChartHightSettingActivity;
import com.zalnotix.module.trade.position.view.UpdatePositionsActivity;
import com.zalnotix.module.trade.search.view.RankFragment;
import com.zalnotix.module.user.setting.notifications.view.SettingNotificationAdapter;
import com.zalnotix.module.user.setting.security.view.Security2FAActivity;


public final class CallbackDispatcher implements LoadingLayout.LoadingRetryListener, Consumer, DialogHelper.PositiveCallback, OnLoadMoreListener, ActivityResultCallback {
    /**
     * Chooses the branch in every callback except onLoadMore; it is fixed at construction and must
     * match the runtime type of target.
     */
    public final int kind;
    /**
     * Held as Object, so type errors show only when a callback casts it.
     */
    public final Object target;

    public CallbackDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Only kind 2 treats target as an ApiDispatchFunction. Every other kind passes the same value
     * to a Function1, so cases 1, 8, 9, 10 and 24 behave the same as default.
     */
    @Override
    public final void accept(Object value) {
        Object target = this.target;
        // Kinds with no case here fall to default, so their target must be a Function1.
        switch (this.kind) {
            case 1:
                ((Function1) target).invoke(value);
                return;
            case 2:
                ((ApiDispatchFunction) target).invoke(value);
                return;
            case 8:
                ((Function1) target).invoke(value);
                return;
            case 9:
                ((Function1) target).invoke(value);
                return;
            case 10:
                ((Function1) target).invoke(value);
                return;
            case 24:
                ((Function1) target).invoke(value);
                return;
            default:
                ((Function1) target).invoke(value);
                return;
        }
    }

    /**
     * Handles only kinds 7, 11, 13 and 18. Any other kind returns without effect, so pairing this
     * callback with an unlisted kind makes the positive button do nothing here.
     */
    @Override
    public final void onAction() {
        switch (this.kind) {
            case 7: {
                MainActivity activity = (MainActivity) this.target;
                // Kind 7 needs a MainActivity target, which the dialog receives along with the
                // proof-of-address verification target.
                new OpenStreamDialog(activity, NavigationTarget.GO_TO_ID_VERIFICATION_POA).show();
                return;
            }
            case 11:
                ((ChartHightSettingActivity) this.target).finish();
                return;
            case 13:
                SettingNotificationAdapter.openDeviceSettings((SettingNotificationAdapter) this.target);
                return;
            case 18:
                ((UpdatePositionsActivity) this.target).finish();
                return;
        }
    }

    /**
     * Kinds 0 and 5 mark the loading layout as LOADING and then reload. Every other kind reloads a
     * RankFragment and leaves its loading status alone.
     */
    @Override
    public final void onRetry() {
        switch (this.kind) {
            case 0: {
                HomeCalendarFragment fragment = (HomeCalendarFragment) this.target;
                ((FragXCalendarBinding) fragment.binding).loadingLayout.setStatus(LoadingLayout.LOADING);
                fragment.mvpDelegate.getPresenter().loadFeature();
                return;
            }
            case 5: {
                CountryPickerDialog picker = (CountryPickerDialog) this.target;
                picker.loadingLayout.setStatus(LoadingLayout.LOADING);
                picker.loadCountries();
                return;
            }
            default:
                ((RankFragment) this.target).loadRank();
                return;
        }
    }

    /**
     * Does not consult kind: the target must be an EconomicsFragment for any kind this listener is
     * built with.
     */
    @Override
    public final void onLoadMore(RefreshLayout refreshLayout) {
        EconomicsFragment fragment = (EconomicsFragment) this.target;
        // The page is advanced before loadData runs, so loadData reads the new value; for example,
        // page 1 becomes 2 and then loads.
        fragment.page++;
        fragment.loadData();
    }

    /**
     * Kind 19 applies a two-factor settings result. Any other kind passes the raw ActivityResult
     * to an IxrerexResultHandler target.
     */
    @Override
    public final void onActivityResult(Object value) {
        switch (this.kind) {
            case 19: {
                MvpVBActivity activity = (Security2FAActivity) this.target;
                ActivityResult result = (ActivityResult) value;
                // Cancelled results and results without an Intent are
                // ignored.
                if (result.getResultCode() == Activity.RESULT_OK) {
                    Intent data = result.getData();
                    if (data != null) {
                        // A missing extra gives -1, so only an explicit modifyType of 1 or more
                        // reaches the presenter; 0 or absent is ignored.
                        int modifyType = data.getIntExtra("modifyType", -1);
                        if (modifyType >= 1) {
                            String ticket = data.getStringExtra("ticket");
                            BaseSecurity2FAPresenter presenter = (BaseSecurity2FAPresenter) activity.presenterHelper.getPresenter();
                            // With no presenter attached, the result is dropped without error.
                            if (presenter != null) {
                                // The ticket may be null when the extra is absent; it is passed on
                                // as is, with false as the second argument.
                                presenter.set2FAStatus(modifyType, false, ticket);
                            }
                        }
                    }
                }
                return;
            }
            default:
                ((IxrerexResultHandler) this.target).handleIxrerexResult((ActivityResult) value);
                return;
        }
    }
}
