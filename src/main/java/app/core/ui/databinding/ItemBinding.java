/*
 * Wraps an inflated item row whose root must be a FrameLayout, giving callers typed access to it.
 */
package app.core.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.lannolia.comic.R;

/** View binding of layout/item.xml (a video row). */
public final class ItemBinding implements ViewBinding {
    private final FrameLayout rootView;

    private ItemBinding(FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static ItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The row is inflated without attaching, so the parent's layout params still apply; it is
        // attached by hand only when asked.
        View root = inflater.inflate(R.layout.item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemBinding bind(View rootView) {
        // A root of any other view type fails here with ClassCastException.
        return new ItemBinding((FrameLayout) rootView);
    }
}
