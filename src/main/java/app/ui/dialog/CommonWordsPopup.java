/*
 * Logs a view event when constructed, not when shown, so building the popup without showing it
 * still counts a view. A row tap reads the phrase at that position from the adapter's data, hands
 * it to callback, then dismisses. The close icon logs a quit event before dismissing.
 */
package app.ui.dialog;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import app.voice.sdk.adapter.QuickAdapter;
import app.download.SafeClickListener;
import com.xlx.speech.voicereadsdk.R;

import java.util.Arrays;
import java.util.List;

import sdk.voice.core.report.StatHelper;

/**
 * Full-width popup listing fixed quick phrases; a tapped row sends its phrase through the callback,
 * and the close icon dismisses it.
 */
public class CommonWordsPopup extends PopupWindow {
    public Callback callback;
    public WordsAdapter adapter;

    public CommonWordsPopup(Activity activity) {
        // Inflated with a null parent, so the root's own layout params are dropped. The width and
        // height set next decide the popup's size.
        View view = LayoutInflater.from(activity).inflate(R.layout.xlx_voice_popup_live_video_common_words, null);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setContentView(view);

        StatHelper.onEvent("phrases_page_view");

        RecyclerView rvCommonWords = view.findViewById(R.id.xlx_voice_rv_common_words);
        view.findViewById(R.id.xlx_voice_iv_close).setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                StatHelper.onEvent("phrases_quit_click");
                dismiss();
            }
        });

        // The assignment inside setAdapter gives the field its value before setData and the click
        // listener below use it.
        rvCommonWords.setAdapter(adapter = new WordsAdapter());

        List<String> list = Arrays.asList("主播你敢说，中国人不骗中国人吗？", "有没有用过的老铁说下情况？", "主播真棒！", "主播能演示下吗？");
        adapter.setData(list);
        adapter.onItemClickListener = new QuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // callback is not checked for null, so it must be set before the first row tap.
                // The cast holds because data came from the String list.
                callback.onWordSelected((String) adapter.data.get(position));
                dismiss();
            }
        };
    }

    public interface Callback {
        void onWordSelected(String word);
    }

    public class WordsAdapter extends QuickAdapter {

        public WordsAdapter() {
            super(R.layout.xlx_voice_layout_live_video_common_words);
            int[] viewIds = {R.id.xlx_voice_tv_send};
            for (int viewId : viewIds) {
                childClickIds.add(viewId);
            }
        }

        @Override
        public void bindItem(QuickAdapter.ViewHolder viewHolder, Object o) {
            String word = (String) o;
            viewHolder.setText(R.id.xlx_voice_tv_word, word);
        }
    }
}
