/*
 * Keeps an extra ad view alongside the row's item view, and the ad view is fixed when the holder
 * is created.
 */
package app.comic.core.widget;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** A list item that carries an ad view (adView) shown beside it. */
public class AdViewHolder extends RecyclerView.ViewHolder {
    public final View adView;

    public AdViewHolder(View itemView, View adView) {
        super(itemView);
        this.adView = adView;
    }
}
