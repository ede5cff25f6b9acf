package com.lannolia.comic.mvvm.model.bean;

/** Server data; the code reads none of its fields. */
public class Task {
}
