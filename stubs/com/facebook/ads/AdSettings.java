// Stand-in for Meta Audience Network's AdSettings, not the real SDK.
package com.facebook.ads;

public class AdSettings {
    public static void addTestDevice(String deviceIdHash) {
    }

    public static void setIntegrationErrorMode(IntegrationErrorMode mode) {
    }

    public enum IntegrationErrorMode {
        INTEGRATION_ERROR_CRASH_DEBUG_MODE,
        INTEGRATION_ERROR_CALLBACK_MODE
    }
}
