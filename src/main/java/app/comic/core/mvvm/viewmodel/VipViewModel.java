/*
 * Drives two LiveData values from LoadCallback: loaded flips from false to true, and error takes
 * each failure message. setValue must run on the main thread, so these callbacks have to arrive
 * there.
 */
package app.comic.core.mvvm.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.api.LoadCallback;

/** The VIP page's load state: loaded is true once the page has loaded, error holds the last failure. */
public class VipViewModel extends ViewModel implements LoadCallback {
    public final MutableLiveData<Boolean> loaded = new MutableLiveData<>(false);
    public final MutableLiveData<String> error = new MutableLiveData<>();

    @Override
    public void onLoaded() {
        loaded.setValue(true);
    }

    @Override
    public void onLoadError(String msg) {
        error.setValue(msg);
    }
}
