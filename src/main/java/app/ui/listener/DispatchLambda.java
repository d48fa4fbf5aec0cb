package app.ui.listener;

import android.app.Dialog;
import android.hardware.SensorEvent;
import android.view.View;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;
import androidx.fragment.app.FragmentActivity;

import app.action.WebUrls;
import app.camera.upload.FavouriteWatchlist;
import app.util2.ToastUtils;

import locator.ServiceLocator2;

import com.ixrerex.core.views.CameraScanView;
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

import java.util.Objects;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import ixrerex.liveness.n_2;

import kotlin.jvm.functions.Function1;

import prefstore.PreferenceExpiryCleaner;

import reporting.ErrorSink;

import kotlin.Unit;

/**
 * One Function1 for several call sites. caseId picks the body, and receiver is cast to the type
 * that body expects. A wrong pairing throws ClassCastException.
 */
public final class DispatchLambda implements Function1 {
    public final /* synthetic */ int caseId;
    public final Object receiver;

    public /* synthetic */ DispatchLambda(Object obj, int i) {
        this.caseId = i;
        this.receiver = obj;
    }

    /**
     * Always uses case 6; the callback argument is not stored.
     */
    public DispatchLambda(ErrorSink sink, ErrorSink.Callback callback) {
        this.caseId = 6;
        this.receiver = sink;
    }

    @Override
    public final Object invoke(Object p) {
        switch (this.caseId) {
            case 0:
                HomeNewComerActivityView activityView = (HomeNewComerActivityView) this.receiver;
                String str = (String) p;
                HomeNewComerActivityView.trackEvent("link", str, "view_detail");
                // Cases 0 and 1 are identical apart from the receiver type. Each tracks the click,
                // then opens the link with the source query appended.
                WebActivity.Companion.startActivity(activityView.getContext(), WebUrls.appendQuery(str, "source_module=native&source_name=home_conversionv5"), false);
                return Unit.INSTANCE;
            case 1:
                HomeOperationBaseView homeOperationBaseView = (HomeOperationBaseView) this.receiver;
                String str2 = (String) p;
                HomeOperationBaseView.trackEvent("link", str2, "view_detail");
                WebActivity.Companion.startActivity(homeOperationBaseView.getContext(), WebUrls.appendQuery(str2, "source_module=native&source_name=home_conversionv5"), false);
                return Unit.INSTANCE;
            case 2:
                RankContentFragment rankContentFragment = (RankContentFragment) this.receiver;
                Boolean bool = (Boolean) p;
                RankContentFragment.Companion companion = RankContentFragment.Companion;
                // True means the item was added. Past 6 favourites, pendingKey is set before the
                // about page opens. The toast shows for both outcomes.
                if (bool.booleanValue()) {
                    FragmentActivity activity = rankContentFragment.getActivity();
                    if (FavouriteWatchlist.getInstance().loadFavourites().size() > 6) {
                        AppState.pendingKey = "share_favourite";
                        IAppProvider obj = ServiceLocator2.getInstance().appProvider;
                        obj.openAboutPage(activity);
                    }
                }
                ToastUtils.show(rankContentFragment.getString(bool.booleanValue() ? R.string.add_success : R.string.cancel_success));
                return Unit.INSTANCE;
            case 3:
                RankFragment rankFragment = (RankFragment) this.receiver;
                StateLiveData.LoadState loadState = (StateLiveData.LoadState) p;
                RankFragment.Companion companion2 = RankFragment.Companion;
                // Any state other than Loading closes the dialog. Only Error also clears the
                // adapter's checked items.
                if (loadState == StateLiveData.LoadState.Loading) {
                    rankFragment.showLoading();
                } else {
                    Dialog dialog = rankFragment.loadingDialog;
                    if (dialog != null && dialog.isShowing()) {
                        rankFragment.loadingDialog.dismiss();
                    }
                    if (loadState == StateLiveData.LoadState.Error) {
                        RankAdapter rankAdapter = rankFragment.rankAdapter;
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
                // The binding or either view may be null, so each step is guarded. Clearing both
                // material blocks happens on Error only.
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
            case 5:
                // Cases 5 and 7 only delegate to the receiver's own handler.
                return CameraScanView.a((CameraScanView) this.receiver, (View) p);
            case 6:
                ((ErrorSink) this.receiver).report(null);
                return Unit.INSTANCE;
            case 7:
                return n_2.a((n_2) this.receiver, (SensorEvent) p);
            // Every caseId not listed above lands here, not only 8.
            default:
                PreferenceExpiryCleaner preferenceExpiryCleaner = (PreferenceExpiryCleaner) this.receiver;
                MutablePreferences mutablePreferences = (MutablePreferences) p;
                preferenceExpiryCleaner.getClass();
                Preferences.Key cleanupKey = PreferenceExpiryCleaner.cleanupKey;
                long j = 0;
                // Every Set-valued preference is checked against today's formatted day. If the set
                // has today, it shrinks to just that day and is counted. If not, the key is
                // removed. Non-Set values are left alone.
                for (Map.Entry<Preferences.Key<?>, Object> next : mutablePreferences.asMap().entrySet()) {
                    if (next.getValue() instanceof Set) {
                        Preferences.Key key = (Preferences.Key) next.getKey();
                        // The day is recomputed for each entry, so a run across midnight can
                        // compare entries against different days.
                        String formatDay = preferenceExpiryCleaner.getFormatDay(System.currentTimeMillis());
                        if (((Set) next.getValue()).contains(formatDay)) {
                            Object[] array = {formatDay};
                            HashSet hashSet = new HashSet(1);
                            Object obj2 = array[0];
                            Objects.requireNonNull(obj2);
                            if (hashSet.add(obj2)) {
                                mutablePreferences.set(key, java.util.Collections.unmodifiableSet(hashSet));
                                j++;
                            } else {
                                throw new IllegalArgumentException("duplicate element: " + obj2);
                            }
                        } else {
                            mutablePreferences.remove(key);
                        }
                    }
                }
                // The count is stored under cleanupKey, e.g. 3 kept sets store 3L. A count of zero
                // removes the key rather than storing 0.
                if (j == 0) {
                    mutablePreferences.remove(cleanupKey);
                } else {
                    mutablePreferences.set(cleanupKey, Long.valueOf(j));
                }
                // This case returns null, unlike the others.
                return null;
        }
    }
}
