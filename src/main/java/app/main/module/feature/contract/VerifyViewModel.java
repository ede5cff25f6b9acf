/*
 * Contract through which a screen asks for a verification code to be sent.
 */
package app.main.module.feature.contract;

/** Sends a verification code to a mobile (type 2: forgot password). */
public interface VerifyViewModel {

    void sendCode(String mobile, int type);
}
