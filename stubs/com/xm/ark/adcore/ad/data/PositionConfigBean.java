package com.xm.ark.adcore.ad.data;

/** Stand-in for the ad SDK's position configuration (ad service, not rebuilt). */
public class PositionConfigBean {

    public static class PositionConfigItem {
        private int adType;
        private boolean bidding;

        public int getAdType() {
            return adType;
        }

        public void setAdType(int adType) {
            this.adType = adType;
        }

        /** Whether this position's loaders take part in ECPM bidding. */
        public boolean isBidding() {
            return bidding;
        }

        public void setBidding(boolean bidding) {
            this.bidding = bidding;
        }
    }
}
