/*
 * Static helpers shared by the voice SDK screens: hashing and file copies, APK inspection and
 * install, toasts, one shared audio player and image loader, buy and landing page navigation, a
 * progress bar drawn in a button background, and server reports. Reports go through UserHolder's
 * api with parameters from RequestParams.buildBaseParams. They are enqueued with
 * IgnoreResultCallback, so callers never wait for them. Toasts and permission checks use the SDK
 * context from SpeechVoiceManager rather than a caller's.
 */
package app.sdk.core.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.xlx.speech.voicereadsdk.R;
import com.xlx.speech.voicereadsdk.bean.req.BaseAppInfo;
import com.xlx.speech.voicereadsdk.bean.resp.SingleAdDetailResult;
import com.xlx.speech.voicereadsdk.entrance.SpeechVoiceManager;
import com.xlx.speech.voicereadsdk.ui.activity.SpeechWebViewActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.voice.audio.AudioPlayer;
import app.voice.core.user.UserHolder;
import app.voice.net.IgnoreResultCallback;
import app.voice.net.RequestParams;

/**
 * The voice SDK's helpers: files and APKs, toasts, and the download and install reports.
 */
public class MallUtil {

    /** The MD5 of text as 32 hex digits. */
    public static String hash(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            // BigInteger(1, digest) reads the bytes as a positive number and %032x pads with
            // leading zeros, so a digest that starts with a zero byte still gives 32 digits.
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide MD5, so this is not expected to happen.
            throw new IllegalStateException(e);
        }
    }

    public static void copyFile(String from, String to, boolean replace) throws IOException {
        File target = new File(to);
        // The target path must have a parent directory, or getParentFile gives null and this
        // throws. A failed mkdirs shows up later as a copy error.
        target.getParentFile().mkdirs();
        if (replace) {
            Files.copy(new File(from).toPath(), target.toPath(), StandardCopyOption.REPLACE_EXISTING);
        } else {
            // Without replace, an existing target makes Files.copy throw
            // FileAlreadyExistsException.
            Files.copy(new File(from).toPath(), target.toPath());
        }
    }

    /** The package name inside an APK file, or null when it cannot be read. */
    public static String getApkPackageName(Context context, String path) {
        // Flags 0 reads only the basic package data, which is enough for the name.
        PackageInfo info = context.getPackageManager().getPackageArchiveInfo(path, 0);
        return info == null ? null : info.packageName;
    }

    /** Hands an APK file to the system installer. */
    public static void installApk(Context context, String path) {
        // NEW_TASK lets a non-Activity context start the installer, and the read grant lets the
        // installer open the file.
        Intent intent = new Intent(Intent.ACTION_VIEW)
                .setDataAndType(Uri.fromFile(new File(path)), "application/vnd.android.package-archive")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(intent);
    }

    public static void showToast(String message, boolean longDuration) {
        // Uses the SDK's context, so a caller needs no Context of its own.
        Toast.makeText(SpeechVoiceManager.getVoiceManager().getContext(), message,
                longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }

    /** Whether the voice step keeps touches off its list while it plays. */
    public static boolean blockListTouch = true;

    private static AudioPlayer audioPlayer;

    /** The SDK's one audio player. */
    public static AudioPlayer getAudioPlayer() {
        // Made on first use and then reused. getPlayer gives the same one, while createPlayer
        // always makes a new one.
        if (audioPlayer == null) {
            audioPlayer = new AudioPlayer();
        }
        return audioPlayer;
    }

    public static AudioPlayer getPlayer() {
        return getAudioPlayer();
    }

    /** The key a video is cached under. */
    public static String cacheKey(String url) {
        // The same URL always maps to the same 32-digit key.
        return hash(url);
    }

    /** A new player for a step's own voice. */
    public static AudioPlayer createPlayer() {
        return new AudioPlayer();
    }

    public static void showMessage(String message) {
        showToast(message, false);
    }

    public static void showMessage(String message, boolean longDuration) {
        showToast(message, longDuration);
    }

    /** Saves the bitmap as a JPEG file; gives its path, or null when there is no bitmap or it cannot be written. */
    public static String saveBitmap(Bitmap bitmap, File file) {
        if (bitmap == null) {
            return null;
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Written as JPEG at quality 90 of 100, whatever the file's extension.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            return file.getAbsolutePath();
        } catch (IOException e) {
            // An error opening, writing or closing the file yields null.
            return null;
        }
    }

    /**
     * Opens the goods' buy link: type 1 in the SDK's web page, any other type in the app that
     * handles the link; when none does, shows the tip and opens the first of the packages.
     */
    public static void openBuyLink(Activity activity, String logId, int buyUrlType, String buyUrl, List<String> packageNames, String unInstallTips) {
        // Type 1 stays in the SDK's web page and passes logId along. For example, type 0 or 2 goes
        // to the system.
        if (buyUrlType == 1) {
            activity.startActivity(new Intent(activity, SpeechWebViewActivity.class)
                    .putExtra("url", buyUrl).putExtra("logId", logId));
            return;
        }
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(buyUrl)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } catch (ActivityNotFoundException e) {
            // Reached only when no installed app handles the link.
            showToast(unInstallTips);
            // With a null or empty list only the tip shows. If the first package has no launch
            // intent, nothing opens.
            if (packageNames != null && !packageNames.isEmpty()) {
                openPackage(activity, packageNames.get(0));
            }
        }
    }

    public static void showToast(String message) {
        // All toast overloads end in showToast(message, longDuration), and the one-argument forms
        // use the short duration.
        showToast(message, false);
    }

    public static void toast(String message, boolean longDuration) {
        showToast(message, longDuration);
    }

    /** Loads images into views (Glide). */
    public static class ImageLoader {
        public void loadImage(Context context, String url, ImageView view) {
            // Glide ties the load to the context's lifecycle.
            Glide.with(context).load(url).into(view);
        }

        /** Fetches the image ahead of its use. */
        public void loadImage(Context context, String url) {
            // Warms Glide's cache so that a later load of the same url is quicker.
            Glide.with(context).load(url).preload();
        }
    }

    /**
     * One loader for the whole process, and both accessors return it.
     */
    private static final ImageLoader imageLoader = new ImageLoader();

    public static ImageLoader imageLoader() {
        return imageLoader;
    }

    public static ImageLoader getImageLoader() {
        return imageLoader;
    }

    /** Reports that the user gave up the ad's reward in a scene. */
    public static void onGiveUp(String scene) {
        // With no current ad, logId is sent as "".
        SingleAdDetailResult ad = SpeechVoiceManager.getVoiceManager().getAdDetail();
        Map<String, Object> data = new HashMap<>();
        data.put("logId", ad == null ? "" : ad.logId);
        data.put("scene", scene);
        // The server's response is ignored.
        UserHolder.Holder.instance.api.giveUpTask(RequestParams.buildBaseParams(data)).enqueue(new IgnoreResultCallback<>());
    }

    /** A screen drawn under the status bar, without a title. */
    public static void initWindow(Activity activity) {
        // requestWindowFeature must be called before the content view is set, or Android throws.
        activity.requestWindowFeature(Window.FEATURE_NO_TITLE);
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
    }

    public static int statusBarHeight(Activity activity, Window window) {
        // Looks up the platform dimen by name. An id of 0 means it is missing, and the height is
        // then 0.
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id == 0 ? 0 : activity.getResources().getDimensionPixelSize(id);
    }

    /** Shows the progress (0 to 100) as a bar filling the button's background from the left. */
    public static void setProgress(TextView button, int progress) {
        Drawable background = button.getBackground();
        // Any other background is replaced by a grey track under a coloured fill clipped from the
        // start. A LayerDrawable already in place is kept as it is.
        if (!(background instanceof LayerDrawable)) {
            background = new LayerDrawable(new Drawable[]{new ColorDrawable(0xFFB0B0B0),
                    new ClipDrawable(new ColorDrawable(0xFFFF295B), Gravity.START, ClipDrawable.HORIZONTAL)});
            button.setBackground(background);
        }
        ((LayerDrawable) background).getDrawable(1).setLevel(progress * 100);
    }

    public static void resetProgress(TextView button) {
        // Puts back the resource background. The next setProgress rebuilds the layers if that
        // resource is not a LayerDrawable.
        button.setBackgroundResource(R.drawable.xlx_voice_live_video_download_bg);
    }

    public static void openPackage(Context context, String packageName) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        // Null when the package is not installed or has no launcher entry, and nothing opens then.
        if (intent != null) {
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    public static boolean hasPermission(String permission) {
        Context context = SpeechVoiceManager.getVoiceManager().getContext();
        // Checks the permission against the SDK context's package.
        return context.checkSelfPermission(permission) == android.content.pm.PackageManager.PERMISSION_GRANTED;
    }

    /** The host app's name. */
    public static String getAppName(Context context) {
        // loadLabel resolves the manifest label, whether it is a string or a resource.
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }

    public static void reportDownloadClick(BaseAppInfo appInfo) {
        // Download clicks, app info and ad clicks all make the same reportClickUp call.
        reportAdClick(appInfo);
    }

    /** Opens the ad's landing page (its link, shown the way landingMode names) in the SDK's web page. */
    public static void openLandingPage(Activity activity, String landingData, int landingMode, SingleAdDetailResult adDetail) {
        // Started from the given Activity, so no NEW_TASK flag is added.
        activity.startActivity(new Intent(activity, SpeechWebViewActivity.class)
                .putExtra("url", landingData).putExtra("landingMode", landingMode).putExtra("data", adDetail));
    }

    public static void reportAppInfo(BaseAppInfo appInfo) {
        reportAdClick(appInfo);
    }

    public static void reportAdClick(BaseAppInfo appInfo) {
        UserHolder.Holder.instance.api.reportClickUp(RequestParams.buildBaseParams(appInfo)).enqueue(new IgnoreResultCallback<>());
    }

    public static void reportDownloadStart(String logId, String tagId) {
        // The start report carries no packageName.
        UserHolder.Holder.instance.api.notifyDownloadStart(params(logId, tagId, null)).enqueue(new IgnoreResultCallback<>());
    }

    public static void reportDownloadComplete(String logId, String tagId, String packageName) {
        UserHolder.Holder.instance.api.notifyDownloadEnd(params(logId, tagId, packageName)).enqueue(new IgnoreResultCallback<>());
    }

    public static void reportInstallStart(String logId, String tagId, String packageName) {
        UserHolder.Holder.instance.api.notifyInstallStart(params(logId, tagId, packageName)).enqueue(new IgnoreResultCallback<>());
    }

    private static RequestParams params(String logId, String tagId, String packageName) {
        Map<String, Object> data = new HashMap<>();
        data.put("logId", logId);
        data.put("tagId", tagId);
        // A null packageName leaves the key out rather than sending null.
        if (packageName != null) {
            data.put("packageName", packageName);
        }
        return RequestParams.buildBaseParams(data);
    }
}
