package com.baidu.mobads.sdk.api;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Baidu's reward video ad (ad service, not rebuilt): no ad traffic. An ad place has an ad
 * only after {@link #serve} puts one there (only tests do); load and show then drive the listener the
 * way the service does: loaded and video downloaded, then shown, completed and closed. Any other place
 * fails to load.
 */
public class RewardVideoAd {
    private static final Map<String, String[]> SERVED = new HashMap<>();

    private final String adPlaceId;
    private final RewardVideoAdListener listener;
    private String ecpmLevel;
    private String biddingFailReason;
    private HashMap<String, Object> biddingFailInfo;

    /** Puts an ad with the given ECPM level on a place; its video downloads or not. */
    public static void serve(String adPlaceId, String ecpmLevel, boolean videoDownloads) {
        SERVED.put(adPlaceId, new String[] {ecpmLevel, String.valueOf(videoDownloads)});
    }

    public RewardVideoAd(Context context, String adPlaceId, RewardVideoAdListener listener, boolean useSurfaceView) {
        this.adPlaceId = adPlaceId;
        this.listener = listener;
    }

    public void load() {
        String[] ad = SERVED.get(adPlaceId);
        if (ad == null) {
            listener.onAdFailed("no ad for place " + adPlaceId);
            return;
        }
        ecpmLevel = ad[0];
        listener.onAdLoaded();
        if (Boolean.parseBoolean(ad[1])) {
            listener.onVideoDownloadSuccess();
        } else {
            listener.onVideoDownloadFailed();
        }
    }

    public void show() {
        listener.onAdShow();
        listener.playCompletion();
        listener.onAdClose(1f);
    }

    public String getECPMLevel() {
        return ecpmLevel;
    }

    public void biddingSuccess(String price) {
    }

    public void biddingFail(String reason, HashMap<String, Object> info) {
        this.biddingFailReason = reason;
        this.biddingFailInfo = info;
    }

    public String getBiddingFailReason() {
        return biddingFailReason;
    }

    public HashMap<String, Object> getBiddingFailInfo() {
        return biddingFailInfo;
    }

    public void setDownloadAppConfirmPolicy(int policy) {
    }

    public void setUserId(String userId) {
    }

    public void setExtraInfo(String extraInfo) {
    }

    public void setRequestParameters(RequestParameters parameters) {
    }

    public interface RewardVideoAdListener {
        void onAdClick();

        void onAdClose(float playScale);

        void onAdFailed(String message);

        void onAdLoaded();

        void onAdShow();

        void onAdSkip(float playScale);

        void onRewardVerify(boolean verified);

        void onVideoDownloadFailed();

        void onVideoDownloadSuccess();

        void playCompletion();
    }
}
