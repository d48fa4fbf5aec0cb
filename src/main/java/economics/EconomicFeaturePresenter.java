/*
 * Abstract presenter bound to EconomicFeatureView; subclasses fetch items by id and focus filter.
 */
package economics;

import mvp.RxSchedulers;

/**
 * load major economics event
 */
public abstract class EconomicFeaturePresenter extends RxSchedulers<EconomicFeatureView> {
    public abstract void loadMajorEconomic(String id, int focusFilter);
}
