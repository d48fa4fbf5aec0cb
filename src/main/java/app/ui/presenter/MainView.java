/*
 * View contract driven by MainPresenter2. Thirteen of its fourteen members are void callbacks that
 * hand the screen a model object or a bare signal to display. shouldShowNewUserPopup is the only
 * member that returns a value, so it is the one place where the caller asks the view to decide.
 */
package app.ui.presenter;

import androidx.annotation.Nullable;

import mvp.BaseView;

import com.zalnotix.module.core.model.DormantStatus;
import com.zalnotix.module.core.model.MaterialResponseInfo;
import com.zalnotix.module.core.model.OperationImpressionInfo;
import com.zalnotix.module.core.model.OperationInfo;
import com.zalnotix.module.core.model.QuestionnaireInfo;
import com.zalnotix.module.core.popup.model.NewUserActivityInfo;
import com.zalnotix.module.core.popup.model.PopupConfigInfo;
import com.zalnotix.module.trade.agreement.model.AgreementDetailInfo;

public interface MainView extends BaseView {
    void onAgreementsUploaded();

    void showAgreementDetail(AgreementDetailInfo agreementDetailInfo);

    void showBottomGuide();

    void showDormantStatus(DormantStatus dormantStatus);

    void showExitDialog();

    void showMaterialContent(MaterialResponseInfo.Content content);

    void showNewUserActivity();

    void showObSkip();

    void showOperation(OperationInfo operationInfo);

    /**
     * The argument may be null, so implementations must handle a missing impression without
     * failing.
     */
    void showOperationImpression(@Nullable OperationImpressionInfo operationImpressionInfo);

    void showPopup(PopupConfigInfo popupConfigInfo);

    void showPopupWithUrl(PopupConfigInfo popupConfigInfo, String url);

    void showQuestionnaire(QuestionnaireInfo questionnaireInfo, String extra);

    /**
     * The config may be null, and the implementation chooses the result for that case as well.
     */
    boolean shouldShowNewUserPopup(@Nullable NewUserActivityInfo.PopupConfig popupConfig);
}
