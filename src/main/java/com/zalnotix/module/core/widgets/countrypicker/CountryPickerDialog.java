/*
 * Shows a bottom-anchored dialog that lists countries grouped by pinyin initial, with a letter
 * side bar, a search box and a loading state. The constructor decides the EU-region flag and
 * inflates the layout. It then fills the list from CountryConfigManager's cached real and live
 * country lists, or calls loadCountries when either list is null or empty; on success that method
 * reads the same cached real list back. Both paths copy the countries into visibleCountries and
 * allCountries and call setupAdapter, which turns visibleCountries into header and row items
 * through buildItems. The load subscription is kept in disposable so dismiss can cancel it.
 */
package com.zalnotix.module.core.widgets.countrypicker;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import android.view.View;
import androidx.constraintlayout.core.state.RxCallbackDispatcher;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.countrylist.CountryApi;
import app.channel.CountryConfigManager;
import app.action.ViewActionHandler;
import app.util.KeyValueStore;

import com.zalnotix.module.base.models.BaseInfo;
import com.zalnotix.module.base.net.exception.ErrorMessageUtils;
import app.util.ViewUtils;
import app.util.StringUtils;
import app.util.ToastUtils;
import com.zalnotix.module.base.widgets.LoadingLayout;
import com.zalnotix.module.core.R;
import com.zalnotix.module.core.config.model.LiveCountryInfo;
import com.zalnotix.module.core.config.model.RealCountryInfo;
import com.zalnotix.module.core.widgets.GPSPositionView;
import com.zalnotix.module.trade.widgets.InputTextWatcher;

import picker.CountrySelectCallback;
import ui.picker.PickerItem;
import ui.picker.PickerScrollListener;
import ui.picker.PinyinComparator;
import ui.picker.PinyinProvider;
import ui.picker.PinyinText;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

/**
 * Description :国家和地区选择控件
 */


public final class CountryPickerDialog extends Dialog {

    public final EditText searchEdit;
    public final RecyclerView recyclerView;
    public final SideBar sideBar;
    public final TextView letterView;
    public final ImageView closeButton;
    public final ImageView clearSearchButton;
    public final RelativeLayout sideRoot;

    public final CountrySelectCallback callback;

    public static final int DEFAULT_VALUE = 0;

    /**
     * Matched case-insensitively against each country's code in buildItems to mark the selected
     * row, so "de" selects a country with code "DE".
     */
    public String countryCode;
    /**
     * Chooses how buildItems treats EU countries: when true, the source list is filtered to one
     * region; when false and inLocationRegion is set, EU countries are pinned in a starred
     * section.
     */
    public final boolean locationEnabled;
    public boolean inLocationRegion;
    /**
     * Set in onSubscribe of loadCountries and disposed in dismiss; each new load overwrites it.
     */
    public Disposable disposable;
    public final LoadingLayout loadingLayout;
    public final GPSPositionView gpsView;
    /**
     * Holds the full country list. It is copied from visibleCountries before setupAdapter runs, so
     * the in-place removals done by buildItems do not reach it.
     */
    public final ArrayList<RealCountryInfo> allCountries;
    public final ArrayList<RealCountryInfo> visibleCountries;
    public MultiCountryAdapter adapter;
    public int selectedPosition = -1;
    public LinearLayoutManager layoutManager;

    public CountryPickerDialog(Context context, String countryCode, boolean locationEnabled, CountrySelectCallback callback, View.OnClickListener userLoginView) {
        super(context);
        this.callback = callback;
        this.countryCode = countryCode;
        this.locationEnabled = locationEnabled;
        if (locationEnabled) {
            // With location enabled, a cached IP country code decides the region by its own EU
            // membership; an empty cache falls back to the app-level isEuApp flag.
            String countryCodeCache = KeyValueStore.getString("ipCountryCode", "");
            if (TextUtils.isEmpty(countryCodeCache)) {
                inLocationRegion = CountryConfigManager.isEuApp();
            } else {
                inLocationRegion = CountryConfigManager.getInstance().isEuropeanCountry(countryCodeCache);
            }
        } else {
            inLocationRegion = CountryConfigManager.isEuApp();
        }
        setContentView(R.layout.dialog_country_selector);

        recyclerView = findViewById(R.id.rv_pick);
        gpsView = findViewById(R.id.gpsView);
        sideBar = findViewById(R.id.side);
        searchEdit = findViewById(R.id.et_search);
        closeButton = findViewById(R.id.ivCloseDialog);
        clearSearchButton = findViewById(R.id.ivClearSearch);
        sideRoot = findViewById(R.id.rlSideRoot);
        letterView = findViewById(R.id.tv_letter);
        loadingLayout = findViewById(R.id.selectCountryLoading);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawableResource(android.R.color.transparent);
            // The dialog takes 90% of the screen's long side, e.g. a long side of 2400 px gives a
            // height of 2160 px.
            int dialogHeight = (int) (ViewUtils.getScreenLongSide() * 0.9);
            // 设置窗口弹出动画
            window.setWindowAnimations(R.style.main_menu_anim_style);
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.BOTTOM;
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = dialogHeight;
            window.setAttributes(params);
            window.setWindowAnimations(R.style.DialogBottomAnim);
        }

