/*
 * Dispatches RxJava callbacks in three roles. As a transformer, it runs upstream work on the io
 * scheduler and delivers results on the Android main thread. As a BiFunction, it merges two
 * BaseInfo results and stores their country lists in the CountryConfigManager singleton when both
 * succeed. As an ObservableOnSubscribe, it emits a new BaseInfo. Only the transformer reads mode,
 * and both of its cases build the same chain.
 */
package androidx.constraintlayout.core.state;

import com.zalnotix.module.base.models.BaseInfo;
import com.zalnotix.module.core.widgets.countrypicker.CountryPickerDialog;

import app.channel.CountryConfigManager;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import io.reactivex.functions.BiFunction;

import io.reactivex.ObservableEmitter;

import java.util.List;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;

/**
 * One class serves many single-method interfaces. Methods that switch on mode choose their behaviour
 * from it, and methods that don't switch ignore it entirely.
 */
public final class RxCallbackDispatcher implements ObservableTransformer, ObservableOnSubscribe, BiFunction {
    /**
     * Set once in the constructor and read only by the transformer's switch.
     */
    public final int mode;

    public RxCallbackDispatcher(int mode) {
        this.mode = mode;
    }

    @Override // io.reactivex.ObservableTransformer
    public final ObservableSource apply(Observable apiObservable) {
        switch (this.mode) {
            case 0:
                // subscribeOn picks the thread the source subscribes on, and observeOn moves
                // downstream callbacks to the main thread.
                return apiObservable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
            default:
                return apiObservable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        }
    }

    @Override // io.reactivex.functions.BiFunction
    public final Object apply(Object obj, Object obj2) {
        // Both arguments must be BaseInfo, or the cast throws ClassCastException.
        BaseInfo baseInfo = (BaseInfo) obj;
        BaseInfo baseInfo2 = (BaseInfo) obj2;
        int defaultValue = CountryPickerDialog.DEFAULT_VALUE;
        BaseInfo baseInfo3 = new BaseInfo();
        // The merged result counts as successful only when both inputs succeeded.
        if (baseInfo.isSuccessful() && baseInfo2.isSuccessful()) {
            baseInfo3.setSuccessful(true);
            // A null or empty list leaves CountryConfigManager's current liveCountries untouched, so an
            // empty response does not wipe earlier data.
            if (baseInfo.getValue() != null && !((List) baseInfo.getValue()).isEmpty()) {
                CountryConfigManager.getInstance().liveCountries = (List) baseInfo.getValue();
            }
            if (baseInfo2.getValue() != null && !((List) baseInfo2.getValue()).isEmpty()) {
                CountryConfigManager.getInstance().setRealCountries((List) baseInfo2.getValue());
            }
        } else {
            baseInfo3.setSuccessful(false);
            if (!baseInfo.isSuccessful()) {
                baseInfo3.setMessage(baseInfo.getMessage());
            }
            // If both inputs failed, this call overwrites the first message, so the result carries
            // obj2's message.
            if (!baseInfo2.isSuccessful()) {
                baseInfo3.setMessage(baseInfo2.getMessage());
            }
        }
        return baseInfo3;
    }

    @Override // io.reactivex.ObservableOnSubscribe
    public final void subscribe(ObservableEmitter emitter) {
        // Each subscription receives its own newly constructed BaseInfo.
        emitter.onNext(new BaseInfo());
    }
}
