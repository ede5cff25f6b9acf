/*
 * Passes five kinds of value through JsonResultCallback.ᶜ, then calls onCancel and ᢗ. It expects
 * handleResult to have seen only the Map and the JSONObject, in that order, each as a JSONObject.
 */
package app.callback;

import static org.junit.Assert.assertEquals;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import u1d9c.u1f75.u1d11.u1ece;

@RunWith(RobolectricTestRunner.class)
public class JsonResultCallbackTest {

    @Test
    public void resultsReachHandleResultAsJsonObjects() throws Exception {
        List<String> results = new ArrayList<>();
        JsonResultCallback callback = new JsonResultCallback() {
            @Override
            public void handleResult(JSONObject object) {
                // Records openid/ret, using -1 when ret is missing, so the expected list pins both
                // fields of each result.
                results.add(object.optString("openid") + "/" + object.optInt("ret", -1));
            }
        };
        callback.ᶜ(Map.of("openid", "A1", "ret", 0));
        callback.ᶜ(new JSONObject("{\"openid\":\"B2\",\"ret\":1}"));
        // The null, the non-JSON string and the List must add nothing to results.
        callback.ᶜ(null);
        callback.ᶜ("not json");
        callback.ᶜ(List.of(1, 2));
        callback.onCancel();
        callback.ᢗ(new u1ece());
        assertEquals(List.of("A1/0", "B2/1"), results);
    }
}
