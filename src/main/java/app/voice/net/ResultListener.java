/*
 * Receives either the unwrapped result or a NetException for one request.
 */
package app.voice.net;

public interface ResultListener<T> {

    void onSuccess(T result);

    void onError(NetException e);

}
