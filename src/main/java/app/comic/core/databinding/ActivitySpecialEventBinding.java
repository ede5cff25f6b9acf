/*
 * Inflates or wraps the special-event layout and looks up its seven views once by id, exposing
 * them as fields. The root view must be a FrameLayout.
 */
package app.comic.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.lannolia.comic.R;

/** View binding of activity_special_event.xml. */
public final class ActivitySpecialEventBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final ImageView ivBg;
    public final ImageView ivBack;
    public final TextView tvTitle;
    public final TextView tvPrice;
    public final TextView tvPricePlaceholder;
    public final TextView tvDay;
    public final TextView btnPay;

    /**
     * findViewById gives null for an id the layout lacks, so a missing view leaves its field null
     * instead of failing here.
     */
    private ActivitySpecialEventBinding(FrameLayout rootView) {
        this.rootView = rootView;
        ivBg = rootView.findViewById(R.id.iv_bg);
        ivBack = rootView.findViewById(R.id.iv_back);
        tvTitle = rootView.findViewById(R.id.tv_title);
        tvPrice = rootView.findViewById(R.id.tv_price);
        tvPricePlaceholder = rootView.findViewById(R.id.tv_price_placeholder);
        tvDay = rootView.findViewById(R.id.tv_day);
        btnPay = rootView.findViewById(R.id.btn_pay);
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static ActivitySpecialEventBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent and attachToRoot false, so the root is returned unattached and
        // its layout params are not resolved against a container.
        return bind(inflater.inflate(R.layout.activity_special_event, null, false));
    }

    public static ActivitySpecialEventBinding bind(View root) {
        // A root that is not a FrameLayout fails here with ClassCastException.
        return new ActivitySpecialEventBinding((FrameLayout) root);
    }
}
