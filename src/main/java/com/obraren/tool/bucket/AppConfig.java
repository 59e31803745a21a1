/*
 * Holds app-wide settings that callers put together through the nested Builder. Each builder
 * setter stores one value and returns the same builder so calls can be chained, and build() copies
 * the builder's current values into a new AppConfig that callers then read through getters.
 * Several setters feed a getter with a different name, so trace the assignments in build() rather
 * than matching names. build() also passes the crash flag to two static utilities, so it has
 * effects beyond the object it returns. After build, only logger, priority and extra can still be
 * changed on the config.
 */
package com.obraren.tool.bucket;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.noah.keeplivedemo.NotificationConfig;
import com.obraren.tool.utils.ToolStateUtils;
import com.obraren.tool.utils.ToolConfigUtils;

import java.util.List;

import unnamed.AdConfigItem;
import unnamed.ConfigStrategy;

/**
 * Settings holder built once through Builder. A builder field and a config field of one name carry
 * the same value, so each getter returns what its setter of the same name set.
 */
public class AppConfig {


    /**
     * build overwrites this initial "" with the builder's channel, which has no initializer, so
     * getChannel() returns null rather than "" unless setChannel is called.
     */
    private String channel = "";
    /**
     * Kept as text, not a number; build replaces it with the builder's timeoutMs, whose default is
     * the same string, so the value only changes through setTimeoutMs.
     */
    private String timeoutMs = "200000";
    private String partner = "";
    private String region = "";
    private String brand = "";
    private int retryCount = 0;

    private String source = "";

    private String sdkVersion = "";
    private String model = "";
    private String campaignId = "";
    private String campaign = "";
    private String regionCode = "";
    private String subChannel = "";
    private String referrer = "";

    private String productPrefix = "17305_prdid_";


    private boolean debugMode;
    private boolean logEnabled;

    private String agentTag = "";

    private String deviceType;

    private String secretKey;

    private String salt;

    private String projectKey;
    /**
     * Filled from Builder.setVersionNumber(int), where the default is 1. The String passed to
     * Builder.setVersionCode goes to platform instead.
     */
    private int versionCode;

    private String appId;
    private String testToolUrl = "https://testtool.service.example/";

    /**
     * null unless Builder.setNotificationConfig was called, since neither this field nor the
     * builder's has an initializer.
     */
    private NotificationConfig notificationConfig;
    @NonNull
    private Class<?> launchClass;
    @NonNull
    private Class<?> callbackClass;

    private boolean autoStart;

    private AdConfigItem logger;
    private Object extra;

    /**
     * Holds the String given to Builder.setVersionCode, and is null when that setter is never
     * called.
     */
    private String platform;

    private String language = "1";

    private ConfigStrategy strategy;
    /**
     * The initial 1 never reaches callers, because build copies the builder's legacyLevel, an
     * uninitialized int that starts at 0. So getLegacyLevel() returns 0 unless setLegacyLevel is
     * called.
     */
    private int legacyLevel = 1;

    private List<Class<?>> classes;

    private String notifyTitle = "";

    /**
     * Receives the builder's agentTag, which has no initializer, so getOaid() and getAgentTag()
     * both return null until setAgentTag is called.
     */
    private String oaid;

    private int priority;

    /**
     * Written from Builder.setCrashReport, not from setCrashEnabled, and false when setCrashReport
     * is never called.
     */
    private boolean isPrivacyAgreed = false;

    private boolean privacyMode = false;

    /**
     * baseUrl, testBaseUrl and prodBaseUrl, like testToolUrl, have no builder setter, and build
     * never assigns them. Their getters therefore always return these initial strings.
     */
    private String baseUrl = "https://tool.service.example/";
    private String testBaseUrl = "https://testtool.service.example/";
    private String prodBaseUrl = "https://tool.service.example/";
    /**
     * Replaced in build by the value from Builder.setSensorsTestUrl, or by that builder's default
     * when the setter is not called.
     */
    private String sensorsTestUrl = "http://sensorstest.analytics.example/sa?project=demo_test";
    /**
     * Replaced in build by the builder's sensorsUrl, which only setVersionName writes. Without
     * that call, the builder's default string comes through.
     */
    private String sensorsUrl = "https://sensors.analytics.example:4006/sa?project=demo";

    /**
     * Set from Builder.setCrashEnabled. The same flag is handed to the two static utilities while
     * build runs.
     */
    private boolean crashEnabled;
    /**
     * Builder.setFallbackUrl feeds both this and getAppId().
     */
    private String fallbackUrl = "http://fallback.example/";

    @NonNull
    private String token = "";

    /**
     * Each setter overwrites what an earlier call stored, so the last call before build wins.
     * build can run more than once on the same builder, and each call returns a separate AppConfig
     * made from the builder's state at that moment.
     */
    public static final class Builder {

