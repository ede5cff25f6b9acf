package com.xlx.speech.voicereadsdk.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Stand-in for the voice-read ad SDK's masked reading text (a plain text view here).
 */
public class XfermodeTextView extends TextView {

    public XfermodeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
