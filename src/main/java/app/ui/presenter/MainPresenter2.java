/*
 * Abstract presenter for the main screen, bound to MainView through RxSchedulers. Every operation
 * returns void, and the one that loads a vote takes an id. Results can therefore reach the screen
 * only through side effects, such as the MainView callbacks. Subclasses supply all fourteen
 * operations.
 */
package app.ui.presenter;

import mvp.RxSchedulers;

public abstract class MainPresenter2 extends RxSchedulers<MainView> {
    public abstract void checkAccountExceptionInfo();

    public abstract void checkAndGetAgreementInfo();

    public abstract void checkAutoCloseAgreement();

    public abstract void checkInstrumentTypeAfterSkipOb();

    public abstract void getBottomGuideInfo();

    public abstract void getExitDialogInfo();

    public abstract void getMaterialContent();

    public abstract void getNewUserActivityInfo();

    public abstract void getObSkipInfo();

    public abstract void getTextsConfig();

    public abstract void loadVoteDetail(String voteId);

    public abstract void queryDormantStatus();

    public abstract void setMarketData(String marketData);

    public abstract void uploadAgreementsInfo();
}
