/*
 * Any orderStatus other than 1 counts as not paid.
 */
package com.lannolia.comic.mvvm.model.bean;

/** An order's state: orderStatus 1 is paid. */
public class PayResult {
    public String orderNo;
    public int orderStatus;
}
