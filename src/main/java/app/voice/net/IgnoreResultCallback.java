package app.voice.net;

/**
 * Fires a request whose success is ignored and whose errors fall to the inherited no-op.
 */
public class IgnoreResultCallback<T> extends HttpCallback<T> {

    @Override
    public void onSuccess(T result) {

    }
}
