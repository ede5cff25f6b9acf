/*
 * Binds activity_login_forget_password, a LinearLayout root with the back button and the mobile
 * text. It also holds the code input with its resend text, the new password input with its clear
 * button, the finish button and a frame named fl.
 */
package app.main.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.lannolia.comic.R;

/** View binding of activity_login_forget_password.xml. */
public final class ActivityLoginForgetPasswordBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final FrameLayout fl;
    public final ImageView ivBack;
    public final TextView tvMobile;
    public final EditText etVerifyCode;
    public final TextView tvResend;
    public final EditText etPassword;
    public final ImageView ivPasswordClear;
    public final TextView tvFinish;

    /**
     * Every view is looked up once at construction. A missing id leaves its field null rather than
     * failing here, so the error shows only on first use.
     */
    private ActivityLoginForgetPasswordBinding(LinearLayout rootView) {
        this.rootView = rootView;
        fl = rootView.findViewById(R.id.fl);
        ivBack = rootView.findViewById(R.id.ivBack);
        tvMobile = rootView.findViewById(R.id.tvMobile);
        etVerifyCode = rootView.findViewById(R.id.etVerifyCode);
        tvResend = rootView.findViewById(R.id.tvResend);
        etPassword = rootView.findViewById(R.id.etPassword);
        ivPasswordClear = rootView.findViewById(R.id.ivPasswordClear);
        tvFinish = rootView.findViewById(R.id.tvFinish);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityLoginForgetPasswordBinding inflate(LayoutInflater inflater) {
        // No parent is given, so the root's layout params are dropped and the caller attaches the
        // view.
        return bind(inflater.inflate(R.layout.activity_login_forget_password, null, false));
    }

    public static ActivityLoginForgetPasswordBinding bind(View root) {
        // The root must be a LinearLayout, or the cast throws.
        return new ActivityLoginForgetPasswordBinding((LinearLayout) root);
    }
}
