/*
 * Drives the password reset screen against ComicServer, which records each sent code by number in
 * codes. Opening the screen for a number sends a code at once and starts a 60 s resend countdown;
 * the first test then checks when finish is enabled, a wrong code, resending after the countdown
 * and the final reset. The second shows the countdown surviving reopening and recreation, counted
 * from AppGlobals.startTime, and that the last number to request a code is saved.
 */
package com.lannolia.comic.mvvm.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.lannolia.comic.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import app.api2.UserRepository;
import app.main.module.databinding.ActivityLoginForgetPasswordBinding;
import app.reward.state.AppGlobals;
import server.ComicServer;
import server.TestServer;
import server.Until;

@RunWith(RobolectricTestRunner.class)
public class LoginForgetPasswordActivityTest {

    private static ActivityController<LoginForgetPasswordActivity> start(String mobile) {
        TestServer.get();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoginForgetPasswordActivity.class).putExtra("mobile", mobile);
        return Robolectric.buildActivity(LoginForgetPasswordActivity.class, intent).setup();
    }

    private static LoginForgetPasswordActivity open(String mobile) {
        return start(mobile).get();
    }

    @Test
    public void resetsThePasswordWithTheSentCode() {
        ComicServer.user("13900000011", "oldpass1");
        LoginForgetPasswordActivity activity = open("13900000011");
        ActivityLoginForgetPasswordBinding b = (ActivityLoginForgetPasswordBinding) activity.mBinding;
        Until.done(() -> activity.getString(R.string.has_sended_verify_code).equals(ShadowToast.getTextOfLatestToast()));
        // The code as the server stored it, typed back later.
        String code = ComicServer.codes.get("13900000011");
        assertEquals("60s", b.tvResend.getText().toString());
        // One second of looper time takes the countdown from 60s to 59s, and resend stays disabled
        // while counting.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals("59s", b.tvResend.getText().toString());
        assertFalse(b.tvResend.isEnabled());

        // Three digits of the code keep finish disabled in the dim color.
        b.etVerifyCode.setText(code.substring(0, 3));
        b.etPassword.setText("newpass1");
        assertFalse(b.tvFinish.isEnabled());
        assertEquals(activity.getColor(R.color.color_3FFFFFFF), b.tvFinish.getCurrentTextColor());
        b.etVerifyCode.setText(code);
        // A five-character password keeps finish disabled even with the full code.
        b.etPassword.setText("12345");
        assertFalse(b.tvFinish.isEnabled());
        assertEquals(View.VISIBLE, b.ivPasswordClear.getVisibility());
        b.ivPasswordClear.performClick();
        assertEquals("", b.etPassword.getText().toString());
        assertEquals(View.GONE, b.ivPasswordClear.getVisibility());

        // A code that never matches the sent one: 0001 if the sent code is 0000, otherwise 0000.
        b.etVerifyCode.setText(code.equals("0000") ? "0001" : "0000");
        b.etPassword.setText("newpass1");
        // A four-digit code and an eight-character password enable finish in the bright color; the
        // server then rejects the code.
        assertTrue(b.tvFinish.isEnabled());
        assertEquals(activity.getColor(R.color.color_B2FFFFFF), b.tvFinish.getCurrentTextColor());
        b.tvFinish.performClick();
        Until.done(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.isFinishing());

        // 60 more seconds end the countdown; resend is enabled and sends a new code that replaces
        // the old one in codes.
        ShadowLooper.idleMainLooper(60, TimeUnit.SECONDS);
        assertTrue(b.tvResend.isEnabled());
        assertEquals(activity.getString(R.string.resend), b.tvResend.getText().toString());
        b.tvResend.performClick();
        Until.done(() -> !code.equals(ComicServer.codes.get("13900000011")));

        b.etVerifyCode.setText(ComicServer.codes.get("13900000011"));
        b.tvFinish.performClick();
        Until.done(() -> activity.getString(R.string.reset_password_success).equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(activity.isFinishing());
        // Checks on the server that the new password now signs in with code 200.
        assertEquals(200, new UserRepository().loginByPassword("13900000011", "newpass1").blockingFirst().code);
    }

    @Test
    public void reopenedWithin60sResumesTheCountdown() {
        open("13900000012");
        Until.done(() -> ComicServer.codes.containsKey("13900000012"));
        String code = ComicServer.codes.get("13900000012");
        // Moving startTime back 20 s leaves 40 s on the next open; 4[01] allows for the second
        // boundary.
        AppGlobals.startTime -= 20000;

        ActivityController<LoginForgetPasswordActivity> controller = start("13900000012");
        ActivityLoginForgetPasswordBinding b = (ActivityLoginForgetPasswordBinding) controller.get().mBinding;
        assertTrue(b.tvResend.getText().toString().matches("4[01]s"));
        assertFalse(b.tvResend.isEnabled());
        // recreated while counting: the countdown goes on, and the screen on show gets the reply
        b = (ActivityLoginForgetPasswordBinding) controller.recreate().get().mBinding;
        assertTrue(b.tvResend.getText().toString().matches("4[01]s"));
        // Sending a code to another number leaves the first number's code unchanged and valid.
        open("13900000013");
        Until.done(() -> ComicServer.codes.containsKey("13900000013"));
        assertEquals(code, ComicServer.codes.get("13900000012"));
        b.etVerifyCode.setText(code);
        b.etPassword.setText("newpass2");
        b.tvFinish.performClick();
        // The finish reply reaches the recreated screen, which finishes.
        Until.done(() -> controller.get().isFinishing());

        // opened without a number: the countdown runs, no code goes out and nothing is recorded
        ActivityLoginForgetPasswordBinding none = (ActivityLoginForgetPasswordBinding) Robolectric.buildActivity(LoginForgetPasswordActivity.class).setup().get().mBinding;
        // savedMobile keeps the last number a code was sent to.
        assertEquals("60s", none.tvResend.getText().toString());
        assertEquals("13900000013", AppGlobals.savedMobile);
    }
}
