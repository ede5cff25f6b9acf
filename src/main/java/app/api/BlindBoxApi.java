package app.api;

import com.lannolia.comic.mvvm.model.bean.BlindBoxBean;
import com.melvitix.tools.bean.Bean;

import io.reactivex.Observable;

/**
 * 盲盒接口
 */
public interface BlindBoxApi {

    /**
     * 获取盲盒列表
     *
     * @param type 类型
     * @return 请求参数
     */
    Observable<Bean<BlindBoxBean>> getBlindBoxes(int type);

    /**
     * 开启盲盒
     *
     * @param boxId       盲盒ID
     * @param idempotent  幂等参数
     * @param nonce       随机数
     * @param timestamp   时间戳
     * @param count       次数
     * @return 请求参数
     */
    Observable<Bean<Object>> openBlindBox(int boxId, String idempotent, String nonce, String timestamp, int count);
}
