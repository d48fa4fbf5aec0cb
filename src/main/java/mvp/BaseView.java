package mvp;

/**
 * What every MVP screen offers its presenter: loading and error feedback. Screens override the
 * ones they show; the others do nothing.
 */
public interface BaseView {

    default void showLoading() {
    }

    default void hideLoading() {
    }

    default void showLoading2() {
        showLoading();
    }

    default void dismissLoading() {
        hideLoading();
    }

    default void showError(String message) {
    }
}
