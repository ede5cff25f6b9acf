package sdk.voice.core.reward;

import com.xlx.speech.voicereadsdk.bean.AdReward;

import java.util.Map;

/**
 * Looks up an ad's reward.
 */
public class RewardUtils {

    /** The reward the map holds for the ICPM, or an empty one of the level when it holds none. */
    public static AdReward findReward(Map<Float, AdReward> rewardMap, float icpm, int level) {
        AdReward reward = rewardMap == null ? null : rewardMap.get(icpm);
        return reward != null ? reward : new AdReward("", level);
    }
}
