/*
 * Builds launcher shortcuts whose intent carries the shortcut id in the "shortcut" extra, and
 * publishes sets of them through the platform ShortcutManager, which is available from API 25.
 * Both publishing methods replace the whole dynamic set with four entries. One uses uninstall_1 to
 * uninstall_4; the other uses uninstall_1 to uninstall_3 plus a discount entry with id "2". The
 * uninstall labels come from string resources passed through StringHelper.replaceText with "lf",
 * while the discount label is a literal. removeShortcuts disables and removes only the ids "1" and
 * "2".
 */
package app.ad.reward;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.drawable.Icon;

import com.lannolia.comic.R;
import com.lannolia.comic.app.App;
import com.lannolia.comic.mvvm.view.activity.ExternalAdActivity;
import com.lannolia.comic.mvvm.view.activity.SpecialEventActivity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class ShortcutsKt {

    /**
     * 创建快捷方式，id 为 "2" 时打开 SpecialEventActivity，否则打开 ExternalAdActivity
     */
    public static final ShortcutInfo createShortcut(Activity activity, String label, String id, int icon){

        Intent intent = new Intent();
        // ShortcutInfo.Builder.setIntent rejects an intent that has no action, so ACTION_VIEW is
        // set here. The extra repeats the shortcut's own id.
        intent.setAction(Intent.ACTION_VIEW).putExtra("shortcut", id);

        // Only the exact id "2" opens SpecialEventActivity. Every other id, including the "uninstall_"
        // ones, opens ExternalAdActivity.
        if (Intrinsics.areEqual(id, "2")) {
            intent.setClass(activity, SpecialEventActivity.class);
        } else{
            intent.setClass(activity, ExternalAdActivity.class);
        }

        // The id given here is the shortcut's identity, so publishing again with the same id
        // updates that shortcut. The short and long labels get the same text.
        ShortcutInfo info =  new ShortcutInfo.Builder(activity, id)
        .setShortLabel(label)
        .setLongLabel(label)
        .setIcon(Icon.createWithResource(activity, icon))
        .setIntent(intent)
        .build();

        Intrinsics.checkNotNullExpressionValue(info, "ShortcutInfo.Builder(act\u2026ent)\n            .build()");
        return info;
       }

    public static final void setUninstallShortcuts(Activity activity) {

        Intrinsics.checkNotNullParameter(activity, "activity");

        String label1 = App.getInstance().getString(R.string.uninstall_label_1);
        // Labels are read through the App instance rather than the activity. Ids uninstall_1..4
        // pair with strings uninstall_label_1..4 and icons ic_uninstall_1..4.
        ShortcutInfo shortcut1 = createShortcut(activity, label1 != null ? StringHelper.replaceText(label1, "lf") : "", "uninstall_1", R.mipmap.ic_uninstall_1);
        String label2 = App.getInstance().getString(R.string.uninstall_label_2);
        ShortcutInfo shortcut2 = createShortcut(activity, label2 != null ? StringHelper.replaceText(label2, "lf") : "", "uninstall_2", R.mipmap.ic_uninstall_2);
        String label3 = App.getInstance().getString(R.string.uninstall_label_3);
        ShortcutInfo shortcut3 = createShortcut(activity, label3 != null ? StringHelper.replaceText(label3, "lf") : "", "uninstall_3", R.mipmap.ic_uninstall_3);
        String label4 = App.getInstance().getString(R.string.uninstall_label_4);
        ShortcutInfo shortcut4 = createShortcut(activity, label4 != null ? StringHelper.replaceText(label4, "lf") : "", "uninstall_4", R.mipmap.ic_uninstall_4);
         List<ShortcutInfo> list = CollectionsKt.listOf(new ShortcutInfo[]{shortcut1, shortcut2, shortcut3, shortcut4});


        // setDynamicShortcuts replaces every current dynamic shortcut. Running this after
        // setDiscountShortcuts drops the "2" entry, and the reverse order drops uninstall_4.
        activity.getSystemService(ShortcutManager.class).setDynamicShortcuts(list);
    }

    public static final void setDiscountShortcuts(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        // The discount entry has id "2", which createShortcut routes to SpecialEventActivity. Its
        // label is a literal and skips replaceText.
        ShortcutInfo shortcut1 = createShortcut(activity, "限时秒杀折扣会员", "2", R.mipmap.ic_discount_vip);
        String label2 = App.getInstance().getString(R.string.uninstall_label_1);
        ShortcutInfo shortcut2 = createShortcut(activity, label2 != null ? StringHelper.replaceText(label2, "lf") : "", "uninstall_1", R.mipmap.ic_uninstall_1);
        String label3 = App.getInstance().getString(R.string.uninstall_label_2);
        ShortcutInfo shortcut3 = createShortcut(activity, label3 != null ? StringHelper.replaceText(label3, "lf") : "", "uninstall_2", R.mipmap.ic_uninstall_2);
        String label4 = App.getInstance().getString(R.string.uninstall_label_3);
        ShortcutInfo shortcut4 = createShortcut(activity, label4 != null ? StringHelper.replaceText(label4, "lf") : "", "uninstall_3", R.mipmap.ic_uninstall_3);
         List<ShortcutInfo> list = CollectionsKt.listOf(new ShortcutInfo[]{shortcut2, shortcut3, shortcut4, shortcut1});
        activity.getSystemService(ShortcutManager.class).setDynamicShortcuts(list);
  }

    /**
     * 禁用并移除 id 为 "1" 或 "2" 的动态快捷方式
     */
    public static final void removeShortcuts(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");

        ShortcutManager shortcutManager = activity.getSystemService(ShortcutManager.class);
        Intrinsics.checkNotNullExpressionValue(shortcutManager, "systemService");
        List<ShortcutInfo> oldList = shortcutManager.getDynamicShortcuts();
        Collection ids = new ArrayList();

        for (Object element : oldList) {
            ShortcutInfo it = (ShortcutInfo) element;
            Intrinsics.checkNotNullExpressionValue(it, "info");
            // Only the exact ids "1" and "2" match, and uninstall_ ids never do. After
            // setDiscountShortcuts this removes just the "2" entry and leaves three. After
            // setUninstallShortcuts nothing matches, and both calls below get an empty list.
            if (Intrinsics.areEqual(it.getId(), "1") || Intrinsics.areEqual(it.getId(), "2")) {
                ids.add(element);
            }
        }

         List<String> list = new ArrayList<>();

        for (Object item : ids) {
            ShortcutInfo it = (ShortcutInfo) item;
            String id = it.getId();
            Intrinsics.checkNotNullExpressionValue(id, "info.id");
            list.add(id);
        }

        // disableShortcuts also marks pinned copies on the launcher as disabled, which
        // removeDynamicShortcuts would leave in place. The removal then drops the ids from the
        // dynamic set.
        shortcutManager.disableShortcuts(list);
        shortcutManager.removeDynamicShortcuts(list);

    }
}