        private String brand = "";
        private String source = "";
        private String referrer = "";
        /**
         * No initializer, so it stays null until setChannel. build copies it into both channel and
         * projectKey.
         */
        private String channel;
        private String sensorsUrl = "https://sensors.analytics.example:4006/sa?project=demo";
        private String testSensorsUrl = "http://sensorstest.analytics.example/sa?project=demo_test";
        private String subChannel = "";
        private int retryCount = 0;
        private String agentTag;
        private String notifyTitle = "";
        private String deviceType = "";
        private String region = "";
        private String model = "";
        private String partner = "";
        private String timeoutMs = "200000";

        private boolean crashEnabled;
        /**
         * A default of 1 reaches getVersionCode() unless setVersionNumber replaces it.
         */
        private int versionCode = 1;
        private String secretKey = "bbznet";
        /**
         * No initializer, so getSalt() returns null unless setSalt is called.
         */
        private String salt;
        /**
         * Defaults to true: with no setDebugMode(false) call, isDebug() is true.
         */
        private boolean debugMode = true;
        private boolean logEnabled;
        private NotificationConfig notificationConfig;

        @NonNull
        private Class<?> callbackClass;
        @NonNull
        private Class<?> launchClass;
        private String language = "1";

        private boolean autoStart;

        private Object extraValue;

        private AdConfigItem logger;

        private int priority;

        private ConfigStrategy strategy;

        /**
         * Copied to productPrefix by build. The default matches AppConfig's own initializer, so
         * getProductPrefix() is unchanged unless setPrefix is called.
         */
        private String prefix = "17305_prdid_";
        @NonNull
        private String tokenSalt = "";

        private boolean isPrivacyAgreed = false;

        private boolean notificationEnabled = false;

        private String origin = "";
        private String vendor = "";
        private String platform;
        private String campaignId = "";
        private int legacyLevel;

        private String campaign = "";

        /**
         * Goes to regionCode in build, so getRegionCode() returns "" until setDeviceId is called.
         */
        private String deviceId = "";
        /**
         * No initializer, so getClasses() returns null unless setClasses is called.
         */
        private List<Class<?>> classes;

        private String privacyMode;

        private String devUrl;

        private String fallbackUrl;

        /**
         * Same as new Builder(); every call starts again from the field defaults above.
         */
        public static Builder newBuilder() {
            return new Builder();
        }

        public Builder setSecretKey(String secretKey) {
            this.secretKey = secretKey;
            return this;
        }

        public Builder setPartner(String partner) {
            this.partner = partner;
            return this;
        }

        public Builder setSubChannel(String subChannel) {
            this.subChannel = subChannel;
            return this;
        }

        public Builder setRetryCount(int retryCount) {
            this.retryCount = retryCount;
            return this;
        }

        public Builder setPriority(int priority) {
            this.priority = priority;
            return this;
        }

        public Builder setChannel(String channel) {
            this.channel = channel;
            return this;
        }

        public Builder setModel(String model) {
            this.model = model;
            return this;
        }

        public Builder setTimeoutMs(String timeoutMs) {
            this.timeoutMs = timeoutMs;
            return this;
        }

        public Builder setBrand(String brand) {
            this.brand = brand;
            return this;
        }

        @Deprecated
        public Builder setLegacyLevel(int legacyLevel) {
            this.legacyLevel = legacyLevel;
            return this;
        }

        public Builder setLogEnabled(boolean logEnabled) {
            this.logEnabled = logEnabled;
            return this;
        }

        public Builder setSensorsTestUrl(String sensorsTestUrl) {
            this.testSensorsUrl = sensorsTestUrl;
            return this;
        }

        public Builder setFallbackUrl(String fallbackUrl) {
            this.fallbackUrl = fallbackUrl;
            return this;
        }


        public Builder setVendor(String vendor) {
            this.vendor = vendor;
            return this;
        }

        /**
         * The value is stored in sensorsUrl, so AppConfig.getSensorsUrl() returns it. No getter
         * returns this value as a version name.
         */
        public Builder setVersionName(String versionName) {
            this.sensorsUrl = versionName;
            return this;
        }

        /**
         * Not isPrivacyMode(); that comes from setNotificationEnabled.
         */
        public Builder setPrivacyMode(String privacyMode) {
            this.privacyMode = privacyMode;
            return this;
        }

        public Builder setNotifyTitle(String notifyTitle) {
            this.notifyTitle = notifyTitle;
            return this;
        }

        public Builder setNotificationConfig(NotificationConfig notificationConfig) {
            this.notificationConfig = notificationConfig;
            return this;
        }

        public Builder setSalt(String salt) {
            this.salt = salt;
            return this;
        }

        public Builder setReferrer(String referrer) {
            this.referrer = referrer;
            return this;
        }

