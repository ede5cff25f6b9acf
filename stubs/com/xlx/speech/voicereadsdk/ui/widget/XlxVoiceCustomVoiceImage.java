package com.xlx.speech.voicereadsdk.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

/**
 * Stand-in for the voice-read ad SDK's record button: pressing starts a recording, releasing
 * completes it (onRecordComplete, which readers hear as onRecordFinish) and a cancelled touch
 * cancels it, each told to its RecordListener; recording needs the microphone permission (the
 * open-package look, a tap, does not). It can record by itself for 3 s, shows a success state, and resets.
 */
public class XlxVoiceCustomVoiceImage extends ImageView {

    public interface RecordListener {
        void onRecordStart();

        default void onRecordStop() {
        }

        default void onRecordComplete() {
            onRecordFinish();
        }

        default void onRecordFinish() {
        }

        void onRecordCancel();

        default void onPermissionDenied() {
        }
    }

    public RecordListener recordListener;
    public boolean openPackageModel;

    public XlxVoiceCustomVoiceImage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOpenPackageModel(boolean openPackageModel) {
        this.openPackageModel = openPackageModel;
    }

    public void setRecordListener(RecordListener recordListener) {
        this.recordListener = recordListener;
    }

    private final Runnable autoFinish = () -> {
        recordListener.onRecordStop();
        recordListener.onRecordComplete();
    };

    public void startAutoRecord() {
        recordListener.onRecordStart();
        postDelayed(autoFinish, 3000);
    }

    public void finishRecord() {
        removeCallbacks(autoFinish);
        showSuccess();
    }

    public void showSuccess() {
        setSelected(true);
    }

    public void reset() {
        setSelected(false);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (recordListener != null) {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    if (!openPackageModel && getContext().checkSelfPermission(android.Manifest.permission.RECORD_AUDIO)
                            != android.content.pm.PackageManager.PERMISSION_GRANTED) {
                        recordListener.onPermissionDenied();
                        return false;
                    }
                    recordListener.onRecordStart();
                    break;
                case MotionEvent.ACTION_UP:
                    recordListener.onRecordStop();
                    recordListener.onRecordComplete();
                    break;
                case MotionEvent.ACTION_CANCEL:
                    recordListener.onRecordCancel();
                    break;
                default:
                    break;
            }
        }
        return true;
    }
}
