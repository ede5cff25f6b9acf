/*
 * Wires a PageIndicatorView to a RecyclerView whose adapter starts with two items, and checks when
 * the indicator's count follows the adapter. A range insert that raises the adapter to four leaves
 * the indicator at two. Only notifyDataSetChanged brings it to four, so the indicator reacts to
 * full changes alone.
 */
package app.indicator;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.xlx.speech.voicereadsdk.ui.widget.indicator.PageIndicatorView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PageIndicatorObserverTest {

    /**
     * A minimal adapter whose item count is a plain field, so the test can change it before
     * choosing which notification to send. Its rows are blank Views.
     */
    static class Pages extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        int count = 2;

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(new View(parent.getContext())) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        }

        @Override
        public int getItemCount() {
            return count;
        }
    }

    @Test
    public void onlyAFullChangeRefreshesTheIndicator() {
        Application app = RuntimeEnvironment.getApplication();
        RecyclerView list = new RecyclerView(app);
        Pages pages = new Pages();
        list.setAdapter(pages);
        PageIndicatorView indicator = new PageIndicatorView(app);
        indicator.setRecyclerView(list);
        assertEquals(2, indicator.count);
        pages.count = 4;
        pages.notifyItemRangeInserted(2, 2);
        assertEquals(2, indicator.count);
        pages.notifyDataSetChanged();
        assertEquals(4, indicator.count);
    }
}
