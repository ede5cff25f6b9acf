/*
 * Constructed with all three values at once; the fields stay public and mutable afterwards.
 */
package com.lannolia.comic.mvvm.model.bean;

/** App settings from the server. */
public class Config {
    public int open;
    public String qq;
    public String account;

    public Config(int open, String qq, String account) {
        this.open = open;
        this.qq = qq;
        this.account = account;
    }
}
