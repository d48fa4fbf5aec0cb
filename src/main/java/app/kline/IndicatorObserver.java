/*
 * Observer for the indicator list emission. Each onNext ignores the emitted value and passes the
 * shared ChartSettings.indicatorInfos to ChartSettingsPresenter.onIndicatorsLoaded, taking the
 * presenter and the context from the listener. Completion and errors are ignored.
 */
package app.kline;

import android.content.Context;

import com.zalnotix.module.trade.market.model.IndicatorInfo;
import com.zalnotix.module.trade.market.presenter.ChartSettingsPresenter;

import androidx.privacysandbox.ads.adservices.java.internal.ConsumerActionDispatcher;

import java.util.List;

public final class IndicatorObserver extends io.reactivex.observers.DisposableObserver<Object> {
    public final ChartSettings.ChartSettingsListener listener;

    public IndicatorObserver(ChartSettings.ChartSettingsListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onComplete() {
    }

    @Override
    public final void onError(Throwable e) {
    }

    @Override
    public final void onNext(Object list) {
        ChartSettings.ChartSettingsListener listener = this.listener;
        if (listener != null) {
            // The static is read instead of the emitted value. IndicatorProvider assigns it before
            // emitting, so both hold the same list.
            List<IndicatorInfo> indicatorInfos = ChartSettings.indicatorInfos;
            // The listener holds the settings presenter and its context
            ConsumerActionDispatcher callback = (ConsumerActionDispatcher) listener;
            // If the listener is not a ConsumerActionDispatcher, the cast throws ClassCastException.
            ChartSettingsPresenter.onIndicatorsLoaded((ChartSettingsPresenter) callback.target, (Context) callback.extra, indicatorInfos);
        }
    }


}
