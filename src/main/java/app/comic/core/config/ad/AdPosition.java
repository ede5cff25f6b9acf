/*
 * Maps each ad position to its id by the order in which the constants are declared.
 */
package app.comic.core.config.ad;

import android.content.Context;

import com.lannolia.comic.R;

/** The app's ad positions; each position id is a setting in the resources (array ad_positions, in this order). */
public enum AdPosition {
    韩漫插屏,
    耽美插屏,
    分类插屏,
    免费插屏,
    Vip插屏,
    小说插屏,
    书架插屏,
    搜索插屏,
    查看更多插屏,
    福利中心插屏,
    漫画详情插屏,
    卸载插屏,
    阅读页插屏,
    应用外解锁插屏,
    催更打赏,
    免费漫画点击开始阅读,
    视频任务,
    金币翻倍,
    首页点击存纸条,
    存放男生纸条,
    存放女生纸条,
    抽取男生纸条,
    抽取女生纸条,
    盲盒立即领取,
    新人金币翻倍,
    章节解锁,
    免费漫画每隔2章,
    卸载激励视频,
    签到翻倍,
    应用外解锁激励,
    阅读页Banner,
    章节底部信息流,
    搜索页信息流,
    退出信息流;

    /**
     * The ordinal indexes the ad_positions array: the first constant reads element 0 and 退出信息流
     * reads element 33. The array therefore needs 34 entries, and inserting or reordering
     * constants shifts every later id.
     */
    public String getPosId(Context context) {
        return context.getResources().getStringArray(R.array.ad_positions)[ordinal()];
    }
}
