/*
 * Drives the home screen's top section: an unread count, the newcomer activity banner, and the
 * combined operation, entry and announcement data. loadHomeActivityInfo picks one of three sources
 * for the activity. A flag blocks overlapping calls to it until one of its callbacks clears the
 * flag. loadHomeOperationInfo zips three requests and merges them with buildHomeInfo into one
 * HomeTopInfo; the view renders that result, or only ends its refresh on failure. Every view
 * update first checks that the view is still attached.
 */
package com.zalnotix.app.home.presenter;

import androidx.annotation.NonNull;

import app.util.KeyValueStore;
import com.zalnotix.app.home.model.HomeTopInfo;
import com.zalnotix.module.base.models.BaseInfo;
import com.zalnotix.module.base.utils.UiUtils;
import com.zalnotix.module.core.model.BasePageInfo;
import com.zalnotix.module.core.model.EmptyImplObserver;
import com.zalnotix.module.core.model.NewComerActivityDisplayInfo;
import com.zalnotix.module.core.model.OperationEntryInfo;
import com.zalnotix.module.core.model.OperationInfo;
import com.zalnotix.module.core.model.VerificationStatus;
import com.zalnotix.module.core.provider.IUserProvider;
import com.zalnotix.module.user.message.announcements.model.AnnouncementsInfo;

import contract.IHomePresenter;


import java.util.List;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.Single;
import io.reactivex.SingleObserver;

import io.reactivex.disposables.Disposable;

import app.countrylist.CountryApi;

import app.appinfo.RequestHeaders;

import app.channel.CountryConfigManager;

import locator.ServiceLocator2;

import mvp.RxSchedulers;

import repository.AccountRepository;

import network.ServiceFactory;

import ue.NoticeApi;

public class HomePresenter extends IHomePresenter {

    /**
     * True from the start of loadHomeActivityInfo until resetActivityLoading runs in one of its
     * callbacks; while it is true, further calls return at once.
     */
    private boolean isLoadingActivityBlock = false;

    public HomePresenter() {
    }

    @Override
    public void checkCSUnreadNum() {
        // The Integer value from fetchBindCodeStatus is what the view receives as its unread
        // count; no scheduler is composed in this method, and failures are ignored.
        CountryApi.fetchBindCodeStatus().subscribe(new Observer<BaseInfo<Integer>>() {
            @Override
            public void onError(@NonNull Throwable e) {
            }

            @Override
            public void onSubscribe(@NonNull Disposable d) {
            }

            @Override
            public void onNext(@NonNull BaseInfo<Integer> baseInfo) {
                if (getMvpView() != null && baseInfo.isSuccessful() && baseInfo.getValue() != null) {
                    getMvpView().setCsUnreadNum(baseInfo.getValue());
                }
            }

            @Override
            public void onComplete() {
            }
        });
    }

