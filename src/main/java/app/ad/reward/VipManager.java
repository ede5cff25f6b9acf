/*
 * Reads the shared AppGlobals.userInfo. No user info means not VIP, and only isVip equal to 1
 * counts as VIP.
 */
package app.ad.reward;

import app.reward.state.AppGlobals;

/** Whether the signed-in user is a member (members see no ads). */
public final class VipManager {

    public static boolean isVip() {
        return AppGlobals.userInfo != null && AppGlobals.userInfo.isVip == 1;
    }
}
