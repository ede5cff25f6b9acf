package com.lannolia.comic.mvvm.model.bean.message;

/** A page of messages of one kind. */
public class MessageList<T> {
}
