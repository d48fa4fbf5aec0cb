/*
 * View contract that shows the available languages and reports the position whose locale was
 * changed.
 */
package language;

import com.zalnotix.module.user.setting.language.model.LanguageInfo;

import java.util.List;

import mvp.BaseView;

public interface LanguageView extends BaseView {
    void showLanguages(List<LanguageInfo> languageInfos);

    void showLocaleChanged(int position);

}
