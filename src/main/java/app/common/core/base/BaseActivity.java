/*
 * Because setContentView runs before initView and initListener, both hooks can reach views through
 * mBinding. A null binding from createBinding fails at getRoot before any hook runs.
 */
package app.common.core.base;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.viewbinding.ViewBinding;

/**
 * Base of the comic screens: sets the binding from createBinding as the content, then runs
 * initView and initListener. Clicks on views given this as listener reach onClick.
 */
public abstract class BaseActivity extends FragmentActivity implements View.OnClickListener {

    public ViewBinding mBinding;

    protected abstract ViewBinding createBinding();

    protected abstract void initView();

    protected abstract void initListener();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before setContentView so that the root exists, and before the hooks so that they can
        // use mBinding.
        mBinding = createBinding();
        setContentView(mBinding.getRoot());
        initView();
        initListener();
    }

    public FragmentActivity getActivity() {
        return this;
    }

    /** Lays the content under a see-through status bar. */
    public void setStatusBarTransparent(boolean transparent) {
        // Passing false changes nothing, so it can't undo an earlier transparent call.
        if (transparent) {
            getWindow().setStatusBarColor(Color.TRANSPARENT);
            // LAYOUT_FULLSCREEN draws content under the status bar, and LAYOUT_STABLE keeps insets
            // steady as system bars show and hide.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
    }
}
