/*
 * Stores and resolves the app's chosen language as an integer index and turns that index into a
 * Locale. getSavedLanguage reads the index from KeyValueStore. The first time, it moves an older
 * value across from the sharePreferences file, or, if there is none, derives one from the system
 * locale through getLocaleForIndex(-1), which stores it. getLanguageIndex maps a Locale to an
 * index and getLocaleForIndex maps an index back. wrapContextWithLocale chains getSavedLanguage
 * and getLocaleForIndex to put the chosen locale on a context's resources.
 */
package app.util;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.LocaleList;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import java.util.Locale;

import com.zalnotix.module.base.BaseApplication;
import app.locale.Language;

/**
 * 语言相关
 */
public final class LanguageUtils {

    public static int getSavedLanguage(Context context) {
        // This block runs only while KeyValueStore lacks the key, so the migration or seeding
        // happens once.
        if (!KeyValueStore.containsKey("language")) {
            // 延迟创建 SharedPreferences 单例
            if (SharedPrefsHolder.instance == null) {
                // Double-checked creation: the second null test inside the lock stops two threads
                // that both saw null from each building a holder.
                synchronized (SharedPrefsHolder.class) {
                    if (SharedPrefsHolder.instance == null) {
                        SharedPrefsHolder holder = new SharedPrefsHolder();
                        holder.sharedPreferences = context.getSharedPreferences("sharePreferences", Context.MODE_PRIVATE);
                        SharedPrefsHolder.instance = holder;
                    }
                }
            }
            int localeFlag = SharedPrefsHolder.instance.sharedPreferences.getInt("language", -1);
            // An older value of 0 or more is copied across. -1 means nothing was stored, so
            // getLocaleForIndex(-1) derives the index from the system locale and writes it; its
            // returned Locale is not used here.
            if (localeFlag > -1) {
                KeyValueStore.putInt(localeFlag, "language", false);
            } else {
                getLocaleForIndex(-1);
            }
        }
        // The default, which is the index of the current configuration locale, only applies if the
        // key is still missing. For example, a de-DE configuration would yield the German index.
        int flag = KeyValueStore.getIntValue(getLanguageIndex(context.getResources().getConfiguration().locale), "language", false);
        // The Portuguese index, which is what pt-BR maps to, is swapped for Portugal's in packages
        // whose name contains the checked fragment. The new index is written back, so later reads
        // return it directly.
        if (flag == Language.Portuguese.getIndex() && context.getPackageName() != null && context.getPackageName().contains("eu.acmeapp")) {
            Language language = Language.Portugal;
            int languageIndex = language.getIndex();
            KeyValueStore.putInt(languageIndex, "language", false);
            return languageIndex;
        }
        return flag;
    }

    /**
     * The tests run in order and the first match wins. Most branches accept either an exact locale
     * or just the language code, and anything unmatched, such as en-US or ja, falls back to
     * English. For example, zh-Hant-HK and zh-TW give Traditional Chinese while zh-HK gives
     * Simplified; pt-BR gives Portuguese while pt-PT or plain pt gives Portugal.
     */
    public static int getLanguageIndex(Locale localeValue) {
        if (localeValue.equals(Locale.ENGLISH)) {
            return Language.English.getIndex();
        } else if (localeValue.getLanguage().equalsIgnoreCase("zh")) {
            // The Hant script or the TW region counts as Traditional Chinese. Other Chinese
            // locales get Simplified.
            if (localeValue.getScript().equalsIgnoreCase("Hant") || localeValue.getCountry().equalsIgnoreCase("TW")) {
                return Language.TraditionalChinese.getIndex();
            } else {
                return Language.SimplifiedChinese.getIndex();
            }
        } else if (localeValue.equals(Locale.KOREA) || localeValue.getLanguage().equalsIgnoreCase("ko")) {
            return Language.Korean.getIndex();
        } else if (localeValue.equals(new Locale("th", "TH")) || localeValue.getLanguage().equalsIgnoreCase("th")) {
            return Language.Thai.getIndex();
        } else if (localeValue.equals(new Locale("vi", "VN")) || localeValue.getLanguage().equalsIgnoreCase("vi")) {
            return Language.Vietnamese.getIndex();
        } else if (localeValue.equals(new Locale("in", "")) || localeValue.getLanguage().equalsIgnoreCase("IN") || localeValue.equals(new Locale("id", "")) || localeValue.getLanguage().equalsIgnoreCase("ID")) {
            // Both Indonesian codes are accepted, in either case; getLocaleForIndex produces one
            // or the other depending on the SDK level.
            return Language.Indonesia.getIndex();
        } else if (localeValue.equals(new Locale("ms", "")) || localeValue.getLanguage().equalsIgnoreCase("ms")) {
            return Language.Malay.getIndex();
        } else if (localeValue.equals(new Locale("hi", "IN")) || localeValue.getLanguage().equalsIgnoreCase("hi")) {
            return Language.Hindi.getIndex();
        } else if (localeValue.equals(new Locale("es", "ES")) || localeValue.getLanguage().equalsIgnoreCase("es")) {
            return Language.Spanish.getIndex();
        } else if (localeValue.getLanguage().equalsIgnoreCase("pt")) {
            if (localeValue.equals(new Locale("pt", "BR"))) {
                return Language.Portuguese.getIndex();
            } else {
                return Language.Portugal.getIndex();
            }
        } else if (localeValue.equals(Locale.GERMANY) || localeValue.getLanguage().equalsIgnoreCase("de")) {
            return Language.German.getIndex();
        } else if (localeValue.equals(new Locale("pl", "PL")) || localeValue.getLanguage().equalsIgnoreCase("pl")) {
            return Language.Poland.getIndex();
        } else if (localeValue.equals(Locale.ITALY) || localeValue.getLanguage().equalsIgnoreCase("it")) {
            return Language.Italiano.getIndex();
        } else if (localeValue.equals(new Locale("ar", "")) || localeValue.getLanguage().equalsIgnoreCase("ar")) {
            return Language.Arabic.getIndex();
        } else if (localeValue.equals(new Locale("fr", "FR")) || localeValue.getLanguage().equalsIgnoreCase("fr")) {
            return Language.Francais.getIndex();
        } else if (localeValue.equals(new Locale("nl", "NL")) || localeValue.getLanguage().equalsIgnoreCase("nl")) {
            return Language.Nederlands.getIndex();
        } else {
            return Language.English.getIndex();
        }
    }

