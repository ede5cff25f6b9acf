package com.xlx.speech.voicereadsdk.ui.activity;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.xlx.speech.voicereadsdk.bean.resp.AdAppIntroduceInfoList;
import com.xlx.speech.voicereadsdk.bean.resp.SingleAdDetailResult;
import com.xlx.speech.voicereadsdk.entrance.SpeechVoiceManager;
import com.xlx.speech.voicereadsdk.entrance.VoiceAdListener;
import com.xlx.speech.voicereadsdk.ui.widget.GestureGuideView;
import com.xlx.speech.voicereadsdk.ui.widget.XfermodeTextView;
import com.xlx.speech.voicereadsdk.ui.widget.XlxVoiceCustomVoiceImage;
import com.xlx.speech.voicereadsdk.ui.widget.XlxVoiceRewardView;
import com.xlx.speech.voicereadsdk.ui.widget.indicator.PageIndicatorView;

import java.util.List;

import app.sdk.core.util.MallUtil;
import app.speech.reading.ActionCallback;
import app.voice.core.base.BaseActivity;
import app.voice.core.download.ExitManager;
import app.voice.playback.PlaybackHost;
import app.voice.sdk.util.TipHelper;
import app.voice.ui.AdOverlay;
import app.voice.ui.AppIntroPage;
import app.voice.ui.DualViewReveal;
import app.voice.ui.FadeInStep;
import app.voice.ui.OpenPackageHandler;
import app.voice.ui.ReadViewCallback;
import app.voice.ui.RevealAnimationStep;
import app.voice.ui.ViewShowListener;
import app.voice.volume.AudioHelper;
import voiceread.ad.core.reward.RewardHelper;

/**
 * Stand-in for the voice-read ad SDK's voice red packet screen: one PlaybackHost plays the ad's
 * voice introduction (AppIntroPage: its lines in a list with a PageIndicatorView, subtitle, count and
 * skip), reveals the packet (DualViewReveal, FadeInStep, RevealAnimationStep), opens it on a tap of
 * the record button (OpenPackageHandler; its success shows the reward overlay), bursts the reward and
 * shows the reward row (ReadViewCallback); the end rewards the ad's listener and closes the ad.
 */
public class SpeechVoiceReadActivity extends BaseActivity {

    public PlaybackHost host;
    public AppIntroPage introPage;
    public OpenPackageHandler openPackage;
    public RecyclerView introList;
    public PageIndicatorView indicator;
    public TextView countView, skipView, subtitleView, tipView, closeView, packetTitle;
    public XfermodeTextView maskText;
    public ImageView packetView;
    public XlxVoiceCustomVoiceImage voiceImage;
    public GestureGuideView guideView;
    public AdOverlay rewardOverlay;
    public XlxVoiceRewardView rewardView;
    public LinearLayout actionGroup;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adDetail = getIntent().getParcelableExtra("data");
        SingleAdDetailResult.AdvertVoiceIntroduce intro = adDetail.advertVoiceIntroduce;
        FrameLayout root = new FrameLayout(this);
        LinearLayout page = new LinearLayout(this);
        page.setOrientation(LinearLayout.VERTICAL);
        root.addView(page);
        introList = new RecyclerView(this);
        introList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        introList.setAdapter(new Lines(intro.infoList));
        page.addView(introList);
        indicator = new PageIndicatorView(this);
        page.addView(indicator, ViewGroup.LayoutParams.MATCH_PARENT, 24);
        indicator.setRecyclerView(introList);
        subtitleView = text(page, "", View.INVISIBLE);
        countView = text(page, "", View.INVISIBLE);
        skipView = text(page, "", View.GONE);
        packetView = new ImageView(this);
        packetView.setImageDrawable(new ColorDrawable(0xFFE53935));
        packetView.setMinimumHeight(160);
        packetView.setVisibility(View.GONE);
        packetView.setScaleX(0.5f);
        packetView.setScaleY(0.5f);
        packetView.setTranslationY(300);
        page.addView(packetView);
        packetTitle = text(page, adDetail.adName, View.GONE);
        maskText = new XfermodeTextView(this, null);
        maskText.setText(adDetail.adContent);
        maskText.setVisibility(View.GONE);
        page.addView(maskText);
        tipView = text(page, "", View.GONE);
        TipHelper.showTip(tipView, adDetail, "tip_waiting");
        voiceImage = new XlxVoiceCustomVoiceImage(this, null);
        voiceImage.setImageDrawable(new ColorDrawable(0xFFFF295B));
        voiceImage.setMinimumHeight(120);
        voiceImage.setVisibility(View.GONE);
        page.addView(voiceImage);
        guideView = new GestureGuideView(this, null);
        guideView.setVisibility(View.GONE);
        page.addView(guideView);
        closeView = text(page, "关闭", View.GONE);
        closeView.setOnClickListener(v -> ExitManager.Holder.instance.exit());
        LinearLayout overlay = new LinearLayout(this);
        overlay.setOrientation(LinearLayout.VERTICAL);
        overlay.setBackgroundColor(0x99000000);
        // Laid out while invisible, so that the burst's coins rise by the reward view's height.
        overlay.setVisibility(View.INVISIBLE);
        root.addView(overlay);
        rewardView = new XlxVoiceRewardView(this, null);
        rewardView.setVisibility(View.INVISIBLE);
        for (int i = 0; i < 2; i++) {
            ImageView coin = new ImageView(this);
            coin.setImageDrawable(new ColorDrawable(0xFFFFC107));
            rewardView.addView(coin, 60, 60);
        }
        overlay.addView(rewardView, ViewGroup.LayoutParams.MATCH_PARENT, 200);
        actionGroup = new LinearLayout(this);
        actionGroup.setVisibility(View.GONE);
        text(actionGroup, RewardHelper.getReward(adDetail.rewardMap, adDetail.icpmOne, 1).getRewardInfo(), View.VISIBLE);
        overlay.addView(actionGroup);
        rewardOverlay = new AdOverlay(overlay, rewardView);
        rewardOverlay.showListener = new ViewShowListener(rewardOverlay);
        setContentView(root);

