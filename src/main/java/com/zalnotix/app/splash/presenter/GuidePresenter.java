/*
 * Drives the onboarding guide screen from two remote lookups: operation banners and a skip toggle.
 * Banners are fetched, turned into guide beans by ResponseMapper kind 0, which calls
 * toGuideBanners, and then handed to a TaggedCallback with tag 13. showBanners is the private step
 * that pushes a list to the view, and onBannersLoaded makes it reachable from outside. The toggle
 * result goes straight to the view's skip control, and each view call first checks that a view is
 * attached.
 */
package com.zalnotix.app.splash.presenter;

import android.annotation.SuppressLint;

import app.callback.dispatch.TaggedCallback;
import app.data.TrackReporter;

import com.zalnotix.app.splash.model.GuideBannerBean;
import com.zalnotix.mobile.R;
import com.zalnotix.module.base.models.BaseInfo;
import com.zalnotix.module.core.model.OperationImpressionInfo;
import com.zalnotix.module.core.model.OperationInfo;
import com.zalnotix.module.core.model.ToggleInfo;

import mvp.RxSchedulers;

import io.reactivex.internal.observers.d_2;

import java.util.ArrayList;
import java.util.List;

import contract.GuideMvpView;

public class GuidePresenter extends RxSchedulers<GuideMvpView> {

    /**
     * 将运营配置的 banner 转换为引导页 banner，无数据时返回 null
     */
    public static List<GuideBannerBean> toGuideBanners(BaseInfo info) {
        // Returns null, not an empty list, when info is null, not successful, has no value, or has
        // a null or empty banner list; showBanners ignores a null list.
        if (info != null && info.isSuccessful() && info.getValue() != null
                && ((OperationInfo) info.getValue()).banners != null
                && ((OperationInfo) info.getValue()).banners.size() != 0) {
            List<GuideBannerBean> roadBeans = new ArrayList<>();
            // Each operation banner becomes one bean with its title, content and image copied, so
            // three banners yield three beans that share the same background and type 2.
            for (OperationImpressionInfo impressionInfo : ((OperationInfo) info.getValue()).banners) {
                GuideBannerBean bean = new GuideBannerBean();
                bean.setMTitle(impressionInfo.title);
                bean.setMSubTitle(impressionInfo.content);
                bean.setMImageUrl(impressionInfo.image);
                bean.setMBackgroundRes(R.drawable.shape_bg_ob_full);
                bean.setMType(2);
                roadBeans.add(bean);
            }
            return roadBeans;
        }
        return null;
    }

    /**
     * Static entry so code holding a presenter reference can reach the private showBanners.
     */
    public static void onBannersLoaded(GuidePresenter presenter, List<GuideBannerBean> roadBeans) {
        presenter.showBanners(roadBeans);
    }

    /**
     * 加载引导页运营 banner
     */
    @Override
    @SuppressLint("CheckResult")
    public void getConfigBanners() {
        TrackReporter.getOperationInfo("ONBOARDING")
                .compose(RxSchedulers.rxSchedulerHelper())
                .map(new ResponseMapper(0))
                .subscribe(new TaggedCallback(this, 13));

    }

    @Override
    public void loadOperationToggle() {
        TrackReporter.getToggleInfo()
                .subscribe(new d_2<BaseInfo<ToggleInfo>>() {
                    @Override
                    public void onError(Throwable e) {
                        // When the toggle request fails, the view is told false for the skip
                        // option.
                        if (getMvpView() != null) getMvpView().showObSkip(false);
                    }

                    @Override
                    public void onNext(BaseInfo<ToggleInfo> baseInfo) {
                        // A response that is unsuccessful or has no value leaves the view
                        // untouched, unlike an error, which sends false.
                        if (getMvpView() != null
                                && baseInfo.isSuccessful()
                                && baseInfo.getValue() != null) {
                            getMvpView().showObSkip(baseInfo.getValue().getObSkip());
                        }
                    }
                });
    }

    private void showBanners(List<GuideBannerBean> roadBeans) {
        if (roadBeans == null || getMvpView() == null) return;
        getMvpView().showGuideBanners(roadBeans);
    }

}
