/*
 * Requests a verification code on an I/O thread and hands the result or error to the
 * ForgetPasswordCallback it was built with.
 */
package app.main.module.feature.viewmodel;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.ViewModel;

import app.api2.UserRepository;
import app.main.module.feature.contract.ForgetPasswordCallback;
import app.main.module.feature.contract.VerifyViewModel;
import io.reactivex.schedulers.Schedulers;

/** Sends the code through UserRepository; the answer reaches the screen on the main thread. */
public class VerifyViewModelImpl extends ViewModel implements VerifyViewModel {
    private final ForgetPasswordCallback callback;

    public VerifyViewModelImpl(ForgetPasswordCallback callback) {
        this.callback = callback;
    }

    @Override
    public void sendCode(String mobile, int type) {
        // Mobile and type are passed on unchanged, and each call builds its own repository and
        // request.
        new UserRepository().sendVerifyCode(mobile, type)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.from(r -> new Handler(Looper.getMainLooper()).post(r)))
                .subscribe(callback::onSendCodeResult, callback::onError);
    }
}
