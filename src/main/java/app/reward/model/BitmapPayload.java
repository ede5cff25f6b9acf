/*
 * Bundles a bitmap, two int counters and a Bundle into one mutable holder. The constructor rejects
 * a null bitmap or bundle, while the ints take any value.
 */
package app.reward.model;

import android.graphics.Bitmap;
import android.os.Bundle;

import kotlin.jvm.internal.Intrinsics;

public final class BitmapPayload {
    public Bitmap bitmap;
    public int index;
    public int count;
    public Bundle bundle;

    public BitmapPayload(Bitmap bitmap, int index, int count, Bundle bundle) {
        Intrinsics.checkNotNullParameter(bitmap, "bitmap");
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        this.bitmap = bitmap;
        this.index = index;
        this.count = count;
        this.bundle = bundle;
    }
}
