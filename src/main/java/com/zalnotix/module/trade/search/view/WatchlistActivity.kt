/*
 * Shows the user's watchlist as an editable list where rows can be dragged, moved to the top and
 * selected in bulk, and saves the new order through the presenter. loadResume shows a loading
 * state and asks the presenter to load, and the presenter answers through showWatchlist, which
 * fills the shared items list and records its order in savedSymbols. Each reorder calls
 * updateSaveButton, which compares the current order with savedSymbols to enable the title's right
 * text and to track editCount. saveWatchlist pushes the order to FavouriteWatchlist and the
 * presenter, and onSaveComplete closes the screen. The activity stays registered on EventBus from
 * onCreate until onDestroy.
 */
package com.zalnotix.module.trade.search.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zalnotix.module.base.widgets.LoadingLayout
import locator.ServiceLocator2
import mvp.PresenterBinding
import com.ft.sdk.FTAutoTrack
import com.zalnotix.module.base.ui.activity.MvpVBActivity
import com.zalnotix.module.core.model.CoreCallbackDispatcher
import com.zalnotix.module.core.provider.IUserProvider
import com.zalnotix.module.trade.R
import com.zalnotix.module.trade.databinding.ActWatchlistBinding
import com.zalnotix.module.trade.search.callback.DragCallback
import com.zalnotix.module.trade.search.model.WatchlistInfo
import com.zalnotix.module.trade.search.presenter.WatchlistPresenter
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import app.dialog.ClickDispatchListener
import app.web.bridge.CallbackDispatcher
import app.util.DialogHelper
import app.util.ToastUtils
import app.trade.callbacks.DispatchingListener
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import event.EventMessage
import mvp.WatchlistPresenterApi
import mvp.WatchlistView
import uc.ClickListenerAdapter
import app.camera.upload.FavouriteWatchlist

@PresenterBinding(WatchlistPresenter::class)
class WatchlistActivity : MvpVBActivity<ActWatchlistBinding, WatchlistView, WatchlistPresenterApi>(), WatchlistView {

    /**
     * Built in initView; initListener attaches its change listener only through a safe call, so
     * that listener is set only if initView has already run.
     */
    var adapter: WatchlistAdapter? = null
    /**
     * Number of rows currently marked in edit mode; decremented but clamped at zero, and compared
     * with items.size to drive the select-all image.
     */
    var selectedCount = 0
    /**
     * Refreshed on every scroll and read when a row is moved to the top, to decide whether the
     * list should jump back to index 0.
     */
    private var firstVisiblePosition = 0
    private val layoutManager = LinearLayoutManager(this)
    /**
     * The same list instance is handed to the adapter and to DragCallback, so any change here must
     * be followed by an adapter notify call.
     */
    val items = ArrayList<WatchlistInfo>()


    /**
     * Reset to -1 whenever the order matches savedSymbols again or after saveWatchlist;
     * onBackPressed prompts only when it is not -1.
     */
    private var editCount = -1//未保存的修改次数，-1 表示没有修改
    /**
     * Each symbol is followed by a comma, for example "AAA,BBB,", and it is empty when the list is
     * empty.
     */
    private var savedSymbols = ""  //当前保存的所有排序

    companion object {

        fun startActivity(context: Context) {
            start(context, Intent(context, WatchlistActivity::class.java))
        }

        /**
         * The result reaches the fragment's onActivityResult with the given request code;
         * onBackPressed sets RESULT_OK when the list is empty.
         */
        fun startActivityForResults(context: Fragment, callback: Int) {
            context.startActivityForResult(Intent(context.activity, WatchlistActivity::class.java), callback)
        }
    }

    override fun getImmersiveParam(): Triple<Int, Int, Boolean> {
        return Triple(R.color.color_W8,R.color.color_W8, true);
    }
    override fun initData() {

    }

