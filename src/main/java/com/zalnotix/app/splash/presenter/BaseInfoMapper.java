/*
 * Converts a value passed through a reactive chain into another value, choosing the conversion by
 * the integer given to the constructor. Some branches return a BaseInfo directly, while others
 * wrap one with m_2.just. Case 1 also stores a device id, opens the socket connection and returns
 * DeviceRegistrar's token call. Callers must pass the type the chosen branch casts to: a Throwable
 * for cases 4 and 5, and a BaseInfo for the other cases except 2. Any other input throws
 * ClassCastException.
 */
package com.zalnotix.app.splash.presenter;

import android.support.v4.media.e_2;

import com.google.gson.JsonObject;
import com.zalnotix.module.base.models.BaseInfo;
import com.zalnotix.module.base.net.exception.ThrowableMessages;
import com.zalnotix.module.core.model.UserInfo;
import com.zalnotix.module.core.model.UserMixModel;
import com.zalnotix.module.core.socket.WebSocketManager;
import com.zalnotix.module.trade.trade.presenter.TradeDetailPresenter;

import gg.m_2;

import jg.o_2;

import app.device.login.DeviceRegistrar;

import storage.AppModeManager;

import network.NetworkErrorChecker;

/**
 * Rx mapping function; the mapping it applies is selected by {@link #type}.
 */
public final class BaseInfoMapper implements o_2 {

    /**
     * Fixed per instance; any value outside 0 to 6 falls through to the default branch.
     */
    public final int type;

    public BaseInfoMapper(int type) {
        this.type = type;
    }

    @Override
    public final Object apply(Object o) {
        switch (type) {
            case 0:
                return GuidePresenter.buildBanners((BaseInfo) o);
            case 1:
                BaseInfo info = (BaseInfo) o;
                m_2 retObject;
                // A failed response emits an empty string instead of fetching a token, so no
                // device id is stored and no connection is opened.
                if (!info.isSuccessful()) {
                    retObject = m_2.just("");
                } else {
                    // Requires the success value to be a JsonObject with a deviceId member; if
                    // that member is missing, get returns null and getAsString throws.
                    String deviceId = ((JsonObject) info.getValue()).get("deviceId").getAsString();
                    AppModeManager.INSTANCE.put("deviceId", deviceId);

                    // 拿到 deviceId 后，建立 ws 连接
                    WebSocketManager.getInstance().connect(true);

                    retObject = DeviceRegistrar.fetchDeviceToken();
                }
                return retObject;
            case 2:
                 return e_2.d(true);
            case 3:
                return TradeDetailPresenter.mapBaseInfo((BaseInfo) o);
            // Turns an error into a failed BaseInfo with code 404 for network errors and 0
            // otherwise, and a message from ThrowableMessages.
            case 4:
                Throwable error = (Throwable) o;
                BaseInfo baseInfo = e_2.d(false);
                baseInfo.setErrCode(NetworkErrorChecker.isNetworkError(error) ? 404 : 0);
                baseInfo.setMessage(ThrowableMessages.getMessage(error));
                return baseInfo;
            case 5:
                Throwable t = (Throwable) o;
                // Unlike case 4, the error is not inspected: every Throwable yields code 404 with
                // a fixed message.
                BaseInfo networkError = new BaseInfo();
                networkError.setErrCode(404);
                networkError.setMessage("Network Error");
                return networkError;
            case 6:
                BaseInfo mixResult = (BaseInfo) o;
                m_2 baseInfoObservable;
                // A failure keeps only the message and error code; the mix model value is dropped.
                if (!mixResult.isSuccessful()) {
                    BaseInfo basicInfo = e_2.d(false);
                    basicInfo.setMessage(mixResult.getMessage());
                    basicInfo.setErrCode(mixResult.getErrCode());
                    baseInfoObservable = m_2.just(basicInfo);
                } else {
                    UserMixModel mixModel = (UserMixModel) mixResult.getValue();
                    BaseInfo userResult = e_2.d(true);
                    userResult.setErrCode(mixResult.getErrCode());
                    userResult.setMessage(mixResult.getMessage());
                    // A successful response with a null value still emits a successful BaseInfo,
                    // just without a UserInfo value.
                    if (mixModel != null) {
                        userResult.setValue(UserInfo.StaticParams.mixToModel(mixModel));
                    }
                    baseInfoObservable = m_2.just(userResult);
                }
                return baseInfoObservable;
            default:
                BaseInfo source = (BaseInfo) o;
                // Failures are copied field by field into a new BaseInfo, so the value, message
                // and code all pass through.
                if (!source.isSuccessful()) {
                    BaseInfo failure = new BaseInfo();
                    failure.setValue(source.getValue());
                    failure.setMessage(source.getMessage());
                    failure.setErrCode(source.getErrCode());
                    return m_2.just(failure);
                }
                // On success only the flag is set; the source value, message and code are
                // discarded.
                BaseInfo success = new BaseInfo();
                success.setSuccessful(true);
                return m_2.just(success);
        }
    }
}
