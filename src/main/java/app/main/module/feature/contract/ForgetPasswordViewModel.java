/*
 * Single call: resetPassword takes the mobile, the new password and the code, in that order.
 */
package app.main.module.feature.contract;

/** Sets a new password with the code sent to the mobile. */
public interface ForgetPasswordViewModel {

    void resetPassword(String mobile, String password, String code);
}
