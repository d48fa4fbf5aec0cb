/*
 * Screen callback that receives the presenter's loaded items as a typed list of
 * FeatureMultipleItem for display.
 */
package economics;

import com.zalnotix.module.information.economics.model.FeatureMultipleItem;

import java.util.List;

import mvp.BaseView;

/**
 * major economics event
 */
public interface EconomicFeatureView extends BaseView {
    void showFeatureItems(List<FeatureMultipleItem> list);
}
