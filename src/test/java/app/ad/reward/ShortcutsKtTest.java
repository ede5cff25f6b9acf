/*
 * Robolectric tests of the launcher's dynamic shortcuts: which shortcuts each setter leaves
 * behind, and where each shortcut's intent leads. describe reduces a shortcut to its id, short
 * label and icon resource id in hex, then sorts, so comparisons ignore the manager's order.
 */
package app.ad.reward;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;

import com.lannolia.comic.mvvm.view.activity.ExternalAdActivity;
import com.lannolia.comic.mvvm.view.activity.SpecialEventActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.comic.core.config.ad.AdPosition;
import app.reward.state.AppGlobals;
import cn.admobiletop.adsuyi.ad.ADSuyiAd;
import server.TestServer;

@RunWith(RobolectricTestRunner.class)
public class ShortcutsKtTest {

    private static List<String> describe(List<ShortcutInfo> shortcuts) {
        List<String> out = new ArrayList<>();
        for (ShortcutInfo info : shortcuts) {
            // getResId only works for resource-based icons, so every shortcut here is expected to
            // carry one.
            out.add(info.getId() + " " + info.getShortLabel() + " " + Integer.toHexString(info.getIcon().getResId()));
        }
        Collections.sort(out);
        return out;
    }

    @Test
    public void setsAndRemovesTheLauncherShortcuts() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ShortcutManager manager = activity.getSystemService(ShortcutManager.class);
        List<String> uninstall = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            // Four uninstall shortcuts with labels from consecutive string resources; i + 2 runs
            // from 2 to 5, giving icons 7f0d0052 to 7f0d0055.
            uninstall.add("uninstall_" + (i + 1) + " " + activity.getString(0x7f0f028f + i) + " 7f0d005" + (i + 2));
        }
        ShortcutsKt.setUninstallShortcuts(activity);
        assertEquals(uninstall, describe(manager.getDynamicShortcuts()));
        ShortcutsKt.setDiscountShortcuts(activity);
        // The discount shortcut, id 2, is expected to take the fourth uninstall shortcut's place;
        // the list is re-sorted to match describe.
        uninstall.set(3, "2 限时秒杀折扣会员 7f0d0130");
        Collections.sort(uninstall);
        assertEquals(uninstall, describe(manager.getDynamicShortcuts()));

        // An extra shortcut is added so the test can check that removeShortcuts drops it along
        // with the discount one, leaving uninstall_1 to uninstall_3.
        manager.addDynamicShortcuts(Arrays.asList(ShortcutsKt.createShortcut(activity, "one", "1", 0x7f0d0052)));
        ShortcutsKt.removeShortcuts(activity);
        List<String> ids = new ArrayList<>();
        manager.getDynamicShortcuts().forEach(info -> ids.add(info.getId()));
        Collections.sort(ids);
        assertEquals(Arrays.asList("uninstall_1", "uninstall_2", "uninstall_3"), ids);
    }

    @Test
    public void shortcutsOpenTheVipPageOrTheUninstallAd() {
        TestServer.get();
        // Cleared so that no user from another test carries into these pages.
        AppGlobals.userInfo = null;
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ShortcutInfo vip = ShortcutsKt.createShortcut(activity, "限时秒杀折扣会员", "2", 0x7f0d0130);
        assertEquals(SpecialEventActivity.class.getName(), vip.getIntent().getComponent().getClassName());
        Robolectric.buildActivity(SpecialEventActivity.class, vip.getIntent()).setup();
        // Opening the page from the shortcut's intent is expected to log a page-show whose
        // vipPayShow value is outShortCutVip.
        assertTrue(ShadowLog.getLogsForTag("EventTracker").stream().anyMatch(l -> l.msg.equals("PageShow {vipPayShow=outShortCutVip}")));

        ShortcutInfo uninstall = ShortcutsKt.createShortcut(activity, activity.getString(0x7f0f028f), "uninstall_1", 0x7f0d0052);
        // Cleared so the only request counted is the one the ad activity makes.
        ADSuyiAd.requests.clear();
        ExternalAdActivity ad = Robolectric.buildActivity(ExternalAdActivity.class, uninstall.getIntent()).setup().get();
        assertEquals(Arrays.asList(AdPosition.卸载插屏.getPosId(ad)), ADSuyiAd.requests);
        // The ad activity shows a dialog. A click on its positive button, followed by an idle main
        // looper, is expected to finish the activity.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(ad.isFinishing());
    }
}
