/*
 * Signs in through LoginActivity against ComicServer: a wrong password keeps the screen open with
 * the server's message, the forgot-password link passes the typed number on, and the right
 * password finishes the screen and fills AppGlobals. userInfo is cleared first so the final checks
 * see only this sign-in.
 */
package com.lannolia.comic.mvvm.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.main.module.databinding.ActivityLoginBinding;
import app.reward.state.AppGlobals;
import server.ComicServer;
import server.TestServer;
import server.Until;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @Test
    public void signsInOrShowsTheServersMessage() {
        TestServer.get();
        // Registers the account both attempts use.
        ComicServer.user("13900000021", "secret1");
        AppGlobals.userInfo = null;
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ActivityLoginBinding b = (ActivityLoginBinding) activity.mBinding;
        b.etMobile.setText("13900000021");
        b.etPassword.setText("wrong1");
        b.tvLogin.performClick();
        Until.done(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.isFinishing());

        b.tvForgetPassword.performClick();
        // The link starts LoginForgetPasswordActivity with the typed number as mobile.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginForgetPasswordActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("13900000021", next.getStringExtra("mobile"));

        b.etPassword.setText("secret1");
        b.tvLogin.performClick();
        Until.done(activity::isFinishing);
        assertEquals("13900000021", AppGlobals.userInfo.mobile);
        // The cached user center holds the same object as userInfo.
        assertTrue(AppGlobals.userCenterCache.getValue().data == AppGlobals.userInfo);
    }
}
