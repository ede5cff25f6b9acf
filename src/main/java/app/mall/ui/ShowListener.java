/*
 * Single-method callback, so a lambda can stand in for it.
 */
package app.mall.ui;

/**
 * Hears that a view was shown.
 */
public interface ShowListener {

    void onShow();
}
