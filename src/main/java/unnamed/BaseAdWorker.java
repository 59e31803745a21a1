package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.baidu.mobads.sdk.api.RequestParameters;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;

import java.util.HashMap;

/**
 * Base of the Baidu loaders: request parameters, the ECPM price and what a lost bid tells Baidu.
 */
public abstract class BaseAdWorker extends AdLoader {
    /** Baidu's bidding-loss reason: another source bid a higher price. */
    static final String BIDDING_LOSS_LOWER_PRICE = "203";

    protected BaseAdWorker(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfig,
                           IAdListener adListener, AdWorkerParams params, String positionId) {
        super(context, adSource, positionConfig, adListener, params, positionId);
    }

    /**
     * A new builder on each call, so no settings carry over between requests.
     */
    protected RequestParameters.Builder createRequestParametersBuilder() {
        return new RequestParameters.Builder();
    }

    /** The price is set only where this loader takes part in ECPM bidding. */
    protected boolean shouldSetEcpmPrice() {
        return isSupportCalculateECPM();
    }

    /** Baidu's ECPM level is the price as a decimal string; a missing or malformed level is no price, 0. */
    protected Double parseEcpmPrice(String ecpmLevel) {
        if (TextUtils.isEmpty(ecpmLevel)) {
            return 0d;
        }
        try {
            // Trimming lets padded values such as " 35.5 " still parse.
            return Double.parseDouble(ecpmLevel.trim());
        } catch (NumberFormatException e) {
            return 0d;
        }
    }

    protected String getBiddingFailReason() {
        // Every lost bid is reported with this one reason, whatever the actual cause.
        return BIDDING_LOSS_LOWER_PRICE;
    }

    /** What Baidu is told of the winner: its price and its ad source. */
    protected HashMap<String, Object> getBiddingFailInfo(AdLoader winner) {
        HashMap<String, Object> info = new HashMap<>();
        Double price = winner.getEcpmPrice();
        // A winner with no price is reported as 0 rather than null.
        info.put("ecpm", price == null ? 0d : price);
        // A winner with no source is reported with an empty adn.
        info.put("adn", winner.getSource() == null ? "" : winner.getSource().getSourceType());
        return info;
    }
}
