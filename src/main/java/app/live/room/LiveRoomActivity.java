/*
 * Abstract live-room screen that plays an ad's live stream, shows a polled comment feed, sends
 * user messages and hearts, and drives the ad's download button. onCreate wires the views, player
 * and presenter, then either applies a page result passed in the intent or loads one from the
 * server. applyOverPage starts playback, schedules the ticker and makes the first comment poll.
 * Each poll response is queued through bindComments, and the next poll is posted on mainHandler
 * after pollIntervalMs. tickComments moves that queue into commentAdapter and compares the
 * playback position with requestTime so the reward is granted once.
 */
package app.live.room;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.Editable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.xlx.speech.voicereadsdk.R;
import com.xlx.speech.voicereadsdk.bean.AdSlot;
import com.xlx.speech.voicereadsdk.bean.HttpResponse;
import com.xlx.speech.voicereadsdk.bean.resp.LiveVideoDataInfo;
import com.xlx.speech.voicereadsdk.bean.resp.OverPageResult;
import com.xlx.speech.voicereadsdk.bean.resp.SingleAdDetailResult;
import com.xlx.speech.voicereadsdk.component.media.video.VideoPlayer;
import com.xlx.speech.voicereadsdk.component.media.video.VideoPlayerImpl;
import com.xlx.speech.voicereadsdk.entrance.SpeechVoiceManager;
import com.xlx.speech.voicereadsdk.ui.widget.AspectRatioFrameLayout;
import com.xlx.speech.voicereadsdk.ui.widget.XlxVoiceLoveLayout;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Queue;

import util.ui.CommonUtils;
import app.voice.core.anim.LoveAnimListener;
import app.voice.core.base.BaseActivity;
import app.voice.core.base.BaseAdapter;
import app.voice.core.callback.OverPageCallback;
import sdk.voice.core.report.StatHelper;
import app.voice.core.user.UserHolder;
import app.ui.dialog.CommonWordsPopup;
import app.voice.core.dialog.ErrorDialog;
import app.voice.core.dialog.LoadingDialog;
import app.voice.core.download.AdPresenter;
import app.download.DelayedRunner;
import app.voice.core.download.ExitManager;
import app.voice.core.download.InputResultReceiver;
import app.voice.core.download.KeyboardLayoutListener;
import app.download.SafeClickListener;
import app.voice.net.NetException;
import app.voice.net.RequestParams;
import app.voice.net.ResultListener;
import app.sdk.core.util.MallUtil;
import retrofit2.Call;

public abstract class LiveRoomActivity extends BaseActivity implements AdPresenter.DownloadListener {


    public View rootLayout;
    public View commentLayout;
    public RecyclerView commentList;
    public TextView commonWords;
    public View sendMsgLayout;
    public EditText sendEdit;
    public TextView sendButton;
    public TextView downloadButton;


    public ImageView adIcon;
    public TextView adName;
    public TextView adDesc;
    public ViewGroup adInfoLayout;

    /**
     * Created in onCreate for this ad, registered with this activity as its download listener and
     * unregistered in onDestroy.
     */
    public AdPresenter adPresenter;
    /**
     * Ad data read from the intent extra "data"; its adId and logId key every request made here,
     * and none of them checks it for null.
     */
    public SingleAdDetailResult adDetail;
    public TextView sendMsgHint;

    public View bufferingLayout;

    public ImageView liveIcon;
    public TextView liveName;
    public TextView watchCount;

    /**
     * Main-looper handler that runs the poll, stream-reload, hide and reward-view tasks; onDestroy
     * removes the poll, reload and hide tasks from it.
     */
    public Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Pending stream reload posted by scheduleSwitchStream; each new call replaces it, so only the
     * latest reload is queued.
     */
    public Runnable switchStreamTask;
    public TextureView playerView;
    public AspectRatioFrameLayout ratioFrame;
    public CommentAdapter commentAdapter;
    public VideoPlayer player;
    /**
     * FIFO of comments that have been fetched but not yet shown; bindComments appends each batch
     * oldest first and tickComments takes items from the head.
     */
    public Queue<LiveVideoDataInfo.ImListDTO> pendingComments = new LinkedList<>();

    /**
     * Playback second, taken from the page result, past which the reward is checked;
     * updateRewardCountdown compares it with the player position in seconds.
     */
    public long requestTime;
    /**
     * Current slide-in animation; slideInView does not start another one while this one is active.
     */
    public AnimatorSet slideAnimator;
    /**
     * Delayed fade-out set by scheduleHide and cleared when it runs, so a non-null value means a
     * hide is still pending.
     */
    public Runnable hideTask;
    public Runnable delayedTask;