    override fun initListener() {
        binding?.titleView?.setOnRightTextClickListener(WatchlistLoadListener(this))

        adapter?.setOnDataChangedListener(object : WatchlistAdapter.OnDataChangedListener {

            override fun onPositionChanged(position: Int) {
                // Moves the row to the front in one step, for example [A,B,C] with position 2
                // becomes [C,A,B], and notifyItemMoved animates only that row.
                items.add(0, items.removeAt(position))
                adapter?.notifyItemMoved(position, 0)
                // Scrolls only when the list is already at the top, so the row inserted at index 0
                // is shown; if the user has scrolled away, the position is left unchanged.
                if (firstVisiblePosition == 0) {
                    binding?.recyclerView?.scrollToPosition(0)
                }
                updateSaveButton()
            }

            override fun onEditModeChanged(isAdd: Boolean) {
                if (isAdd) {
                    selectedCount++
                } else {
                    selectedCount--
                    if (selectedCount < 0) {
                        selectedCount = 0
                    }
                }
                // The select-all image is marked only when every row is selected, and delete is
                // enabled once at least one row is.
                binding?.editAllImage?.isSelected = selectedCount == items.size
                binding?.deleteAllText?.isEnabled = selectedCount > 0
            }
        })

        binding?.recyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // This is the same layoutManager that initView assigns to the list.
                firstVisiblePosition = layoutManager.findFirstVisibleItemPosition()
            }
        })

        binding?.editAllImage?.setOnClickListener(ClickDispatchListener(this@WatchlistActivity, 0x11))
        binding?.deleteAllText?.setOnClickListener(ClickListenerAdapter(this@WatchlistActivity, 0x2))
    }

    override fun initView() {

        // Saving stays disabled until updateSaveButton detects an order that differs from
        // savedSymbols.
        binding?.titleView?.getRightText()?.isEnabled = false

        adapter = WatchlistAdapter(R.layout.item_edit_favorite, items)

        binding?.recyclerView?.let {
            it.layoutManager = layoutManager
            it.adapter = adapter

            // DragCallback works on the shared items list, so drag moves change the data the
            // adapter shows.
            val call: ItemTouchHelper.Callback = DragCallback(items, WatchlistRefreshListener(this@WatchlistActivity)).apply {
                setOnDragListener(CoreCallbackDispatcher(this@WatchlistActivity))
            }

            ItemTouchHelper(call).attachToRecyclerView(it)
        }

        binding?.loadingLayout?.setEmptyText(getString(R.string.loading_msg_no_select))

        //重新加载
        binding?.loadingLayout?.retryListener = WatchlistLoadListener(this@WatchlistActivity)
    }

    override fun loadResume() {
        super.loadResume()
        binding?.loadingLayout?.setStatus(LoadingLayout.LOADING)
        presenterHelper.getPresenter()?.loadData()
    }

    /**
     * With init true, the list is replaced, and an empty result switches to the empty state and
     * hides the footer and save text; with init false, symbols are appended to what is already
     * there.
     */
    override fun showWatchlist(symbols: List<WatchlistInfo>?, init: Boolean) {
        // Success is set first and may be overwritten by EMPTY just below.
        binding?.loadingLayout?.setStatus(LoadingLayout.SUCCESS)
        if (init) {
            if (symbols.isNullOrEmpty()) {
                binding?.loadingLayout?.setStatus(LoadingLayout.EMPTY)
                binding?.editFavFooterLayout?.visibility = View.GONE
                binding?.titleView?.setRightTextVisibility(View.GONE)
                savedSymbols = ""
                items.clear()
                adapter?.notifyDataSetChanged()
                return
            } else {
                binding?.editFavFooterLayout?.visibility = View.VISIBLE
                binding?.titleView?.setRightTextVisibility(View.VISIBLE)
            }

            items.clear()
        }

        // Reached with an empty result only when init is false; items are kept as they are, and
        // only the logged-in cache is cleared.
        if (symbols.isNullOrEmpty()) {
            if ((ServiceLocator2.getInstance().userProvider).isLoggedIn) {
                FavouriteWatchlist.getInstance().clear()
            }
            return
        }

        items.addAll(symbols)
        adapter?.notifyDataSetChanged()

        val list = ArrayList<String>()

        val stringBuilder = StringBuilder()
        // The order string is rebuilt from the whole list after the append, so items [AAA] plus
        // symbols [BBB] give "AAA,BBB,".
        for (item in items) {
            list.add(item.symbol)
            stringBuilder.append(item.symbol).append(",")
        }
        savedSymbols = stringBuilder.toString()

        val userProvider = ServiceLocator2.getInstance().userProvider

        if (userProvider.isLoggedIn) {
            FavouriteWatchlist.getInstance().favourites = list
        }
    }

    override fun showError(msg: String) {
        ToastUtils.show(msg)
        binding?.loadingLayout?.setStatus(LoadingLayout.ERROR)
        dismissLoading()
    }

    override fun onSaveComplete() {
        dismissLoading()
        finish()
    }

    override fun onBackPressed() {
        // The result is set before the dialog check, so the caller receives it whether or not the
        // dialog is shown.
        if (items.size == 0) {
            setResult(Activity.RESULT_OK)
        }
        // When there are unsaved moves, the dialog is shown with give-up and save buttons instead
        // of closing, and each button gets its own listener with a different code.
        if (editCount != -1) {
            DialogHelper.showCenterDoubleButtonDialog(this, true,
                false, 0, getString(R.string.watchlist_msg_dialog), "",
                getString(R.string.btn_give_up), getString(R.string.indicator_btn_save),
                DispatchingListener(this, 13),
                CallbackDispatcher(this, 20))
        } else {
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        savedSymbols = ""
        items.clear()

        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The isRegistered checks here and in onDestroy prevent a double register, which EventBus
        // rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    @SensorsDataInstrumented
    override fun onClick(v: View) {
        FTAutoTrack.trackViewOnClick(WatchlistActivity::class.java, v)
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    /**
     * Example: with savedSymbols "A,B,C,", moving C to the top gives "C,A,B,", so editCount goes
     * from -1 to 0 and saving is enabled; restoring the old order sets it back to -1.
     */
    fun updateSaveButton() {
        val stringBuilder = StringBuilder()
        for (item in items) {
            stringBuilder.append(item.symbol).append(",")
        }
        if (TextUtils.equals(savedSymbols, stringBuilder.toString())) {
            editCount = -1
            binding?.titleView?.getRightText()?.setEnabled(false)
        } else {
            editCount++
            binding?.titleView?.getRightText()?.setEnabled(true)
        }
    }

    fun saveWatchlist() {
        val list = ArrayList<String>()


        // Walking backward while inserting at index 0 produces the same order as items.
        for (i in items.size - 1 downTo 0) {
            list.add(0, items[i].symbol)
        }

        val userProvider = ServiceLocator2.getInstance().userProvider

        // The loading dialog, cache write and presenter call happen only for logged-in users;
        // otherwise only the button and editCount are reset below.
        if (userProvider.isLoggedIn) {
            showLoading2()

            FavouriteWatchlist.getInstance().favourites = list

            presenterHelper.getPresenter()?.replaceFavourites(list)
        }

        adapter?.notifyDataSetChanged()
        // Clearing editCount here keeps onBackPressed from showing the unsaved-changes dialog.
        editCount = -1
        binding?.titleView?.getRightText()?.setEnabled(false)
    }

    //事件类型为 3 时关闭页面
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventBusMainIndex(event: EventMessage) {
        if (event.type == 3) {
            finish()
        }
    }
}
