/*
 * Screen callbacks for the economic calendar: list pages, loading state, one month's holiday dates
 * and a single feature summary.
 */
package economics;

import com.zalnotix.module.information.economics.model.EconomicsFeatureInfo;
import com.zalnotix.module.information.economics.model.EconomicsInfo;

import java.util.ArrayList;
import java.util.List;

import mvp.BaseView;

public interface EconomicsListView extends BaseView {

    void showEconomicsList(List<EconomicsInfo> data, boolean isMore);

    void showLoading(boolean isClear);

    /**
     * The month key and that month's holiday dates.
     */
    void showFeatureList(String page, ArrayList<String> list);

    /**
     * Receives one feature record, separate from the list pages.
     */
    void showFeatureInfo(EconomicsFeatureInfo info);
}
