/*
 * Builds its layout in code, not from XML: a vertical LinearLayout with the example image above
 * the requirement text. The image is fetched through the mall image loader once the views are in
 * place.
 */
package sdk.voice.core.dialog;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.sdk.core.util.MallUtil;

/**
 * Shows the screenshot task's example picture and its requirement; a tap closes it.
 */
public class ScreenshotExampleDialog extends BaseDialog {

    public final ImageView exampleView;
    public final TextView requirementView;

    public ScreenshotExampleDialog(Context context, String examplePic, String requirement) {
        super(context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        exampleView = new ImageView(context);
        requirementView = new TextView(context);
        requirementView.setText(requirement);
        // The 600 is raw pixels, so the image's on-screen height changes with screen density.
        root.addView(exampleView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 600));
        root.addView(requirementView);
        // The listener sits on the root. ImageView and TextView are not clickable by default, so a
        // tap on either child also reaches it and dismisses.
        root.setOnClickListener(v -> dismiss());
        setContentView(root);
        // The load runs last, after the content view is set; when the picture appears is up to the
        // image loader.
        MallUtil.getImageLoader().loadImage(context, examplePic, exampleView);
    }
}
