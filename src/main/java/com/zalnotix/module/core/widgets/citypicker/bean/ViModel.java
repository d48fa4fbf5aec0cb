/*
 * Nested province, district and ward model. Each level implements PinyinProvider and returns
 * codename as its pinyin string. These are the types the three picker adapters cast their row
 * models to.
 */
package com.zalnotix.module.core.widgets.citypicker.bean;

import androidx.annotation.NonNull;

import java.util.List;

import ui.picker.PinyinProvider;

public class ViModel implements PinyinProvider {
    //省
    public String name;
    public int code;
    public String division_type;
    public String codename;
    public int phone_code;
    //城市
    public List<DistrictsBean> districts;

    /**
     * Returns name unchanged, so a null stays null. The ThModel and TwModel levels return ""
     * instead.
     */
    public String getName() {
        return name;
    }

    @NonNull
    @Override
    public String getPinyin() {
        // Uses codename directly as the pinyin string; nothing is converted or cached.
        return codename;
    }


    /**
     * Each nested level implements PinyinProvider directly instead of the shared bean bases.
     */
    public static class DistrictsBean implements PinyinProvider {

        public String name;
        public int code;
        public String division_type;
        public String codename;
        public String short_codename;
        public List<WardsBean> wards;


        public String getName() {
            return name;
        }

        @NonNull
        @Override
        public String getPinyin() {
            return codename;
        }

        /**
         * Leaf level. It has no child list; short_codename is stored but not used by getPinyin.
         */
        public static class WardsBean implements PinyinProvider {

            public String name;
            public int code;
            public String division_type;
            public String codename;
            public String short_codename;

            public String getName() {
                return name;
            }

            @NonNull
            @Override
            public String getPinyin() {
                return codename;
            }


        }

    }
}
