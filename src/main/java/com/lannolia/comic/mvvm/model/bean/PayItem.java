/*
 * Every field is a String, so price and expiry_date must be parsed before any arithmetic.
 */
package com.lannolia.comic.mvvm.model.bean;

/** A product on sale; expiry_date is its term in seconds. */
public class PayItem {
    public String id;
    public String title;
    public String price;
    public String expiry_date;
}
