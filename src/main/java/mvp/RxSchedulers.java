package mvp;

import android.os.Bundle;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.SingleTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The presenters' base: holds the attached view ({@code mvpView}) and receives the screen's saved
 * state. Its static helpers run a request on the io scheduler and deliver on the main thread.
 */
public abstract class RxSchedulers<V extends BaseView> {
    public V mvpView;

    public static <T> ObservableTransformer<T, T> rxSchedulerHelper() {
        return upstream -> upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public static <T> SingleTransformer<T, T> rxSingleSchedulerHelper() {
        return upstream -> upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public static <T> Observable<T> applySchedulers(Observable<T> observable) {
        return observable.compose(rxSchedulerHelper());
    }

    public V getMvpView() {
        return mvpView;
    }

    public void onCreatePresenter(Bundle savedState) {
    }

    @SuppressWarnings("unchecked")
    public void onAttachMvpView(BaseView view) {
        mvpView = (V) view;
    }

    public void onDetachMvpView() {
        mvpView = null;
    }

    public void onSaveInstanceState(Bundle outState) {
    }
}
