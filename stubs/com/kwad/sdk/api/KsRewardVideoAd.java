package com.kwad.sdk.api;

/** Stand-in for the Kuaishou ad SDK's reward-video ad, which the app only keeps a reference to. */
public interface KsRewardVideoAd {
}
