/*
 * Screen callbacks for a detail presenter: a loading state, a failure state, the loaded detail,
 * and clearing the order form.
 */
package app.notification.presenter;

import com.zalnotix.module.user.message.notifications.model.NotifyDetailModel;

import mvp.BaseView;

public interface NotifyDetailView extends BaseView {

    void showDetailLoading();

    void clearOrderForm();

    void showDetailFailure();

    void showDetail(NotifyDetailModel result);
}
