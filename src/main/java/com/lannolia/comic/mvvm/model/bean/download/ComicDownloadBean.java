package com.lannolia.comic.mvvm.model.bean.download;

/** Server data; the code reads none of its fields. */
public class ComicDownloadBean {
}
