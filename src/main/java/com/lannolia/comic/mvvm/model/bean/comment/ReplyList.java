package com.lannolia.comic.mvvm.model.bean.comment;

/** Server data; the code reads none of its fields. */
public class ReplyList {
}
