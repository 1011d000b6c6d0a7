package com.pelnonex.bebelive.livevideocall.BeBeLive_NewAdsCode;

/**
 * Look of a native ad template; the default style changes nothing.
 */
public class NativeTemplateStyle {

    public static class Builder {
        /**
         * Each call returns a new style with no settings.
         */
        public NativeTemplateStyle build() {
            return new NativeTemplateStyle();
        }
    }
}
