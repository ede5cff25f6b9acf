/*
 * Robolectric tests for SpecialEventActivity, run against the shared test server. Each test calls
 * open, which puts a user (or nobody) into AppGlobals, starts the activity with string extras, and
 * stores the controller and binding in the shared fields. loaded and Until.done then run the main
 * looper until the server's reply, which arrives on another thread, has filled the page. withText
 * finds a label in a view tree, checkout taps pay and returns the payment dialog's view, and
 * logged reads EventTracker log lines. Tests that change ComicServer's shared payItems or counters
 * put them back in finally, so later tests see the original data.
 */
package com.lannolia.comic.mvvm.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lannolia.comic.R;
import com.lannolia.comic.mvvm.model.bean.UserInfo;
import com.melvitix.tools.bean.Bean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import app.comic.core.databinding.ActivitySpecialEventBinding;
import app.reward.state.AppGlobals;
import billing.PaymentApps;
import server.ComicServer;
import server.TestServer;
import server.Until;

@RunWith(RobolectricTestRunner.class)
public class SpecialEventActivityTest {

    /**
     * Both fields are overwritten by every open call, so after a second open they refer only to
     * the newest activity.
     */
    private ActivityController<SpecialEventActivity> controller;
    private ActivitySpecialEventBinding b;

    @Before
    public void setUp() {
        // Starts the server once per run and sets the URL system properties before any activity is
        // built; later calls reuse it.
        TestServer.get();
        // Clears earlier log lines so that logged only matches lines written during this test.
        ShadowLog.clear();
    }

