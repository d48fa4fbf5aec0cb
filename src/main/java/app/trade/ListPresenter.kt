package app.trade

import android.content.Context
import mvp.RxSchedulers

/**
 * Subclasses load the chart indicators and hand them to the ListView.
 */
abstract class ListPresenter : RxSchedulers<ListView>() {

    abstract fun getData(context: Context)
}