    /**
     * Set from the keyboard height by applyKeyboardState. A root tap closes the keyboard when this
     * is true and spawns a heart when it is false.
     */
    public boolean keyboardShown = false;
    public TextView countDown;
    /**
     * Once true, tickComments stops updating the countdown. It is saved and restored under
     * STATE_SUFFICE, so a recreated screen keeps the reward views.
     */
    public boolean rewardGranted = false;
    /**
     * Created with 200 in onCreate, used in applyOverPage to schedule the room ticker, and
     * cancelled in onDestroy.
     */
    public DelayedRunner delayTimer;
    public View dividerLine;
    public View closeIcon;
    public ViewGroup tagLayout;

    public static final int DEFAULT_FLAG = 0;

    /**
     * Page data from the intent or from loadOverPage. While it is null, the common-words tap loads
     * it instead of opening the popup, and the download label falls back to adDetail.
     */
    public OverPageResult overPageResult;

    /**
     * Latest live-data request, kept so that onDestroy can cancel it.
     */
    public Call<HttpResponse<LiveVideoDataInfo>> liveCall;

    /**
     * Message id sent with every poll; it starts at "0", and bindComments replaces it with the
     * first item of each non-empty batch.
     */
    public String maxMsgId = "0";

    public XlxVoiceLoveLayout loveView;
    public TextView loveCount;
    /**
     * Count of hearts spawned so far, passed to onLoveAnimated.
     */
    public int loveClickCount = 0;
    /**
     * Grows by one on each scheduleSwitchStream call and sets that call's delay, so the third call
     * waits 300 ms.
     */
    public int retryCount;
    /**
     * Playback error dialog, created on the first showPlayError call and reused on later calls.
     */
    public ErrorDialog errorDialog;
    public boolean networkAvailable = true;

    /**
     * Most recently posted poll runnable; onDestroy removes it from mainHandler.
     */
    public Runnable pollTask;

    /**
     * Delay between comment polls. It starts at 1000 ms and is replaced by the server value from
     * each page result and each poll response.
     */
    public int pollIntervalMs = 1000;

    /**
     * elapsedRealtime of the last paced pass in tickComments; it keeps comments at least 700 ms
     * apart unless the queue backs up.
     */
    public long lastCommentTime;

    /**
     * Layout passed to setContentView. bindListeners and other methods use most of the views found
     * in initViews without null checks; only loveView and loveCount are allowed to be absent.
     */
    public abstract int getLayoutId();

