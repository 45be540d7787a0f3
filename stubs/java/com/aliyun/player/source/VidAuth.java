// Stand-in for the Aliyun player SDK (not served): the vid + play-auth source; keeps the values.
package com.aliyun.player.source;

/**
 * Reads back only vid and quality; the Aliyun SDK class also returns the play auth, region and
 * title.
 */
public class VidAuth {
    private String vid;
    private String playAuth;
    private String region;
    private String title;
    private String quality;
    private boolean forceQuality;

    public void setVid(String vid) {
        this.vid = vid;
    }

    public String getVid() {
        return vid;
    }

    public void setPlayAuth(String playAuth) {
        this.playAuth = playAuth;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setQuality(String quality, boolean forceQuality) {
        this.quality = quality;
        this.forceQuality = forceQuality;
    }

    public String getQuality() {
        return quality;
    }
}
