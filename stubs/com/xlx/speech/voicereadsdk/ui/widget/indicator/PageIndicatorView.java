package com.xlx.speech.voicereadsdk.ui.widget.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.indicator.PageIndicatorObserver;

/**
 * Stand-in for the voice-read ad SDK's page indicator: one dot per page of a RecyclerView, the
 * current one filled; its PageIndicatorObserver refreshes the count when the adapter's data changes.
 */
public class PageIndicatorView extends View {

    public RecyclerView recyclerView;
    public int count;
    public int selected;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public PageIndicatorView(Context context) {
        super(context);
    }

    public void setRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        recyclerView.getAdapter().registerAdapterDataObserver(new PageIndicatorObserver(this));
        refreshIndicator();
    }

    public void refreshIndicator() {
        RecyclerView.Adapter<?> adapter = recyclerView == null ? null : recyclerView.getAdapter();
        count = adapter == null ? 0 : adapter.getItemCount();
        selected = Math.min(selected, Math.max(count - 1, 0));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float r = getHeight() / 2f;
        for (int i = 0; i < count; i++) {
            paint.setColor(i == selected ? 0xFFFF295B : 0xFFCCCCCC);
            canvas.drawCircle(r + i * r * 3, r, r, paint);
        }
    }
}
