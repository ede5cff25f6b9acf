/*
 * Each screen adds itself to ExitManager's list in onCreate and leaves it in onDestroy, so the
 * list holds exactly the screens between those two calls. resumed follows onResume and onPause.
 */
package app.voice.core.base;

import android.app.Activity;
import android.os.Bundle;

import com.xlx.speech.voicereadsdk.bean.resp.SingleAdDetailResult;

import app.voice.core.dialog.LoadingDialog;
import app.voice.core.download.ExitManager;

/**
 * Base of the voice SDK's screens: its loading dialog, whether it is resumed, and its place among
 * the open screens that ExitManager closes when the ad flow ends.
 */
public class BaseActivity extends Activity {

    public LoadingDialog loadingDialog;
    public boolean resumed;
    /** The ad the screen shows. */
    public SingleAdDetailResult adDetail;

    /** The screen's own wiring, run once its ad is read. */
    public void initialize() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ExitManager.Holder.instance.screens.add(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        resumed = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        resumed = false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ExitManager.Holder.instance.screens.remove(this);
        // A dialog still showing when its activity is destroyed leaks its window, so the loading
        // dialog is closed here.
        dismissLoading();
    }

    public void dismissLoading() {
        // The isShowing check means a dialog that was never shown, or is already closed, is not
        // dismissed again.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }
}