        // The loading layout starts in status 4; it moves to 0 once a list is shown, or to 2 when
        // loading fails in loadCountries.
        loadingLayout.setStatus(4);
        allCountries = new ArrayList<>();
        visibleCountries = new ArrayList<>();

        List<RealCountryInfo> realCountries = CountryConfigManager.getInstance().realCountries;
        List<LiveCountryInfo> liveCountryInfos =  CountryConfigManager.getInstance().liveCountries;
        // Both cached lists must be non-empty to skip the network load, even though only the real
        // list is displayed.
        boolean realDataLoaded = realCountries != null && realCountries.size() > 0;
        boolean liveDataLoaded = liveCountryInfos != null && liveCountryInfos.size() > 0;
        if (realDataLoaded && liveDataLoaded) {
            loadingLayout.setStatus(0);
            visibleCountries.clear();
            visibleCountries.addAll(realCountries);
            allCountries.clear();
            // This copy must come before setupAdapter, because buildItems may remove entries from
            // visibleCountries when location is enabled.
            allCountries.addAll(this.visibleCountries);
            setupAdapter();
        } else {
            loadCountries();
        }
        if(userLoginView != null){
            gpsView.setOnGetLocationListener(userLoginView);
        }

        // Retry reruns the whole zipped load, which replaces disposable with the new subscription.
        loadingLayout.retryListener = () -> loadCountries();

        clearSearchButton.setOnClickListener(view -> {
            searchEdit.setText("");
        });

        closeButton.setOnClickListener(view -> dismiss());

        searchEdit.addTextChangedListener(new InputTextWatcher(this, 2));
        sideBar.setOnLetterChangeListener(new CountrySideBarListener(this));