    /**
     * Reads the package name from BaseApplication.instance, so that instance must be set before
     * this is called. Packages starting with the checked prefix get 17 languages, including
     * Portugal but not Portuguese; all others get 18, including both. Each call builds a new
     * array.
     */
    public static Language[] getSupportedLanguages() {

        String packageName = BaseApplication.instance.getPackageName();
        if (!TextUtils.isEmpty(packageName) && packageName.startsWith("eu.acmeapp.")) {
            Language[] supportedLanguages =
                    {
                            Language.English, Language.German, Language.Francais,
                            Language.Nederlands, Language.Spanish, Language.Italiano,
                            Language.Portugal, Language.Poland, Language.Arabic,
                            Language.SimplifiedChinese, Language.TraditionalChinese,
                            Language.Korean, Language.Thai, Language.Vietnamese,
                            Language.Indonesia, Language.Malay, Language.Hindi
                    };
            return supportedLanguages;
        } else {
            Language[] supportedLanguages =
                    {
                            Language.English, Language.Indonesia, Language.Malay,
                            Language.TraditionalChinese, Language.Korean, Language.Thai,
                            Language.Vietnamese, Language.Arabic, Language.SimplifiedChinese,
                            Language.Spanish, Language.Portuguese, Language.Portugal,
                            Language.German, Language.Francais, Language.Nederlands,
                            Language.Italiano, Language.Poland, Language.Hindi
                    };
            return supportedLanguages;
        }

    }

    /**
     * An index of -1 means the language is unset. The first system locale (the head of the
     * LocaleList on API 24 and later) is mapped through getLanguageIndex, stored under language,
     * and then resolved like any other index.
     */
    public static Locale getLocaleForIndex(int index) {
        if (index == -1) {
            Locale localeDefault;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                localeDefault = LocaleList.getDefault().get(0);
            } else {
                localeDefault = Locale.getDefault();
            }
            int localeIndex = getLanguageIndex(localeDefault);
            KeyValueStore.putInt(localeIndex, "language", false);
            index = localeIndex;
        }
        switch (index) {
            case 1:
                return Locale.SIMPLIFIED_CHINESE;
            case 2:
                return Locale.TRADITIONAL_CHINESE;
            case 3:
                return Locale.KOREA;
            case 4:
                return new Locale("th", "TH");
            case 5:
                return new Locale("vi", "VN");
            case 6:
                String language;
                // Indonesian uses id from VANILLA_ICE_CREAM onward and in before it.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
                    language = "id";
                } else {
                    language = "in";
                }
                return new Locale(language, "");
            case 7:
                return new Locale("ms", "");
            case 8:
                return new Locale("hi", "IN");
            case 9:
                return new Locale("es", "ES");
            case 10:
                return new Locale("pt", "BR");
            case 11:
                return Locale.GERMANY;
            case 12:
                return new Locale("pl", "PL");
            case 13:
                return Locale.ITALY;
            case 14:
                return new Locale("pt", "PT");
            case 15:
                return new Locale("ar", "");
            case 16:
                return new Locale("fr", "FR");
            case 17:
                return new Locale("nl", "NL");
            // 0, -1 after resolving to English, and any index outside 1 to 17 all give English.
            default:
                return Locale.ENGLISH;
        }
    }

    /**
     * A null context gives false. Otherwise the answer comes from getSavedLanguage, which may
     * write storage on first use, and is true for either Chinese index.
     */
    public static boolean isChineseLanguage(Context context) {
        if (null == context) {
            return false;
        }
        int language = getSavedLanguage(context);
        return language == Language.SimplifiedChinese.getIndex() || language == Language.TraditionalChinese.getIndex();
    }


    /**
     * Resolves the saved index to a Locale and sets it on the Configuration taken from the
     * context's resources.
     */
    public static Context wrapContextWithLocale(Context context) {
        int languageFlag = getSavedLanguage(context);
        Locale locale = getLocaleForIndex(languageFlag);

        Resources res = context.getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        Configuration conf = res.getConfiguration();
        conf.setLocale(locale);

        // On API 24 and later, the locale list becomes just this one locale and a new
        // configuration context is returned. Earlier versions return the context that was passed
        // in.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            LocaleList localeList = new LocaleList(locale);
            conf.setLocales(localeList);
            context = context.createConfigurationContext(conf);
        }
        // This runs on every version, so the original Resources switch locale too, not only the
        // returned context.
        res.updateConfiguration(conf, dm);
        return context;
    }
}
