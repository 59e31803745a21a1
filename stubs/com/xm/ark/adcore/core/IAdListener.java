package com.xm.ark.adcore.core;

/** Stand-in for the ad SDK's listener (ad service, not rebuilt): the callbacks its loaders make. */
public interface IAdListener {
    void onAdLoaded();

    void onAdShowed();

    void onAdClicked();

    void onAdClosed();

    void onSkippedVideo();

    void onVideoFinish();
}
