package app.sdk.core.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.widget.Toast;

import com.xlx.speech.voicereadsdk.entrance.SpeechVoiceManager;

import java.io.File;
import java.io.IOException;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;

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
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void copyFile(String from, String to, boolean replace) throws IOException {
        File target = new File(to);
        target.getParentFile().mkdirs();
        if (replace) {
            Files.copy(new File(from).toPath(), target.toPath(), StandardCopyOption.REPLACE_EXISTING);
        } else {
            Files.copy(new File(from).toPath(), target.toPath());
        }
    }

    /** The package name inside an APK file, or null when it cannot be read. */
    public static String getApkPackageName(Context context, String path) {
        PackageInfo info = context.getPackageManager().getPackageArchiveInfo(path, 0);
        return info == null ? null : info.packageName;
    }

    /** Hands an APK file to the system installer. */
    public static void installApk(Context context, String path) {
        Intent intent = new Intent(Intent.ACTION_VIEW)
                .setDataAndType(Uri.fromFile(new File(path)), "application/vnd.android.package-archive")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(intent);
    }

    public static void showToast(String message, boolean longDuration) {
        Toast.makeText(SpeechVoiceManager.getVoiceManager().getContext(), message,
                longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }

    public static void reportDownloadStart(String logId, String tagId) {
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
        if (packageName != null) {
            data.put("packageName", packageName);
        }
        return RequestParams.buildBaseParams(data);
    }
}