        recyclerView.addOnScrollListener(new PickerScrollListener(this));
    }

    /**
     * Turns a country list into the flat adapter list: region filtering or an EU section, letter
     * headers from pinyin initials, a pinyin sort, and the selected flag. Item types are 2 for
     * headers, 1 for pinned EU rows and 3 for other rows. With locationEnabled it removes entries
     * from sourceList itself, and it adds letters to sideBar.letters as a side effect.
     */
    public final ArrayList buildItems(ArrayList<RealCountryInfo> sourceList, boolean showLetter, boolean filterMode) {
        HashSet letterItems = new HashSet();
        ArrayList euCountries = new ArrayList();
        if (locationEnabled) {
            // 从输入列表中移除不匹配当前欧盟位置状态的国家
            Iterator iterator = sourceList.iterator();
            while (iterator.hasNext()) {
                RealCountryInfo country = (RealCountryInfo) iterator.next();
                // Keeps only countries whose EU membership equals inLocationRegion; e.g. with
                // inLocationRegion true, a non-EU code is removed.
                if (inLocationRegion != CountryConfigManager.getInstance().isEuropeanCountry(country.countryCode)) {
                    iterator.remove();
                }
            }
        } else if (inLocationRegion) {
            // 将欧盟国家添加到专用列表进行重点显示
            Iterator iterator = sourceList.iterator();
            while (iterator.hasNext()) {
                RealCountryInfo country = (RealCountryInfo) iterator.next();
                if (CountryConfigManager.getInstance().isEuropeanCountry(country.countryCode)) {
                    euCountries.add(country);
                }
            }

            if (!euCountries.isEmpty()) {
                // The star goes first on the side bar so it lines up with the starred header
                // placed at the top of the list.
                sideBar.letters.add(0, "★");
                sideBar.invalidate();
            }
        }

        // 如果需要，提取并处理字母信息
        if (showLetter) {
            // 按拼音首字母分组国家
            ArrayList letterList = new ArrayList();

            for (PinyinProvider country : sourceList) {
                String pinyin = country.getPinyin();
                if (!TextUtils.isEmpty(pinyin)) {
                    char firstChar = pinyin.charAt(0);
                    // The group key is the pinyin's first character if it is a Latin letter,
                    // otherwise '#'; e.g. "zhongguo" gives 'z', and a pinyin starting with a digit
                    // gives '#'. Countries with empty pinyin get no header.
                    char groupKey = StringUtils.isLatinLetter(firstChar) ? firstChar : '#';
                    PinyinText letterItem = new PinyinText(String.valueOf(groupKey));
                    letterItems.add(letterItem);
                }
            }

            Iterator iterator = letterItems.iterator();
            while (iterator.hasNext()) {
                PinyinText letterItem = (PinyinText) iterator.next();
                String letterStr = letterItem.text;
                // Letters are deduplicated by their text here, independent of how PinyinText
                // instances compare inside the HashSet.
                if (!letterList.contains(letterStr)) {
                    letterList.add(letterStr);
                }
            }

            // 通知侧边栏用实际可用字符更新显示
            if (!letterList.isEmpty()) {
                for (Object letter : letterList) {
                    // Only letters not already on the side bar are appended, after any existing
                    // ones, so repeated builds do not duplicate them.
                    if (!sideBar.letters.contains(letter)) {
                        sideBar.letters.add((String) letter);
                    }
                }
                sideBar.invalidate();
            }
        }

        // 构建综合显示列表
        ArrayList displayList = new ArrayList();
        displayList.addAll(sourceList);

        // 仅在显示字母时加入字母元素
        if (showLetter) {
            // Headers are sorted together with the countries, so where each header lands depends
            // entirely on PinyinComparator.
            displayList.addAll(letterItems);
        }

        // 排序
        PinyinComparator comparator = new PinyinComparator();
        Collections.sort(euCountries, comparator);
        Collections.sort(displayList, comparator);

        // 构建最终显示项列表
        ArrayList items = new ArrayList();

        // 添加欧盟国家部分（如果存在且不在过滤模式）
        if (!filterMode && !euCountries.isEmpty()) {
            PinyinText euLetter = new PinyinText("★");
            PickerItem euHeaderItem = new PickerItem(2, euLetter);
            items.add(euHeaderItem);
            Iterator iterator = euCountries.iterator();
            while (iterator.hasNext()) {
                PinyinProvider euCountry = (PinyinProvider) iterator.next();
                PickerItem euItem = new PickerItem(1, euCountry);
                // A pinned EU country that matches countryCode is marked selected here and again
                // in its letter group below.
                boolean isSelected = (euCountry instanceof RealCountryInfo) && ((RealCountryInfo) euCountry).countryCode.equalsIgnoreCase(this.countryCode);
                if (isSelected) {
                    euItem.selected = true;
                }
                items.add(euItem);
            }
        }

        Iterator iterator = displayList.iterator();
        while (iterator.hasNext()) {
            PinyinProvider item = (PinyinProvider) iterator.next();
            int itemType;
            // PinyinText entries are the letter headers added above; everything else is a country
            // row.
            if ((item instanceof PinyinText)) {
                itemType = 2;
            } else {
                itemType = 3;
            }
            PickerItem listItem = new PickerItem(itemType, item);
            boolean isSelected = (item instanceof RealCountryInfo) && ((RealCountryInfo) item).countryCode.equalsIgnoreCase(this.countryCode);
            if (isSelected) {
                listItem.selected = true;
            }
            items.add(listItem);
        }

        return items;
    }

    /**
     * Builds items from visibleCountries with letter headers and without filter mode, then
     * installs a new adapter and layout manager on every call, replacing any previous ones.
     */
    public final void setupAdapter() {
        Context context = getContext();
        ArrayList items = buildItems(visibleCountries, true, false);
        MultiCountryAdapter multiCountryAdapter = new MultiCountryAdapter(items);
        multiCountryAdapter.context = context;
        adapter = multiCountryAdapter;
        layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new ViewActionHandler(this, 4));
    }

    public final void loadCountries() {
        // Runs both country requests in parallel and combines their results with the dispatcher.
        // The work runs on the io scheduler and delivers on the main thread, so the view updates
        // in onNext and onError happen on the UI thread.
        Observable.zip(CountryApi.fetchCountryList(), CountryApi.fetchRealCountries(),
                        new RxCallbackDispatcher(26))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable = d;
                    }

                    @Override
                    public void onNext(Object result) {
                        BaseInfo baseInfo = (BaseInfo) result;
                        // On failure the server message is shown and the layout goes to status 2,
                        // where the retry listener can start a new load.
                        if (baseInfo.isSuccessful()) {
                            loadingLayout.setStatus(0);
                            visibleCountries.clear();
                            // Data is read back from CountryConfigManager.realCountries, not from the
                            // result. The result only supplies success and message.
                            List<RealCountryInfo> realCountries = CountryConfigManager.getInstance().realCountries;
                            if (realCountries != null) {
                                visibleCountries.addAll(realCountries);
                            }
                            allCountries.clear();
                            allCountries.addAll(visibleCountries);
                            setupAdapter();
                        } else {
                            ToastUtils.show(baseInfo.getMessage());
                            loadingLayout.setStatus(2);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network or parsing errors take the same path as an unsuccessful
                        // response: a toast and status 2.
                        ToastUtils.show(ErrorMessageUtils.getErrorMessage(e));
                        loadingLayout.setStatus(2);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    @Override
    public final void dismiss() {
        // Disposing after dismissal stops a pending load from delivering onNext or onError to the
        // closed dialog's views.
        super.dismiss();
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }


}
