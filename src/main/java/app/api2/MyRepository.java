/*
 * Implements MyApi by forwarding task, sign-in, auto-buy, profile and feedback calls to a Retrofit
 * proxy of MyApi made in the constructor. Because the class both implements and holds the same
 * interface, each override is a one-line pass-through that keeps no state besides the proxy.
 */
package app.api2;

import app.core.base.BaseApplication;
import app.core.base.model.BaseModel;
import com.lannolia.comic.mvvm.model.bean.FinishTaskBean;
import com.lannolia.comic.mvvm.model.bean.SignIn;
import com.lannolia.comic.mvvm.model.bean.Task;
import com.lannolia.comic.mvvm.model.bean.message.MyInfo;
import com.melvitix.tools.bean.Bean;
import io.reactivex.Observable;

public final class MyRepository extends BaseModel
        implements MyApi {
    public final MyApi myApi;

    public MyRepository() {
        super();
        this.myApi = BaseApplication.getRetrofit().create(MyApi.class);
    }

    @Override
    public Observable<Bean<Integer>> claimTaskReward(String task_id, String isDouble) {
        // isDouble is a String here, not a boolean, and is passed on untouched, so the caller
        // decides its exact text.
        return myApi.claimTaskReward(task_id, isDouble);
    }


    @Override
    public Observable<Bean<SignIn>> signIn(String isDouble) {
        return myApi.signIn(isDouble);
    }


    /**
     * 设置自动购买开关
     */
    @Override
    public Observable<Bean<Object>> setAutoBuy(String auto_buy) {
        // auto_buy is likewise a String flag forwarded exactly as given.
        return myApi.setAutoBuy(auto_buy);
    }

    /**
     * 完成任务
     *
     * @param taskId 任务ID
     */
    @Override
    public Observable<Bean<FinishTaskBean>> finishTask(String taskId) {
        return myApi.finishTask(taskId);
    }

    /**
     * 刷新个人信息
     */
    @Override
    public Observable<Bean<Object>> refreshMyInfo() {
        // refreshMyInfo and getMyInfo are separate requests, and this class does not chain them.
        return myApi.refreshMyInfo();
    }

    /**
     * 获取我的信息
     */
    @Override
    public Observable<Bean<MyInfo>> getMyInfo() {
        return myApi.getMyInfo();
    }

    /**
     * 获取任务列表
     */
    @Override
    public Observable<Bean<Task>> getTaskList() {
        return myApi.getTaskList();
    }

    /**
     * 发送反馈
     */
    @Override
    public Observable<Bean<Object>> sendFeedback(String content, String email) {
        return myApi.sendFeedback(content, email);
    }

    /**
     * 获取签到状态
     */
    @Override
    public Observable<Bean<SignIn>> getSignInStatus() {
        return myApi.getSignInStatus();
    }
}
