package com.zalnotix.module.user.message.notifications.view

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import mvp.PresenterBinding
import com.zalnotix.module.base.ui.fragment.MvpVBFragment
import com.zalnotix.module.base.widgets.LoadingLayout
import com.zalnotix.module.user.R
import com.zalnotix.module.user.databinding.FrgMainNotificationBinding
import com.zalnotix.module.user.message.notifications.model.NotificationItemInfo
import com.zalnotix.module.user.message.notifications.presenter.NotificationPresenter
import com.zalnotix.module.core.utils.track.AnalyticsTracker
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import app.util.AppUtils
import app.util.KeyValueStore
import com.zalnotix.module.core.manager.PageRouteManager2
import app.util.ActivityLauncher
import app.notification.presenter.NotificationListPresenter
import app.notification.presenter.NotificationListView
import events.AccountEventHolder
import events.NotificationUpdateEvent
import app.notification.NotificationCountManager
import org.greenrobot.eventbus.ThreadMode

/**
 * Fragment for the notification list
 */
@PresenterBinding(NotificationPresenter::class)
class NotificationsFragment : MvpVBFragment<FrgMainNotificationBinding, NotificationListView, NotificationListPresenter>(), NotificationListView {


    /**
     * initView hands this same list to the adapter; it is edited in place and then the adapter is
     * notified.
     */
    private var notifications: ArrayList<NotificationItemInfo>? = null
    /**
     * Next page to request: reset to 0 on refresh and raised only after a page arrives.
     */
    private var page: Int = 0
    private var adapter: NotificationAdapter? = null
    private var dialog: Dialog? = null
    /**
     * Index of the last clicked or long-pressed item, or -1 before any; onNotificationDeleted
     * removes the item at this index.
     */
    private var selectedPosition = -1

    override fun initData() {
        page = 0
        mvpDelegate.presenter.loadNotification(page)
    }

    override fun initListener() {
        binding.openPushBinding.root.setOnClickListener {
            ActivityLauncher.openNotificationSettings(requireContext())
        }

        binding.openPushBinding.imgClose.setOnClickListener {
            binding.openPushBinding.root.visibility = View.GONE
            AnalyticsTracker.trackEvent("NotificationList_Push")
            // Closing the prompt passes the stored NotifyNum plus one under the same key, as
            // onVisible does when it shows the prompt.
            KeyValueStore.putInt(KeyValueStore.getIntValue(0,
                    "NotifyNum", false) + 1, "NotifyNum", false)
        }

        binding.refreshLayout.setOnRefreshListener {
            page = 0
            mvpDelegate.presenter.loadNotification(page)

        }
        // Loading more requests the current page without resetting it, so results are appended.
        binding.refreshLayout.setOnLoadMoreListener { mvpDelegate.presenter.loadNotification(page) }
        // A non-empty url routes in-app with the notification source and marks the item read
        // through the shared event. A null or empty url opens the detail page by id.
        adapter!!.setOnItemClickListener { _, view, position ->
            selectedPosition = position
            if (AppUtils.isDoubleClick(view)) {
                val item = adapter!!.getItem(position)!!
                val url = item.url
                if (!url.isNullOrEmpty()) {
                    // The shared singleton's id is set and posted under the class lock, so another
                    // holder of that lock can't change the id between the two steps.
                    synchronized(AccountEventHolder::class.java) {
                        val holder = AccountEventHolder.INSTANCE
                        holder.id = item.id
                        EventBus.getDefault().post(holder)
                    }
                    PageRouteManager2.instance.navigateWithSource(context, url, "notification", "notification_list_page")
                } else {
                    val intent = Intent(context, NotificationDetailsActivity::class.java)
                    intent.putExtra("EXTRA_ID", item.id)
                    startActivity(intent)
                }
            }
        }


        adapter!!.setOnItemLongClickListener { adapter, _, position ->
            //删除
            selectedPosition = position
            dialog = Dialog(context!!, R.style.MyDialogStyle)

            activity!!.layoutInflater.apply {
                inflate(R.layout.dialog_account, null).apply {

                    findViewById<TextView>(R.id.tv_goto)!!.text = getString(R.string.n_m_notification_delete)
                    findViewById<TextView>(R.id.tv_locked)!!.text = getString(R.string.n_m_notification_delete_confirm)
                    findViewById<TextView>(R.id.tv_close)!!.setOnClickListener {
                        dialog!!.dismiss()
                    }
                    findViewById<TextView>(R.id.tv_goto)!!.setOnClickListener {
                        dialog!!.dismiss()
                        // The item is read when the delete button is tapped, not when the dialog
                        // opens.
                        val notice = adapter.getItem(position) as NotificationItemInfo
                        mvpDelegate.presenter.deleteById(notice.id)
                    }
                    dialog!!.setContentView(this)
                    dialog!!.show()
                }
            }
            false
        }


        binding.loadingLayout.onReloadListener = LoadingLayout.OnReloadListener {
            mvpDelegate.presenter.loadNotification(page)
        }


    }

