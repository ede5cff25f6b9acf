/*
 * Plain holder of one server reply with public fields; T types the data field.
 */
package com.melvitix.tools.bean;

/** The comic server's envelope: code 200 is success, msg the server's message, data the result. */
public class Bean<T> {
    public int code;
    public String msg;
    public T data;
}
