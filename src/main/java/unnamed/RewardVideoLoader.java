package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.RewardVideoAd;
import com.blankj.utilcode.util.ReflectUtils;
import com.quavafen.template.TemplateCipher;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;
import com.xm.ark.adcore.global.AdSourceType;

/**
 * 百度激励视频代码位加载类
 */
public class RewardVideoLoader extends BaseAdWorker {

    private RewardVideoAd rewardVideoAd;

    public RewardVideoLoader(Context context, AdSource adSource,
                             PositionConfigBean.PositionConfigItem positionConfigItem,
                             IAdListener adListener, AdWorkerParams adWorkerParams,
                             String positionId) {
        super(context, adSource, positionConfigItem, adListener, adWorkerParams, positionId);
    }

    @Override
    protected void biddingECPMLoss(AdLoader adLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        super.biddingECPMLoss(adLoader);
        if (rewardVideoAd != null) {
            rewardVideoAd.biddingFail(getBiddingFailReason(), getBiddingFailInfo(adLoader));
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1690881641738L) {
            System.out.println(elapsed + TemplateCipher.decryptSecondary(""));
        }
    }

    @Override
    protected void doShow(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        rewardVideoAd.show();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1690881641738L) {
            System.out.println(elapsed + TemplateCipher.decryptSecondary(""));
        }
    }

    @Override
    protected AdSourceType getAdSourceType() {
        long currentTimeMillis = System.currentTimeMillis();
        AdSourceType type = AdSourceType.REWARD_VIDEO;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1690881641738L) {
            System.out.println(elapsed + TemplateCipher.decryptSecondary(""));
        }
        return type;
    }

    @Override
    public boolean isSupportCalculateECPM() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean supportCalculateECPM = super.isSupportCalculateECPM();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1690881641738L) {
            System.out.println(elapsed + TemplateCipher.decryptSecondary(""));
        }
        return supportCalculateECPM;
    }

    @Override
    protected void loadAfterInit() {
        long currentTimeMillis = System.currentTimeMillis();
        rewardVideoAd = new RewardVideoAd(context, positionId, new RewardVideoAd.RewardVideoAdListener() {

            //激励视频广告被点击
            @Override
            public void onAdClick() {
                long currentTimeMillis = System.currentTimeMillis();
                if (adListener != null) {
                    adListener.onAdClicked();
                }
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1690881641738L) {
                    System.out.println(elapsed + TemplateCipher.decryptSecondary(""));
                }
            }

            //激励视频广告被关闭
            @Override
            public void onAdClose(float playScale) {
                long currentTimeMillis = System.currentTimeMillis();
                if (adListener != null) {
                    adListener.onAdClosed();
                }
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1690881641738L) {
                    System.out.println(elapsed + TemplateCipher.decryptSecondary(""));
                }
            }

            //激励视频广告请求失败
            @Override
            public void onAdFailed(String message) {
                long currentTimeMillis = System.currentTimeMillis();
                loadFailStat(message);
                loadNext();
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1690881641738L) {
                    System.out.println(elapsed + TemplateCipher.decryptSecondary(""));
                }
            }

            //激励视频广告数据加载成功
            @Override
            public void onAdLoaded() {
                long currentTimeMillis = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1690881641738L) {
                    System.out.println(elapsed + TemplateCipher.decryptSecondary(""));
                }
            }

            //激励视频广告被展示
            @Override
            public void onAdShow() {
                long currentTimeMillis = System.currentTimeMillis();
                if (adListener != null) {
                    adListener.onAdShowed();
                }

                if (rewardVideoAd != null) {
                    rewardVideoAd.biddingSuccess(rewardVideoAd.getECPMLevel());
                }
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1690881641738L) {
                    System.out.println(elapsed + TemplateCipher.decryptSecondary(""));
                }
            }

            //激励视频被跳过
            @Override
            public void onAdSkip(float playScale) {
                long currentTimeMillis = System.currentTimeMillis();
                if (adListener != null) {
                    adListener.onSkippedVideo();
                }
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1690881641738L) {
                    System.out.println(elapsed + TemplateCipher.decryptSecondary(""));
                }
            }

            //激励视频播放完毕后，验证该次激励视频播放是否有效的回调通知
            @Override
            public void onRewardVerify(boolean verified) {
                long currentTimeMillis = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1690881641738L) {
                    System.out.println(elapsed + TemplateCipher.decryptSecondary(""));
                }
            }

            //激励视频视频素材下载失败
            @Override
            public void onVideoDownloadFailed() {
                long currentTimeMillis = System.currentTimeMillis();
                loadFailStat(TemplateCipher.decryptSecondary(""));
                loadNext();
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1690881641738L) {
                    System.out.println(elapsed + TemplateCipher.decryptSecondary(""));
                }
            }

            //激励视频视频素材下载成功
            @Override
            public void onVideoDownloadSuccess() {
                long currentTimeMillis = System.currentTimeMillis();

                if (shouldSetEcpmPrice()){
                    setCurADSourceEcpmPrice(parseEcpmPrice(rewardVideoAd.getECPMLevel()));
                }

                if (adListener != null) {
                    adListener.onAdLoaded();
                }
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1690881641738L) {
                    System.out.println(elapsed + TemplateCipher.decryptSecondary(""));
                }
            }

            //激励视频播放完成
            @Override
            public void playCompletion() {
                long currentTimeMillis = System.currentTimeMillis();
                if (adListener != null) {
                    adListener.onVideoFinish();
                }
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1690881641738L) {
                    System.out.println(elapsed + TemplateCipher.decryptSecondary(""));
                }
            }
        }, false);
        rewardVideoAd.setDownloadAppConfirmPolicy(3);
        rewardVideoAd.setUserId(makeRewardCallbackUserid());
        rewardVideoAd.setExtraInfo(makeRewardCallbackExtraData(true));
        rewardVideoAd.setRequestParameters(createRequestParametersBuilder().build());
        //加载广告
        rewardVideoAd.load();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1690881641738L) {
            System.out.println(elapsed + TemplateCipher.decryptSecondary(""));
        }
    }

    @Override
    protected Object getInnerAd() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        Object innerAd = ReflectUtils.reflect((Object)
                ReflectUtils.reflect(rewardVideoAd)
                        .field(TemplateCipher.decryptSecondary(""))
                        .get())
                .field(TemplateCipher.decryptSecondary(""))
                .get();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1690881641738L) {
            System.out.println(elapsed + TemplateCipher.decryptSecondary(""));
        }
        return innerAd;
    }


}
