/*
 * Adapts Retrofit callbacks for the HttpResponse envelope to ResultListener. A transport failure
 * becomes a NetException with the network error code, a non-2xx status carries the HTTP code and
 * message, and a 2xx body whose code is not 200 carries the server's code and msg. Only code 200
 * reaches onSuccess, with the unwrapped data.
 */
package app.voice.net;

import com.xlx.speech.voicereadsdk.bean.HttpResponse;
import com.xlx.speech.voicereadsdk.constant.VoiceConstant;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class HttpCallback<T> implements Callback<HttpResponse<T>>, ResultListener<T> {

    @Override
    public void onFailure(Call<HttpResponse<T>> call, Throwable t) {
        onError(new NetException(VoiceConstant.NET_ERROR_CODE, VoiceConstant.NET_ERROR_MSG, t));
        t.printStackTrace();
    }

    @Override
    public void onResponse(Call<HttpResponse<T>> call, Response<HttpResponse<T>> response) {
        if (response.isSuccessful()) {
            HttpResponse<T> result = response.body();
            if (result.getCode() == 200) {
                onSuccess(result.getData());
            } else {
                onError(new NetException(result.getCode(), result.getMsg()));
            }
        } else {
            //http 请求失败
            onError(new NetException(response.code(), response.message()));
        }
    }

    @Override
    public abstract void onSuccess(T result);

    /**
     * Default no-op, so subclasses override it only when they react to failures.
     */
    @Override
    public void onError(NetException e) {
    }

}
