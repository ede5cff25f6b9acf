package com.lannolia.comic.mvvm.model.bean.message;

/** Server data; the code reads none of its fields. */
public class InteractMessage {
}
