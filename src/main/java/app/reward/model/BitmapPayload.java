package app.reward.model;

import android.graphics.Bitmap;
import android.os.Bundle;

import u1f00.u1981.u1d11.u1862;

/**
 * Mutable holder; every field stays public and can be reassigned after construction.
 */
public final class BitmapPayload {
    public Bitmap bitmap;
    public int index;
    public int count;
    public Bundle bundle;

    public BitmapPayload(Bitmap bitmap, int index, int count, Bundle bundle) {
        u1862.ᵤ(bitmap, "bitmap");
        u1862.ᵤ(bundle, "bundle");
        this.bitmap = bitmap;
        this.index = index;
        this.count = count;
        this.bundle = bundle;
    }
}
