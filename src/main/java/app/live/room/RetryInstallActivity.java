/*
 * Builds a plain two-text layout in code, reads the ad detail from the intent and requests the
 * install-again prompt for its logId. The answer is left to RetryInstallCallback, and
 * bindRetryResult puts the title and tips on screen.
 */
package app.live.room;

import android.app.Activity;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.xlx.speech.voicereadsdk.bean.resp.RetryInstallResult;
import com.xlx.speech.voicereadsdk.bean.resp.SingleAdDetailResult;

import java.util.Collections;

import app.voice.core.user.UserHolder;
import app.voice.net.RequestParams;

/**
 * Asks the user to install the ad's app again: fetches the server's install-again prompt for the
 * ad and shows it.
 */
public class RetryInstallActivity extends Activity {

    public SingleAdDetailResult adDetail;
    public RetryInstallResult retryResult;
    public TextView titleView;
    public TextView tipsView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The intent must carry a "data" extra, because adDetail.logId is read below.
        adDetail = getIntent().getParcelableExtra("data");
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        titleView = new TextView(this);
        tipsView = new TextView(this);
        root.addView(titleView);
        root.addView(tipsView);
        setContentView(root);
        // The request body is the base params plus logId. The call is enqueued, so the answer
        // comes later, not during onCreate.
        UserHolder.Holder.instance.api.installAgain(RequestParams.buildBaseParams(Collections.singletonMap("logId", adDetail.logId)))
                .enqueue(new RetryInstallCallback(this));
    }

    /**
     * Only the two texts change here; retryResult is not set.
     */
    public void bindRetryResult(RetryInstallResult result) {
        titleView.setText(result.title);
        tipsView.setText(result.tips);
    }
}
