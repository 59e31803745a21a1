package com.xm.ark.adcore.global;

/** Stand-in for the ad SDK's ad formats (ad service, not rebuilt). */
public enum AdSourceType {
    REWARD_VIDEO
}
