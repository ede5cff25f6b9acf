package app.api;

import com.lannolia.comic.mvvm.model.bean.FinishTaskBean;
import com.melvitix.tools.bean.Bean;

/**
 * 任务回调
 */
public interface TaskCallback {

    /**
     * 任务完成
     *
     * @param bean 结果
     */
    void onTaskFinished(Bean<FinishTaskBean> bean);

    /**
     * 失败回调
     *
     * @param t 异常
     */
    void onFailure(Throwable t);
}
