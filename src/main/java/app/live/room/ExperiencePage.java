/*
 * Holds one experience popup's views and its page info. show puts the views in their starting
 * state and then fades the root in.
 */
package app.live.room;

import android.view.View;

import com.xlx.speech.voicereadsdk.bean.resp.ExperienceAdvertPageInfo;

/**
 * The experience popup's page: its root pops in, then (PopupAnimationEndListener) the tips fade in
 * when the page asks and the action button grows to full size.
 */
public class ExperiencePage {

    public final View root;
    public final View tipsView;
    public final View actionButton;
    public final ExperienceAdvertPageInfo pageInfo;

    public ExperiencePage(View root, View tipsView, View actionButton, ExperienceAdvertPageInfo pageInfo) {
        this.root = root;
        this.tipsView = tipsView;
        this.actionButton = actionButton;
        this.pageInfo = pageInfo;
    }

    public ExperienceAdvertPageInfo getAdvertPageInfo() {
        return pageInfo;
    }

    public void show() {
        // The starting values (tips transparent, button at half size) are reset on every show, so
        // a page shown again starts over from them.
        tipsView.setAlpha(0f);
        actionButton.setScaleX(0.5f);
        actionButton.setScaleY(0.5f);
        root.setAlpha(0f);
        // The root fades from fully transparent to opaque over 300 ms, and the next stage starts
        // from its end listener.
        root.animate().alpha(1f).setDuration(300).setListener(new PopupAnimationEndListener(this)).start();
    }
}
