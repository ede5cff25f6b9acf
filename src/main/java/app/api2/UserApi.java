/*
 * Declares the account endpoints for Retrofit: SMS and password login, registration, phone and
 * account binding, password changes, profile and avatar, feedback, VIP use and account removal.
 * Each method is a POST whose parsed Bean arrives through an RxJava Observable when subscribed.
 * Form-encoded methods send their Field arguments, and a null String field is left out of the
 * form.
 */
package app.api2;

import com.lannolia.comic.mvvm.model.bean.BindingInfo;
import com.lannolia.comic.mvvm.model.bean.JointMemberBean;
import com.lannolia.comic.mvvm.model.bean.SafeInfo;
import com.lannolia.comic.mvvm.model.bean.UserInfo;
import com.lannolia.comic.mvvm.model.bean.VipUseBean;
import com.melvitix.tools.bean.Bean;
import io.reactivex.Observable;

public interface UserApi {
    @retrofit2.http.POST("user/vip_use")
    Observable<Bean<VipUseBean>> getVipUseInfo();

    @retrofit2.http.POST("user/login_sms")
    @retrofit2.http.FormUrlEncoded
    Observable<Bean<UserInfo>> loginBySms(@retrofit2.http.Field("mobile") String mobile, @retrofit2.http.Field("verify") String verify);

    @retrofit2.http.POST("user/send_sms")
    @retrofit2.http.FormUrlEncoded
    Observable<Bean<Object>> sendSmsCode(@retrofit2.http.Field("reason") String reason);

    @retrofit2.http.POST("user/register")
    @retrofit2.http.FormUrlEncoded
    Observable<Bean<UserInfo>> registerUser(@retrofit2.http.Field("mobile") String mobile, @retrofit2.http.Field("verify") String verify);

    @retrofit2.http.POST("user/safe_info")
    Observable<Bean<SafeInfo>> getSafeInfo();

    @retrofit2.http.POST("user/bind_mobile")
    @retrofit2.http.FormUrlEncoded
    Observable<Bean<Object>> bindMobile(@retrofit2.http.Field("mobile") String mobile, @retrofit2.http.Field("verify") String verify);

    @retrofit2.http.POST("user/bind_account")
    @retrofit2.http.FormUrlEncoded
    Observable<Bean<Object>> bindAccount(@retrofit2.http.Field("account") String account, @retrofit2.http.Field("code") String code);

    /** 发送验证码 */
    @retrofit2.http.POST("user/send_code")
    @retrofit2.http.FormUrlEncoded
    Observable<Bean<Object>> sendVerifyCode(@retrofit2.http.Field("mobile") String mobile, @retrofit2.http.Field("type") int type);

    @retrofit2.http.POST("user/avatar_url")
    @retrofit2.http.FormUrlEncoded
    Observable<Bean<String>> getAvatarUrl(@retrofit2.http.Field("token") String token);

    @retrofit2.http.POST("user/update_phone")
    @retrofit2.http.FormUrlEncoded
    Observable<Bean<Object>> updatePhone(@retrofit2.http.Field("mobile") String mobile, @retrofit2.http.Field("password") String password, @retrofit2.http.Field("verify") String verify);

    /** 修改密码: the code names the mobile it was sent to. */
    @retrofit2.http.POST("user/change_password")
    @retrofit2.http.FormUrlEncoded
    Observable<Bean<Object>> changePassword(@retrofit2.http.Field("password") String password, @retrofit2.http.Field("verify") String verify);

    @retrofit2.http.POST("user/update_profile")
    @retrofit2.http.FormUrlEncoded
    Observable<Bean<Object>> updateProfile(@retrofit2.http.Field("nickname") String nickname, @retrofit2.http.Field("type") int type, @retrofit2.http.Field("sign") String sign);

    @retrofit2.http.POST("user/login_password")
    @retrofit2.http.FormUrlEncoded
    Observable<Bean<UserInfo>> loginByPassword(@retrofit2.http.Field("mobile") String mobile, @retrofit2.http.Field("password") String password);

    @retrofit2.http.POST("user/binding_info")
    Observable<Bean<BindingInfo>> getBindingInfo();

    @retrofit2.http.POST("user/feedback")
    @retrofit2.http.FormUrlEncoded
    Observable<Bean<Object>> submitFeedback(@retrofit2.http.Field("contact") String contact, @retrofit2.http.Field("content") String content);

    @retrofit2.http.POST("user/set_password")
    @retrofit2.http.FormUrlEncoded
    Observable<Bean<Object>> setPassword(@retrofit2.http.Field("password") String password);

    @retrofit2.http.POST("user/check_password")
    @retrofit2.http.FormUrlEncoded
    Observable<Bean<Integer>> checkPassword(@retrofit2.http.Field("type") int type, @retrofit2.http.Field("password") String password);

    /**
     * POST has no path here, so the address comes from the url argument at call time, resolved
     * against the base URL, and no form body is sent.
     */
    @retrofit2.http.POST
    Observable<Bean<Object>> fetchByUrl(@retrofit2.http.Url String url);

    /** 获取用户信息 of the user the token belongs to */
    @retrofit2.http.POST("user/info")
    @retrofit2.http.FormUrlEncoded
    Observable<Bean<UserInfo>> getUserDetail(@retrofit2.http.Field("token") String token);

    /**
     * Shares the user/info path with getUserDetail. That method adds a token form field, while
     * this one posts no fields.
     */
    @retrofit2.http.POST("user/info")
    Observable<Bean<UserInfo>> getUserInfo();

    @retrofit2.http.POST("user/cancel")
    Observable<Bean<Object>> cancelAccount();

    @retrofit2.http.POST("user/unbind")
    @retrofit2.http.FormUrlEncoded
    Observable<Bean<Object>> unbindAccount(@retrofit2.http.Field("type") String type);

    /** 联合会员: the offer of one type */
    @retrofit2.http.POST("vip/joint_member")
    @retrofit2.http.FormUrlEncoded
    Observable<Bean<JointMemberBean>> getJointMember(@retrofit2.http.Field("type") String type);
}
