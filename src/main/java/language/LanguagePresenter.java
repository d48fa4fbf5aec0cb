/*
 * Abstract presenter for a language screen, bound to a LanguageView; subclasses load language
 * data, apply a locale and restart an activity.
 */
package language;

import android.app.Activity;

import app.locale.Language;
import mvp.RxSchedulers;

public abstract class LanguagePresenter extends RxSchedulers<LanguageView> {

    public abstract void getData(Language language);

    public abstract void changeLocale(int position, String localeCode);

    public abstract void restart(Activity activity, Language chinese);
}
