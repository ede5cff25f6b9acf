/*
 * Binds activity_login's LinearLayout root together with its mobile and password inputs, login
 * button and forgot-password text.
 */
package app.main.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.lannolia.comic.R;

/** View binding of activity_login.xml. */
public final class ActivityLoginBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final EditText etMobile;
    public final EditText etPassword;
    public final TextView tvLogin;
    public final TextView tvForgetPassword;

    /**
     * All four views are looked up once here; a missing id leaves its field null.
     */
    private ActivityLoginBinding(LinearLayout rootView) {
        this.rootView = rootView;
        etMobile = rootView.findViewById(R.id.etMobile);
        etPassword = rootView.findViewById(R.id.etPassword);
        tvLogin = rootView.findViewById(R.id.tvLogin);
        tvForgetPassword = rootView.findViewById(R.id.tvForgetPassword);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityLoginBinding inflate(LayoutInflater inflater) {
        // No parent is given, so the root's own layout params are dropped and the caller attaches
        // the view.
        return bind(inflater.inflate(R.layout.activity_login, null, false));
    }

    public static ActivityLoginBinding bind(View root) {
        // The root must be a LinearLayout, or the cast throws.
        return new ActivityLoginBinding((LinearLayout) root);
    }
}
