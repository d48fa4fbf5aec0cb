/*
 * Country entry for a picker, holding code, name, dialing code and sign-up options, plus a pinyin
 * key derived from the name and exposed through PinyinProvider. getPinyin builds that key once and
 * caches it in the pinyin field. The field also travels in the Parcel, so an unparcelled copy
 * keeps the cached value. A static list, set through setCountries and read by getCountries, is
 * shared by all instances.
 */
package com.zalnotix.module.core.config.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import app.util.StringUtils;

import java.util.ArrayList;
import java.util.Locale;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;

import ui.picker.PinyinProvider;

public class RealCountryInfo implements PinyinProvider, Parcelable {
    /**
     * Static, so there is one list for the whole process; it is null until setCountries is called.
     */
    private static ArrayList<Object> countries;

    /** Upper-case syllables without tones, ü written as V (e.g. 吕 -> LV). */
    private static final HanyuPinyinOutputFormat PINYIN_FORMAT = new HanyuPinyinOutputFormat();

    static {
        PINYIN_FORMAT.setCaseType(HanyuPinyinCaseType.UPPERCASE);
        PINYIN_FORMAT.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        PINYIN_FORMAT.setVCharType(HanyuPinyinVCharType.WITH_V);
    }

    //国家代码
    public String countryCode;

    //国家名称
    public String countryName;

    public boolean isCaptchaNeed;

    //拨号代码
    public String dialingCode;

    public boolean isDefault;

    public String captchaType;

    public String license;

    // 对应国家名称的拼音
    public String pinyin;

    public boolean isSupportMobile;

    public boolean emailFirst;

    //标识当前国家是否支持whatsapp
    public boolean isSupportWhatsapp;

    /**
     * This form leaves every flag false and the other strings null.
     */
    public RealCountryInfo(String countryCode, String countryName, String dialingCode) {
        this.countryCode = countryCode;
        this.countryName = countryName;
        this.dialingCode = dialingCode;
    }

    public RealCountryInfo() {
    }

    public static ArrayList<Object> getCountries() {
        return countries;
    }

    public static void setCountries(ArrayList<Object> countries) {
        RealCountryInfo.countries = countries;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @NonNull
    @Override
    public String getPinyin() {
        // Computed only while the field is null; any result, including "", is stored, so an empty
        // name or a failed lookup is not retried.
        if (pinyin == null) {
            String hanyu = "";
            String pinyin = "";

            hanyu = countryName;
            // A null or empty name leaves the key as "".
            if (!TextUtils.isEmpty(hanyu)) {
                try {
                    // Names containing Arabic script are keyed by their first character only,
                    // upper-cased under the Arabic locale.
                    if (StringUtils.containsArabic(hanyu)) {
                        pinyin = String.valueOf(hanyu.toUpperCase(new Locale("ar")).charAt(0));
                    } else if (hanyu != null && hanyu.length() != 0) {
                        StringBuffer buffer = new StringBuffer();
                        char[] nameChars = hanyu.toCharArray();

                        for (int i = 0; i < nameChars.length; ++i) {
                            char ch = nameChars[i];
                            // CJK ideographs with a known pinyin code and '〇' are spelled out, the rest kept as is
                            String[] spelled = '\u4e00' <= ch && ch <= '\u9fa5' ? PinyinHelper.toHanyuPinyinStringArray(ch, PINYIN_FORMAT) : null;
                            if ((spelled != null && spelled.length > 0) || '〇' == ch) {
                                buffer.append('〇' == ch ? "LING" : spelled[0]);
                            } else {
                                buffer.append(String.valueOf(nameChars[i]));
                            }

                            if (i != nameChars.length - 1) {
                                buffer.append("");
                            }
                        }

                        pinyin = buffer.toString();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    pinyin = "";
                }
            }

            this.pinyin = pinyin;
        }

        return pinyin;
    }

    @Override
    public String toString() {
        return "RealCountryInfo{" +
                "countryCode='" + countryCode + '\'' +
                ", countryName='" + countryName + '\'' +
                ", dialingCode='" + dialingCode + '\'' +
                ", isDefault='" + isDefault + '\'' +
                ", pinyin='" + pinyin + '\'' +
                ", isSupportMobile='" + isSupportMobile + '\'' +
                ", emailFirst='" + emailFirst + '\'' +
                ", isCaptchaNeed='" + isCaptchaNeed + '\'' +
                ", captchaType='" + captchaType + '\'' +
                ", license='" + license + '\'' +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Ten fields are written, in the order the Parcel constructor reads them back; changing
        // one side alone shifts every later value. Booleans go as single bytes, 1 or 0.
        dest.writeString(this.countryCode);
        dest.writeString(this.countryName);
        dest.writeString(this.dialingCode);
        dest.writeByte((byte) (this.isDefault ? 1 : 0));
        dest.writeString(this.pinyin);
        dest.writeByte((byte) (this.isSupportMobile ? 1 : 0));
        dest.writeByte((byte) (this.emailFirst ? 1 : 0));
        dest.writeByte((byte) (this.isCaptchaNeed ? 1 : 0));
        dest.writeString(this.captchaType);
        dest.writeString(this.license);
    }

    /**
     * Reads in exactly the order writeToParcel wrote; any byte other than 0 counts as true.
     */
    public RealCountryInfo(Parcel in) {
        this.countryCode = in.readString();
        this.countryName = in.readString();
        this.dialingCode = in.readString();
        this.isDefault = in.readByte() != 0;
        this.pinyin = in.readString();
        this.isSupportMobile = in.readByte() != 0;
        this.emailFirst = in.readByte() != 0;
        this.isCaptchaNeed = in.readByte() != 0;
        this.captchaType = in.readString();
        this.license = in.readString();
    }

    /**
     * Parcelable needs this CREATOR to rebuild single instances and arrays.
     */
    public static final Creator<RealCountryInfo> CREATOR = new Creator<RealCountryInfo>() {
        @Override
        public RealCountryInfo createFromParcel(Parcel source) {
            return new RealCountryInfo(source);
        }

        @Override
        public RealCountryInfo[] newArray(int size) {
            return new RealCountryInfo[size];
        }
    };
}
