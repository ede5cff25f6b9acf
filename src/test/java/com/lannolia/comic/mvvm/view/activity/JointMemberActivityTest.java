/*
 * Opens JointMemberActivity with differing Intents and checks the type and title its single
 * JointMemberFragment shows, and the EventBus events it posts on resume. The test registers itself
 * so onEvent collects every message code; finally unregisters it so later tests post nothing into
 * codes. shownTitle builds, optionally recreates, then waits for the title to fill in.
 */
package com.lannolia.comic.mvvm.view.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.lannolia.comic.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.common.core.event.EventMessage;
import app.main.module.feature.ui.fragment.JointMemberFragment;
import server.TestServer;
import server.Until;

@RunWith(RobolectricTestRunner.class)
public class JointMemberActivityTest {

    /**
     * Codes of each EventMessage posted while this test is registered, in posting order.
     */
    public final List<Integer> codes = new ArrayList<>();

    @Subscribe
    public void onEvent(EventMessage<?> message) {
        codes.add(message.code);
    }

    private static String shownTitle(Intent intent, boolean recreated) {
        ActivityController<JointMemberActivity> controller = Robolectric.buildActivity(JointMemberActivity.class, intent).setup();
        // Recreation must still leave exactly one fragment of the same type.
        JointMemberActivity activity = (recreated ? controller.recreate() : controller).get();
        assertEquals(1, activity.getSupportFragmentManager().getFragments().size());
        JointMemberFragment fragment = (JointMemberFragment) activity.getSupportFragmentManager().findFragmentById(R.id.flJointMember);
        TextView title = fragment.requireView().findViewById(R.id.tvTitle);
        // The title is filled only after a server reply, so it waits until non-empty.
        Until.done(() -> title.getText().length() > 0);
        return fragment.type + " " + title.getText();
    }

    @Test
    public void showsTheOfferOfItsTypeAndPostsEventsOnResume() {
        // Starts the test server before any activity asks it for the offer.
        TestServer.get();
        EventBus.getDefault().register(this);
        try {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), JointMemberActivity.class);
            assertEquals("mineVipUnion 联合会员 · mineVipUnion", shownTitle(intent, false));
            assertEquals("mineVipUnion 联合会员 · mineVipUnion", shownTitle(new Intent(intent).putExtra("from", "mine"), false));
            // Lets delayed posts of the earlier activities run, so clear drops them.
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            codes.clear();
            // The pay extra sets the type; putExtra changes intent itself, so the recreated run
            // below carries it too. On resume 133 is posted at once and 134 within 100 ms.
            assertEquals("vipPay 联合会员 · vipPay", shownTitle(intent.putExtra("pay", "vipPay"), false));
            assertEquals(Arrays.asList(133), codes);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            assertEquals(Arrays.asList(133, 134), codes);
            assertEquals("vipPay 联合会员 · vipPay", shownTitle(intent, true));
        } finally {
            EventBus.getDefault().unregister(this);
        }
    }
}
