/*
 * Serves several callback roles from one object: target holds the object a role acts on, and kind
 * chooses the branch inside then, onItemClick and onConfirm. The other callbacks ignore kind and
 * cast target directly. Both fields are final and set once by the constructor, so an instance
 * keeps one target and one kind for its whole life. A callback whose cast does not match the
 * stored target throws ClassCastException, so each role must be paired with a target of the type
 * it expects.
 */
package app.trade.callbacks;

import app.util.AppUtils;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.camera.extensions.f_2;
import androidx.fragment.app.Fragment;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.zalnotix.module.base.widgets.LoadingLayout;
import com.zalnotix.module.core.constants.NavigationTarget;
import com.zalnotix.module.core.faceliveness.SumSubManager;
import com.zalnotix.module.core.utils.track.AnalyticsTracker;
import com.zalnotix.module.core.web.WebActivity;
import com.zalnotix.module.information.databinding.ActContentEconomicsBinding;
import com.zalnotix.module.information.economics.view.EconomicsFragment;
import com.zalnotix.module.information.economics.view.MajorEconomicActivity;
import com.zalnotix.module.information.news.dialog.InstrumentNewsDialog;
import com.zalnotix.module.information.news.model.NewInfo;
import com.zalnotix.module.information.news.model.NewInfo2;
import com.zalnotix.module.information.news.view.InstrumentNewsFragment;
import com.zalnotix.module.information.news.view.NewsFragment;
import com.zalnotix.module.trade.market.model.ColorPreferenceInfo;
import com.zalnotix.module.trade.market.view.ColorPreferenceAdapter;
import com.zalnotix.module.trade.market.view.QuotationSettingActivity;
import com.zalnotix.module.trade.position.view.CloseFragment;
import com.zalnotix.module.trade.position.view.PositionsInfoFragment;
import com.zalnotix.module.trade.search.view.RankContentFragment;
import com.zalnotix.module.trade.search.view.WatchlistActivity;
import com.zalnotix.module.trade.search.vm.RankVM;
import com.zalnotix.module.trade.trade.model.OrderDetailsInfo;
import com.zalnotix.module.trade.widgets.chart.MiniChartGroupView;
import com.zalnotix.module.user.message.announcements.view.AnnouncementsFragment;
import app.config.NetworkConfig;
import app.ui.callbacks.OpenStreamDialog;
import app.kyc.IxrerexResultHandler;
import routes.RouteUrlHelper;
import app.util.DialogHelper;
import insets.ViewInsetsHolder;
import insets.InsetsCallback;
import actions.Action;
import io.reactivex.functions.Consumer;
import handlers.ValueCallback;
import remoteconfig.AuthHelper;
import java.util.ArrayList;
import java.util.Locale;

/**
 * Roles and cases of {@link DispatchingListener} that nothing constructs, kept as the first commit
 * had them (left out of the build: README).
 */
public final class DispatchingListenerOtherCases implements BaseQuickAdapter.OnItemClickListener, LoadingLayout.LoadingRetryListener, ViewInsetsHolder, ActivityResultCallback, Consumer, SuccessContinuation, InsetsCallback {
    /**
     * Selects the branch in then, onItemClick and onConfirm. A value with no case of its own takes
     * the default branch, or does nothing in onConfirm.
     */
    public final int kind;
    public final Object target;

