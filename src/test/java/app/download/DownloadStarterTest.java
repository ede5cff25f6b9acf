package app.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import app.sdk.core.util.MallUtil;
import server.StubServer;
import server.TestServer;
import server.VoiceAdServer;
import server.VoiceAwait;

@RunWith(RobolectricTestRunner.class)
public class DownloadStarterTest {

    /** An APK to download (the app's own resource package, which names com.lannolia.comic), served under /files/. */
    static String apkUrl(String name) {
        StubServer server = TestServer.get();
        try {
            server.http.createContext("/files/", exchange -> {
                byte[] bytes = Files.readAllBytes(Paths.get("target/app.ap_"));
                exchange.sendResponseHeaders(200, bytes.length);
                exchange.getResponseBody().write(bytes);
                exchange.close();
            });
        } catch (IllegalArgumentException alreadyServed) {
            // served by an earlier test
        }
        return server.url() + "files/" + name + ".apk?v=1";
    }

    static long reports(String path, String logId) {
        return VoiceAdServer.reports.stream().filter(r -> r.startsWith("v1/ad/notify-" + path) && r.contains(logId)).count();
    }

    @Test
    public void webViewDownloadStartsDownloadsAndInstalls() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        WebView webView = new WebView(activity);
        DownloadStarter starter = new DownloadStarter(activity, "log-ws", "tag-ws", null, null, false);
        webView.setDownloadListener(starter);
        String url = apkUrl("ws");
        String path = starter.downloader.getSavePath(MallUtil.hash(url), ".apk");

        shadowOf(webView).getDownloadListener().onDownloadStart(url, "", "", "", 0);
        assertEquals("开始下载...", ShadowToast.getTextOfLatestToast());
        starter.onDownloadStart(url, "", "", "", 0);
        assertEquals("正在下载中...", ShadowToast.getTextOfLatestToast());
        VoiceAwait.until(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent install = shadowOf(activity).getNextStartedActivity();
        assertEquals(path, install.getData().getPath());
        assertEquals(ApkDownloader.STATUS_FINISHED, starter.downloader.getStatus(path));
        starter.onDownloadStart(apkUrl("ws2"), "", "", "", 0);
        VoiceAwait.until(() -> shadowOf(activity).getNextStartedActivity() != null);

        starter.onDownloadStart(url, "", "", "", 0);
        assertEquals(path, shadowOf(activity).getNextStartedActivity().getData().getPath());
        VoiceAwait.until(() -> reports("install-start", "log-ws") == 3);
        assertEquals(1, reports("download-start", "log-ws"));
    }

    @Test
    public void autoInstallKeepsTheTargetPackageAndBroadcasts() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        String saveDir = activity.getFilesDir() + "/auto/";
        DownloadStarter starter = new DownloadStarter(activity, "log-ai", "tag-ai", saveDir, "com.lannolia.comic", true);
        starter.onDownloadStart(apkUrl("ai"), "", "", "", 0);
        VoiceAwait.until(activity::isFinishing);
        String copy = saveDir + MallUtil.hash("com.lannolia.comic") + ".apk";
        assertTrue(new File(copy).exists());
        assertEquals(ApkDownloader.STATUS_FINISHED, starter.downloader.getStatus(copy));
        Intent done = shadowOf(activity.getApplication()).getBroadcastIntents().get(0);
        assertEquals("com.xlx.speech.download_complete", done.getAction());
        assertEquals("com.lannolia.comic", done.getStringExtra("packageName"));
    }

    @Test
    public void completionReportsRunsTheActionThenTellsListeners() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> heard = new ArrayList<>();
        DownloadHelper helper = new DownloadHelper(activity, "log-dc", "tag-dc", "com.lannolia.comic");
        helper.listeners.add(new DownloadHelper.Listener() {
            public void onProgress(int percent) {
                heard.add("progress");
            }

            public void onComplete() {
                heard.add("complete");
            }
        });
        helper.start(apkUrl("dc"));
        VoiceAwait.until(() -> heard.contains("complete"));
        assertEquals("progress", heard.get(0));
        assertEquals(helper.savePath, shadowOf(activity.getApplication()).getNextStartedActivity().getData().getPath());
        VoiceAwait.until(() -> reports("download-end", "log-dc") == 1);

        helper.completeAction = () -> heard.add("action");
        helper.downloader.callback.onDownloadComplete(helper.savePath);
        assertEquals("complete", heard.get(heard.size() - 1));
        assertEquals("action", heard.get(heard.size() - 2));
    }
}
