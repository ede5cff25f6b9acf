package cn.admobiletop.adsuyi.ad.entity;

/** Stand-in for the ADSuyi ad SDK's request options. */
public class ADSuyiExtraParams {
    public ADSuyiAdSize adSize;
    public boolean videoWithMute;
    public boolean nativeAdPlayWithMute;

    public static class Builder {
        private final ADSuyiExtraParams params = new ADSuyiExtraParams();

        public Builder setVideoWithMute(boolean mute) {
            params.videoWithMute = mute;
            return this;
        }

        public Builder adSize(ADSuyiAdSize size) {
            params.adSize = size;
            return this;
        }

        public Builder nativeAdPlayWithMute(boolean mute) {
            params.nativeAdPlayWithMute = mute;
            return this;
        }

        public ADSuyiExtraParams build() {
            return params;
        }
    }
}