    public DispatchingListenerOtherCases(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Task then(Object input) {
        int i = this.kind;
        Object obj = this.target;
        // Kind 14 uses the input only for its cast and starts two fetches, one on primaryConfig
        // and one on secondaryConfig. Tasks.whenAllComplete waits until both have finished,
        // successfully or not, and the follow-up runs on helper.executor.
        switch (i) {
            case 14:
                AuthHelper helper = (AuthHelper) obj;

                Void unused = (Void) input;
                Task<com.google.firebase.remoteconfig.internal.b_2> firstFetch = helper.primaryConfig.b();
                Task<com.google.firebase.remoteconfig.internal.b_2> secondFetch = helper.secondaryConfig.b();

                return Tasks.whenAllComplete(firstFetch, secondFetch).continueWithTask(helper.executor, new f_2(helper, 3, firstFetch, secondFetch));
            // Every other kind returns an already-completed task whose result is the stored
            // target, so the chain continues with that target unchanged.
            default:
                com.google.firebase.remoteconfig.internal.c_2.a_2 response = (com.google.firebase.remoteconfig.internal.c_2.a_2) obj;
                com.google.firebase.remoteconfig.internal.b_2 firstResult = (com.google.firebase.remoteconfig.internal.b_2) input;
                Task forResult = Tasks.forResult(response);

                return forResult;
        }
    }

    @Override
    public final void onActivityResult(Object resultObject) {
        ActivityResult result = (ActivityResult) resultObject;
        ((IxrerexResultHandler) this.target).handleIxrerexResult(result);
    }

    @Override
    public final void onClick(View v) {
        RankContentFragment fragment = (RankContentFragment) this.target;
        RankContentFragment.Companion companion = RankContentFragment.companion;
        // Paging is reset to page 1 with no load-more in progress before the request, so the
        // reload starts from that page. With no rankVm the reset still happens, but nothing is
        // requested.
        fragment.isLoadingMore = false;
        fragment.pageIndex = 1;

        RankVM rankVM = fragment.rankVm;
        if (rankVM != null) {
            // A type equal to All in any letter case becomes an empty filter. Any other type is
            // lower-cased with Locale.ROOT, so the result does not depend on the device language:
            // Forex gives forex, and ALL gives an empty string.
            boolean all = kotlin.text.StringsKt.equals(fragment.type, "All", true);
            rankVM.loadRankList(fragment.pageIndex, fragment.pageSize, fragment.rankType, (all ? "" : fragment.type).toLowerCase(Locale.ROOT));
        }
    }

    @Override
    public final void onItemClick(BaseQuickAdapter quickAdapter, View view, int i) {
        int kind = this.kind;
        Object obj = this.target;
        switch (kind) {
            case 0: {
                QuotationSettingActivity activity = (QuotationSettingActivity) obj;
                // The ordinal of the clicked row's preference type becomes preferenceIndex and is
                // applied before the list is rebuilt, so the rebuilt rows reflect the new choice.
                activity.preferenceIndex = ((ColorPreferenceInfo) activity.preferenceInfos.get(i)).getPreferenceType().ordinal();
                activity.applyColorPreference();
                ColorPreferenceAdapter colorAdapter = activity.colorAdapter;
                if (colorAdapter != null) {
                    ArrayList list = activity.buildColorPreferenceList();
                    // selectedPreference is handed to the adapter before setNewData, so the
                    // refresh that setNewData triggers draws the rows against the new selection.
                    colorAdapter.selectedPreference = activity.selectedPreference;
                    colorAdapter.setNewData(list);
                }
                return;
            }
            case 10: {
                Fragment fragment = (InstrumentNewsFragment) obj;
                InstrumentNewsFragment.Companion companion = InstrumentNewsFragment.companion;

                // Fast clicks, a null adapter and a position outside the adapter's data are all
                // ignored, so the get below stays in range.
                if (AppUtils.isFastClick(500L, view) || quickAdapter == null || i < 0 || i >= quickAdapter.getData().size()) {
                    return;
                }
                String link = ((NewInfo2) quickAdapter.getData().get(i)).getLink();
                // A blank link counts as no link, and with no link nothing is opened.
                if (link == null || kotlin.text.StringsKt.isBlank(link)) {
                    link = null;
                }
                if (link == null) {
                    return;
                }
                Intent startWebActivity = WebActivity.Companion.getIntent(fragment, link);
                // When getIntent gives null, no activity is started.
                if (startWebActivity != null) {
                    fragment.startActivity(startWebActivity);
                    return;
                }
                return;
            }
            default: {
                Fragment fragment = (NewsFragment) obj;
                NewsFragment.Companion companion = NewsFragment.companion;

                if (!AppUtils.isFastClick(500L, view)) {
                    AnalyticsTracker.trackEvent("Home_News_Detail");
                    NewInfo info = (NewInfo) quickAdapter.getData().get(i);
                    String url;
                    // Feature topics open the page their route maps to. Other items open the news
                    // detail page under the current baseUrl with the item id as the query, so id
                    // 42 ends the URL with index.html?id=42.
                    if (info.isFeatureTopic()) {
                        url = RouteUrlHelper.toUrl(info.getRoute());
                    } else {
                        long id = info.getId();
                        url = NetworkConfig.current().baseUrl + "/h5/assist/news2-detail/index.html?id=" + id;
                    }
                    Intent intent = WebActivity.Companion.getIntent(fragment, url);
                    if (intent != null) {
                        fragment.startActivity(intent);
                    }
                }
                return;
            }
        }
    }

    @Override
    public final void onRefresh() {
        AnnouncementsFragment fragment = (AnnouncementsFragment) this.target;

        // A refresh resets pageNo to 0 and asks the presenter to load that page.
        fragment.pageNo = 0;
        fragment.presenterDelegate.getPresenter().loadData(fragment.pageNo);
    }

    @Override
    public final void accept(Object value) {
        ValueCallback callback = (ValueCallback) this.target;
        InstrumentNewsDialog.Companion companion = InstrumentNewsDialog.companion;

        callback.invoke(value);
    }

    public final void onConfirm() {
        int i = this.kind;
        Object obj = this.target;
        // Only kind 6 does anything: it runs the target as an Action, and every other kind returns
        // without effect.
        switch (i) {
            case 6:
                ((Action) obj).invoke();
                return;
        }
    }
}
