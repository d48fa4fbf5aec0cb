/*
 * The screen PositionsPresenter drives; it is only asked to redraw its order list.
 */
package notice

import mvp.BaseView

interface PositionsView : BaseView {
    fun refreshOrderList()
}
