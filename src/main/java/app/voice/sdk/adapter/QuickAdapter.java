/*
 * Subclasses only bind an item to a row. The adapter inflates the row layout, keeps its own copy
 * of the data, and wires clicks once per created row rather than on each bind. One click handler
 * serves the row and its listed children, and it looks up the row's position at tap time.
 */
package app.voice.sdk.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A list adapter over data, a row layout each, bound by bindItem; a tap on a row, or on one of its
 * child views named in childClickIds, goes to onItemClickListener with the row's position.
 */
public abstract class QuickAdapter extends RecyclerView.Adapter<QuickAdapter.ViewHolder> {

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public final int layoutId;
    /**
     * Replaced wholesale by setData; the item count and the binding read it directly.
     */
    public List<Object> data = new ArrayList<>();
    /**
     * Read only when rows are created, so ids must be added before the list first shows. Each id
     * must exist in the row layout, since a missing one makes findViewById return null.
     */
    public final List<Integer> childClickIds = new ArrayList<>();
    public OnItemClickListener onItemClickListener;

    public QuickAdapter(int layoutId) {
        this.layoutId = layoutId;
    }

    public abstract void bindItem(ViewHolder viewHolder, Object o);

    public void setData(List<?> list) {
        // A copy, so later changes to the caller's list don't reach the adapter until setData is
        // called again; every row is then rebound.
        data = new ArrayList<>(list);
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder holder = new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false));
        View.OnClickListener click = v -> {
            // The position is read at tap time because rows are reused. NO_POSITION, for a row
            // being removed or not yet laid out, is ignored, as is a tap with no listener set.
            if (onItemClickListener != null && holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                onItemClickListener.onItemClick(v, holder.getAdapterPosition());
            }
        };
        holder.itemView.setOnClickListener(click);
        for (int id : childClickIds) {
            holder.itemView.findViewById(id).setOnClickListener(click);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The item is handed over as Object, so bindItem casts it to the type it expects.
        bindItem(holder, data.get(position));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public ViewHolder(View itemView) {
            super(itemView);
        }

        public void setText(int id, CharSequence text) {
            ((TextView) itemView.findViewById(id)).setText(text);
        }
    }
}
