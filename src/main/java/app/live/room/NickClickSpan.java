/*
 * ClickableSpan over a nickname that fills the room's send field with a mention and draws the name
 * in a fixed color.
 */
package app.live.room;

import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

/**
 * A comment's tappable nickname: a tap starts a reply to it in the send field.
 */
public class NickClickSpan extends ClickableSpan {

    public final LiveRoomActivity.CommentAdapter adapter;
    public final String nickname;

    public NickClickSpan(LiveRoomActivity.CommentAdapter adapter, String nickname) {
        this.adapter = adapter;
        this.nickname = nickname;
    }

    @Override
    public void onClick(View widget) {
        // The tapped view's context must be the LiveRoomActivity itself, or the cast throws.
        LiveRoomActivity activity = (LiveRoomActivity) widget.getContext();
        // The name is trimmed: nickname " abc " gives "@abc ", with a trailing space ready for the
        // reply.
        activity.sendEdit.setText("@" + nickname.trim() + " ");
        // The hint's own click handling then runs as if it had been tapped.
        activity.sendMsgHint.performClick();
    }

    @Override
    public void updateDrawState(TextPaint paint) {
        paint.setColor(Color.parseColor("#FFE082"));
        // The name is drawn without the underline that ClickableSpan uses by default.
        paint.setUnderlineText(false);
    }
}
