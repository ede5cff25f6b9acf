/*
 * Refreshes the page indicator whenever the observed adapter reports a full data change.
 */
package app.indicator;

import androidx.recyclerview.widget.RecyclerView;

import com.xlx.speech.voicereadsdk.ui.widget.indicator.PageIndicatorView;

public class PageIndicatorObserver extends RecyclerView.AdapterDataObserver {
    public final PageIndicatorView indicator;

    public PageIndicatorObserver(PageIndicatorView indicator) {
        this.indicator = indicator;
    }

    /**
     * Only onChanged is overridden, so item-range notifications do not refresh the indicator.
     */
    @Override
    public void onChanged() {
        super.onChanged();
        indicator.refreshIndicator();
    }
}
