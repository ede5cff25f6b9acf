/*
 * RecyclerView adapter that shows each answer as a padded TextView coloured by its selection. The
 * first time position 0 is bound, its view gets a pulsing alpha animator. The adapter exposes that
 * animator and its view in public fields.
 */
package app.speech.sdk.adapter;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.xlx.speech.voicereadsdk.bean.resp.AdvertQaAnswer;

import java.util.List;

/**
 * The answers of a text QA, one line each; the selected answer shows selected, and the first
 * pulses (animator on animView) until the user records.
 */
public class AnswerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final List<AdvertQaAnswer> answers;
    /**
     * Answers are compared by their text, and null selects none.
     */
    public String selectedAnswer;
    public ValueAnimator animator;
    public View animView;

    public AnswerAdapter(List<AdvertQaAnswer> answers) {
        this.answers = answers;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView view = new TextView(parent.getContext());
        // The padding is in raw pixels, not dp.
        view.setPadding(24, 12, 24, 12);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TextView view = (TextView) holder.itemView;
        String answer = answers.get(position).getAnswer();
        view.setText(answer);
        // getAnswer must not return null, or equals throws.
        view.setSelected(answer.equals(selectedAnswer));
        view.setBackgroundColor(view.isSelected() ? 0xFF2EBD59 : 0xFFEEEEEE);
        // There is only one animator per adapter, and later binds of position 0 leave it on the
        // first view.
        if (position == 0 && animator == null) {
            animView = view;
            animator = ObjectAnimator.ofFloat(view, "alpha", 1f, 0.5f);
            animator.setRepeatCount(ValueAnimator.INFINITE);
            // Alpha runs from 1 to 0.5 in 600 ms and then back, so one pulse takes 1200 ms and
            // repeats without end.
            animator.setRepeatMode(ValueAnimator.REVERSE);
            animator.setDuration(600).start();
        }
    }

    @Override
    public int getItemCount() {
        return answers.size();
    }
}
