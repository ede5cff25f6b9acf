/*
 * On a successful retry-install request, stores the RetryInstallResult on the owning activity and
 * passes it to bindRetryResult.
 */
package app.live.room;

import com.xlx.speech.voicereadsdk.bean.resp.RetryInstallResult;

import app.voice.net.HttpCallback;

public class RetryInstallCallback extends HttpCallback {
    public final RetryInstallActivity owner;

    public RetryInstallCallback(RetryInstallActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(Object data) {
        // The cast requires the request to deliver a RetryInstallResult.
        RetryInstallResult result = (RetryInstallResult) data;
        // The field is set before bindRetryResult runs.
        owner.retryResult = result;
        owner.bindRetryResult(result);
    }
}
