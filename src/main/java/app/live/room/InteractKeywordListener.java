/*
 * Watches URL changes in the introduce web view for the keywords of the current interact entry. On
 * the first URL that contains any keyword, it marks the activity as matched and sends an
 * interact-success check to the server, with a KeywordCallback handling the reply.
 */
package app.live.room;

import com.xlx.speech.voicereadsdk.bean.resp.AdvertInteract;
import com.xlx.speech.voicereadsdk.bean.resp.SingleAdDetailResult;
import com.xlx.speech.voicereadsdk.ui.activity.SpeechVoiceIntroduceWebViewActivity;

import java.util.HashMap;
import java.util.Iterator;

import util.ui.CommonUtils;
import app.voice.net.RequestParams;
import app.voice.core.user.UserHolder;
import sdk.voice.core.web.BridgeClient;

public class InteractKeywordListener extends BridgeClient.SimpleCallback {
    public final SpeechVoiceIntroduceWebViewActivity activity;

    public InteractKeywordListener(SpeechVoiceIntroduceWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onUrlChanged(BridgeClient view, String url) {
        SpeechVoiceIntroduceWebViewActivity act = activity;
        // Once keywordMatched is set, later URL changes are ignored, so the check is sent at most
        // once while the flag stays set.
        if (act.keywordMatched) {
            return;
        }
        
        AdvertInteract.Interact interact = act.advertInteract.getInteracts().get(act.interactIndex);
        Iterator<String> it = interact.getKeywords().iterator();
        
        while (it.hasNext()) {
            // This is a plain substring test, and the first matching keyword ends the loop through
            // the break.
            if (url.contains(it.next())) {
                act.keywordMatched = true;
                
                UserHolder holder = UserHolder.Holder.instance;
                SingleAdDetailResult detail = act.adDetail;
                // A null ad detail sends an empty log id instead of throwing.
                String logId = detail != null ? detail.logId : "";
                
                HashMap params = CommonUtils.createMapWithUser(holder, "logId", logId, "url", act.getCurrentUrl());
                
                holder.api.checkInteractSuccess(RequestParams.buildBaseParams(params)).enqueue(new KeywordCallback(act));
                break;
            }
        }
    }
}
