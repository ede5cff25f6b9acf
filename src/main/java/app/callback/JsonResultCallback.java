package app.callback;

import org.json.JSONObject;

import app.base.core.json.JsonUtils;
import u1d9c.u1f75.u1d11.u1d9c_2;
import u1d9c.u1f75.u1d11.u1ece;

import kotlin.jvm.internal.Intrinsics;

/**
 * Callback that turns any non-null result into a JSONObject for handleResult; cancel and error are
 * ignored.
 */
public class JsonResultCallback implements u1d9c_2 {

    // Converts the result to a JSONObject and hands it on.
    @Override
    public void ᶜ(Object json) {
        if (json != null) {
            // Round-trips through JSON text so any result type arrives as a JSONObject; a failed
            // conversion is dropped.
            JSONObject result = JsonUtils.fromJson(JsonUtils.toJson(json), JSONObject.class);
            if (result != null) handleResult(result);
        }
    }

    @Override
    public void onCancel() {
        // Do nothing
    }

    @Override
    public void ᢗ(u1ece uiError) {
        Intrinsics.checkNotNullParameter(uiError, "uiError");
        // Do nothing
    }

    // Meant to be overridden; the base implementation throws.
    public void handleResult(JSONObject object) {
        throw null;
    }
}