    @Override
    public void loadHomeActivityInfo() {
        // 防止过程中，导致重复加载多次
        if (isLoadingActivityBlock) {
            return;
        }
        // Set before any branch so that a second call during the request is rejected; each success
        // and error path below must clear it, or the banner can never load again.
        isLoadingActivityBlock = true;
        Single<BaseInfo<NewComerActivityDisplayInfo>> singleActivityInfo = null;

        // When home conversion is disabled, the request is skipped and a successful response
        // holding the NONE display info is built locally, so the same observer handles it.
        if (!CountryConfigManager.getInstance().toggleInfo.isHomeConversionEnable()) {
            NewComerActivityDisplayInfo info = NewComerActivityDisplayInfo.none();
            BaseInfo<NewComerActivityDisplayInfo> baseInfo = new BaseInfo<>();
            baseInfo.setSuccessful(true);
            baseInfo.setValue(info);
            singleActivityInfo = Single.just(baseInfo);
        }
        else if (!KeyValueStore.getBoolean("USER_MODEL") && KeyValueStore.getBoolean("isDeviceDeposited")) {
            NewComerActivityDisplayInfo info = NewComerActivityDisplayInfo.none();
            BaseInfo<NewComerActivityDisplayInfo> baseInfo = new BaseInfo<>();
            baseInfo.setSuccessful(true);
            baseInfo.setValue(info);
            singleActivityInfo = Single.just(baseInfo);
        } else {
            // Otherwise the newcomer activity comes from the network and becomes the display info
            // (NEW, or NONE when the request failed), through the same observer.
            singleActivityInfo = AccountRepository.fetchNewComerActivity().map(newActivity -> {
                BaseInfo<NewComerActivityDisplayInfo> baseInfo = new BaseInfo<>();
                baseInfo.setSuccessful(true);
                baseInfo.setValue(NewComerActivityDisplayInfo.select(null, newActivity));
                return baseInfo;
            });
        }

        singleActivityInfo.compose(RxSchedulers.rxSingleSchedulerHelper())
                .subscribe(new SingleObserver<BaseInfo<NewComerActivityDisplayInfo>>() {

                    @Override
                    public void onSuccess(BaseInfo<NewComerActivityDisplayInfo> baseInfo) {
                        final NewComerActivityDisplayInfo displayInfo = baseInfo.getValue();
                        // Only a non-null info whose type is not NONE is shown as is; any other
                        // result shows NONE instead.
                        if (displayInfo != null && displayInfo.getType() != NewComerActivityDisplayInfo.Type.NONE) {
                            IUserProvider userProvider = ServiceLocator2.getInstance().userProvider;
                            // With a user provider whose SMS is off, the verification status is
                            // fetched first; its list is not read, and both success and error show
                            // the same displayInfo. Without a provider, or with SMS on, the info
                            // is shown at once.
                            if (userProvider != null && !userProvider.isSmsEnabled()) {
                                userProvider.fetchVerificationStatus().subscribe(new EmptyImplObserver<BaseInfo<List<VerificationStatus>>>() {
                                    @Override
                                    public void onError(Throwable e) {
                                        resetActivityLoading();
                                        if (getMvpView() != null) {
                                            getMvpView().showNewComerActivity(displayInfo);
                                        }
                                    }

                                    @Override
                                    public void onNext(@NonNull BaseInfo<List<VerificationStatus>> listBaseInfo) {
                                        resetActivityLoading();
                                        if (getMvpView() != null) {
                                            getMvpView().showNewComerActivity(displayInfo);
                                        }
                                    }
                                });
                            } else {
                                resetActivityLoading();
                                if (getMvpView() != null) {
                                    getMvpView().showNewComerActivity(displayInfo);
                                }
                            }
                        } else {
                            resetActivityLoading();
                            if (getMvpView() != null) {
                                getMvpView().showNewComerActivity(NewComerActivityDisplayInfo.none());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // An error only clears the flag; the view is not told, so the banner stays
                        // as it was.
                        resetActivityLoading();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                    }
                });
    }

    @Override
    public void loadHomeOperationInfo() {
        Observable<BaseInfo<OperationInfo>> operation = AccountRepository.getOperationInfo("HOME", null);
        Observable<BaseInfo<OperationEntryInfo>> entry = AccountRepository.fetchOperationEntry("HOME");
        Observable<BaseInfo<BasePageInfo<AnnouncementsInfo>>> announce;
        // In lite mode the announcements request is replaced by an unsuccessful local response,
        // which keeps three inputs for zip while buildHomeInfo treats announcements as absent.
        if (RequestHeaders.isLiteMode()) {
            BaseInfo<BasePageInfo<AnnouncementsInfo>> entity = new BaseInfo<>();
            entity.setSuccessful(false);
            announce = Observable.just(entity);
        } else {
            String deviceToken = ServiceLocator2.getInstance().userProvider.getDeviceToken();
            String deviceId = ServiceLocator2.getInstance().userProvider.getUserToken2();
            announce = UiUtils.subscribeIoObserveMain(ServiceFactory.INSTANCE.create(NoticeApi.class)
                    .getAnnouncements(0, 10, deviceToken, deviceId));
        }
        // zip combines the items of the three sources in order; if any source errors, the whole
        // chain errors and the view only finishes its refresh.
        Observable.zip(operation, entry, announce, HomePresenter::buildHomeInfo)
                .compose(RxSchedulers.rxSchedulerHelper())
                .subscribe(new Observer<BaseInfo<HomeTopInfo>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull BaseInfo<HomeTopInfo> info) {
                        if (getMvpView() != null) {
                            if (info.isSuccessful()) {
                                getMvpView().renderHomeTopInfo(info.getValue());
                            } else {
                                getMvpView().finishRefresh();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (getMvpView() != null) {
                            getMvpView().finishRefresh();

                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void resetActivityLoading() {
        isLoadingActivityBlock = false;
    }

    /**
     * The result succeeds when at least one input succeeded, and each part is copied only from an
     * input that succeeded with a value. For example, if operation fails, entry succeeds with
     * crumbs and announcements succeed with an empty list, the result is successful and holds just
     * the crumbs. When all three fail, the result is unsuccessful with a null value, which onNext
     * turns into finishRefresh.
     */
    private static BaseInfo<HomeTopInfo> buildHomeInfo(BaseInfo<OperationInfo> operationInfo,
                                                        BaseInfo<OperationEntryInfo> entryInfo,
                                                        BaseInfo<BasePageInfo<AnnouncementsInfo>> announceInfo) {
        BaseInfo<HomeTopInfo> baseHomeInfo = new BaseInfo<>();
        if (operationInfo.isSuccessful() || entryInfo.isSuccessful() || announceInfo.isSuccessful()) {
            baseHomeInfo.setSuccessful(true);
            HomeTopInfo homeTopInfo = new HomeTopInfo();
            if (operationInfo.isSuccessful() && operationInfo.getValue() != null) {
                homeTopInfo.setOperationInfo(operationInfo.getValue());
            }

            if (entryInfo.isSuccessful() && entryInfo.getValue() != null) {
                homeTopInfo.setCrumbs(entryInfo.getValue().crumbs);
            }
            if (announceInfo.isSuccessful() && announceInfo.getValue() != null
                    && !announceInfo.getValue().getResultList().isEmpty()) {
                // Only the title of the first announcement in the list is kept.
                homeTopInfo.setAnnounceZeroString(announceInfo.getValue().getResultList().get(0).title);
            }
            baseHomeInfo.setValue(homeTopInfo);
        } else {
            baseHomeInfo.setSuccessful(false);
            baseHomeInfo.setValue(null);
        }
        return baseHomeInfo;
    }


}
