package app.api;

import com.lannolia.comic.mvvm.model.bean.UserInfo;
import com.melvitix.tools.bean.Bean;

import io.reactivex.Observable;

/**
 * 用户信息接口
 */
public interface UserInfoApi {

    /**
     * 获取用户信息
     *
     * @param userId 用户ID
     * @return 请求参数
     */
    Observable<Bean<UserInfo>> getUserInfo(String userId);
}
