/* Stand-in for the Audience Network SDK (com.facebook.ads): an ad network with no ad to give. */
package com.facebook.ads;

/** An ad of this network. */
public interface Ad {
}
