package app.api;

import com.lannolia.comic.mvvm.model.bean.BindingInfo;
import com.lannolia.comic.mvvm.model.bean.SafeInfo;
import com.lannolia.comic.mvvm.model.bean.UserInfo;
import com.lannolia.comic.mvvm.model.bean.VipUseBean;
import com.melvitix.tools.bean.Bean;

import io.reactivex.Observable;

/**
 * 用户接口
 */
public interface UserApi {

    /**
     * 获取绑定信息
     *
     * @return 请求参数
     */
    Observable<Bean<BindingInfo>> getBindingInfo();

    /**
     * 获取VIP使用信息
     *
     * @return 请求参数
     */
    Observable<Bean<VipUseBean>> getVipUseInfo();

    /**
     * 取消账户
     *
     * @return 请求参数
     */
    Observable<Bean<Object>> cancelAccount();

    /**
     * 注册用户
     *
     * @param user 用户名
     * @param pwd  密码
     * @return 请求参数
     */
    Observable<Bean<UserInfo>> registerUser(String user, String pwd);

    /**
     * 短信验证码登录
     *
     * @param phone 手机号
     * @param code  验证码
     * @return 请求参数
     */
    Observable<Bean<UserInfo>> loginBySms(String phone, String code);

    /**
     * 获取用户信息
     *
     * @return 请求参数
     */
    Observable<Bean<UserInfo>> getUserInfo();

    /**
     * 发送短信验证码
     *
     * @param phone 手机号
     * @return 请求参数
     */
    Observable<Bean<Object>> sendSmsCode(String phone);

    /**
     * 获取用户详情
     *
     * @param userId 用户ID
     * @return 请求参数
     */
    Observable<Bean<UserInfo>> getUserDetail(String userId);

    /**
     * 解除绑定
     *
     * @param phone 手机号
     * @return 请求参数
     */
    Observable<Bean<Object>> unbindAccount(String phone);

    /**
     * 获取安全信息
     *
     * @return 请求参数
     */
    Observable<Bean<SafeInfo>> getSafeInfo();

    /**
     * 获取阅读次数
     *
     * @param comicId  漫画ID
     * @param chapterId 章节ID
     * @return 请求参数
     */
    Observable<Bean<Integer>> getRemainingCount(int comicId, String chapterId);

    /**
     * 改变邮箱
     *
     * @param email 邮箱
     * @param code  验证码
     * @return 请求参数
     */
    Observable<Bean<Object>> changeEmail(String email, String code);

    /**
     * 重置密码
     *
     * @param phone 手机号
     * @param area  区号
     * @return 请求参数
     */
    Observable<Bean<Object>> resetPassword(String phone, String area);

    /**
     * 提交投诉
     *
     * @param appealType 申诉类型
     * @param comicId    漫画ID
     * @param desc       描述
     * @return 请求参数
     */
    Observable<Bean<Object>> submitComplaint(String appealType, int comicId, String desc);

    /**
     * 收藏漫画
     *
     * @param comicId 漫画ID
     * @return 请求参数
     */
    Observable<Bean<Object>> collectComic(String comicId);

    /**
     * 改变密码
     *
     * @param oldPwd 老密码
     * @param newPwd 新密码
     * @return 请求参数
     */
    Observable<Bean<Object>> changePassword(String oldPwd, String newPwd);

    /**
     * 设置阅读方式
     *
     * @param comicId   漫画ID
     * @param readPlug  阅读方式插件
     * @return 请求参数
     */
    Observable<Bean<Object>> setReadingMode(String comicId, int readPlug);

    /**
     * 校验验证码
     *
     * @param code 验证码
     * @return 请求参数
     */
    Observable<Bean<Object>> verifySmsCode(String code);

    /**
     * 更新手机号
     *
     * @param oldPhone 老手机号
     * @param newPhone 新手机号
     * @param code     验证码
     * @return 请求参数
     */
    Observable<Bean<Object>> updatePhone(String oldPhone, String newPhone, String code);

    /**
     * 账号密码登录
     *
     * @param account 账号
     * @param pwd     密码
     * @return 请求参数
     */
    Observable<Bean<UserInfo>> loginByPassword(String account, String pwd);

    /**
     * 获取头像路径
     *
     * @param path 路径
     * @return 请求参数
     */
    Observable<Bean<String>> getAvatarUrl(String path);

    /**
     * 绑定微信
     *
     * @param wxOpenId 微信OpenID
     * @param wxName   微信昵称
     * @return 请求参数
     */
    Observable<Bean<Object>> bindAccount(String wxOpenId, String wxName);
}
