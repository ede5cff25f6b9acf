/*
 * Keeps one AdReward per icpm–level pair in a static map for the life of the process. The first
 * lookup takes the reward map's entry for that icpm, or a new empty reward of the level. Later
 * lookups return that same object even if the reward map changes.
 */
package voiceread.ad.core.reward;

import android.os.Bundle;

import com.xlx.speech.voicereadsdk.bean.AdReward;

import java.util.HashMap;
import java.util.Map;

/**
 * An ad's reward by ICPM and level from its reward map (an empty one of the level when it has
 * none); each reward once chosen is kept in rewardState, which a recreated screen restores.
 */
public class RewardHelper {

    public static HashMap<String, AdReward> rewardState = new HashMap<>();

    public static AdReward getReward(Map<Float, AdReward> rewardMap, float icpm, int level) {
        // Key is the float's text, a dash and the level, for example 1.5-2 for icpm 1.5 and level
        // 2.
        String key = icpm + "-" + level;
        AdReward reward = rewardState.get(key);
        if (reward == null) {
            // Lookup is by icpm only. The level counts only in the cache key and the fallback.
            reward = rewardMap == null ? null : rewardMap.get(icpm);
            reward = reward != null ? reward : new AdReward("", level);
            rewardState.put(key, reward);
        }
        return reward;
    }

    @SuppressWarnings("unchecked")
    public static void restoreState(Bundle savedInstanceState) {
        // A missing or non-HashMap value leaves the current cache as it is; the bundle itself must
        // be non-null.
        Object state = savedInstanceState.getSerializable("STATE_REWARD_MAP");
        if (state instanceof HashMap) {
            // Replaces the whole cache, dropping any rewards chosen since the state was saved.
            rewardState = (HashMap<String, AdReward>) state;
        }
    }
}
