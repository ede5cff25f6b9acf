/*
 * Shows a full-width prompt asking the user to keep claiming a reward, filled with the reward
 * amount, image and text passed to the constructor. Continue logs a download click, dismisses,
 * then calls onConfirmListener. The close text dismisses, logs a quit event and exits through
 * ExitManager. Each event name is chosen from one of two forms by taskRetain. The constructor
 * wires the views before filling them, because updateViews writes to the fields that initViews
 * finds.
 */
package app.ui.dialog;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import app.download.SafeClickListener;
import app.voice.core.download.ExitManager;
import com.xlx.speech.voicereadsdk.R;
import com.xlx.speech.voicereadsdk.ui.widget.XzVoiceRoundImageView;

import sdk.voice.core.report.StatHelper;
import app.sdk.core.util.MallUtil;

public class MultipleRewardContinueDialog extends BaseLayoutDialog {

    // 是否是任务继续挽留弹窗
    public boolean taskRetain = true;

    /**
     * Stored for updateViews: buttonText becomes the reward line, rewardAmount becomes the name
     * line, and imageUrl loads into adIcon.
     */
    public String rewardAmount,imageUrl,buttonText;
    public Context context;
    public TextView confirmButton, closeButton, giveUpButton, titleView, titleText, rewardText, adNameText;
    public XzVoiceRoundImageView adIcon;

    public MultipleRewardContinueDialog(Context context,String rewardAmount,String imageUrl,String buttonText) {
        super(context,buttonText);
        this.imageUrl = imageUrl;
        this.rewardAmount = rewardAmount;
        this.context = context;
        this.buttonText = buttonText;
        initViews();
        updateViews();
    }

    @Override
    public void onStart() {
        // Logged on every start, so showing the dialog again logs the view event again. taskRetain
        // stays true unless it is changed after construction.
        super.onStart();

        // STAT:展示任务挽留弹窗
        String tag = taskRetain ? "taskretain_page_view" : "keepexperience_taskretain_page_view";
        StatHelper.onEvent(tag);
    }

    @Override
    public void show() {
        try {
            super.show();
            // Applied after super.show(), so the dialog spans the screen
            // width. Any failure here is swallowed, and show() returns without rethrowing.
            WindowManager.LayoutParams attributes = getWindow().getAttributes();
            attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
            getWindow().setAttributes(attributes);
        } catch (Throwable ignored) {
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.xlx_voice_activity_multiple_reward_mission_continue;
    }

    @Override
    public void initViews() {
        View rootLayout = findViewById(R.id.root_layout);
        rootLayout.setBackground(null);
        titleText = findViewById(R.id.xlx_voice_tv_title);
        adIcon = findViewById(R.id.xlx_voice_iv_ad_icon);
        rewardText = findViewById(R.id.xlx_voice_tv_reward);
        adNameText = findViewById(R.id.xlx_vice_tv_ad_name);
        confirmButton = findViewById(R.id.xlx_voice_tv_confirm);
        giveUpButton = findViewById(R.id.xlx_voice_tv_give_up);
        // setFlags replaces every paint flag and drops anti-aliasing, so the next line turns it
        // back on. closeButton gets the same pair.
        giveUpButton.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        giveUpButton.getPaint().setAntiAlias(true);
        closeButton = findViewById(R.id.xlx_voice_tv_close);
        closeButton.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        closeButton.getPaint().setAntiAlias(true);
        findViewById(R.id.xlx_voice_divider_line);
        titleView = findViewById(R.id.xz_voice_dialog_title);
        ImageView backButton = findViewById(R.id.xlx_voice_iv_back);
        // INVISIBLE, not GONE, so the back icon still takes its space in the layout.
        backButton.setVisibility(View.INVISIBLE);

        confirmButton.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {

                // STAT:点击下载的次数
                String tag = taskRetain ? "taskretain_download_click" : "keepexperience_taskretain_download_click";
                StatHelper.onEvent(tag);

                // Dismissed before onConfirmListener is called, so the listener runs with the
                // dialog already closed. With a null listener, the tap only closes the dialog.
                dismiss();
                if (onConfirmListener != null) {
                    onConfirmListener.onClick(v);
                }
            }
        });


        closeButton.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                // The order is dismiss, log, then exit through ExitManager, so the event is logged
                // before the exit call.
                dismiss();
                // STAT:点击放弃的次数

                String tag = taskRetain ? "taskretain_quit_click" : "keepexperience_taskretain_quit_click";
                StatHelper.onEvent(tag);
                ExitManager.Holder.instance.exit();
            }
        });



    }

    @Override
    public void updateViews() {
        // Any failure while filling views or loading the image is swallowed. Views after the
        // failing step keep their layout text.
        try {
            titleView.setText("温馨提醒");
            titleText.setText("您当前还有未领取的奖励，是否继续？");
            confirmButton.setText("我要继续领奖");
            rewardText.setText(buttonText);
            // String concatenation turns a null rewardAmount into the text "null" rather than
            // throwing.
            adNameText.setText(""+rewardAmount);
            closeButton.setText("坚持退出");
            MallUtil.getImageLoader().loadImage(context, imageUrl, adIcon);

        } catch (Throwable throwable) {
        }
    }

}
