/*
 * Receives the send-code and reset-password answers, each as a Bean, and any Throwable from either
 * request.
 */
package app.main.module.feature.contract;

import com.melvitix.tools.bean.Bean;

/** The forgot-password screen's answers from the server. */
public interface ForgetPasswordCallback {

    void onSendCodeResult(Bean<Object> bean);

    void onResetPasswordResult(Bean<Object> bean);

    void onError(Throwable e);
}
