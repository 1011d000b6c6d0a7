package com.pelnonex.bebelive.livevideocall.BeBeLive_NewAdsCode;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

/**
 * Frame of a native ad template in ads_am_activity_native_ads_temp; it keeps the style and the ad
 * bound to it.
 */
public class TemplateView extends FrameLayout {
    /**
     * Both stay null until set.
     */
    public NativeTemplateStyle styles;
    public UnifiedNativeAd nativeAd;

    public TemplateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Only stores the style; nothing is redrawn here.
     */
    public void setStyles(NativeTemplateStyle styles) {
        this.styles = styles;
    }

    public void setNativeAd(UnifiedNativeAd nativeAd) {
        this.nativeAd = nativeAd;
    }
}
