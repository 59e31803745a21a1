/*
 * Builds the ad loader for one ad position. The source type of adSource is compared against a
 * string from TemplateCipher.decryptSecondary, and only on a match does the position's ad type
 * choose which worker class to construct. Every worker receives the same six arguments. Any other
 * source, and any ad type not listed, leaves the result null, so callers must handle a null
 * loader. The call is also timed, and the elapsed milliseconds are printed when they exceed a
 * fixed limit.
 */
package unnamed;

import android.content.Context;

import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;

import com.quavafen.template.TemplateCipher;

/**
 * 广告工作者工厂类
 */
public class AdWorkerFactory {
    /**
     * @param context          上下文
     * @param adSource         广告源
     * @param positionConfig   广告配置信息
     */
    public static AdLoader createAdWorker(Context context, AdSource adSource,
                                          PositionConfigBean.PositionConfigItem positionConfig,
                                          IAdListener adListener, AdWorkerParams workerParams
            , String positionId) {
        long time = System.currentTimeMillis();

        // A null adSource becomes an empty source type, so the equals call below cannot throw a
        // NullPointerException.
        String strSourceType = adSource != null ? adSource.getSourceType() : "";
        // A null positionConfig yields -1, which matches none of the branches below, so the method
        // returns null.
        int adType = positionConfig != null ? positionConfig.getAdType() : -1;
        AdLoader adLoader = null;

        if (strSourceType.equals(TemplateCipher.decryptSecondary("XFpQD1xeATS7UNe596dpkg=="))) {

            // Types 3, 22 and 23 are tested one by one before the switch handles the rest.
            if (adType == 3) {//信息流广告
                adLoader = new FeedAdWorker(context, adSource, positionConfig, adListener, workerParams
                        , positionId);
            } else if (adType == 22) {//原生广告
                adLoader = new NativeAdWorker(context, adSource, positionConfig, adListener, workerParams
                        , positionId);
            } else if (adType == 23) {//插屏广告
                adLoader = new InterstitialAdWorker(context, adSource, positionConfig, adListener
                        , workerParams, positionId);
            } else {
                // Types 6 to 13 each map to exactly one worker. A type with no case, such as 4, 5
                // or 14, falls through with adLoader still null.
                switch (adType) {
                    case 6:
                        adLoader = new SplashAdWorker(context, adSource, positionConfig, adListener,
                                workerParams, positionId);
                        break;
                    case 7:
                        adLoader = new RewardVideoLoader(context, adSource, positionConfig, adListener,
                                workerParams, positionId);
                        break;
                    case 8:
                        adLoader = new FullScreenAdWorker(context, adSource, positionConfig, adListener,
                                workerParams, positionId);
                        break;
                    case 9:
                        adLoader = new BannerAdWorker(context, adSource, positionConfig, adListener,
                                workerParams, positionId);
                        break;
                    case 10:
                        adLoader = new ExpressAdWorker(context, adSource, positionConfig, adListener,
                                workerParams, positionId);
                        break;
                    case 11:
                        adLoader = new DrawAdWorker(context, adSource, positionConfig, adListener, workerParams, positionId);
                        break;
                    case 12:
                        adLoader = new DownloadAdWorker(context, adSource, positionConfig, adListener,
                                workerParams, positionId);
                        break;
                    case 13:
                        adLoader = new PopupAdWorker(context, adSource, positionConfig, adListener,
                                workerParams, positionId);
                        break;
                }
            }
        }

        // The elapsed time covers only the branch selection and the worker construction above.
        long useTime = System.currentTimeMillis() - time;
        // The message is printed only when the elapsed time is above this fixed limit; below it
        // nothing is logged.
        if (useTime > 1690881641913L) {
            System.out.println(useTime +
                    TemplateCipher.decryptSecondary("cK2Gy51AQruoJod6v6R9Mg=="));
        }

        // Null when either the source type or the ad type matched no branch.
        return adLoader;
    }
}
