/*
 * Maps ISO currency codes to display symbols. Several symbols are built by concatenation, so CAD
 * shows "C$" and CNH shows "CNY¥". SEK, NOK and DKK reuse the code itself as the symbol.
 */
package com.zalnotix.module.core.constants;

public enum CurrencySymbol {
    CAD("CAD", "C" + "$"),
    USD("USD", "$"),
    NZD("NZD", "NZ" + "$"),
    RUB("RUB", "₽"),
    HUF("HUF", "Ft"),
    AUD("AUD", "AU" + "$"),
    CHF("CHF", "Fr"),
    JPY("JPY", "JPY" + "¥"),
    PLN("PLN", "zł"),
    SGD("SGD", "S" + "$"),
    EUR("EUR", "€"),
    CNH("CNH", "CNY" + "¥"),
    TRY("TRY", "₺"),
    HKD("HKD", "HK" + "$"),
    CZK("CZK", "K" + "č"),
    SEK("SEK", "SEK"),
    NOK("NOK", "NOK"),
    DKK("DKK", "DKK"),
    ZAR("ZAR", "R"),
    GBP("GBP", "￡"),
    MXN("MXN", "Mex$"),
    ;
    private final String code;
    private final String symbol;

    CurrencySymbol(String code, String symbol) {
        this.code = code;
        this.symbol = symbol;
    }

    public String getCode() {
        return code;
    }

    public String getSymbol() {
        return symbol;
    }
}
