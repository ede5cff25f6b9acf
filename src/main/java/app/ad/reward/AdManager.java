/*
 * Holds one app-wide reward flag and the callback contract that ad listeners such as
 * InterstitialAdListener report to. Every event method has an empty default, so an implementer
 * overrides only the events it needs.
 */
package app.ad.reward;

import cn.admobiletop.adsuyi.ad.error.ADSuyiError;

import com.lannolia.comic.mvvm.model.bean.AdGroup;

/**
 * The app's ad state: canLoadReward lets a member load one reward video (AdLoader clears it after
 * each load). Callback receives the events of an ad of type T.
 */
public final class AdManager {
    /**
     * A plain static field with no locking that starts false. Every screen reads and writes the
     * same value.
     */
    public static boolean canLoadReward;

    public interface Callback<T> {
        default void onAdReceived(AdGroup<T> group) {
        }

        default void onAdFailed(String error) {
        }

        default void onAdClick() {
        }

        default void onAdExpose() {
        }

        default void onAdClose() {
        }

        default void onRenderFailed(T info, ADSuyiError error) {
        }

        default void onVideoComplete() {
        }
    }
}
