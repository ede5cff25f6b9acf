package app.base.core.data;

import androidx.lifecycle.MutableLiveData;

/** A value that screens observe with their lifecycle. */
public class ObservableData<T> extends MutableLiveData<T> {
}
