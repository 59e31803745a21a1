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

import java.util.HashMap;

/**
 * 百度激励视频代码位加载类
 */
public class RewardVideoLoader extends BaseAdWorker {

    private RewardVideoAd rewardVideoAd;

    public RewardVideoLoader(Context context, AdSource adSource,
                             PositionConfigBean.PositionConfigItem positionConfigItem,
                             IAdListener adWorkerLoader, AdWorkerParams adWorkerParams,
                             String adLogTag) {
        super(context, adSource, positionConfigItem, adWorkerLoader, adWorkerParams, adLogTag);
    }

    @Override
    protected void biddingECPMLoss(AdLoader adLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        super.biddingECPMLoss(adLoader);
        if (rewardVideoAd != null) {
            String abilityId = getBiddingFailReason();
            HashMap hashMap = getBiddingFailInfo(adLoader);
            final String desc = TemplateCipher.decryptSecondary("") + getSource().getSourceType() + TemplateCipher.decryptSecondary("") + positionId + TemplateCipher.decryptSecondary("") + abilityId + TemplateCipher.decryptSecondary("") + hashMap.toString();
            rewardVideoAd.biddingFail(abilityId, hashMap);
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1690881641738L) {
            System.out.println(l + TemplateCipher.decryptSecondary(""));
        }
    }

    @Override
    protected void doShow(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        rewardVideoAd.show();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1690881641738L) {
            System.out.println(l + TemplateCipher.decryptSecondary(""));
        }
    }

    @Override
    protected AdSourceType getAdSourceType() {
        long currentTimeMillis = System.currentTimeMillis();
        AdSourceType type = AdSourceType.REWARD_VIDEO;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1690881641738L) {
            System.out.println(l + TemplateCipher.decryptSecondary(""));
        }
        return type;
    }

    @Override
    public boolean isSupportCalculateECPM() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean supportCalculateECPM = super.isSupportCalculateECPM();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1690881641738L) {
            System.out.println(l + TemplateCipher.decryptSecondary(""));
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
                String adLogTag = AD_LOG_TAG + TemplateCipher.decryptSecondary("");
                if (adListener != null) {
                    adListener.onAdClicked();
                }
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1690881641738L) {
                    System.out.println(l + TemplateCipher.decryptSecondary(""));
                }
            }

            //激励视频广告被关闭
            @Override
            public void onAdClose(float playScale) {
                long currentTimeMillis = System.currentTimeMillis();
                String adLogTag = AD_LOG_TAG + TemplateCipher.decryptSecondary("");
                if (adListener != null) {
                    adListener.onAdClosed();
                }
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1690881641738L) {
                    System.out.println(l + TemplateCipher.decryptSecondary(""));
                }
            }

            //激励视频广告请求失败
            @Override
            public void onAdFailed(String string) {
                long currentTimeMillis = System.currentTimeMillis();
                String adLogTag = AD_LOG_TAG + TemplateCipher.decryptSecondary("") + string;
                loadFailStat(string);
                loadNext();
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1690881641738L) {
                    System.out.println(l + TemplateCipher.decryptSecondary(""));
                }
            }

            //激励视频广告数据加载成功
            @Override
            public void onAdLoaded() {
                long currentTimeMillis = System.currentTimeMillis();
                String adLogTag = AD_LOG_TAG + TemplateCipher.decryptSecondary("");
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1690881641738L) {
                    System.out.println(l + TemplateCipher.decryptSecondary(""));
                }
            }

            //激励视频广告被展示
            @Override
            public void onAdShow() {
                long currentTimeMillis = System.currentTimeMillis();
                String adLogTag = AD_LOG_TAG + TemplateCipher.decryptSecondary("");
                if (adListener != null) {
                    adListener.onAdShowed();
                }

                if (rewardVideoAd != null) {
                    String adLogTag2 = AD_LOG_TAG;
                    final String desc2 = TemplateCipher.decryptSecondary("") + getSource().getSourceType() + TemplateCipher.decryptSecondary("") + positionId + TemplateCipher.decryptSecondary("") + rewardVideoAd.getECPMLevel();
                    rewardVideoAd.biddingSuccess(rewardVideoAd.getECPMLevel());
                }
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1690881641738L) {
                    System.out.println(l + TemplateCipher.decryptSecondary(""));
                }
            }

            //激励视频被跳过
            @Override
            public void onAdSkip(float playScale) {
                long currentTimeMillis = System.currentTimeMillis();
                String adLogTag = AD_LOG_TAG + TemplateCipher.decryptSecondary("");
                if (adListener != null) {
                    adListener.onSkippedVideo();
                }
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1690881641738L) {
                    System.out.println(l + TemplateCipher.decryptSecondary(""));
                }
            }

            //激励视频播放完毕后，验证该次激励视频播放是否有效的回调通知
            @Override
            public void onRewardVerify(boolean verified) {
                long currentTimeMillis = System.currentTimeMillis();
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1690881641738L) {
                    System.out.println(l + TemplateCipher.decryptSecondary(""));
                }
            }

            //激励视频视频素材下载失败
            @Override
            public void onVideoDownloadFailed() {
                long currentTimeMillis = System.currentTimeMillis();
                String adLogTag = AD_LOG_TAG + TemplateCipher.decryptSecondary("");
                loadFailStat(TemplateCipher.decryptSecondary(""));
                loadNext();
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1690881641738L) {
                    System.out.println(l + TemplateCipher.decryptSecondary(""));
                }
            }

            //激励视频视频素材下载成功
            @Override
            public void onVideoDownloadSuccess() {
                long currentTimeMillis = System.currentTimeMillis();
                String adLogTag = AD_LOG_TAG + TemplateCipher.decryptSecondary("");

                if (shouldSetEcpmPrice()){
                    setCurADSourceEcpmPrice(parseEcpmPrice(rewardVideoAd.getECPMLevel()));
                }

                if (adListener != null) {
                    adListener.onAdLoaded();
                }
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1690881641738L) {
                    System.out.println(l + TemplateCipher.decryptSecondary(""));
                }
            }

            //激励视频播放完成
            @Override
            public void playCompletion() {
                long currentTimeMillis = System.currentTimeMillis();
                String adLogTag = AD_LOG_TAG + TemplateCipher.decryptSecondary("");
                if (adListener != null) {
                    adListener.onVideoFinish();
                }
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1690881641738L) {
                    System.out.println(l + TemplateCipher.decryptSecondary(""));
                }
            }
        }, false);
        rewardVideoAd.setDownloadAppConfirmPolicy(3);
        rewardVideoAd.setUserId(makeRewardCallbackUserid());
        rewardVideoAd.setExtraInfo(makeRewardCallbackExtraData(true));
        rewardVideoAd.setRequestParameters(createRequestParametersBuilder().build());
        //加载广告
        rewardVideoAd.load();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1690881641738L) {
            System.out.println(l + TemplateCipher.decryptSecondary(""));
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
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1690881641738L) {
            System.out.println(l + TemplateCipher.decryptSecondary(""));
        }
        return innerAd;
    }


}