        String tips = adDetail.voicePlayTips == null ? "" : adDetail.voicePlayTips.getTips();
        String tipsBold = adDetail.voicePlayTips == null ? "" : adDetail.voicePlayTips.getTipsBold();
        introPage = new AppIntroPage(introList, countView, skipView, subtitleView, tips, tipsBold, (int) (intro.duration * 1000),
                adDetail.playFirstShowClose, adDetail.playFirstShowCloseTime, intro.infoList, null, MallUtil.getAudioPlayer(),
                new AudioHelper(this), intro.audio);
        openPackage = new OpenPackageHandler(adDetail, voiceImage, tipView, maskText, closeView, guideView);
        openPackage.actionCallback = new ActionCallback() {
            @Override
            public void onFinish() {
                rewardOverlay.show();
            }
        };
        host = new PlaybackHost(adDetail, adDetail.pageConfig).add(introPage).add(new DualViewReveal(tipView, closeView))
                .add(new FadeInStep(maskText)).add(new RevealAnimationStep(packetView, voiceImage, packetTitle)).add(openPackage)
                .add(new ReadViewCallback(this, rewardView, actionGroup, 2000));
        host.endAction = () -> {
            VoiceAdListener listener = SpeechVoiceManager.getVoiceManager().getVoiceAdListener();
            if (listener != null) {
                listener.onRewardVerify(adDetail.tagId, adDetail.icpmOne, 1);
            }
            ExitManager.Holder.instance.exit();
        };
        host.proceed();
    }

    /** A text view added to parent (the SDK screens' plain texts). */
    static TextView text(ViewGroup parent, String text, int visibility) {
        TextView view = new TextView(parent.getContext());
        view.setText(text);
        view.setVisibility(visibility);
        parent.addView(view);
        return view;
    }

    @Override
    protected void onResume() {
        super.onResume();
        host.show();
    }

    @Override
    protected void onPause() {
        super.onPause();
        host.hide();
    }

    /** Back presses are ignored: the ad leaves through its skip or close. */
    @Override
    public void onBackPressed() {
    }

    /** A closed ad's voice stays paused. */
    @Override
    public void finish() {
        introPage.closed = true;
        super.finish();
    }

    @Override
    protected void onDestroy() {
        host.release();
        super.onDestroy();
    }

    /** The introduction's lines, one page each. */
    static class Lines extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        final List<AdAppIntroduceInfoList> lines;

        Lines(List<AdAppIntroduceInfoList> lines) {
            this.lines = lines;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            TextView line = new TextView(parent.getContext());
            line.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new RecyclerView.ViewHolder(line) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ((TextView) holder.itemView).setText(lines.get(position).text);
        }

        @Override
        public int getItemCount() {
            return lines == null ? 0 : lines.size();
        }
    }
}