    /** Signs in a user (null: nobody), then opens the page and waits for the pay item. */
    private SpecialEventActivity open(Integer tourist, String... extras) {
        // With tourist null, bean.data stays null, so userInfo and the cache both hold no user;
        // open(null) is the signed-out case.
        Bean<UserInfo> bean = new Bean<>();
        if (tourist != null) {
            bean.data = new UserInfo();
            bean.data.isTourist = tourist;
        }
        AppGlobals.userInfo = bean.data;
        AppGlobals.userCenterCache.setValue(bean);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SpecialEventActivity.class);
        // Extras are given as key, value pairs: open(0, "shortcut", "2") puts "shortcut" -> "2".
        // An odd count throws on the last key.
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        // setup runs the activity through create, start and resume, so the resume-time work has
        // run before open returns.
        controller = Robolectric.buildActivity(SpecialEventActivity.class, intent).setup();
        b = (ActivitySpecialEventBinding) controller.get().mBinding;
        return controller.get();
    }

    private void loaded() {
        // The title stays empty until the pay item arrives from the server, so a non-empty title
        // means the page has loaded.
        Until.done(() -> b.tvTitle.getText().length() > 0);
    }

    /**
     * Depth-first search for the first TextView whose whole text equals text. The loop condition
     * rechecks instanceof on every pass, so a view that is not a ViewGroup returns null.
     */
    private static TextView withText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return (TextView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = withText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static boolean logged(String text) {
        // Matches a substring of any message under the EventTracker tag, so the braces and the
        // order of keys in the expected text must match exactly.
        return ShadowLog.getLogsForTag("EventTracker").stream().anyMatch(l -> l.msg.contains(text));
    }

    @Test
    public void isTheLauncherAndLogsWhereItWasOpenedFrom() {
        // Resolves the launcher intent for the app's package and takes the first match, which must
        // be this activity.
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage("com.lannolia.comic");
        assertEquals(SpecialEventActivity.class.getName(), RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(main, 0).get(0).activityInfo.name);
        open(0);
        assertTrue(logged("PageShow {vipPayShow=readPageShortVip}"));
        // Log lines from the first open are still held, but the second assertion looks for a
        // different source value, so it only passes on the new line.
        open(0, "shortcut", "2");
        assertTrue(logged("PageShow {vipPayShow=outShortCutVip}"));
    }

    @Test
    public void showsTheTypeFourItemOrTheServersMessage() {
        SpecialEventActivity activity = open(0);
        loaded();
        assertEquals("限时秒杀折扣会员", b.tvTitle.getText().toString());
        assertEquals("9.9", b.tvPrice.getText().toString());
        assertEquals("9.9", b.tvPricePlaceholder.getText().toString());
        assertEquals("30天", b.tvDay.getText().toString());
        Until.done(() -> b.ivBg.getDrawable() != null);
        // The background image's width is set to the screen width in pixels once the image has
        // loaded.
        assertEquals(activity.getResources().getDisplayMetrics().widthPixels, b.ivBg.getLayoutParams().width);
        // recreated: the screen on show loads its item and pays
        b = (ActivitySpecialEventBinding) controller.recreate().get().mBinding;
        // b was read again from the recreated activity; the old binding belongs to the destroyed
        // instance.
        loaded();
        assertNotNull(withText(checkout(), "微信支付"));

        // Without the "4" entry the server has no item of that type, and the activity shows the
        // server's message in an AlertDialog. The finally block puts the items back even if the
        // assertion fails.
        List<Map<String, Object>> items = ComicServer.payItems.remove("4");
        try {
            open(0);
            Until.done(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
            assertEquals("活动已结束，敬请期待下次活动", shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage().toString());
        } finally {
            ComicServer.payItems.put("4", items);
        }
    }

    @Test
    public void payOpensLoginTheTouristsChoiceOrTheCheckout() {
        SpecialEventActivity activity = open(null);
        loaded();
        b.btnPay.performClick();
        // With no user, pay goes straight to LoginActivity and no dialog is shown.
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        activity = open(1);
        loaded();
        b.btnPay.performClick();
        // A tourist (isTourist 1) gets a choice dialog instead; its login button starts
        // LoginActivity and dismisses the dialog.
        Dialog choice = ShadowDialog.getLatestDialog();
        assertTrue(choice.isShowing());
        choice.findViewById(R.id.btn_login).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertFalse(choice.isShowing());
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        b.btnPay.performClick();
        Dialog again = ShadowDialog.getLatestDialog();
        // The order-query button closes this dialog and opens the checkout as a new dialog, so the
        // wait is for a latest dialog other than again.
        again.findViewById(R.id.btn_query_order).performClick();
        assertFalse(again.isShowing());
        Until.done(() -> ShadowDialog.getLatestDialog() != again && ShadowDialog.getLatestDialog().isShowing());
        View list = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertNotNull(withText(list, "微信支付"));
        assertNotNull(withText(list, "微信小程序支付"));
        assertNotNull(withText(list, "支付宝支付"));

        // With the counters emptied, the server offers no pay method. Pay then shows only a toast,
        // and the latest dialog stays the one from before the tap.
        List<Map<String, Object>> counters = new ArrayList<>(ComicServer.counters);
        ComicServer.counters.clear();
        try {
            open(0);
            loaded();
            Dialog before = ShadowDialog.getLatestDialog();
            b.btnPay.performClick();
            Until.done(() -> "暂无可用的支付方式".equals(ShadowToast.getTextOfLatestToast()));
            assertTrue(ShadowDialog.getLatestDialog() == before);
        } finally {
            ComicServer.counters.addAll(counters);
        }
    }

    /**
     * Idles 500 ms of main-looper time, taps pay, and waits for any showing dialog. A dialog
     * already showing before the tap would also satisfy the wait.
     */
    private View checkout() {
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        b.btnPay.performClick();
        Until.done(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    @Test
    public void aPickedPayTypeCreatesAnUnpaidOrderUntilItIsPaid() {
        SpecialEventActivity activity = open(0);
        loaded();
        withText(checkout(), "微信支付").performClick();
        // Without the matching app installed, picking WeChat or Alipay only shows a toast. Each
        // checkout call opens a fresh dialog for the next pick.
        assertEquals(activity.getString(R.string.wechat_not_installed), ShadowToast.getTextOfLatestToast());
        withText(checkout(), "支付宝支付").performClick();
        assertEquals(activity.getString(R.string.alipay_not_installed), ShadowToast.getTextOfLatestToast());

        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        // Registering a package named com.tencent.mm with the shadow package manager makes the
        // activity treat WeChat as installed.
        shadowOf(activity.getPackageManager()).installPackage(wechat);
        // Cleared so that index 0 is the order from this pick.
        PaymentApps.received.clear();
        withText(checkout(), "微信支付").performClick();
        Until.done(() -> !PaymentApps.received.isEmpty());
        String order = ComicServer.lastOrder;
        // PaymentApps stores app + " " + order, and the order is a query string built from the
        // server's order number, the item vip30, payWay 2 and the amount 9.9.
        assertEquals("com.tencent.mm orderNo=" + order + "&itemId=vip30&payWay=2&amount=9.9", PaymentApps.received.get(0));
        Dialog before = ShadowDialog.getLatestDialog();
        // Returning to the page while the order is still unpaid must open no new dialog.
        controller.pause().resume();
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        assertTrue(ShadowDialog.getLatestDialog() == before);

        withText(checkout(), "微信支付").performClick();
        Until.done(() -> PaymentApps.received.size() == 2);
        // Only the second order is marked paid; the resume after it makes the activity find the
        // payment and show the success alert.
        ComicServer.markPaid(ComicServer.lastOrder);
        controller.pause().resume();
        Until.done(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && "支付成功，会员已开通".equals(
                String.valueOf(shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage())));
        assertTrue(logged("pay {item=vip30, payType=2, vipPayShow=readPageShortVip}"));
    }

    @Test
    public void payButtonPulsesWhileResumedAndBackCloses() throws Exception {
        // With choreographer frames paused the pulse animation never advances to its end, so it
        // stays running for the checks below.
        ShadowChoreographer.setPaused(true);
        SpecialEventActivity activity = open(0);
        // The pulse is held in a private field, read here by reflection; renaming the field breaks
        // this test.
        Field field = SpecialEventActivity.class.getDeclaredField("animatorSet");
        field.setAccessible(true);
        AnimatorSet pulse = (AnimatorSet) field.get(activity);
        assertTrue(pulse.isRunning() && !pulse.isPaused());
        // Both child animators of the pulse must target the pay button.
        assertEquals(Arrays.asList(b.btnPay, b.btnPay), Arrays.asList(((ObjectAnimator) pulse.getChildAnimations().get(0)).getTarget(),
                ((ObjectAnimator) pulse.getChildAnimations().get(1)).getTarget()));
        controller.pause();
        assertTrue(pulse.isPaused());
        controller.resume();
        assertFalse(pulse.isPaused());
        b.ivBack.performClick();
        assertTrue(activity.isFinishing());
    }
}
