package cn.admobiletop.adsuyi.ad.entity;

/** Stand-in for the ADSuyi ad SDK's requested ad size in px (0: as the ad needs). */
public class ADSuyiAdSize {
    private final int width;
    private final int height;

    public ADSuyiAdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }
}
