/*
 * Checks that PresenterHolder creates the presenter named by the view class's PresenterBinding
 * annotation and attaches a view only once, however often it is bound. On destroy it must detach
 * the view and drop its presenter.
 */
package mvp;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import org.junit.Test;

public class PresenterHolderTest {

    public static class SamplePresenter extends RxSchedulers<BaseView> {
        /**
         * Counts onAttachMvpView calls so the test can see that a repeated bindView attaches only
         * once.
         */
        int attaches;

        @Override
        public void onAttachMvpView(BaseView view) {
            attaches++;
            super.onAttachMvpView(view);
        }
    }

    @PresenterBinding(SamplePresenter.class)
    static class SampleView implements BaseView {
    }

    @Test
    public void createsTheBoundPresenterAttachesOnceAndDetachesOnDestroy() {
        PresenterHolder<BaseView, SamplePresenter> holder = new PresenterHolder<>(SampleView.class);
        SampleView view = new SampleView();
        holder.bindView(view);
        // Binds the same view a second time; the attach count must stay at 1.
        holder.bindView(view);
        SamplePresenter presenter = holder.getPresenter();
        assertSame(view, presenter.getMvpView());
        org.junit.Assert.assertEquals(1, presenter.attaches);

        holder.destroy();
        assertNull(presenter.getMvpView());
        assertNull(holder.presenter);
    }
}
