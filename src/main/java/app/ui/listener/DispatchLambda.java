/*
 * Packs several unrelated UI callbacks into one Kotlin Function1, with caseId picking the branch
 * and receiver holding the object that branch acts on. Cases 0 and 1 open tracked web links, and
 * case 2 reacts to a favourite being added or removed. Cases 3 and 4 react to StateLiveData load
 * states. The caller must pair each caseId with a receiver and an argument of the matching type,
 * since each branch casts both. Every branch returns Unit.
 */
package app.ui.listener;

import android.app.Dialog;

import androidx.fragment.app.FragmentActivity;

import app.action.WebUrls;
import app.camera.upload.FavouriteWatchlist;
import app.util.ToastUtils;

import locator.ServiceLocator2;

import com.zalnotix.app.widgets.HomeNewComerActivityView;
import com.zalnotix.app.widgets.HomeOperationBaseView;
import com.zalnotix.module.base.jetp.StateLiveData;
import com.zalnotix.module.core.constants.AppState;
import com.zalnotix.module.core.provider.IAppProvider;
import com.zalnotix.module.core.web.WebActivity;
import com.zalnotix.module.trade.R;
import com.zalnotix.module.trade.databinding.FragmentSearchBinding;
import com.zalnotix.module.trade.search.RankAdapter;
import com.zalnotix.module.trade.search.view.RankContentFragment;
import com.zalnotix.module.trade.search.view.RankFragment;
import com.zalnotix.module.trade.search.view.SearchFragment;
import com.zalnotix.module.trade.widgets.SearchBannerView;
import com.zalnotix.module.trade.widgets.SearchDiscoveryView;




import kotlin.jvm.functions.Function1;



import kotlin.Unit;

public final class DispatchLambda implements Function1 {
    /**
     * Selects the branch in invoke; values outside 0 to 4 do nothing and return Unit.
     */
    public final /* synthetic */ int caseId;
    public final Object receiver;

    public /* synthetic */ DispatchLambda(Object receiver, int caseId) {
        this.caseId = caseId;
        this.receiver = receiver;
    }

    @Override
    public final Object invoke(Object p) {
        switch (this.caseId) {
            case 0:
                HomeNewComerActivityView activityView = (HomeNewComerActivityView) this.receiver;
                String link = (String) p;
                // The click is logged as a view_detail event before the link opens, with
                // source_module and source_name query parameters appended to the link.
                HomeNewComerActivityView.Companion.trackEvent("link", link, "view_detail");
                WebActivity.Companion.startActivity(activityView.getContext(), WebUrls.appendQuery(link, "source_module=native&source_name=home_conversionv5"), false);
                return Unit.INSTANCE;
            case 1:
                HomeOperationBaseView homeOperationBaseView = (HomeOperationBaseView) this.receiver;
                String operationLink = (String) p;
                // Same flow as case 0, but tracked through HomeOperationBaseView's static
                // trackEvent.
                HomeOperationBaseView.trackEvent("link", operationLink, "view_detail");
                WebActivity.Companion.startActivity(homeOperationBaseView.getContext(), WebUrls.appendQuery(operationLink, "source_module=native&source_name=home_conversionv5"), false);
                return Unit.INSTANCE;
            case 2:
                RankContentFragment rankContentFragment = (RankContentFragment) this.receiver;
                Boolean added = (Boolean) p;
                RankContentFragment.Companion companion = RankContentFragment.Companion;
                // Only an addition can open the about page. With more than six saved favourites,
                // that is seven or more, share_favourite is stored in AppState.pendingKey before
                // the app provider opens the about page with the current activity.
                if (added.booleanValue()) {
                    FragmentActivity activity = rankContentFragment.getActivity();
                    if (FavouriteWatchlist.getInstance().loadFavourites().size() > 6) {
                        AppState.pendingKey = "share_favourite";
                        IAppProvider appProvider = ServiceLocator2.getInstance().appProvider;
                        appProvider.openAboutPage(activity);
                    }
                }
                // The toast is shown in both cases, with the add or cancel text picked from the
                // flag.
                ToastUtils.show(rankContentFragment.getString(added.booleanValue() ? R.string.add_success : R.string.cancel_success));
                return Unit.INSTANCE;
            case 3:
                RankFragment rankFragment = (RankFragment) this.receiver;
                StateLiveData.LoadState loadState = (StateLiveData.LoadState) p;
                RankFragment.Companion companion2 = RankFragment.Companion;
                // Any state other than Loading hides the loading dialog; only Error also clears
                // the adapter's checked items.
                if (loadState == StateLiveData.LoadState.Loading) {
                    rankFragment.showLoading();
                } else {
                    Dialog dialog = rankFragment.loadingDialog;
                    if (dialog != null && dialog.isShowing()) {
                        rankFragment.loadingDialog.dismiss();
                    }
                    if (loadState == StateLiveData.LoadState.Error) {
                        RankAdapter rankAdapter = rankFragment.getRankAdapter();
                        if (rankAdapter != null) {
                            rankAdapter.clearChecked();
                        }
                    }
                }
                return Unit.INSTANCE;
            case 4:
                SearchBannerView searchBannerView;
                SearchDiscoveryView searchDiscoveryView;
                SearchFragment searchFragment = (SearchFragment) this.receiver;
                StateLiveData.LoadState loadState2 = (StateLiveData.LoadState) p;
                SearchFragment.Companion companion3 = SearchFragment.Companion;
                // On Error, both the banner and the discovery views get null material data; if the
                // binding or either view is null, that step is skipped.
                if (loadState2 == StateLiveData.LoadState.Error) {
                    FragmentSearchBinding binding = (FragmentSearchBinding) searchFragment.binding;
                    if (!(binding == null || (searchBannerView = binding.searchBanner) == null)) {
                        searchBannerView.setMaterialData(null);
                    }
                    FragmentSearchBinding binding2 = (FragmentSearchBinding) searchFragment.binding;
                    if (!(binding2 == null || (searchDiscoveryView = binding2.searchDiscovery) == null)) {
                        searchDiscoveryView.setMaterialData(null);
                    }
                }
                return Unit.INSTANCE;
        }
        return Unit.INSTANCE;
    }
}
