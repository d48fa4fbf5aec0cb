package com.zalnotix.module.user.message.announcements.view;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import mvp.PresenterBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalnotix.module.base.ui.fragment.MvpVBFragment;
import com.zalnotix.module.base.utils.UiUtils;
import com.zalnotix.module.core.web.WebActivity;
import com.zalnotix.module.user.R;
import com.zalnotix.module.user.databinding.FragmentAnnouncementsBinding;
import com.zalnotix.module.user.message.announcements.model.AnnouncementsInfo;
import com.zalnotix.module.user.message.announcements.presenter.AnnouncementsPresenter;

import java.util.List;

import app.util.KeyValueStore;

import org.greenrobot.eventbus.ThreadMode;

import app.notification.NotificationCountManager;

import events.NotificationUpdateEvent;

import ve.MvpPresenter;
import ve.MvpView;

import app.config.ConfigHolder;

@PresenterBinding(AnnouncementsPresenter.class)
public class AnnouncementsFragment extends MvpVBFragment<FragmentAnnouncementsBinding, MvpView, MvpPresenter>
        implements MvpView, BaseQuickAdapter.OnItemClickListener {

    public int pageNo = 0;
    public AnnouncementsAdapter adapter;

    public AnnouncementsFragment() {
        // Required empty public constructor
    }

    @Override
    public final void initData() {
        mvpDelegate.getPresenter().loadData(0);
    }

    @Override
    public final void initListener() {
        // A pull refresh always restarts from page 0, so showAnnouncements replaces the list
        // instead of appending.
        binding.smartRefresh.setOnRefreshListener(refreshLayout -> {
            binding.smartRefresh.setNoMoreData(false);
            pageNo = 0;
            mvpDelegate.getPresenter().loadData(pageNo);
        });

        binding.smartRefresh.setOnLoadMoreListener(v -> {
            // pageNo moves forward before the request, and showAnnouncements reads it to choose
            // between append and replace.
            pageNo++;
            mvpDelegate.getPresenter().loadData(pageNo);
        });
        binding.loadingLayout.retryListener = () -> initData();
    }

    @Override
    public final void initView() {
        binding.rlList.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        adapter = new AnnouncementsAdapter();
        binding.rlList.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        UiUtils.setLottieRefreshHeader(binding.smartRefresh, context);
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        // Registered for the fragment's whole life so read events still arrive while the web page
        // opened from an item is in front.
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public final void showError(String errorMessage) {
        super.showError(errorMessage);
        binding.loadingLayout.setStatus(2);
        binding.smartRefresh.setNoMoreData(true);
    }

    @Override
    public final void showAnnouncements(List<? extends AnnouncementsInfo> data) {
        binding.smartRefresh.finishRefresh(true);
        binding.smartRefresh.finishLoadMore(true);
        // An empty first page shows the empty state; an empty later page keeps what is loaded and
        // only ends paging.
        if (!data.isEmpty() || pageNo != 0) {
            binding.loadingLayout.setStatus(0);
            if (pageNo == 0) {
                binding.smartRefresh.setNoMoreData(false);
                adapter.setNewData((List<AnnouncementsInfo>) data);
                // remember the time of the newest announcement
                KeyValueStore.putLong(Long.parseLong(data.get(0).time), "latest_announcement", false);
                EventBus.getDefault().post(new NotificationUpdateEvent());
            } else {
                binding.smartRefresh.setNoMoreData(true);
                if (!data.isEmpty()) {
                    adapter.addData(data);
                    adapter.notifyDataSetChanged();
                }
            }
        } else {
            adapter.getData().clear();
            binding.loadingLayout.setEmptyText(getString(R.string.loading_empty_no_data));
            binding.smartRefresh.setNoMoreData(true);
            binding.loadingLayout.setStatus(1);
        }
    }

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        AnnouncementsInfo item = (AnnouncementsInfo) this.adapter.getData().get(position);
        WebActivity.Companion.startActivity(getActivity(), item.link, true);
        // The link always opens, but the read request goes out only for unread items, so repeat
        // taps send nothing.
        if (!item.read) {
            mvpDelegate.getPresenter().setHasRead(String.valueOf(item.id));
        }
    }

    @Override
    public final void onReadSuccess(String id) {
        // ConfigHolder.INSTANCE is one shared object, so setting its value and posting it are kept
        // together under the class lock.
        synchronized (ConfigHolder.class) {
            ConfigHolder event = ConfigHolder.INSTANCE;
            event.value = id;
            EventBus.getDefault().post(event);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAnnouncementHasReadEvent(ConfigHolder event) {
        // "all" is the activity's mark-all signal; any other value is an item id in text form.
        if ("all".equals(event.value)) {
            List<AnnouncementsInfo> data = adapter.getData();
            for (int i = 0; i < data.size(); i++) {
                if (!data.get(i).read) {
                    data.get(i).read = true;
                    adapter.notifyItemChanged(i);
                }
            }
            // Every loaded item is now read, so the unread count is set to 0 instead of being
            // reduced item by item.
            NotificationCountManager.getInstance().unreadCount = 0;
            EventBus.getDefault().post(new NotificationUpdateEvent());
        } else {
            for (AnnouncementsInfo announcement : adapter.getData()) {
                if (String.valueOf(announcement.id).equals(event.value)) {
                    // The count goes down only when the item was unread, so a repeated event for
                    // the same id changes nothing.
                    if (!announcement.read) {
                        int position = adapter.getData().indexOf(announcement);
                        announcement.read = true;
                        adapter.notifyItemChanged(position);
                        NotificationCountManager.getInstance().unreadCount = NotificationCountManager.getInstance().unreadCount - 1;
                        EventBus.getDefault().post(new NotificationUpdateEvent());
                    }
                }
            }
        }
    }
}
