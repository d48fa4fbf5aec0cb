package app.trade

import indicator.IndicatorType
import mvp.RxSchedulers

/**
 * Subclasses load one indicator's periods (saved or default), tell whether they were edited and
 * save them, reporting to the PeriodView.
 */
abstract class IndicatorPresenter2 : RxSchedulers<PeriodView>() {

    abstract fun bindIndicatorType(type: IndicatorType)

    abstract fun getData()

    abstract fun getDefaultData()

    abstract fun isDataChange(): Boolean

    abstract fun save()
}
