/*
 * A mutable pair of a loaded ad object and a close callback. Both start null and are set through
 * the setters.
 */
package com.lannolia.comic.mvvm.model.bean;

/** A loaded ad of type T, with a listener told when it closes. */
public class AdGroup<T> {
    private T adObject;
    private Callback listener;

    public interface Callback {
        void onClose();
    }

    public T getAdObject() {
        return adObject;
    }

    public void setAdObject(T adObject) {
        this.adObject = adObject;
    }

    public Callback getListener() {
        return listener;
    }

    public void setListener(Callback listener) {
        this.listener = listener;
    }
}
