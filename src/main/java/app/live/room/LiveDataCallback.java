/*
 * Handles each live-data poll response for a LiveRoomActivity: it records whether the network is
 * reachable, applies the server's poll interval and comments, and then queues the next poll on
 * both success and error.
 */
package app.live.room;

import com.xlx.speech.voicereadsdk.bean.resp.LiveVideoDataInfo;

import java.io.IOException;

import app.voice.net.HttpCallback;
import app.voice.net.NetException;

public class LiveDataCallback extends HttpCallback {
    public final LiveRoomActivity owner;

    public LiveDataCallback(LiveRoomActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onError(NetException exception) {
        super.onError(exception);
        // Only a failure caused by an IOException marks the network as down; any other failure
        // still counts as reachable.
        LiveRoomActivity.setNetworkAvailable(owner, !(exception.getCause() instanceof IOException));
        owner.schedulePoll();
    }

    @Override
    public void onSuccess(Object result) {
        LiveVideoDataInfo response = (LiveVideoDataInfo) result;
        LiveRoomActivity.setNetworkAvailable(owner, true);
        owner.pollIntervalMs = response.getImPollMilliseconds();
        owner.bindComments(response);
        owner.schedulePoll();
    }
}
