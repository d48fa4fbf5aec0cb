/*
 * Plain holder for a currency code, its description and whether it is selected.
 */
package com.zalnotix.module.core.config.model;

public class CurrencyModel{
	public String  currencyCode;
	public String  description;
	public boolean selected;
}
