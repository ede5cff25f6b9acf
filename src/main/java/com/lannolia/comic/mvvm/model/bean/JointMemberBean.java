/*
 * Plain public fields, all strings, including the price.
 */
package com.lannolia.comic.mvvm.model.bean;

/** A joint membership offer (VIP here together with a partner's). */
public class JointMemberBean {
    public String type;
    public String title;
    public String price;
    public String desc;
}
