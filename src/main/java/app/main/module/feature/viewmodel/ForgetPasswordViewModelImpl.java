/*
 * Sends the reset request on an I/O thread and gives its outcome to the callback fixed at
 * construction.
 */
package app.main.module.feature.viewmodel;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.ViewModel;

import app.api2.UserRepository;
import app.main.module.feature.contract.ForgetPasswordCallback;
import app.main.module.feature.contract.ForgetPasswordViewModel;
import io.reactivex.schedulers.Schedulers;

/**
 * Changes the password through UserRepository; the server knows the mobile from the code it sent.
 * The answer reaches the screen on the main thread.
 */
public class ForgetPasswordViewModelImpl extends ViewModel implements ForgetPasswordViewModel {
    private final ForgetPasswordCallback callback;

    public ForgetPasswordViewModelImpl(ForgetPasswordCallback callback) {
        this.callback = callback;
    }

    @Override
    public void resetPassword(String mobile, String password, String code) {
        // The mobile is not sent. Each call gets a new repository, and the subscription is not
        // kept, so the request runs to its end.
        new UserRepository().changePassword(password, code)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.from(r -> new Handler(Looper.getMainLooper()).post(r)))
                .subscribe(callback::onResetPasswordResult, callback::onError);
    }
}
