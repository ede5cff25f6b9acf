/*
 * Fields are filled from server data. conf holds the app id and path of the mini program to open.
 */
package com.lannolia.comic.mvvm.model.bean;

/** A checkout counter: a pay type (type, e.g. "2" WeChat, "11" WeChat mini program) and its label. */
public class CheckoutCounter {
    public String type;
    public String name;
    public Conf conf;

    /** The mini program to open for type 11. */
    public static class Conf {
        public String miniAppId;
        public String path;
    }
}
