package com.lannolia.comic.mvvm.model.bean;

/** A loaded ad of type T. */
public class AdGroup<T> {
}
