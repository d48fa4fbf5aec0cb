/*
 * Nested province, city and district model built on the shared ProvinceBean, CityBean and
 * DistrictBean bases, with postcode records under each district. At every level, getName falls
 * back to "" when the name is null. getPinyin returns engName directly, with no conversion.
 */
package com.zalnotix.module.core.widgets.citypicker.bean;

import androidx.annotation.NonNull;

import java.util.List;

public class ThModel extends ProvinceBean{
    //省
    public String name;
    public String code;
    public String engName;
    //城市
    public List<CityBean> city;


    @Override
    public String getName() {

        if (name == null)
            return "";
        return name;
    }

    @NonNull
    @Override
    public String getPinyin() {
        // The English name serves as the pinyin string, so letter grouping uses engName rather
        // than a converted name.
        return engName;
    }

    /**
     * The fully qualified name is needed because the simple name CityBean would refer to this
     * nested class itself.
     */
    public static class CityBean extends com.zalnotix.module.core.widgets.citypicker.bean.CityBean{

        public String code;
        public String name;
        public String engName;
        //区
        public List<CountryBean> country;


        @Override
        public String getName() {

            if (name == null)
                return "";
            return name;
        }

        @NonNull
        @Override
        public String getPinyin() {
            return engName;
        }

        /**
         * Third level; it reuses the shared DistrictBean base, so it fits the same adapter
         * contract as RoadListBean.
         */
        public static class CountryBean extends DistrictBean {

            public String code;
            public String name;
            public String engName;
            //邮编
            public List<PostCodeBean> postCode;


            @Override
            public String getName() {

                if (name == null)
                    return "";
                return name;
            }

            @NonNull
            @Override
            public String getPinyin() {
                return engName;
            }

            /**
             * Plain data record; unlike the levels above, it implements no PinyinProvider.
             */
            public static class PostCodeBean {

                public int id;
                public String postCode;
                public String districtCode;
                public String cityCode;
                public int ordernum;
                public String subDistrictCode;
            }

        }

    }
}