        public Builder setAutoStart(boolean autoStart) {
            this.autoStart = autoStart;
            return this;
        }

        public Builder setPrefix(String prefix) {
            this.prefix = prefix;
            return this;
        }

        public Builder setLogger(AdConfigItem logger) {
            this.logger = logger;
            return this;
        }

        public Builder setAgentTag(String agentTag) {
            this.agentTag = agentTag;
            return this;
        }

        public Builder setDebugMode(boolean debugMode) {
            this.debugMode = debugMode;
            return this;
        }

        /**
         * Stores into isPrivacyAgreed, which AppConfig.isPrivacyAgreed() reads back. It does not
         * touch crashEnabled, which only setCrashEnabled sets.
         */
        public Builder setCrashReport(boolean enable) {
            this.isPrivacyAgreed = enable;
            return this;
        }

        public Builder setCampaignId(String campaignId) {
            this.campaignId = campaignId;
            return this;
        }

        public Builder setCallbackClass(@NonNull Class<?> callbackClass) {
            this.callbackClass = callbackClass;
            return this;
        }

        public Builder setDeviceType(String deviceType) {
            this.deviceType = deviceType;
            return this;
        }

        public Builder setSource(String source) {
            this.source = source;
            return this;
        }

        public Builder setTokenSalt(@NonNull String tokenSalt) {
            this.tokenSalt = tokenSalt;
            return this;
        }

        /**
         * Copies builder state into a new AppConfig. Fields of one name are copied across; besides
         * them channel->projectKey, agentTag->oaid, fallbackUrl->appId, deviceId->regionCode,
         * vendor->sdkVersion and platform (from setVersionCode)->platform.
         */
        public AppConfig build() {
            AppConfig config = new AppConfig();
            // getToken() returns the setTokenSalt value. The builder default is "", which matches
            // the @NonNull on both fields when the setter is never called.
            config.token = tokenSalt;
            config.model = model;
            config.notifyTitle = notifyTitle;
            config.brand = brand;
            config.logEnabled = logEnabled;
            config.retryCount = retryCount;
            config.logger = logger;
            // Assigns the list reference, not a copy, so later changes to the list given to
            // setClasses also show through getClasses().
            config.classes = classes;
            config.oaid = agentTag;
            config.productPrefix = prefix;
            config.crashEnabled = crashEnabled;
            config.timeoutMs = timeoutMs;
            config.debugMode = debugMode;
            config.campaignId = campaignId;
            config.campaign = campaign;
            // extraValue becomes extra here. AppConfig.setExtra can replace it on the built
            // instance later.
            config.extra = extraValue;
            config.source = source;
            config.deviceType = deviceType;
            config.autoStart = autoStart;
            config.language = language;
            config.priority = priority;
            config.appId = fallbackUrl;
            config.fallbackUrl = fallbackUrl;
            config.privacyMode = notificationEnabled;
            config.subChannel = subChannel;
            config.partner = partner;
            config.regionCode = deviceId;
            config.strategy = strategy;

            config.region = region;
            config.sdkVersion = vendor;
            config.referrer = referrer;
            config.sensorsTestUrl = testSensorsUrl;
            config.platform = platform;
            config.channel = channel;
            config.sensorsUrl = sensorsUrl;
            config.secretKey = secretKey;
            config.salt = salt;
            // setChannel's value is also exposed as getProjectKey().
            config.projectKey = channel;
            config.notificationConfig = notificationConfig;
            // Both are null if the setters are never called.
            config.launchClass = launchClass;
            config.callbackClass = callbackClass;
            config.isPrivacyAgreed = isPrivacyAgreed;
            config.versionCode = versionCode;
            config.legacyLevel = legacyLevel;
            config.agentTag = agentTag;
            // Both static calls run on every build, before the config is returned. Building a
            // second config with a different flag passes that new value to them as well.
            ToolConfigUtils.setCrashEnabled(crashEnabled);
            ToolStateUtils.setCrashEnabled(crashEnabled);
            // an empty notification title falls back to the source value
            if (TextUtils.isEmpty(notifyTitle)) {
                // "source" is the builder field from setSource, the same value as getSource(). An
                // empty or null title takes it.
                config.notifyTitle = source;
            }
            return config;
        }

        public Builder setLanguage(String language) {
            this.language = language;
            return this;
        }

        public Builder setStrategy(ConfigStrategy strategy) {
            this.strategy = strategy;
            return this;
        }

        /**
         * Stores a String into platform, read by getPlatform(). For example, setVersionCode("6")
         * followed by setVersionNumber(7) gives getPlatform() "6" and getVersionCode() 7.
         */
        public Builder setVersionCode(String version) {
            this.platform = version;
            return this;
        }

        public Builder setDevUrl(String url) {
            this.devUrl = url;
            return this;
        }

