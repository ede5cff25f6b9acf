package app.api;

import com.lannolia.comic.mvvm.model.bean.JointMemberBean;
import com.melvitix.tools.bean.Bean;

/**
 * 会员联合回调
 */
public interface JointMemberCallback {

    /**
     * 加载会员
     *
     * @param bean 会员
     */
    void onMemberLoaded(Bean<JointMemberBean> bean);

    /**
     * 失败回调
     *
     * @param t 异常
     */
    void onFailure(Throwable t);
}
