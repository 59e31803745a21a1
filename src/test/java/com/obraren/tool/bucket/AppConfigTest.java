/*
 * Checks AppConfig's builder under Robolectric. The first test checks that each value set comes
 * back from its getter, including several getters that return the value of another field. The
 * second checks which defaults build() fills in when only the source is set.
 */
package com.obraren.tool.bucket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppConfigTest {

    @Test
    public void eachSetterComesBackFromItsGetter() {
        AppConfig config = AppConfig.Builder.newBuilder()
                .setChannel("chan").setSource("src").setOrigin("origin").setDeviceType("phone")
                .setAgentTag("agent").setSecretKey("key").setSalt("salt").setPrivacyMode("private")
                .setFallbackUrl("http://fb/").setDebugMode(false).setLogEnabled(true)
                .setLaunchClass(String.class).setCallbackClass(Integer.class).setDevUrl("dev")
                .setNotifyTitle("title").setVersionNumber(7).setVersionCode("v7")
                .build();
        assertEquals("chan", config.getChannel());
        // getProjectKey is expected to return the same value as getChannel.
        assertEquals("chan", config.getProjectKey());
        assertEquals("src", config.getSource());
        assertEquals("phone", config.getDeviceType());
        assertEquals("agent", config.getAgentTag());
        // getOaid is expected to echo the agent tag.
        assertEquals("agent", config.getOaid());
        assertEquals("key", config.getSecretKey());
        assertEquals("salt", config.getSalt());
        assertEquals("http://fb/", config.getFallbackUrl());
        // getAppId is expected to echo the fallback URL.
        assertEquals("http://fb/", config.getAppId());
        assertFalse(config.isDebug());
        assertTrue(config.isLogEnabled());
        assertEquals(String.class, config.getLaunchClass());
        assertEquals(Integer.class, config.getCallbackClass());
        assertEquals("title", config.getNotifyTitle());
        // The number passed to setVersionNumber comes back from getVersionCode.
        assertEquals(7, config.getVersionCode());
        // The string passed to setVersionCode comes back from getPlatform instead.
        assertEquals("v7", config.getPlatform());
    }

    @Test
    public void defaultsAndEmptyTitleTakesTheSource() {
        AppConfig config = AppConfig.Builder.newBuilder().setSource("src").build();
        // No notify title was set, so the title is expected to fall back to the source, "src".
        assertEquals("src", config.getNotifyTitle());
        // Debug is on by default, which is why the first test turns it off explicitly.
        assertTrue(config.isDebug());
        assertFalse(config.isLogEnabled());
        assertEquals("bbznet", config.getSecretKey());
        // The device type defaults to an empty string, while the channel and the fallback URL stay
        // null.
        assertEquals("", config.getDeviceType());
        assertNull(config.getChannel());
        assertNull(config.getFallbackUrl());
        // The version number defaults to 1 and the legacy level to 0.
        assertEquals(1, config.getVersionCode());
        assertEquals(0, config.getLegacyLevel());
        // The product prefix and the sensors URL are fixed defaults, asserted exactly as given.
        assertEquals("17305_prdid_", config.getProductPrefix());
        assertEquals("https://sensors.analytics.example:4006/sa?project=demo", config.getSensorsUrl());
    }
}
