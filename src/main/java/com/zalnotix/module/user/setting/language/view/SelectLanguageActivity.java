/*
 * Lists the supported languages, lets the user pick one and applies it once the presenter reports
 * that the server accepted it. initData asks the presenter for the list with defaultLanguage
 * checked, showLanguages fills the adapter and remembers the checked row, and onItemClick moves
 * the check and enables the title's right text only for a language other than defaultLanguage.
 * showLocaleChanged stores the choice, rewraps the application and activity contexts, refreshes
 * analytics and the locale header, then hands off to the presenter's restart. defaultLanguage is
 * static, so it outlives each instance of this screen.
 */
package com.zalnotix.module.user.setting.language.view;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnotix.module.base.BaseApplication;

import app.util.AppUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ft.sdk.FTAutoTrack;
import com.zalnotix.module.base.ui.activity.MvpVBActivity;
import com.zalnotix.module.core.provider.IAppProvider;
import com.zalnotix.module.user.R;
import com.zalnotix.module.user.databinding.ActSelectLanguageBinding;
import com.zalnotix.module.user.setting.language.model.LanguageInfo;
import com.zalnotix.module.user.setting.language.presenter.SelectLanguagePresenter;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.dialog.ClickDispatcher;

import app.appinfo.RequestHeaders;

import java.util.ArrayList;
import java.util.List;

import language.LanguagePresenter;
import language.LanguageView;

import callback.dispatch.CallbackDispatcher;

import app.locale.Language;

import mvp.PresenterBinding;

import locator.ServiceLocator2;

import app.util.KeyValueStore;
import app.util.LanguageUtils;

@PresenterBinding(SelectLanguagePresenter.class)
public class SelectLanguageActivity extends MvpVBActivity<ActSelectLanguageBinding, LanguageView, LanguagePresenter>
        implements LanguageView, BaseQuickAdapter.OnItemClickListener {

    public ArrayList<LanguageInfo> languageList;
    public SelectLanguageAdapter languageAdapter;

    public static Language defaultLanguage;

    /**
     * Row currently shown as checked; onItemClick unchecks it before checking the new row, so it
     * must stay a valid index into languageList.
     */
    public int checkedIndex = 0;

    public final long clickInterval;
    public long[] clickTimes;

    public SelectLanguageActivity() {
        clickInterval = 800L;
        clickTimes = new long[5];
    }

    @Override
    public final void initData() {
        // Falls back to English when nothing has set the static value.
        if (defaultLanguage == null) {
            defaultLanguage = Language.English;
        }
        presenterHelper.getPresenter().getData(defaultLanguage);
    }

    @Override
    public final void initListener() {
        languageAdapter.setOnItemClickListener(this);

        binding.hintView.setOnClickListener(new ClickDispatcher(this, 10));
    }

    @Override
    public final void initView() {
        languageList = new ArrayList<>();

        RecyclerView recyclerView = binding.recyclerView;
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(mLayoutManager);//设置样式
        languageAdapter = new SelectLanguageAdapter(R.layout.item_list_select, languageList);//生成适配器
        binding.recyclerView.setAdapter(languageAdapter);

        // Stays disabled until onItemClick picks a language different from defaultLanguage.
        binding.titleView.getRightText().setEnabled(false);
        binding.titleView.setOnRightTextClickListener(new CallbackDispatcher(this, 7));

        // The token view shows only when the application reports test mode.
        binding.tvToken.setVisibility(BaseApplication.instance.isTestMode()?View.VISIBLE:View.GONE);
    }

    @Override
    public final void showLanguages(List<LanguageInfo> list) {
        // Adds to any rows already present; checkedIndex becomes the first checked row, or keeps
        // its old value if none is checked.
        languageList.addAll(list);
        languageAdapter.notifyDataSetChanged();
        for (int i = 0; i < languageList.size(); i++) {
            if (languageList.get(i).isChecked()) {
                checkedIndex = i;
                return;
            }
        }
    }

    @Override
    public final void showLocaleChanged(int position) {
        // Marks the confirmed row checked and redraws the list before loading is shown.
        languageList.get(position).setChecked(true);
        languageAdapter.notifyDataSetChanged();

        String language = languageList.get(position).getType().getTypeName();

        showLoading2();

        int langIndex = languageList.get(position).getType().getIndex();
        // An index of -1 is replaced by the index LanguageUtils derives from the configuration's
        // current locale; any other index is stored as is.
        int i = langIndex == -1 ? LanguageUtils.getLanguageIndex(getResources().getConfiguration().locale) : langIndex;
        KeyValueStore.putInt(i, "language", false);
        LanguageUtils.wrapContextWithLocale(BaseApplication.instance);
        LanguageUtils.wrapContextWithLocale(this);

        (ServiceLocator2.getInstance().appProvider).initAnalytics(this);

        // The Language is looked up from langIndex itself, so a -1 entry resolves through
        // fromTypeName rather than the substituted locale index.
        Language selectedLanguage = Language.fromTypeName(langIndex);
        String type = selectedLanguage.getType();
        RequestHeaders.headerCache.put("locale", type);

        presenterHelper.getPresenter().restart(this, selectedLanguage);
    }

    @Override
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        // Selection changes only when AppUtils.isDoubleClick returns true for the tapped view.
        if (AppUtils.isDoubleClick(view)) {
            languageList.get(checkedIndex).setChecked(false);
            languageList.get(position).setChecked(true);
            // Only the two affected rows are redrawn; with defaultLanguage English, tapping
            // English again disables the right text while tapping any other language enables it.
            languageAdapter.notifyItemChanged(checkedIndex);
            languageAdapter.notifyItemChanged(position);
            checkedIndex = position;
            binding.titleView.getRightText().setEnabled(languageList.get(position).getType() != defaultLanguage);
        }

    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        FTAutoTrack.trackViewOnClick(getClass(), v);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

}
