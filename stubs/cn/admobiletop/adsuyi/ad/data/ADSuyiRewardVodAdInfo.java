package cn.admobiletop.adsuyi.ad.data;

/** Stand-in for the ADSuyi ad SDK's reward-video ad info (the SDK cannot be had here). */
public class ADSuyiRewardVodAdInfo {
}
