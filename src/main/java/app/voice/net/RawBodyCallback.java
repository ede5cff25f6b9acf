/*
 * Handles a reply as raw text: the body is parsed as JSON, the whole body string goes to
 * onDataSuccess when "code" is 200, and everything else reaches onApiError. A missing code reads
 * as 0 through optInt and so counts as an error; an unreadable or non-JSON body maps to the
 * network error code.
 */
package app.voice.net;

import com.xlx.speech.voicereadsdk.constant.VoiceConstant;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class RawBodyCallback implements Callback<ResponseBody> {

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        NetException netException;
        if (response.isSuccessful()) {
            try {
                // string() reads and closes the body, so it can be consumed only once; this same
                // text is passed on unparsed.
                String body = response.body().string();
                JSONObject jsonObject = new JSONObject(body);
                int code = jsonObject.optInt("code");
                String msg = jsonObject.optString("msg");
                if (code == 200) {
                    onDataSuccess(body);
                    return;
                }
                onApiError(new NetException(code, msg));
                return;
            } catch (Throwable throwable) {
                netException = new NetException(VoiceConstant.NET_ERROR_CODE, VoiceConstant.NET_ERROR_MSG);
            }
        } else {
            netException = new NetException(response.code(), response.message());
        }
        onApiError(netException);
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        onApiError(new NetException(VoiceConstant.NET_ERROR_CODE, VoiceConstant.NET_ERROR_MSG, t));
    }

    public abstract void onApiError(NetException e);

    public abstract void onDataSuccess(String jsonData);

}
