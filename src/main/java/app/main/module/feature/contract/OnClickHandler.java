package app.main.module.feature.contract;

import android.view.View;

/** A screen that handles its views' clicks. */
public interface OnClickHandler extends View.OnClickListener {
}