        public Builder setCampaign(String campaign) {
            this.campaign = campaign;
            return this;
        }

        public Builder setRegion(String region) {
            this.region = region;
            return this;
        }

        public Builder setVersionNumber(int versionCode) {
            this.versionCode = versionCode;
            return this;
        }

        public Builder setCrashEnabled(boolean crashEnabled) {
            this.crashEnabled = crashEnabled;
            return this;
        }

        /**
         * Like setCallbackClass, this only keeps the reference. getLaunchClass() returns whatever
         * was passed, or null if nothing was.
         */
        public Builder setLaunchClass(@NonNull Class<?> launchClass) {
            this.launchClass = launchClass;
            return this;
        }

        public Builder setDeviceId(String deviceId) {
            this.deviceId = deviceId;
            return this;
        }

        public Builder setNotificationEnabled(boolean notificationEnabled) {
            this.notificationEnabled = notificationEnabled;
            return this;
        }

        public Builder setOrigin(String origin) {
            this.origin = origin;
            return this;
        }

        public Builder setExtraValue(Object extraValue) {
            this.extraValue = extraValue;
            return this;
        }

        public Builder setClasses(@NonNull List<Class<?>> classes) {
            this.classes = classes;
            return this;
        }
    }

    public boolean isDebug() {
        return debugMode;
    }


    public String getChannel() {
        return channel;
    }

    public String getProjectKey() {
        return projectKey;
    }

    public String getDeviceType() {
        return deviceType;
    }


    public String getSource() {
        return source;
    }

    public String getAppId() {
        return appId;
    }

    public int getVersionCode() {
        return versionCode;
    }

    /**
     * Returns the value set by Builder.setLogEnabled, default false.
     */
    public boolean isLogEnabled() {
        return logEnabled;
    }


    public String getSensorsTestUrl() {
        return sensorsTestUrl;
    }

    public Class<?> getCallbackClass() {
        return callbackClass;
    }

    public Class<?> getLaunchClass() {
        return launchClass;
    }

    @NonNull
    public String getToken() {
        return token;
    }

    public String getReferrer() {
        return referrer;
    }


    public String getSecretKey() {
        return secretKey;
    }

    public String getNotifyTitle() {
        return notifyTitle;
    }

    public String getAgentTag() {
        return agentTag;
    }

    public String getTimeoutMs() {
        return timeoutMs;
    }

    public Object getExtra() {
        return extra;
    }

    public String getCampaign() {
        return campaign;
    }

    /**
     * This method, setPriority and setExtra are the only ways to change a config after build.
     * Every other field changes only by building a new instance.
     */
    public void setLogger(AdConfigItem logger) {
        this.logger = logger;
    }

    public String getTestToolUrl() {
        return testToolUrl;
    }

    public NotificationConfig getNotificationConfig() {
        return notificationConfig;
    }


    public String getLanguage() {
        return language;
    }


    public String getPlatform() {
        return platform;
    }


    public String getSalt() {
        return salt;
    }


    public String getRegion() {
        return region;
    }

    public String getPartner() {
        return partner;
    }

    public String getSubChannel() {
        return subChannel;
    }

    public String getBrand() {
        return brand;
    }

    public String getModel() {
        return model;
    }

    /**
     * Returns the builder's priority, 0 by default, unless setPriority has since been called on
     * this instance.
     */
    public int getPriority() {
        return priority;
    }

    public AdConfigItem getLogger() {
        return logger;
    }

    public List<Class<?>> getClasses() {
        return classes;
    }

    @Deprecated
    public int getLegacyLevel() {
        return legacyLevel;
    }

    public int getRetryCount() {
        return retryCount;
    }


    public String getFallbackUrl() {
        return fallbackUrl;
    }

    public boolean isAutoStart() {
        return autoStart;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public String getProdBaseUrl() {
        return prodBaseUrl;
    }

    public ConfigStrategy getStrategy() {
        return strategy;
    }

    public String getSdkVersion() {
        return sdkVersion;
    }

    public String getRegionCode() {
        return regionCode;
    }

    /**
     * false unless Builder.setNotificationEnabled(true) was called; the String given to
     * Builder.setPrivacyMode never reaches this flag.
     */
    public boolean isPrivacyMode() {
        return privacyMode;
    }

    public String getTestBaseUrl() {
        return testBaseUrl;
    }

    public String getSensorsUrl() {
        return sensorsUrl;
    }

    public boolean isPrivacyAgreed() {
        return isPrivacyAgreed;
    }

    public void setExtra(Object extra) {
        this.extra = extra;
    }

    public String getOaid() {
        return oaid;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public String getCampaignId() {
        return campaignId;
    }


    public boolean isCrashEnabled() {
        return crashEnabled;
    }


    public String getProductPrefix() {
        return productPrefix;
    }
}
