/*
 * Runs when an experience page's popup animation ends. It fades in the tips view and scales the
 * action button to full size, each over 800 ms.
 */
package app.live.room;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.xlx.speech.voicereadsdk.bean.resp.ExperienceAdvertPageInfo;

public class PopupAnimationEndListener extends AnimatorListenerAdapter {
    public final ExperiencePage page;

    public PopupAnimationEndListener(ExperiencePage page) {
        this.page = page;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        
        ExperienceAdvertPageInfo advert = page.getAdvertPageInfo();
        // The tips fade needs non-null page info with btnTipsShow equal to 1.
        if (advert != null && advert.getBtnTipsShow() == 1) {
            page.tipsView.animate().alpha(1.0f).setDuration(800L).start();
        }
        
        // The button scale runs even when the page info is null.
        page.actionButton.animate().scaleX(1.0f).scaleY(1.0f).setDuration(800L).start();
    }
}
