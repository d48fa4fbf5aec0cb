package economics;

import java.util.Calendar;

import mvp.RxSchedulers;

/**
 * Base presenter for the economics list. It delivers results through EconomicsListView.
 */
public abstract class EconomicsListPresenter extends RxSchedulers<EconomicsListView> {
    /**
     * Load economic list.
     *
     * @param countryCode country code
     * @param beginDate   begin date
     * @param endDate     end date
     * @param sort        sort type
     * @param level       level filter
     */
    public abstract void getList(int countryCode, String beginDate, String endDate, String sort, boolean level);

    /** Load selected economics collection list. */
    public abstract void loadFeature();

    /** Load holiday info for target month */
    public abstract void loadMonthHolidayInfo(Calendar date);
}
