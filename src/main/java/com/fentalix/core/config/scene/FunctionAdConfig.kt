/*
 * Holds ad slot settings read from JSON by Gson. slotIdConfig stays null until a parsed config
 * fills it. Each AdSlotIdConfig property maps one numeric JSON key to an AdSlotInfo that holds a
 * slot id and a slot name.
 */
package com.fentalix.core.config.scene

import com.google.gson.annotations.SerializedName

class FunctionAdConfig {

    var slotIdConfig: AdSlotIdConfig? = null

    /**
     * The JSON keys are the quoted numbers "1" to "3" and "10" to "12", not the property names.
     */
    data class AdSlotIdConfig(

            /** 锁屏大图 */
            @SerializedName("1") var lockScreenBigNative: AdSlotInfo,

            /** 功能列表页广告位 */
            @SerializedName("2") var functionNative: AdSlotInfo,

            /** 锁屏弹窗位 */
            @SerializedName("3") var lockScreenInter: AdSlotInfo,

            /** 外放视频 */
            @SerializedName("10") var outVideoAd: AdSlotInfo,

            /** 外放视频-全屏 */
            @SerializedName("11") var outVideoQuan: AdSlotInfo,

            /** 外放-安装类插屏 */
            @SerializedName("12") var outInstallInAd: AdSlotInfo
    )

    data class AdSlotInfo(

            /** 广告位id */
            @SerializedName("slot_id") var slotId: String,

            /** 广告位说明 */
            @SerializedName("slot_name") var slotName: String
    )

}
