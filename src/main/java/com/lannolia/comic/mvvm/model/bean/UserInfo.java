/*
 * Public fields filled from the server. The two flags are ints compared against 1, not booleans.
 */
package com.lannolia.comic.mvvm.model.bean;

/** The signed-in user as the server sends it. */
public class UserInfo {
    public String token;
    public String mobile;
    public String nickname;
    /** 1 for a tourist (guest) account. */
    public int isTourist;
    /** 1 for a member (VIP). */
    public int isVip;
}
