package economics;

import com.zalnotix.module.information.economics.model.EconomicsFeatureInfo;
import com.zalnotix.module.information.economics.model.EconomicsInfo;

import java.util.ArrayList;
import java.util.List;

import mvp.BaseView;

/**
 * The presenter delivers list, loading and feature results through these methods.
 */
public interface EconomicsListView extends BaseView {

    void showEconomicsList(List<EconomicsInfo> data, boolean isMore);

    void showLoading(boolean isClear);

    /**
     * list is a raw ArrayList, so element types are not checked.
     */
    void showFeatureList(String page, ArrayList list);

    void showFeatureInfo(EconomicsFeatureInfo info);
}
