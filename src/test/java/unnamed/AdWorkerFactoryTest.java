/*
 * Checks AdWorkerFactory's choice of ad loader and the reward-video loader's life cycle, using
 * placements registered through RewardVideoAd.serve. create builds a PositionConfigItem for one ad
 * type and bidding flag, then passes it to the factory with a source type and the shared listener.
 * The listener records each callback in events, so a test can assert their order. The tests cover
 * the type-to-loader table, price parsing on bidding loads, handing a failed load to the next
 * loader, and reporting a lost bid.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;

import com.baidu.mobads.sdk.api.RewardVideoAd;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;
import com.xm.ark.adcore.global.AdSourceType;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AdWorkerFactoryTest {
    /** The source type the factory compares with, as given (hidden strings stay undecoded). */
    private static final String BAIDU = "XFpQD1xeATS7UNe596dpkg==";
    /**
     * Callback names in arrival order, shared by every loader a test creates.
     */
    private final List<String> events = new ArrayList<>();
    private final IAdListener listener = new IAdListener() {
        public void onAdLoaded() { events.add("loaded"); }
        public void onAdShowed() { events.add("showed"); }
        public void onAdClicked() { events.add("clicked"); }
        public void onAdClosed() { events.add("closed"); }
        public void onSkippedVideo() { events.add("skipped"); }
        public void onVideoFinish() { events.add("finished"); }
    };

    /**
     * Only the ad type and the bidding flag are set on the config; every other field keeps its
     * default.
     */
    private AdLoader create(String sourceType, int adType, boolean bidding, String positionId) {
        PositionConfigBean.PositionConfigItem config = new PositionConfigBean.PositionConfigItem();
        config.setAdType(adType);
        config.setBidding(bidding);
        return AdWorkerFactory.createAdWorker(RuntimeEnvironment.getApplication(), new AdSource(sourceType), config,
                listener, new AdWorkerParams(), positionId);
    }

    @Test
    public void eachAdTypeGetsItsLoader() {
        Class<?>[] expected = {FeedAdWorker.class, NativeAdWorker.class, InterstitialAdWorker.class, SplashAdWorker.class,
                RewardVideoLoader.class, FullScreenAdWorker.class, BannerAdWorker.class, ExpressAdWorker.class,
                DrawAdWorker.class, DownloadAdWorker.class, PopupAdWorker.class};
        // types[i] pairs with expected[i]: for example, 3 gives FeedAdWorker and 7 gives
        // RewardVideoLoader.
        int[] types = {3, 22, 23, 6, 7, 8, 9, 10, 11, 12, 13};
        for (int i = 0; i < types.length; i++) {
            assertEquals(expected[i], create(BAIDU, types[i], false, "p").getClass());
        }
        assertEquals(AdSourceType.REWARD_VIDEO, ((RewardVideoLoader) create(BAIDU, 7, false, "p")).getAdSourceType());
        // Unmapped type 5 yields null, as do an unknown source type and all-null arguments on the
        // next lines.
        assertNull(create(BAIDU, 5, false, "p"));
        assertNull(create("other", 7, false, "p"));
        assertNull(AdWorkerFactory.createAdWorker(null, null, null, listener, null, "p"));
    }

    @Test
    public void rewardVideoLoadsAfterDownloadAndShows() {
        // Registers placement "bid" with the price string "1250" and a download that succeeds.
        RewardVideoAd.serve("bid", "1250", true);
        AdLoader bidding = create(BAIDU, 7, true, "bid");
        bidding.load();
        // Loading reports only "loaded"; showing appends the remaining callbacks in order.
        assertEquals(List.of("loaded"), events);
        // With bidding on, the price string is parsed, so "1250" becomes 1250.0.
        assertEquals(1250d, bidding.getEcpmPrice(), 0);
        bidding.show(new Activity());
        assertEquals(List.of("loaded", "showed", "finished", "closed"), events);

        AdLoader plain = create(BAIDU, 7, false, "bid");
        plain.load();
        // Without bidding, no price is reported and getEcpmPrice is null.
        assertNull(plain.getEcpmPrice());
        RewardVideoAd.serve("odd", "n/a", true);
        AdLoader malformed = create(BAIDU, 7, true, "odd");
        malformed.load();
        // A price string that does not parse, such as "n/a", gives 0.0 instead of an error.
        assertEquals(0d, malformed.getEcpmPrice(), 0);
    }

    @Test
    public void failedLoadOrDownloadHandsOnToTheNextLoader() {
        RewardVideoAd.serve("ok", "9", true);
        RewardVideoAd.serve("noVideo", "9", false);
        // "empty" is never served and "noVideo" fails its download; in both cases the load must
        // fall through to the next loader.
        for (String place : new String[] {"empty", "noVideo"}) {
            events.clear();
            // Clearing both records keeps the counts of each pass separate.
            ShadowLog.clear();
            AdLoader failing = create(BAIDU, 7, false, place);
            failing.setNextLoader(create(BAIDU, 7, false, "ok"));
            failing.load();
            // The single "loaded" comes from the next loader, which is served as "ok".
            assertEquals(List.of("loaded"), events);
            // Exactly one log entry is expected, under a tag built from the source type and the
            // placement.
            assertEquals(1, ShadowLog.getLogsForTag("AdLoader:" + BAIDU + ":" + place).size());
        }
    }

    @Test
    public void lostBidTellsBaiduTheReasonAndWinner() throws Throwable {
        RewardVideoAd.serve("bid", "80", true);
        RewardVideoAd.serve("win", "120", true);
        RewardVideoLoader loser = (RewardVideoLoader) create(BAIDU, 7, true, "bid");
        AdLoader winner = create(BAIDU, 7, true, "win");
        loser.load();
        winner.load();
        // The winner is passed in so that its price can be reported with the loss.
        loser.biddingECPMLoss(winner);
        // Reads the field rewardVideoAd by reflection, so renaming that field breaks this test.
        java.lang.reflect.Field field = RewardVideoLoader.class.getDeclaredField("rewardVideoAd");
        field.setAccessible(true);
        RewardVideoAd ad = (RewardVideoAd) field.get(loser);
        // The reason code is asserted as given; the fail info carries the winner's price of 120
        // and the source type.
        assertEquals("203", ad.getBiddingFailReason());
        assertEquals(120d, ad.getBiddingFailInfo().get("ecpm"));
        assertEquals(BAIDU, ad.getBiddingFailInfo().get("adn"));
    }
}
