package com.xlx.speech.voicereadsdk.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.widget.TextView;

import app.sdk.core.reading.SloganReader;

/**
 * Stand-in for the voice-read ad SDK's masked reading text: reading colours its text one character
 * each eachTextTime ms (default 200), telling the callback when it starts and ends.
 */
public class XfermodeTextView extends TextView {

    public int eachTextTime = 200;

    public XfermodeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setEachTextTime(int eachTextTime) {
        this.eachTextTime = eachTextTime;
    }

    public void startRead(SloganReader.Callback callback) {
        String text = getText().toString();
        callback.onStart();
        for (int i = 0; i <= text.length(); i++) {
            int count = i;
            postDelayed(() -> {
                SpannableString read = new SpannableString(text);
                read.setSpan(new ForegroundColorSpan(Color.RED), 0, count, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                setText(read);
                if (count == text.length()) {
                    callback.onComplete();
                }
            }, (long) eachTextTime * i);
        }
    }
}
