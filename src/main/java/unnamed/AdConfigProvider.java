package unnamed;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * 广告配置接口类
 */
public interface AdConfigProvider extends IProvider {

    /**
     * @return 是否启用展示广告
     */
    boolean isEnabled();

    /**
     * @return 广告appId
     */
    String getAppId();

    /**
     * @return 是否是自动播放
     */
    boolean isAutoPlay();

    /**
     * @return 广告单元id
     */
    String getAdUnitId();

    /**
     * @return 广告源标识
     */
    String getAdSourceName();

    /**
     * @return 广告配置item
     */
    AdConfigItem getAdConfig();

    /**
     * @return 广告位标识
     */
    String getPositionName();
}
