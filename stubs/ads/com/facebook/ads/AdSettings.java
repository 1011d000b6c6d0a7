/* Stand-in for the Audience Network SDK (com.facebook.ads): an ad network with no ad to give. */
package com.facebook.ads;

public class AdSettings {
    public static void addTestDevice(String deviceHash) {
    }
}
