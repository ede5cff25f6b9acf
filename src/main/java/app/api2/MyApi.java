/*
 * Declares the account-page endpoints for Retrofit: task list and completion, reward claims,
 * sign-in and its status, auto-buy, feedback and profile info. Flags such as isDouble and auto_buy
 * are sent as strings, exactly as the caller passes them.
 */
package app.api2;

import com.lannolia.comic.mvvm.model.bean.FinishTaskBean;
import com.lannolia.comic.mvvm.model.bean.SignIn;
import com.lannolia.comic.mvvm.model.bean.Task;
import com.lannolia.comic.mvvm.model.bean.message.MyInfo;
import com.melvitix.tools.bean.Bean;
import io.reactivex.Observable;

public interface MyApi {
    @retrofit2.http.POST("task/reward")
    @retrofit2.http.FormUrlEncoded
    Observable<Bean<Integer>> claimTaskReward(@retrofit2.http.Field("task_id") String task_id, @retrofit2.http.Field("isDouble") String isDouble);

    @retrofit2.http.POST("sign/sign_in")
    @retrofit2.http.FormUrlEncoded
    Observable<Bean<SignIn>> signIn(@retrofit2.http.Field("isDouble") String isDouble);

    @retrofit2.http.POST("my/auto_buy")
    @retrofit2.http.FormUrlEncoded
    Observable<Bean<Object>> setAutoBuy(@retrofit2.http.Field("auto_buy") String auto_buy);

    @retrofit2.http.POST("task/finish")
    @retrofit2.http.FormUrlEncoded
    Observable<Bean<FinishTaskBean>> finishTask(@retrofit2.http.Field("taskId") String taskId);

    /**
     * Posts no fields, so it is not form-encoded, since Retrofit rejects a form-encoded method
     * without a Field.
     */
    @retrofit2.http.POST("my/refresh")
    Observable<Bean<Object>> refreshMyInfo();

    @retrofit2.http.POST("my/info")
    Observable<Bean<MyInfo>> getMyInfo();

    @retrofit2.http.POST("task/list")
    Observable<Bean<Task>> getTaskList();

    @retrofit2.http.POST("my/feedback")
    @retrofit2.http.FormUrlEncoded
    Observable<Bean<Object>> sendFeedback(@retrofit2.http.Field("content") String content, @retrofit2.http.Field("email") String email);

    @retrofit2.http.POST("sign/status")
    Observable<Bean<SignIn>> getSignInStatus();
}
