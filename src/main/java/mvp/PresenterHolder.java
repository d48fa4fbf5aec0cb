/*
 * Tracks one screen class's presenter through its life: ensurePresenter builds it lazily by
 * reflection, bindView attaches the screen once, saveState forwards the bundle, and destroy
 * detaches and drops it. Set savedState before the first ensurePresenter call, because
 * onCreatePresenter receives it only at creation.
 */
package mvp;

import android.os.Bundle;

/**
 * Creates the presenter named by the screen's {@link PresenterBinding}, attaches the screen to it,
 * and passes saved state and teardown on to it.
 */
public class PresenterHolder<V extends BaseView, P extends RxSchedulers<V>> {
    private final Class<?> viewClass;
    public P presenter;
    public Bundle savedState;
    public boolean attached;

    public PresenterHolder(Class<?> viewClass) {
        this.viewClass = viewClass;
    }

    @SuppressWarnings("unchecked")
    public void ensurePresenter() {
        if (presenter != null) return;
        PresenterBinding binding = viewClass.getAnnotation(PresenterBinding.class);
        // With no annotation or an empty array, presenter stays null, so getPresenter returns null
        // and bindView does nothing. Only the first listed class is used.
        if (binding == null || binding.value().length == 0) return;
        try {
            // The presenter class needs a no-argument constructor; any reflective failure surfaces
            // as a RuntimeException.
            presenter = (P) binding.value()[0].getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Presenter " + binding.value()[0].getName() + " cannot be created", e);
        }
        presenter.onCreatePresenter(savedState);
    }

    public P getPresenter() {
        ensurePresenter();
        return presenter;
    }

    public P get() {
        return getPresenter();
    }

    public void bindView(BaseView view) {
        ensurePresenter();
        // The attached flag keeps onAttachMvpView from running twice for the same presenter.
        if (presenter != null && !attached) {
            presenter.onAttachMvpView(view);
            attached = true;
        }
    }

    public void saveState(Bundle outState) {
        if (presenter != null) presenter.onSaveInstanceState(outState);
    }

    public void destroy() {
        if (presenter == null) return;
        if (attached) {
            presenter.onDetachMvpView();
            attached = false;
        }
        // After this, the next getPresenter or bindView call creates a brand-new presenter.
        presenter = null;
    }
}
