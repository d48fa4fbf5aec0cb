/*
 * Abstract presenter bound to MoreListView that loads list items from caller-supplied query
 * parameters.
 */
package app.order.edit;

import java.util.Map;

import mvp.RxSchedulers;

public abstract class MoreListPresenter extends RxSchedulers<MoreListView> {

    public abstract void moreList(Map<String, Object> params, boolean isClear);
}
