/* Stand-in for the StartApp SDK: an ad network with no ad to give. */
package com.startapp.android.publish.adsCommon;

/** An ad of this network. */
public interface Ad {
}
