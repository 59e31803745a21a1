package com.xm.ark.adcore.ad.source;

/** Stand-in for the ad SDK's ad source (ad service, not rebuilt): the name of one ad network. */
public class AdSource {
    private final String sourceType;

    public AdSource(String sourceType) {
        this.sourceType = sourceType;
    }

    public String getSourceType() {
        return sourceType;
    }
}
