/*
 * Implements PayStateCallback by issuing the matching PayApi request: pay items, order query,
 * order creation and pay status. Each call runs on the io scheduler, and its answer or error
 * reaches the PayCallback through a main-looper Handler. onItemsLoaded also remembers an item id,
 * which onOrderCreated falls back on.
 */
package app.comic.core.mvvm.viewmodel;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.ViewModel;

import com.lannolia.comic.mvvm.model.bean.PayItem;

import java.util.List;

import app.api.PayApi;
import app.api.PayCallback;
import app.api.PayStateCallback;
import app.core.base.BaseApplication;
import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * Pay requests of a pay screen; each answer goes to the screen's matching PayCallback method on
 * the main thread. The item bought is the first one loaded.
 */
public class PayViewModel extends ViewModel implements PayStateCallback {
    private final PayCallback callback;
    private final PayApi api = BaseApplication.getRetrofit().create(PayApi.class);
    private String itemId = "";

    public PayViewModel(PayCallback callback) {
        this.callback = callback;
    }

    /**
     * The scheduler posts each emission to the main looper, so callbacks may touch views. Errors
     * take the same path to onFailure.
     */
    private <T> void request(Observable<T> call, Consumer<T> answer) {
        call.subscribeOn(Schedulers.io())
                .observeOn(Schedulers.from(r -> new Handler(Looper.getMainLooper()).post(r)))
                .subscribe(answer, callback::onFailure);
    }

    @Override
    public void onItemsLoaded(int type) {
        request(api.getPayItems(type), bean -> {
            List<PayItem> items = bean.data;
            // Only a non-empty list updates itemId, so otherwise the previous id stays, and that
            // id is empty before any load.
            if (items != null && !items.isEmpty()) {
                itemId = items.get(0).id;
            }
            callback.onItemsLoaded(bean);
        });
    }

    @Override
    public void onOrderQueried(String orderId) {
        request(api.queryOrder(orderId), callback::onPayParamsLoaded);
    }

    /** An order for the item given (or else the loaded one), paid by the pay type given. */
    @Override
    public void onOrderCreated(String bookId, int payType, String orderItemId) {
        // A null or empty orderItemId falls back to the remembered id. For example, after items
        // [a, b] load, onOrderCreated(x, 3, "") orders a with pay type 3, sent both as the int and
        // as the string "3".
        String item = orderItemId == null || orderItemId.isEmpty() ? itemId : orderItemId;
        request(api.createOrder(item, payType, String.valueOf(payType)), callback::onOrderCreated);
    }

    @Override
    public void onPayStatusLoaded() {
        request(api.getPayStatus(), callback::onPayResult);
    }
}