    /**
     * Has to run after setContentView, because every lookup searches the layout that was just set.
     */
    public void initViews() {
        playerView = findViewById(R.id.xlx_voice_player_view);
        ratioFrame = findViewById(R.id.xlx_voice_ratio_frame);
        commentList = findViewById(R.id.xlx_voice_rv_comment);
        adIcon = findViewById(R.id.xlx_voice_iv_ad_icon);
        adDesc = findViewById(R.id.xlx_voice_tv_ad_desc);
        adName = findViewById(R.id.xlx_voice_tv_ad_name);
        liveIcon = findViewById(R.id.xlx_voice_iv_live_icon);
        liveName = findViewById(R.id.xlx_voice_tv_live_name);
        watchCount = findViewById(R.id.xlx_voice_tv_watch_count);
        rootLayout = findViewById(R.id.root_layout);
        commentLayout = findViewById(R.id.xlx_voice_layout_comment);
        commonWords = findViewById(R.id.xlx_voice_tv_common_words);
        sendMsgLayout = findViewById(R.id.xlx_voice_layout_send_msg);
        sendEdit = findViewById(R.id.xlx_voice_edt_send_msg);
        sendButton = findViewById(R.id.xlx_voice_tv_send);
        downloadButton = findViewById(R.id.xlx_voice_tv_download);
        adInfoLayout = findViewById(R.id.xlx_voice_layout_ad_info);
        sendMsgHint = findViewById(R.id.xlx_voice_tv_send_msg_hint);
        loveView = findViewById(R.id.xlx_voice_love_view);
        loveCount = findViewById(R.id.xlx_voice_tv_love_number);
        countDown = findViewById(R.id.xlx_voice_tv_count_down);
        dividerLine = findViewById(R.id.xlx_voice_divider_line);
        closeIcon = findViewById(R.id.xlx_voice_iv_close);
        tagLayout = findViewById(R.id.xlx_voice_layout_tag);
        bufferingLayout = findViewById(R.id.xlx_voice_layout_buffing);
        // The buffering spinner turns linearly from 0 to 359 degrees about its centre, once every
        // 600 ms, repeating without end.
        RotateAnimation rotateAnimation = new RotateAnimation(0,359, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setDuration(600);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        rotateAnimation.setRepeatCount(RotateAnimation.INFINITE);
        findViewById(R.id.xlx_voice_iv_buffering).startAnimation(rotateAnimation);
    }

    /**
     * Fills the header, ad card, download label, send hint and tag row from the page result. Tags
     * are appended to tagLayout, and the row is not cleared first.
     */
    public void bindOverPage(OverPageResult data) {
        String logoUrl = data.getSponsorLogo();
        MallUtil.imageLoader().loadImage(this,logoUrl,liveIcon);
        liveName.setText(data.getAdName());

        String iconUrl = data.getAppIcon();
        MallUtil.imageLoader().loadImage(this,iconUrl,adIcon);
        adName.setText(data.getAppName());
        adDesc.setText(data.getAdIntroduce());
        downloadButton.setText(data.getAppButton());
        sendMsgHint.setText(data.getChetTip());
        List<OverPageResult.AdTagDTO> adTags = data.getAdTags();
        for (OverPageResult.AdTagDTO adTag : adTags) {
            // Inflated with tagLayout for its layout params but not attached, so the addView below
            // adds it exactly once.
            View tagView = getLayoutInflater().inflate(R.layout.xlx_voice_layout_live_video_tag, tagLayout, false);
            String tagIcon = adTag.getIcon();
            ImageView tagImageView = tagView.findViewById(R.id.xlx_voice_iv_tag_icon);
            MallUtil.imageLoader().loadImage(this,tagIcon,tagImageView);
            TextView tagTextView = tagView.findViewById(R.id.xlx_voice_tv_tag);
            tagTextView.setText(adTag.getText());
            tagLayout.addView(tagView);
        }
    }

    /**
     * Reports the click to the server only when nothing is downloaded or in progress, ignoring the
     * result, and sends an empty nickname when there is no ad slot. The load call after it runs on
     * every click.
     */
    public void onDownloadClick() {
        if (!adPresenter.isDownloaded() && !adPresenter.isDownloading()) {
            UserHolder holder = UserHolder.Holder.instance;
            AdSlot adSlot = SpeechVoiceManager.getVoiceManager().getAdSlot();
            Map<String, Object> params = CommonUtils.createMapWithUser(holder, "logId", adDetail.logId, "nickname", adSlot != null ? adSlot.getNickname() : "");
            CommonUtils.enqueueIgnoringResult(holder.api.getUserLastDownload(RequestParams.buildBaseParams(params)));
        }
        adPresenter.load(adDetail, true);
    }

    /**
     * Moves one queued comment into the list when more than three are queued or more than 700 ms
     * have passed since the last move, so a backlog drains on every tick. Example: with 5 queued,
     * one is taken and 4 remain, so quiet is false and the insert is not announced. With 2 queued,
     * 1 remains, quiet is true and notifyItemInserted runs.
     */
    public void tickComments() {
        if (pendingComments.size() > 3 || SystemClock.elapsedRealtime() - lastCommentTime > 700) {
            LiveVideoDataInfo.ImListDTO comment = pendingComments.poll();
            if (comment != null) {
                boolean quiet = pendingComments.size() < 3;
                CommentAdapter adapter = commentAdapter;
                adapter.items.add(comment);
                if (quiet) {
                    adapter.notifyItemInserted(adapter.items.size() - 1);
                }
                // The list scrolls to the newest item whether or not the insert was announced.
                commentList.scrollToPosition(commentAdapter.items.size() - 1);
            }
            // Also updated when the queue was empty, so the 700 ms window restarts on every paced
            // pass.
            lastCommentTime = SystemClock.elapsedRealtime();
        }
        // Until the reward is granted, the player position is divided by 1000 for the countdown;
        // for example, 12345 becomes 12.
        if (!rewardGranted) {
            updateRewardCountdown(((VideoPlayerImpl) player).core.getCurrentPosition() / 1000);
        }
    }


    /**
     * Makes one poll with the current maxMsgId. Its LiveDataCallback calls schedulePoll, so the
     * chain keeps going until the activity is finishing or destroyed.
     */
    public final void fetchComments() {
        UserHolder holder = UserHolder.Holder.instance;
        Map<String, Object> params = CommonUtils.createMapWithUser(holder, "adId", adDetail.adId, "maxMsgId", maxMsgId);
        liveCall = holder.api.getLiveData(RequestParams.buildBaseParams(params));
        liveCall.enqueue(new LiveDataCallback(this));

    }

    /**
     * Requests the page result for this log with fromPage 3 behind a loading dialog. A failure
     * shows a toast and an error dialog that offers exit or reload. A success stores the result
     * and its poll interval.
     */
    public final void loadOverPage() {
        // The loading dialog is created on the first call and reused after that.
        if (loadingDialog == null){
            loadingDialog = new LoadingDialog(this);
        }
        loadingDialog.show();
        String logId = adDetail.logId;
        ResultListener callback = new ResultListener() {
            @Override
            public void onError(NetException exception) {
                dismissLoading();
                MallUtil.toast(exception.message, false);
                LiveRoomActivity context = LiveRoomActivity.this;
                ErrorDialog dialog = new ErrorDialog(context);
                TextView title = dialog.titleView;
                if (title != null) title.setText("加载失败");
                TextView message = dialog.messageView;
                if (message != null) message.setText("直播间数据加载失败，请检查网络连接状态");
                TextView left = dialog.leftButton;
                if (left != null) left.setText("退出");
                dialog.leftListener = new DismissDialogListener(dialog);
                TextView right = dialog.rightButton;
                if (right != null) right.setText("重新加载");
                dialog.rightListener = new ReloadListener(context, dialog);
                dialog.show();
            }

            @Override
            public void onSuccess(Object data) {
                OverPageResult result = (OverPageResult) data;
                dismissLoading();
                LiveRoomActivity.this.overPageResult = result;
                pollIntervalMs = result.getImPollMilliseconds();
                // The response can arrive after the screen has closed; the check keeps playback
                // and polling from starting on a dead activity.
                if (!isFinishing() && !isDestroyed()) {
                    applyOverPage(result);
                }
            }
        };
        UserHolder holder = UserHolder.Holder.instance;
        Map<String, Object> params = CommonUtils.createMapWithUser(holder, "logId", logId);
        params.put("fromPage", 3);
        holder.api.reportOverPage(RequestParams.buildBaseParams(params)).enqueue(new OverPageCallback(callback));
    }



    /**
     * An empty box is ignored. Otherwise the text is logged with the event, posted and cleared,
     * and clearing makes the TextWatcher switch the send button back to its idle background.
     */
    public final void sendMessage() {
        String szContent = sendEdit.getText().toString();
        if (!TextUtils.isEmpty(szContent)) {

            StatHelper.trackEvent("live_published_click", Collections.singletonMap("content", szContent));

            postMessage(sendEdit.getText().toString());
            sendEdit.setText("");
        }
    }

    /**
     * Wires every interactive view and starts soft-keyboard tracking; onCreate calls it once,
     * after initViews.
     */
    public void bindListeners() {
        downloadButton.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                onDownloadClick();
            }
        });
        sendMsgHint.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                LiveRoomActivity activity = LiveRoomActivity.this;
                EditText sendEdit = activity.sendEdit;
                InputMethodManager imeManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imeManager != null) {
                    // The edit box is made focusable and given focus before the keyboard is asked
                    // to show, since showSoftInput acts on the focused view.
                    sendEdit.setFocusable(true);
                    sendEdit.setFocusableInTouchMode(true);
                    sendEdit.requestFocus();
                    imeManager.showSoftInput(sendEdit, InputMethodManager.RESULT_UNCHANGED_SHOWN, new InputResultReceiver(new Handler(), activity));
                    imeManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
                }

                StatHelper.track("live_comment_click");
            }
        });
        rootLayout.setOnClickListener(this::onViewClick);
        sendEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Switches the send button between its active and idle backgrounds as the box goes
                // between non-empty and empty.
                int resId = !TextUtils.isEmpty(s) ? R.drawable.xlx_voice_live_video_send_bg : R.drawable.xlx_voice_live_video_send_normal_bg;
                sendButton.setBackgroundResource(resId);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        sendButton.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                sendMessage();
            }
        });

        commonWords.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                StatHelper.track("live_phrases_click");
                // With no page data there are no common words, so the tap fetches the page
                // instead; the popup can open on a later tap once the data has arrived.
                if (overPageResult != null) {
                    CommonWordsPopup popup = new CommonWordsPopup(LiveRoomActivity.this);
                    popup.callback = new WordsCallback(LiveRoomActivity.this);
                    List<String> words = overPageResult.getCommonWords();
                    CommonWordsPopup.WordsAdapter wordsAdapter = popup.adapter;
                    // A null word list empties the popup's existing data; otherwise the returned
                    // list itself becomes the adapter's data.
                    if (words == null) {
                        wordsAdapter.data.clear();
                    } else {
                        wordsAdapter.data = (List) words;
                    }
                    wordsAdapter.notifyDataSetChanged();
                    View contentView = findViewById(android.R.id.content);
                    popup.showAtLocation(contentView, Gravity.BOTTOM, 0, 0);
                } else {
                    loadOverPage();
                }
            }
        });
        KeyboardHeightListener heightListener = new KeyboardHeightListener(this);
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        boolean hasFlag = (lp.flags & WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS) != 0;
        if (hasFlag) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        }
        FrameLayout contentFrame = window.findViewById(android.R.id.content);
        // A one-element array gives the listener a mutable holder for the status bar height.
        final int[] statusBarHeight = new int[1];
        statusBarHeight[0] = MallUtil.statusBarHeight(this,window);
        ViewTreeObserver observer = contentFrame.getViewTreeObserver();
        // Follows layout changes of the content frame to track the soft keyboard.
        KeyboardLayoutListener listener = new KeyboardLayoutListener(this, window, statusBarHeight, heightListener);
        observer.addOnGlobalLayoutListener(listener);
        contentFrame.setTag(-8, listener);
        closeIcon.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                StatHelper.track("live_quit_click");
                ExitManager.Holder.instance.exit();
            }
        });
        sendEdit.setOnEditorActionListener(this::onEditorAction);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        MallUtil.initWindow(this);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        super.onCreate(savedInstanceState);
        adDetail = getIntent().getParcelableExtra("data");
        setContentView(getLayoutId());
        initViews();
        // The player renders into playerView and sizes itself through ratioFrame. Its event
        // listener is registered before applyOverPage sets any stream.
        player = new VideoPlayerImpl(this);
        ((VideoPlayerImpl) player).core.setView(playerView);
        ((VideoPlayerImpl) player).ratioFrameLayout = ratioFrame;
        ((VideoPlayerImpl) player).registerListener(new PlayerEventListener(this));


        adPresenter = AdPresenter.create(LiveRoomActivity.this, adDetail.adId, adDetail.logId, adDetail.packageName);
        adPresenter.register(this);
        delayTimer = new DelayedRunner(200);
        bindListeners();
        commentAdapter = new CommentAdapter();
        commentList.setAdapter(commentAdapter);
        overPageResult = getIntent().getParcelableExtra("EXTRA_OVER_PAGE");
        // The assignment inside the condition restores rewardGranted from saved state; when it is
        // true, the close views and the completed label are shown at once.
        if (savedInstanceState != null && (rewardGranted = savedInstanceState.getBoolean("STATE_SUFFICE", false))) {
            showRewardViews();
            countDown.setText("已获得奖励");
        }
        // A page result passed in the intent skips the network load.
        if (overPageResult != null) {
            applyOverPage(overPageResult);
        } else {
            loadOverPage();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (pollTask != null) {
            mainHandler.removeCallbacks(pollTask);
            pollTask = null;
        }
        if (liveCall != null) {
            liveCall.cancel();
            liveCall = null;
        }
        if (switchStreamTask != null) mainHandler.removeCallbacks(switchStreamTask);
        ((VideoPlayerImpl) player).release();
        delayTimer.cancel();
        adPresenter.unregister(this);
        if (hideTask != null) mainHandler.removeCallbacks(hideTask);
    }

    @Override
    public void onBackPressed() {

    }

    @Override
    public void onPause() {
        super.onPause();
        ((VideoPlayerImpl) player).pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        ((VideoPlayerImpl) player).resume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("STATE_SUFFICE", rewardGranted);
    }

    @Override
    public void updateDownloadText() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            MallUtil.resetProgress(downloadButton);
        }
        downloadButton.setText(overPageResult != null ? overPageResult.getAppButton() : adDetail.downloadTipsText);
    }

    /**
     * Hook for subclasses, called with the running heart count only when loveCount exists.
     */
    public void onLoveAnimated(int count) {

    }

    /**
     * Sends the text with the ad id and nickname (empty when there is no ad slot) and ignores the
     * result, then hides the keyboard. Nothing is added to the list here; the message appears only
     * if a later poll returns it.
     */
    public final void postMessage(String content) {
        UserHolder holder = UserHolder.Holder.instance;
        String adId = adDetail.adId;
        AdSlot adSlot = SpeechVoiceManager.getVoiceManager().getAdSlot();
        String nickname = adSlot != null ? adSlot.getNickname() : "";
        Map<String, Object> params = CommonUtils.createMapWithUser(holder, "adId", adId, "msg", content);
        params.put("nickname", nickname);
        CommonUtils.enqueueIgnoringResult(holder.api.sendImMsg(RequestParams.buildBaseParams(params)));
        InputMethodManager imeManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imeManager != null) {
            imeManager.hideSoftInputFromWindow(sendEdit.getWindowToken(), 0);
        }
    }

    @Override
    public void onDownloadProgress(int progress) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            MallUtil.setProgress(downloadButton, progress);
        }
        downloadButton.setText(progress + "%");
    }

    /**
     * Starts the live stream, fills the page views, schedules the ticker and makes the first
     * comment poll, which is the same request fetchComments makes.
     */
    public void applyOverPage(OverPageResult data) {
        requestTime = data.getRequestTime();
        ((VideoPlayerImpl) player).setStream(data.getLiveStream());
        ((VideoPlayerImpl) player).core.setPlayWhenReady(true);
        bindOverPage(data);
        delayTimer.schedule(new LiveRoomTicker(this));

        UserHolder holder = UserHolder.Holder.instance;
        Map<String, Object> params = CommonUtils.createMapWithUser(holder, "adId", adDetail.adId, "maxMsgId", maxMsgId);
        liveCall = holder.api.getLiveData(RequestParams.buildBaseParams(params));
        liveCall.enqueue(new LiveDataCallback(this));

        // When showClose is not 1, the close icon and divider appear after closeShowTime seconds;
        // for example, 5 gives a 5000 ms delay.
        if (data.getShowClose() != 1) {
            mainHandler.postDelayed(this::showRewardViews, data.getCloseShowTime() * 1000L);
        }
    }

    /**
     * Draws each comment as one styled line in the comment list.
     */
    public class CommentAdapter extends BaseAdapter {
        public CommentAdapter() {
            super(R.layout.xlx_voice_layout_live_video_comment);
        }

        @Override
        public void convertComment(ViewHolder helper, Object data) {
            LiveVideoDataInfo.ImListDTO item = (LiveVideoDataInfo.ImListDTO) data;
            SpannableStringBuilder builder = new SpannableStringBuilder();
            // msgType 1 shows the nickname in a fixed color followed by a full-width colon. Any
            // other type shows a smaller, clickable nickname padded with spaces.
            if (item.getMsgType() == 1) {
                String value = item.getNickname() + "：";
                SpannableString span = new SpannableString(value);
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#74CDCF"));
                span.setSpan(colorSpan, 0, value.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                builder.append(span);
            } else {
                String value = String.format(" %s ", item.getNickname());
                NickClickSpan clickSpan = new NickClickSpan(this, value);
                SpannableString span = new SpannableString(value);
                // The span ends one character early, so the trailing space is neither clickable
                // nor resized.
                span.setSpan(clickSpan, 0, value.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(LiveRoomActivity.this.getResources().getDimensionPixelSize(R.dimen.xlx_voice_dp_10));
                span.setSpan(sizeSpan, 0, value.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                builder.append(span);
                // Two spaces separate the padded nickname from the message text.
                builder.append("  ");
            }
            builder.append(item.getMsg());
            helper.setText(R.id.xlx_voice_tv_comment, builder);
        }
    }

    @Override
    public void onDownloadStart() {

    }

    /**
     * Both values are in seconds. Example: with requestTime 30, position 12 puts 18 in the label
     * and position 30 puts 0. At position 31 the success check is sent and rewardGranted is set,
     * so tickComments stops calling this and the check goes out once.
     */
    public void updateRewardCountdown(long currentPosition) {
        long requestTime = this.requestTime;
        if (currentPosition > requestTime) {
            UserHolder holder = UserHolder.Holder.instance;
            String logId = adDetail.logId;
            // RewardCheckCallback handles the check's response, while the flag and views change
            // right away without waiting for it.
            holder.api.checkLiveSuccess(RequestParams.buildBaseParams(Collections.singletonMap("logId", logId))).enqueue(new RewardCheckCallback(this));
            rewardGranted = true;
            showRewardViews();
            countDown.setText("已获得奖励");
        } else {
            countDown.setText(String.format("%ss后领奖", requestTime - currentPosition));
        }
    }

    @Override
    public void onDownloadError( String message) {

    }

    /**
     * Updates the viewer count and queues the new messages. The first item of a batch is treated
     * as the newest: its id becomes maxMsgId, and the list is reversed in place so the queue
     * receives the oldest first. Example: ids [9, 8, 7] set maxMsgId to 9 and queue 7, 8, 9.
     */
    public void bindComments(LiveVideoDataInfo response) {
        watchCount.setText(String.format("%d人观看",response.getNumMap().getUserNum()));
        List<LiveVideoDataInfo.ImListDTO> imList = response.getImList();
        if (imList != null && !imList.isEmpty()) {
            maxMsgId = imList.get(0).getMsgId();
            Collections.reverse(imList);
            pendingComments.addAll(imList);
        }
    }

    /**
     * If a slide is active or the view is already fully opaque, only the fade-out is rescheduled.
     * Otherwise the view becomes opaque and slides in over 800 ms from one width off the left or
     * right edge; for example, width 300 with alignLeft starts at translationX -300.
     */
    public void slideInView(View target, boolean alignLeft) {
        if (isAnimatorActive(slideAnimator) || target.getAlpha() == 1.0f) {
            scheduleHide(target, alignLeft);
            return;
        }
        target.setAlpha(1.0f);
        slideAnimator = new AnimatorSet();
        int direction = alignLeft ? -1 : 1;
        ObjectAnimator slide = ObjectAnimator.ofFloat(target, "translationX", new float[]{target.getWidth() * direction, 0.0f});
        slide.setDuration(800);
        slideAnimator.playSequentially(slide);
        slideAnimator.addListener(new SlideInEndListener(this, target, alignLeft));
        slideAnimator.start();
    }

    /**
     * Counts both an animator that has started but is still in its start delay and one that is
     * actively running.
     */
    public boolean isAnimatorActive(Animator animator) {
        return animator != null && (animator.isRunning() || animator.isStarted());
    }

    /**
     * Slides the view in from the left over 800 ms, then fades it out in 200 ms after a further
     * 3000 ms. The started set is returned so callers can track or cancel it.
     */
    public AnimatorSet fadeOutSequence(View target) {
        target.setAlpha(1.0f);
        AnimatorSet set = new AnimatorSet();
        ObjectAnimator slide = ObjectAnimator.ofFloat(target, "translationX", new float[]{target.getWidth() * -1.0f, 0.0f});
        slide.setDuration(800);
        ObjectAnimator fade = ObjectAnimator.ofFloat(target, "alpha", new float[]{1.0f, 0.0f});
        fade.setDuration(200);
        fade.setStartDelay(3000);
        set.playSequentially(slide, fade);
        set.start();
        return set;
    }

    /**
     * Restarts a 3-second hide timer, and a newer call cancels the pending one, so repeated calls
     * keep the view visible. Left-aligned views fade out in 200 ms; other views fade while sliding
     * right by their own width over 400 ms.
     */
    public void scheduleHide(View target, boolean alignLeft) {
        if (hideTask != null) {
            mainHandler.removeCallbacks(hideTask);
        }
        hideTask = new Runnable() {
            @Override
            public void run() {
                hideTask = null;
                if (alignLeft) {
                    target.animate().alpha(0.0f).setDuration(200).start();
                } else {
                    AnimatorSet outSet = new AnimatorSet();
                    ObjectAnimator fade = ObjectAnimator.ofFloat(target, "alpha", new float[]{1.0f, 0.0f});
                    ObjectAnimator slideOut = ObjectAnimator.ofFloat(target, "translationX", new float[]{0.0f, target.getWidth()});
                    outSet.setDuration(400);
                    outSet.playTogether(fade, slideOut);
                    outSet.start();
                }
            }
        };
        mainHandler.postDelayed(hideTask, 3000);
    }

    /**
     * A root tap while the keyboard is open only closes the keyboard. Otherwise it adds a heart at
     * the bottom centre that scales and fades in over 350 ms and then plays the layout's exit
     * animation.
     */
    private void onViewClick(View view) {
        if (keyboardShown) {
            InputMethodManager imeManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imeManager != null) {
                imeManager.hideSoftInputFromWindow(sendEdit.getWindowToken(), 0);
            }
        } else {
            if (loveView != null) {
                ImageView heart = new ImageView(loveView.getContext());
                try {
                    heart.setImageResource(loveView.loveIcons[loveView.random.nextInt(loveView.loveIcons.length)]);
                } catch (Throwable t) {
                    heart.setImageResource(loveView.loveIcons[0]);
                }
                RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                lp.addRule(RelativeLayout.CENTER_HORIZONTAL);
                heart.setLayoutParams(lp);
                loveView.addView(heart);
                AnimatorSet seq = new AnimatorSet();
                AnimatorSet in = new AnimatorSet();
                ObjectAnimator in1 = ObjectAnimator.ofFloat(heart, "alpha", new float[]{0.3f, 1.0f});
                ObjectAnimator in2 = ObjectAnimator.ofFloat(heart, "scaleX", new float[]{0.3f, 1.0f});
                ObjectAnimator in3 = ObjectAnimator.ofFloat(heart, "scaleY", new float[]{0.3f, 1.0f});
                in.playTogether(in1, in2, in3);
                in.setDuration(350);
                seq.playSequentially(in, loveView.createExitAnimator(heart));
                seq.addListener(new LoveAnimListener(loveView, heart));
                seq.start();
                loveClickCount++;
                if (loveCount != null) {
                    onLoveAnimated(loveClickCount);
                }
            }
        }
    }

    /**
     * Handles only the send action; any other action returns false so the editor keeps its default
     * handling.
     */
    private boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId != EditorInfo.IME_ACTION_SEND) return false;
        sendMessage();
        return true;
    }

    private void applyKeyboardState(int height) {
        // Any positive height counts as open. When the keyboard closes the send bar becomes
        // INVISIBLE, not GONE, so it keeps its place in the layout.
        boolean open = height > 0;
        keyboardShown = open;
        sendMsgLayout.setVisibility(open ? View.VISIBLE : View.INVISIBLE);
    }

    public final void showRewardViews() {
        dividerLine.setVisibility(View.VISIBLE);
        closeIcon.setVisibility(View.VISIBLE);
    }

    /**
     * Posts the next fetchComments after pollIntervalMs unless the activity is finishing or
     * destroyed, which is what ends the poll chain.
     */
    public final void schedulePoll() {
        if (!isFinishing() && !isDestroyed()) {
            pollTask = this::fetchComments;
            mainHandler.postDelayed(pollTask, pollIntervalMs);
        }
    }

    // Reloads the stream after a delay that grows with each retry.
    public void scheduleSwitchStream() {
        // The delay grows by 100 ms per call: the first reload waits 100 ms and the third waits
        // 300 ms.
        int attempt = ++retryCount;
        if (switchStreamTask != null) mainHandler.removeCallbacks(switchStreamTask);
        switchStreamTask = new Runnable() {
            @Override
            public void run() {
                ((VideoPlayerImpl) player).setStream(overPageResult.getLiveStream());
                // Plays only while the activity is resumed; otherwise the new stream stays paused
                // until onResume resumes the player.
                if (resumed) {
                    ((VideoPlayerImpl) player).core.setPlayWhenReady(true);
                } else {
                    ((VideoPlayerImpl) player).core.pause();
                }
            }
        };
        mainHandler.postDelayed(switchStreamTask, attempt * 100L);
    }

    /**
     * Returns the stored value so callers can use it inline.
     */
    public static boolean setNetworkAvailable(LiveRoomActivity activity, boolean available) {
        activity.networkAvailable = available;
        return available;
    }

    /**
     * Builds the play-error dialog at most once per activity, sets its texts and offers leave or
     * retry-stream actions.
     */
    public static void showPlayError(LiveRoomActivity owner) {
        ErrorDialog dialog = owner.errorDialog;
        if (dialog == null) dialog = new ErrorDialog(owner);
        owner.errorDialog = dialog;

        TextView title = dialog.titleView;
        if (title != null) title.setText("播放失败");
        TextView message = dialog.messageView;
        if (message != null) message.setText("直播加载失败，请检查网络连接状态");
        TextView left = dialog.leftButton;
        if (left != null) left.setText("退出");

        TextView right = dialog.rightButton;
        if (right != null) right.setText("重试");

        dialog.leftListener = new LeaveRoomListener(owner);
        dialog.rightListener = new RetryStreamListener(owner);
        dialog.show();
    }

    /**
     * Static bridge to the private applyKeyboardState.
     */
    public static void setKeyboardState(LiveRoomActivity activity, int height) {
        activity.applyKeyboardState(height);
    }
}
