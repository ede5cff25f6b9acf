package com.xlx.speech.voicereadsdk.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

/**
 * Stand-in for the voice-read ad SDK's record button: pressing starts a recording, releasing
 * completes it and a cancelled touch cancels it, each told to its RecordListener; it shows the
 * open-package look, a success state, and resets.
 */
public class XlxVoiceCustomVoiceImage extends ImageView {

    public interface RecordListener {
        void onRecordStart();

        void onRecordStop();

        void onRecordComplete();

        void onRecordCancel();
    }

    public RecordListener recordListener;
    public boolean openPackageModel;
    public boolean success;

    public XlxVoiceCustomVoiceImage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOpenPackageModel(boolean openPackageModel) {
        this.openPackageModel = openPackageModel;
    }

    public void setRecordListener(RecordListener recordListener) {
        this.recordListener = recordListener;
    }

    public void showSuccess() {
        success = true;
        setSelected(true);
    }

    public void reset() {
        success = false;
        setSelected(false);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (recordListener != null) {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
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
