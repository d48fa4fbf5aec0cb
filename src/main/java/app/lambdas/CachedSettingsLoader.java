package app.lambdas;




import app.trade.TradeOrderRepository;
import io.reactivex.disposables.Disposable;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;


/**
 * source holds an order id string (the other version's settings, asset and install-referrer roles
 * are in CachedSettingsLoaderOtherCases.java, not built).
 */
public final class CachedSettingsLoader implements SingleObserver {
    public final Object source;

    @Override
    public void onError(Throwable error) {
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
    }

    public CachedSettingsLoader(Object source) {
        this.source = source;
    }

    @Override
    public void onSuccess(Object value) {
        String str = (String) value;
        // The emitted string is ignored; the query uses the order id held in source, and
        // OrderInfoObserver handles the result on the main thread.
        TradeOrderRepository.queryOrders((String) this.source).observeOn(AndroidSchedulers.mainThread()).subscribe(new OrderInfoObserver());
    }
}
