package listener

/** The country a CountrySelectView applied: its code, name, currencies and whether it supports registration. */
interface OnCountrySelectListener {
    fun onSelect(countryCode: String, countryName: String, currencies: String, supportsRegistration: Boolean)
}
