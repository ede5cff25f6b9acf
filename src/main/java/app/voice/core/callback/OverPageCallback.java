/*
 * Turns the reply body into a JSON object, takes its data member and has Gson build the page from
 * it; API errors pass straight to the listener.
 */
package app.voice.core.callback;

import com.google.gson.JsonParser;
import com.xlx.speech.voicereadsdk.bean.resp.OverPageResult;

import app.voice.net.NetException;
import app.voice.net.RawBodyCallback;
import app.voice.net.ResultListener;
import app.voice.sdk.util.PayUtil;

/**
 * Decodes the over page from its raw reply for a ResultListener.
 */
public class OverPageCallback extends RawBodyCallback {

    public final ResultListener<OverPageResult> listener;

    public OverPageCallback(ResultListener<OverPageResult> listener) {
        this.listener = listener;
    }

    @Override
    public void onApiError(NetException e) {
        listener.onError(e);
    }

    @Override
    public void onDataSuccess(String jsonData) {
        // For a body shaped {"data": {...}}, the page is built from the inner object; a body
        // without data gives a null member, which Gson turns into a null result.
        listener.onSuccess(PayUtil.gson.fromJson(JsonParser.parseString(jsonData).getAsJsonObject().get("data"), OverPageResult.class));
    }
}
