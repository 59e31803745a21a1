package unnamed;

import android.app.Activity;
import android.content.Context;

import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;
import com.xm.ark.adcore.global.AdSourceType;

/**
 * Stand-ins for the Baidu loaders of the formats other than reward video (ad service, not rebuilt):
 * each load reports that its format is not served here and hands on to the next loader.
 */
abstract class UnservedAdWorker extends BaseAdWorker {
    UnservedAdWorker(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfig,
            IAdListener adListener, AdWorkerParams params, String positionId) {
        super(context, adSource, positionConfig, adListener, params, positionId);
    }

    @Override
    protected void loadAfterInit() {
        loadFailStat(getClass().getSimpleName() + " is not served here");
        loadNext();
    }

    @Override
    protected void doShow(Activity activity) {
    }

    @Override
    protected AdSourceType getAdSourceType() {
        return null;
    }

    @Override
    protected Object getInnerAd() {
        return null;
    }
}

class FeedAdWorker extends UnservedAdWorker {
    FeedAdWorker(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfig,
            IAdListener adListener, AdWorkerParams params, String positionId) {
        super(context, adSource, positionConfig, adListener, params, positionId);
    }
}

class NativeAdWorker extends UnservedAdWorker {
    NativeAdWorker(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfig,
            IAdListener adListener, AdWorkerParams params, String positionId) {
        super(context, adSource, positionConfig, adListener, params, positionId);
    }
}

class InterstitialAdWorker extends UnservedAdWorker {
    InterstitialAdWorker(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfig,
            IAdListener adListener, AdWorkerParams params, String positionId) {
        super(context, adSource, positionConfig, adListener, params, positionId);
    }
}

class SplashAdWorker extends UnservedAdWorker {
    SplashAdWorker(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfig,
            IAdListener adListener, AdWorkerParams params, String positionId) {
        super(context, adSource, positionConfig, adListener, params, positionId);
    }
}

class FullScreenAdWorker extends UnservedAdWorker {
    FullScreenAdWorker(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfig,
            IAdListener adListener, AdWorkerParams params, String positionId) {
        super(context, adSource, positionConfig, adListener, params, positionId);
    }
}

class BannerAdWorker extends UnservedAdWorker {
    BannerAdWorker(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfig,
            IAdListener adListener, AdWorkerParams params, String positionId) {
        super(context, adSource, positionConfig, adListener, params, positionId);
    }
}

class ExpressAdWorker extends UnservedAdWorker {
    ExpressAdWorker(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfig,
            IAdListener adListener, AdWorkerParams params, String positionId) {
        super(context, adSource, positionConfig, adListener, params, positionId);
    }
}

class DrawAdWorker extends UnservedAdWorker {
    DrawAdWorker(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfig,
            IAdListener adListener, AdWorkerParams params, String positionId) {
        super(context, adSource, positionConfig, adListener, params, positionId);
    }
}

class DownloadAdWorker extends UnservedAdWorker {
    DownloadAdWorker(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfig,
            IAdListener adListener, AdWorkerParams params, String positionId) {
        super(context, adSource, positionConfig, adListener, params, positionId);
    }
}

class PopupAdWorker extends UnservedAdWorker {
    PopupAdWorker(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfig,
            IAdListener adListener, AdWorkerParams params, String positionId) {
        super(context, adSource, positionConfig, adListener, params, positionId);
    }
}
