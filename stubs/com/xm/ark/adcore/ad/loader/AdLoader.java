package com.xm.ark.adcore.ad.loader;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;
import com.xm.ark.adcore.global.AdSourceType;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.UUID;

/**
 * Stand-in for the ad SDK's loader base class (ad service, not rebuilt): one loader per ad source and
 * position, chained to the loader tried next when it fails. Loading and showing run the subclass's
 * loadAfterInit and doShow; no ad traffic leaves this class.
 */
public abstract class AdLoader {
    protected final Context context;
    protected final String positionId;
    protected final IAdListener adListener;
    private final String logTag;
    private final AdSource source;
    private final PositionConfigBean.PositionConfigItem positionConfig;
    private final String requestId = UUID.randomUUID().toString();
    private AdLoader nextLoader;
    private Double ecpmPrice;

    protected AdLoader(Context context, AdSource source, PositionConfigBean.PositionConfigItem positionConfig,
                       IAdListener adListener, AdWorkerParams params, String positionId) {
        this.context = context;
        this.source = source;
        this.positionConfig = positionConfig;
        this.adListener = adListener;
        this.positionId = positionId;
        this.logTag = "AdLoader:" + (source == null ? "" : source.getSourceType()) + ":" + positionId;
    }

    public void load() {
        loadAfterInit();
    }

    public void show(Activity activity) {
        doShow(activity);
    }

    public AdSource getSource() {
        return source;
    }

    public void setNextLoader(AdLoader nextLoader) {
        this.nextLoader = nextLoader;
    }

    protected void loadFailStat(String message) {
        Log.w(logTag, "load failed: " + message);
    }

    protected void loadNext() {
        if (nextLoader != null) {
            nextLoader.load();
        }
    }

    public Double getEcpmPrice() {
        return ecpmPrice;
    }

    protected void setCurADSourceEcpmPrice(Double ecpmPrice) {
        this.ecpmPrice = ecpmPrice;
    }

    public boolean isSupportCalculateECPM() {
        return positionConfig != null && positionConfig.isBidding();
    }

    /** Called on the loser when another loader won the bid. */
    protected void biddingECPMLoss(AdLoader winner) {
        Log.i(logTag, "lost the bid to " + winner.logTag);
    }

    protected String makeRewardCallbackUserid() {
        return requestId;
    }

    protected String makeRewardCallbackExtraData(boolean withPosition) {
        JSONObject extra = new JSONObject();
        try {
            extra.put("requestId", requestId);
            if (withPosition) {
                extra.put("positionId", positionId);
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return extra.toString();
    }

    protected abstract void loadAfterInit();

    protected abstract void doShow(Activity activity);

    protected abstract AdSourceType getAdSourceType();

    protected abstract Object getInnerAd() throws Throwable;
}
