/*
 * Caches the country code that a Single delivers, then updates the open-live screen's country tip,
 * picker and selected country from it. An empty string counts as no detected code: the current
 * live country's code is used instead and the tip view is shown. Subscription and errors are
 * ignored, so a failed lookup leaves the screen unchanged.
 */
package com.zalnotix.module.user.login.view

import android.view.View
import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable
import app.channel.CountryConfigManager

class CountryCodeCallback(val activity: SelectOpenLiveActivity) : SingleObserver<Any?> {
    override fun onSuccess(any: Any?) {
        // A null or non-String emission makes this cast throw before anything is cached.
        val countryInfo = any as String
        CountryConfigManager.getInstance().countryCodeCache = countryInfo
        // For example, "" yields the live country's code, which may be null, while "DE" yields
        // "DE".
        val countryCode = if (countryInfo.isEmpty()) CountryConfigManager.getInstance().currentLiveCountry?.countryCode else countryInfo
        activity.binding?.countryTipView?.visibility = if (countryInfo.isEmpty()) View.VISIBLE else View.GONE
        if (countryInfo.isNotEmpty()) {
            activity.countryPicker?.let { picker ->
                picker.inLocationRegion = CountryConfigManager.isEuropeanCountry(countryInfo)
                picker.gpsView?.visibility = View.GONE
                picker.searchEdit?.apply {
                    // Refills the picker with all real countries and clears the search text, so an
                    // earlier filter no longer hides entries.
                    picker.visibleCountries?.let {
                        it.clear()
                        it += CountryConfigManager.getInstance().realCountries
                        setText("")
                    }
                }
            }
        }
        activity.updateCountryCode(countryCode)
        CountryConfigManager.getInstance().findRealCountryByCode(countryCode)?.let {
            // This only runs when a real country matches the code. When the code is null, the raw
            // cached string is shown instead.
            activity.binding?.countrySelectView?.setCountry(countryCode ?: countryInfo, it.countryName)
        }
    }

    override fun onSubscribe(d: Disposable?) {

    }

    override fun onError(e: Throwable?) {
    }
}
