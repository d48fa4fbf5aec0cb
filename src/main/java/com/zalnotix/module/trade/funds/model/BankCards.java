/*
 * Data holder for a payment card; expiry month and year are strings while status is an int.
 */
package com.zalnotix.module.trade.funds.model;

public class BankCards {

    public String id;
    public String brand;
    public String cardNumber;
    public String expiryMonth;
    public String expiryYear;
    public int status;
    public String brandCode;
}
