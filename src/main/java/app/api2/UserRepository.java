package app.api2;

import app.core.base.BaseApplication;
import app.core.base.model.BaseModel;
import com.lannolia.comic.mvvm.model.bean.BindingInfo;
import com.lannolia.comic.mvvm.model.bean.JointMemberBean;
import com.lannolia.comic.mvvm.model.bean.SafeInfo;
import com.lannolia.comic.mvvm.model.bean.UserInfo;
import com.lannolia.comic.mvvm.model.bean.VipUseBean;
import com.melvitix.tools.bean.Bean;
import io.reactivex.Observable;

/**
 * Implements app.api2.UserApi by forwarding each call unchanged, with the same arguments in the
 * same order, to a proxy of app.api2.UserApi. That is the same-package interface the unqualified
 * name resolves to. Nothing is cached or validated here, and errors reach callers only through the
 * returned Observable.
 */
public final class UserRepository extends BaseModel
        implements UserApi {
    /**
     * Assigned once in the constructor and never replaced, so every call on one repository uses
     * the same proxy.
     */
    public final UserApi api;

    @Override
    public Observable<Bean<VipUseBean>> getVipUseInfo() {
        return api.getVipUseInfo();
    }

    /**
     * The proxy is built at construction. create is called directly on the result of
     * BaseApplication.getRetrofit(), so that result has to be non-null whenever a repository is
     * instantiated.
     */
    public UserRepository() {
        super();
        this.api = BaseApplication.getRetrofit().create(UserApi.class);
    }


    /**
     * 通过手机验证码登录
     * @param mobile 手机号
     * @param verify 验证码
     */
    @Override
    public Observable<Bean<UserInfo>> loginBySms(String mobile, String verify) {
        return api.loginBySms(mobile, verify);
    }

    /**
     * 发送短信验证码
     * @param reason 发送理由
     */
    @Override
    public Observable<Bean<Object>> sendSmsCode(String reason) {
        return api.sendSmsCode(reason);
    }

    /**
     * 通过手机验证码注册账号
     * @param mobile 手机号
     * @param verify 验证码
     */
    @Override
    public Observable<Bean<UserInfo>> registerUser(String mobile, String verify) {
        return api.registerUser(mobile, verify);
    }


    /**
     * 安全设置（获取安全信息）
     */
    @Override
    public Observable<Bean<SafeInfo>> getSafeInfo() {
        return api.getSafeInfo();
    }


    @Override
    public Observable<Bean<Object>> bindMobile(String mobile, String verify) {
        return api.bindMobile(mobile, verify);
    }

    /**
     * 绑定账号
     */
    @Override
    public Observable<Bean<Object>> bindAccount(String account, String code) {
        return api.bindAccount(account, code);
    }

    @Override
    public Observable<Bean<Object>> sendVerifyCode(String mobile, int type) {
        return api.sendVerifyCode(mobile, type);
    }

    @Override
    public Observable<Bean<String>> getAvatarUrl(String token) {
        return api.getAvatarUrl(token);
    }


    /**
     * 修改手机号
     * @param mobile
     * @param password
     * @param verify
     */
    @Override
    public Observable<Bean<Object>> updatePhone(String mobile, String password, String verify) {
        return api.updatePhone(mobile, password, verify);
    }

    /**
     * 修改密码
     */
    @Override
    public Observable<Bean<Object>> changePassword(String password, String verify) {
        return api.changePassword(password, verify);
    }

    @Override
    public Observable<Bean<Object>> updateProfile(String nickname, int type, String sign) {
        return api.updateProfile(nickname, type, sign);
    }

    /**
     * 通过密码登录
     */
    @Override
    public Observable<Bean<UserInfo>> loginByPassword(String mobile, String password) {
        return api.loginByPassword(mobile, password);
    }


    /**
     * 获取绑定信息
     */
    @Override
    public Observable<Bean<BindingInfo>> getBindingInfo() {
        return api.getBindingInfo();
    }


    /**
     * 提交反馈
     * @param content 反馈内容
     * @param contact 联系方式
     */
    @Override
    public Observable<Bean<Object>> submitFeedback(String contact, String content) {
        // Contact comes first in this signature and in the delegated call, the reverse of
        // MyRepository.sendFeedback.
        return api.submitFeedback(contact, content);
    }


    @Override
    public Observable<Bean<Object>> setPassword(String password) {
        return api.setPassword(password);
    }




    @Override
    public Observable<Bean<Integer>> checkPassword(int type, String password) {
        return api.checkPassword(type, password);
    }

    /**
     * The url is forwarded exactly as given; how it becomes part of the request is set by the
     * annotations on UserApi.
     */
    @Override
    public Observable<Bean<Object>> fetchByUrl(String url) {
        return api.fetchByUrl(url);
    }

    /**
     * 获取用户信息
     * @param token
     */
    @Override
    public Observable<Bean<UserInfo>> getUserDetail(String token) {
        return api.getUserDetail(token);
    }

    /**
     * 获取用户信息
     */
    @Override
    public Observable<Bean<UserInfo>> getUserInfo() {
        return api.getUserInfo();
    }

    /**
     * 注销账号
     */
    @Override
    public Observable<Bean<Object>> cancelAccount() {
        return api.cancelAccount();
    }

    /**
     * 解绑账号
     */
    @Override
    public Observable<Bean<Object>> unbindAccount(String type) {
        return api.unbindAccount(type);
    }

    @Override
    public Observable<Bean<JointMemberBean>> getJointMember(String type) {
        return api.getJointMember(type);
    }
}
