// CountryApi.fetchRealCountriesWithLog of another version, moved here unchanged: nothing calls it, and its emission callback (the R8 klinechart.interfaces.c_2) exists nowhere. Left out of the build (README).
package app.countrylist;

import com.zalnotix.module.user.info.verify.presenter.ModeDispatcher;

    /**
     * Same request as fetchRealCountries, plus callbacks on each emission and on error. These do
     * not change the stream.
     */
    public static Observable<BaseInfo<List<RealCountryInfo>>> fetchRealCountriesWithLog() {
        return ServiceFactory.INSTANCE.create(AppApi.class).getCountries()
                .doOnNext(new com.github.jalvitra.klinechart.interfaces.c_2(22))
                .doOnError(new ModeDispatcher(21))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