    override fun onVisible() {
        super.onVisible()
        if (!ActivityLauncher.isNotificationEnabled()) {
            // The prompt shows while NotifyNum is 0 or 1, and each showing raises it. For example,
            // visit one shows it (0 becomes 1), visit two shows it (1 becomes 2), and visit three
            // hides it.
            val num = KeyValueStore.getIntValue(0, "NotifyNum", false)
            if (num > 1) {
                binding.openPushBinding.root.visibility = View.GONE
            } else {
                AnalyticsTracker.trackEvent("NotificationList_Push")
                KeyValueStore.putInt(num + 1, "NotifyNum", false)
                binding.openPushBinding.root.visibility = View.VISIBLE
            }
        } else {
            binding.openPushBinding.root.visibility = View.GONE
        }
        AnalyticsTracker.trackPageVisit("Page_NotificationList", true)
    }

    override fun onInvisible() {
        AnalyticsTracker.trackPageVisit("Page_NotificationList", false)
    }

    /** The title's "read all" action (NotificationsActivity); showLoading3 answers its success. */
    fun readAll() {
        mvpDelegate.presenter.readAll()
    }

    override fun showLoading3() {
        // Marks every loaded item read and sets the unread count to 0.
        for (notification in notifications!!) {
            notification.read = true
        }
        adapter!!.notifyDataSetChanged()
        NotificationCountManager.getInstance().setUnreadCount(0)
        EventBus.getDefault().post(NotificationUpdateEvent())
    }

    override fun onNotificationDeleted() {
        val notificationList = notifications
        // The bounds check skips a position that no longer fits the list.
        if (notificationList != null && selectedPosition >= 0 &&notificationList.size > 0 && selectedPosition<notificationList.size) {
            val accountEventHolder = AccountEventHolder()
            accountEventHolder.id = notificationList.get(selectedPosition).id
            // Routing through the event handler lowers the unread count only if the item was
            // unread.
            onNotificationHasReadEvent(accountEventHolder)
            notificationList.removeAt(selectedPosition)
            adapter!!.notifyDataSetChanged()
        }

        binding.loadingLayout.setStatus(if (adapter!!.data.size == 0) 1 else 0)
    }

    override fun initView() {
        notifications = ArrayList<NotificationItemInfo>()
        adapter = NotificationAdapter(R.layout.item_main_notification, notifications)
        binding.loadingLayout.setStatus(4)
        binding.loadingLayout.setEmptyText(getString(R.string.empty_nodate_notifications))
        binding.recyclerView.layoutManager = LinearLayoutManager(activity)
        binding.recyclerView.adapter = adapter
    }

    /**
     * 通知列表
     */
    override fun showNotifications(blotters: List<NotificationItemInfo>) {
        binding.refreshLayout.finishRefresh(true)
        binding.refreshLayout.finishLoadMore(true)
        // Page 0 replaces the list, while later pages append to it.
        if (page == 0) {
            notifications?.clear()
        }
        binding.refreshLayout.setNoMoreData(blotters.isEmpty())
        notifications?.addAll(blotters)
        //对列表去重
        val noDuplicates = mutableListOf<NotificationItemInfo>()
        for (i in 0..(notifications?.size ?: 0) - 1) {
            val info = notifications!![i]
            if (!noDuplicates.contains(info)) {
                noDuplicates.add(info)
            }
        }
        notifications?.clear()
        notifications?.addAll(noDuplicates)
        adapter?.let {
            it.notifyDataSetChanged()
            binding.loadingLayout.setStatus(if (it.data.size == 0) 1 else 0)
        }
        // The error path does not advance the page, so a reload asks for the same page again.
        page++
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fragment is registered for its whole lifetime, so events arrive even while it is
        // hidden.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onNotificationHasReadEvent(accountEventHolder: AccountEventHolder) {
        for (i in adapter!!.data) {
            // An item matches when its id equals the event id. Only unread items count, so a
            // repeated event does not lower the count twice.
            if (i.id == accountEventHolder.id && !i.read) {
                i.read = true
                val indexOf = adapter!!.data.indexOf(i)
                adapter!!.notifyItemChanged(indexOf)
                NotificationCountManager.getInstance().setUnreadCount(NotificationCountManager.getInstance().getUnreadCount() - 1)
                EventBus.getDefault().post(NotificationUpdateEvent())


            }
        }

    }

    override fun showError(errorMsg: String?) {
        super<MvpVBFragment>.showError(errorMsg)
        hideLoading()
        // The error path shows loading status 2.
        binding.loadingLayout.setStatus(2)

    }


}
