/*
 * Puts one native ad into a ViewGroup that the caller owns, and offers six public static variants.
 * They differ in the ad's size and in whether they also hide a loading ImageView. The two-argument
 * and three-argument NativeAdd use the large format: a NativeAdView of type HEIGHT_300 and the
 * large TemplateView. The NativeBannerAdd100 and NativeBannerAdd120 pairs use a NativeBannerAdView
 * and the small TemplateView. No state is kept between calls; the one shared input is the static
 * CommonArray.allDataBens, read when a call starts and again when the AdMob fallback fails. Every
 * result arrives through listener callbacks after the method has returned.
 */
package com.pelnonex.bebelive.livevideocall.BeBeLive_NewAdsCode;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.pelnonex.bebelive.R;
import com.pelnonex.bebelive.livevideocall.BeBeLive_NewAdsCode.CustomAdsDesigns.CommonArray;
import com.pelnonex.bebelive.livevideocall.BeBeLive_NewAdsCode.CustomAdsDesigns.NativeAdsDesign;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeAdView;
import com.facebook.ads.NativeAdViewAttributes;
import com.facebook.ads.NativeBannerAd;
import com.facebook.ads.NativeBannerAdView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

/**
 * Static helpers that fill a caller's ViewGroup with a native ad. Each one shows the in-house
 * design first when CommonArray.allDataBens has entries. It then asks com.facebook.ads for a
 * native ad. If that request errors, it starts a second request through AdMob's AdLoader. Every
 * path swaps the container's children, so the last callback to run decides what stays on screen.
 */
public class CommonAds {

    /**
     * Large-format variant with no loading view. It returns once the com.facebook.ads request is
     * queued. Every exception raised while setting up is printed and swallowed, so the caller
     * never learns whether anything will be shown.
     */
    public static void NativeAdd(final Context context, final ViewGroup BannerContainer){
        // A new AdsPrefs is made on each call. The listener below captures it, so the AdMob unit
        // id is read only if the first request fails.
        AdsPrefs adsPrefs = new AdsPrefs(context);
        try {
            // The in-house view goes up before any network request, so the container has content
            // while they run. If the list is empty, nothing is removed here, and the container
            // keeps whatever children it already had until a callback replaces them.
            if (CommonArray.allDataBens.size() != 0) {
                // This inner try means a failure while building the in-house view is only printed,
                // and the com.facebook.ads request below still goes out.
                try {
                    // Children are cleared before each insert so that repeated calls on one
                    // container swap views instead of stacking them.
                    BannerContainer.removeAllViews();
                    NativeAdsDesign nativeAdsDesign = new NativeAdsDesign();
                    View Main = nativeAdsDesign.NativeAdsDesigns(context);
                    BannerContainer.addView(Main);
                } catch (Exception error) {
                    error.printStackTrace();
                }
            }
            // The key returned by getBG_Native_KEY() is passed to the library as the placement id
            // for this request.
            final NativeAd nativeAd = new NativeAd(context, adsPrefs.getBG_Native_KEY());
            NativeAdListener nativeAdListener = new NativeAdListener() {
                @Override
                public void onError(Ad ad, AdError adError) {
                    try {
                        // attachToRoot is false, so BannerContainer only supplies layout params.
                        // The inflated template joins the container only when AdMob delivers an
                        // ad, which means a failed fallback never replaces what is already
                        // showing.
                        View MainMenu = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.ads_am_activity_native_ads_temp, BannerContainer, false);
                        TemplateView nativeAdLayout = MainMenu.findViewById(R.id.my_template_large);
                        TemplateView smallnativeAdLayout = MainMenu.findViewById(R.id.my_template_small);
                        // Both templates start GONE. The loaded callback reveals only the large
                        // one, so the small one stays hidden for this method.
                        smallnativeAdLayout.setVisibility(View.GONE);
                        nativeAdLayout.setVisibility(View.GONE);
                        // The AdMob unit id comes from getAM_NATIVE_BIG_HOME(). The loaded
                        // listener and the failure listener must both be registered on the builder
                        // before build().
                        AdLoader.Builder builder = new AdLoader.Builder(context, adsPrefs.getAM_NATIVE_BIG_HOME());
                        // Each call to onError inflates its own MainMenu, and this callback
                        // captures it. The fallback ad is therefore always bound into a fresh
                        // template rather than a shared one.
                        builder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                            @Override
                            public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                                Log.e("NativeAds", "Loaded AM");
                                NativeTemplateStyle styles = new NativeTemplateStyle.Builder().build();
                                // Whatever the container holds (normally the in-house view) is
                                // removed, so the template becomes its only child.
                                BannerContainer.removeAllViews();
                                BannerContainer.addView(MainMenu);
                                // The large template is made visible, then given a default
                                // NativeTemplateStyle that sets nothing, and only after that bound
                                // to the ad.
                                nativeAdLayout.setVisibility(View.VISIBLE);
                                nativeAdLayout.setStyles(styles);
                                nativeAdLayout.setNativeAd(unifiedNativeAd);
                            }
                        });
                        builder.withAdListener(new AdListener() {
                            @Override
                            public void onAdFailedToLoad(int loadAdError) {
                                Log.e("NativeAds", "Error AM");
                                nativeAdLayout.setVisibility(View.GONE);
                                // The shared list is checked again here instead of reusing the
                                // first result, so entries added since the call started can still
                                // be shown. With an empty list the container is left exactly as it
                                // was.
                                if (CommonArray.allDataBens.size() != 0) {
                                    try {
                                        BannerContainer.removeAllViews();
                                        // A newly built in-house view replaces the one added at
                                        // the start.
                                        NativeAdsDesign nativeAdsDesign = new NativeAdsDesign();
                                        View Main = nativeAdsDesign.NativeAdsDesigns(context);
                                        BannerContainer.addView(Main);
                                    } catch (Exception error) {
                                        error.printStackTrace();
                                    }
                                }
                            }
                        });
                        AdLoader adLoader = builder.build();
                        AdRequest.Builder adRequest = new AdRequest.Builder();
                        // The id in AllAdsKeyPlace.AM_TEST_DEVICE is registered as an AdMob test
                        // device for this request. The request carries no other settings.
                        adRequest.addTestDevice(AllAdsKeyPlace.AM_TEST_DEVICE);
                        AdRequest request = adRequest.build();
                        // loadAd only starts the request. The two listeners above run later, after
                        // onError has already returned.
                        adLoader.loadAd(request);
                    } catch (Exception e) {
                        // If inflation or loader setup throws, no AdMob request is sent and the
                        // container keeps its current content.
                        e.printStackTrace();
                    }

                }

                @Override
                public void onAdLoaded(Ad ad) {
                    try {
                        View view = com.facebook.ads.NativeAdView.render(context, nativeAd, com.facebook.ads.NativeAdView.Type.HEIGHT_300);
                        Log.e("NativeAds", "Loaded - FB");
                        BannerContainer.removeAllViews();
                        // A padding of 3 px on each side, together with the background colour,
                        // frames the ad. These are set only on this path, so the AdMob and
                        // in-house paths keep whatever padding and background the container
                        // already had.
                        BannerContainer.setPadding(3, 3, 3, 3);
                        BannerContainer.setBackgroundColor(Color.parseColor("#2B71DA"));
                        BannerContainer.addView(view);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

                // NativeAdListener requires the click, impression and media callbacks. All three
                // are empty, so none of them changes the layout.
                @Override
                public void onAdClicked(Ad ad) {
                }

                @Override
                public void onLoggingImpression(Ad ad) {
                }

                @Override
                public void onMediaDownloaded(Ad ad) {

                }
            };
            // The listener is attached through the load config. The call returns at once, and the
            // outcome arrives through onAdLoaded or onError.
            nativeAd.loadAd(nativeAd.buildLoadAdConfig().withAdListener(nativeAdListener).build());
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Banner variant with no loading view. It builds its in-house view with NativeBannerAdsDesign
     * and requests a NativeBannerAd using getBG_Native_Banner(). Its AdMob fallback uses the same
     * getAM_NATIVE_BIG_HOME() unit as the large format, but binds into the small template.
     */
    public static void NativeBannerAdd100(final Context context, final ViewGroup BannerContainer) {
        AdsPrefs adsPrefs = new AdsPrefs(context);
        try {
            // The order is the same as in NativeAdd: the in-house banner view goes up first, and
            // whichever network request later succeeds removes it.
            if (CommonArray.allDataBens.size() != 0) {
                try {
                    BannerContainer.removeAllViews();
                    NativeAdsDesign nativeAdsDesign = new NativeAdsDesign();
                    View Main = nativeAdsDesign.NativeBannerAdsDesign(context);
                    BannerContainer.addView(Main);
                } catch (Exception error) {
                    error.printStackTrace();
                }
            }
            // A NativeBannerAd is loaded here, and onAdLoaded renders it with NativeBannerAdView.
            // The large variant uses NativeAd with NativeAdView instead.
            final NativeBannerAd nativeAd = new NativeBannerAd(context, adsPrefs.getBG_Native_Banner());
            NativeAdListener nativeAdListener = new NativeAdListener() {
                @Override
                public void onError(Ad ad, AdError adError) {
                    try {
                        View MainMenu = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.ads_am_activity_native_ads_temp, BannerContainer, false);
                        // In the banner variants the small template is the one revealed on
                        // success. The large one is set GONE and stays hidden.
                        TemplateView nativeAdLayout = MainMenu.findViewById(R.id.my_template_small);
                        TemplateView largenativeAdLayout = MainMenu.findViewById(R.id.my_template_large);
                        largenativeAdLayout.setVisibility(View.GONE);
                        nativeAdLayout.setVisibility(View.GONE);
                        AdLoader.Builder builder = new AdLoader.Builder(context, adsPrefs.getAM_NATIVE_BIG_HOME());
                        builder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                            @Override
                            public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                                NativeTemplateStyle styles = new NativeTemplateStyle.Builder().build();
                                // The container is cleared before the template goes in, so the
                                // in-house banner view and the AdMob ad never share the container.
                                BannerContainer.removeAllViews();
                                BannerContainer.addView(MainMenu);
                                nativeAdLayout.setVisibility(View.VISIBLE);
                                nativeAdLayout.setStyles(styles);
                                nativeAdLayout.setNativeAd(unifiedNativeAd);
                            }
                        });
                        builder.withAdListener(new AdListener() {
                            @Override
                            public void onAdFailedToLoad(int loadAdError) {
                                // On failure this falls back to NativeBannerAdsDesign, matching
                                // the view shown at the start, and only if the shared list has
                                // entries at that moment.
                                nativeAdLayout.setVisibility(View.GONE);
                                if (CommonArray.allDataBens.size() != 0) {
                                    try {
                                        BannerContainer.removeAllViews();
                                        NativeAdsDesign nativeAdsDesign = new NativeAdsDesign();
                                        View Main = nativeAdsDesign.NativeBannerAdsDesign(context);
                                        BannerContainer.addView(Main);
                                    } catch (Exception error) {
                                        error.printStackTrace();
                                    }
                                }
                            }
                        });
                        AdLoader adLoader = builder.build();
                        AdRequest.Builder adRequest = new AdRequest.Builder();
                        // The request is built the same way as in NativeAdd: only the test device
                        // is set.
                        adRequest.addTestDevice(AllAdsKeyPlace.AM_TEST_DEVICE);
                        AdRequest request = adRequest.build();
                        adLoader.loadAd(request);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    try {
                        NativeAdViewAttributes viewAttributes = new NativeAdViewAttributes().setBackgroundColor(Color.BLACK)
                                .setTitleTextColor(Color.WHITE)
                                .setDescriptionTextColor(Color.LTGRAY)
                                .setButtonColor(Color.WHITE)
                                .setButtonTextColor(Color.BLACK);
                        // HEIGHT_100 selects the library's fixed banner height. This render type
                        // is the only difference between this method and the two-argument
                        // NativeBannerAdd120.
                        View view = NativeBannerAdView.render(context, nativeAd, NativeBannerAdView.Type.HEIGHT_100);
                        Log.e("Native Ad", "Loaded");
                        Log.e("NativeAds", "Loaded - FB");
                        BannerContainer.removeAllViews();
                        // The same 3 px padding and background frame as the large variant, applied
                        // only when the com.facebook.ads ad succeeds.
                        BannerContainer.setPadding(3, 3, 3, 3);
                        BannerContainer.setBackgroundColor(Color.parseColor("#2B71DA"));
                        BannerContainer.addView(view);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

                // Empty required callbacks, as in NativeAdd.
                @Override
                public void onAdClicked(Ad ad) {
                }

                @Override
                public void onLoggingImpression(Ad ad) {
                }

                @Override
                public void onMediaDownloaded(Ad ad) {
                }
            };
            // Queues the banner request; every later change to the container happens inside the
            // listener above.
            nativeAd.loadAd(nativeAd.buildLoadAdConfig().withAdListener(nativeAdListener).build());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Follows the two-argument NativeBannerAdd100 step for step, except that the com.facebook.ads
     * banner is rendered at HEIGHT_120 instead of HEIGHT_100.
     */
    public static void NativeBannerAdd120(final Context context, final ViewGroup BannerContainer) {
        AdsPrefs adsPrefs = new AdsPrefs(context);
        try {
            // The in-house banner is shown first only when the shared list is non-empty.
            if (CommonArray.allDataBens.size() != 0) {
                try {
                    BannerContainer.removeAllViews();
                    NativeAdsDesign nativeAdsDesign = new NativeAdsDesign();
                    View Main = nativeAdsDesign.NativeBannerAdsDesign(context);
                    BannerContainer.addView(Main);
                } catch (Exception error) {
                    error.printStackTrace();
                }
            }
            final NativeBannerAd nativeAd = new NativeBannerAd(context, adsPrefs.getBG_Native_Banner());
            NativeAdListener nativeAdListener = new NativeAdListener() {
                @Override
                public void onError(Ad ad, AdError adError) {
                    try {
                        // The same template layout as the other variants is inflated without being
                        // attached. It is added to the container only on an AdMob success.
                        View MainMenu = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.ads_am_activity_native_ads_temp, BannerContainer, false);
                        TemplateView nativeAdLayout = MainMenu.findViewById(R.id.my_template_small);
                        TemplateView largenativeAdLayout = MainMenu.findViewById(R.id.my_template_large);
                        largenativeAdLayout.setVisibility(View.GONE);
                        nativeAdLayout.setVisibility(View.GONE);
                        AdLoader.Builder builder = new AdLoader.Builder(context, adsPrefs.getAM_NATIVE_BIG_HOME());
                        builder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                            @Override
                            public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                                NativeTemplateStyle styles = new NativeTemplateStyle.Builder().build();
                                BannerContainer.removeAllViews();
                                BannerContainer.addView(MainMenu);
                                nativeAdLayout.setVisibility(View.VISIBLE);
                                nativeAdLayout.setStyles(styles);
                                nativeAdLayout.setNativeAd(unifiedNativeAd);
                            }
                        });
                        builder.withAdListener(new AdListener() {
                            @Override
                            public void onAdFailedToLoad(int loadAdError) {
                                // On AdMob failure with an empty list, the container keeps
                                // whatever it had. On this path that is the in-house view added at
                                // the start, if there was one.
                                nativeAdLayout.setVisibility(View.GONE);
                                if (CommonArray.allDataBens.size() != 0) {
                                    try {
                                        BannerContainer.removeAllViews();
                                        NativeAdsDesign nativeAdsDesign = new NativeAdsDesign();
                                        View Main = nativeAdsDesign.NativeBannerAdsDesign(context);
                                        BannerContainer.addView(Main);
                                    } catch (Exception error) {
                                        error.printStackTrace();
                                    }
                                }
                            }
                        });
                        AdLoader adLoader = builder.build();
                        AdRequest.Builder adRequest = new AdRequest.Builder();
                        adRequest.addTestDevice(AllAdsKeyPlace.AM_TEST_DEVICE);
                        AdRequest request = adRequest.build();
                        adLoader.loadAd(request);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    try {
                        NativeAdViewAttributes viewAttributes = new NativeAdViewAttributes().setBackgroundColor(Color.BLACK)
                                .setTitleTextColor(Color.WHITE)
                                .setDescriptionTextColor(Color.LTGRAY)
                                .setButtonColor(Color.WHITE)
                                .setButtonTextColor(Color.BLACK);
                        // HEIGHT_120 is the only value that sets this method apart from
                        // NativeBannerAdd100.
                        View view = NativeBannerAdView.render(context, nativeAd, NativeBannerAdView.Type.HEIGHT_120);
                        Log.e("Native Ad", "Loaded");
                        Log.e("NativeAds", "Loaded - FB");
                        BannerContainer.removeAllViews();
                        BannerContainer.setPadding(3, 3, 3, 3);
                        BannerContainer.setBackgroundColor(Color.parseColor("#2B71DA"));
                        BannerContainer.addView(view);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

                @Override
                public void onAdClicked(Ad ad) {
                }

                @Override
                public void onLoggingImpression(Ad ad) {
                }

                @Override
                public void onMediaDownloaded(Ad ad) {
                }
            };
            // Queues the request and returns; the results arrive through the listener callbacks.
            nativeAd.loadAd(nativeAd.buildLoadAdConfig().withAdListener(nativeAdListener).build());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Large-format variant that also manages a loading ImageView. It only ever hides loadingView
     * and never shows it, so showing it first is left to the caller. loadingView is hidden when
     * the in-house view is placed, when either network ad loads, and when the AdMob request fails.
     * If the list is empty and the com.facebook.ads request fails, loadingView stays visible until
     * AdMob reports back.
     */
    public static void NativeAdd(final Context context, final ViewGroup BannerContainer, ImageView loadingView) {
        AdsPrefs adsPrefs = new AdsPrefs(context);

        try {
            if (CommonArray.allDataBens.size() != 0) {
                try {
                    // The loading image is hidden just before the in-house view replaces it, so
                    // the two are not shown together.
                    loadingView.setVisibility(View.GONE);
                    BannerContainer.removeAllViews();
                    NativeAdsDesign nativeAdsDesign = new NativeAdsDesign();
                    View Main = nativeAdsDesign.NativeAdsDesigns(context);
                    BannerContainer.addView(Main);
                } catch (Exception error) {
                    error.printStackTrace();
                }
            }
            final NativeAd nativeAd = new NativeAd(context, adsPrefs.getBG_Native_KEY());
            NativeAdListener nativeAdListener = new NativeAdListener() {
                @Override
                public void onError(Ad ad, AdError adError) {
                    try {
                        View MainMenu = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                                .inflate(R.layout.ads_am_activity_native_ads_temp, BannerContainer, false);
                        // As in the two-argument NativeAdd, the large template is the one revealed
                        // on success, and the small one stays GONE.
                        TemplateView nativeAdLayout = MainMenu.findViewById(R.id.my_template_large);
                        TemplateView smallTemplate = MainMenu.findViewById(R.id.my_template_small);
                        smallTemplate.setVisibility(View.GONE);
                        nativeAdLayout.setVisibility(View.GONE);
                        AdLoader.Builder builder = new AdLoader.Builder(context, adsPrefs.getAM_NATIVE_BIG_HOME());
                        builder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                            @Override
                            public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                                Log.e("NativeAds", "Loaded");
                                NativeTemplateStyle styles = new NativeTemplateStyle.Builder().build();
                                BannerContainer.removeAllViews();
                                BannerContainer.addView(MainMenu);
                                // Hidden here too, because reaching this callback means the first
                                // request failed. If the list was empty, nothing earlier has
                                // hidden loadingView.
                                loadingView.setVisibility(View.GONE);
                                nativeAdLayout.setVisibility(View.VISIBLE);
                                nativeAdLayout.setStyles(styles);
                                nativeAdLayout.setNativeAd(unifiedNativeAd);
                            }
                        });
                        builder.withAdListener(new AdListener() {
                            @Override
                            public void onAdFailedToLoad(int loadAdError) {
                                Log.e("NativeAds", "Error");
                                // Only the large template is hidden here; it was never added to
                                // the container on this path.
                                nativeAdLayout.setVisibility(View.GONE);
                                // The second request's failure ends the loading, with or without
                                // an in-house ad to show.
                                loadingView.setVisibility(View.GONE);
                                if (CommonArray.allDataBens.size() != 0) {
                                    try {
                                        BannerContainer.removeAllViews();
                                        NativeAdsDesign nativeAdsDesign = new NativeAdsDesign();
                                        View Main = nativeAdsDesign.NativeAdsDesigns(context);
                                        BannerContainer.addView(Main);
                                    } catch (Exception error) {
                                        error.printStackTrace();
                                    }
                                }
                            }
                        });
                        AdLoader adLoader = builder.build();
                        AdRequest.Builder adRequest = new AdRequest.Builder();
                        // Same request setup as the other variants: one registered test device and
                        // nothing else.
                        adRequest.addTestDevice(AllAdsKeyPlace.AM_TEST_DEVICE);
                        AdRequest request = adRequest.build();
                        adLoader.loadAd(request);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    try {
                        NativeAdViewAttributes viewAttributes = new NativeAdViewAttributes().setBackgroundColor(Color.BLACK)
                                .setTitleTextColor(Color.WHITE)
                                .setDescriptionTextColor(Color.LTGRAY)
                                .setButtonColor(Color.WHITE)
                                .setButtonTextColor(Color.BLACK);
                        // loadingView is hidden before render is called. If render or addView then
                        // throws, the loading image is still gone, and the catch below only prints
                        // the error.
                        loadingView.setVisibility(View.GONE);
                        // Through the import, this is the same com.facebook.ads.NativeAdView class
                        // and HEIGHT_300 type that the two-argument NativeAdd names with its fully
                        // qualified name.
                        View view = NativeAdView.render(context, nativeAd, NativeAdView.Type.HEIGHT_300);
                        Log.e("NativeAds", "Loaded - FB");
                        BannerContainer.removeAllViews();
                        BannerContainer.setPadding(3, 3, 3, 3);
                        // The 3 px frame and background colour are applied only when the
                        // com.facebook.ads ad succeeds, as in every variant.
                        BannerContainer.setBackgroundColor(Color.parseColor("#2B71DA"));
                        BannerContainer.addView(view);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onAdClicked(Ad ad) {
                }

                @Override
                public void onLoggingImpression(Ad ad) {
                }

                @Override
                public void onMediaDownloaded(Ad ad) {
                }
            };
            // Starts the com.facebook.ads load; the loading image stays up until one of the paths
            // above hides it.
            nativeAd.loadAd(nativeAd.buildLoadAdConfig().withAdListener(nativeAdListener).build());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Banner variant at HEIGHT_100 that also hides a loading ImageView. context and loadingView
     * are not declared final, but the anonymous listeners capture them, so they must stay
     * effectively final; assigning to either would stop this compiling.
     */
    public static void NativeBannerAdd100(Context context, final ViewGroup BannerContainer, ImageView loadingView) {
        AdsPrefs adsPrefs = new AdsPrefs(context);
        try {
            if (CommonArray.allDataBens.size() != 0) {
                try {
                    // The loading image is cleared at the same moment the in-house banner takes
                    // the container.
                    loadingView.setVisibility(View.GONE);
                    BannerContainer.removeAllViews();
                    NativeAdsDesign nativeAdsDesign = new NativeAdsDesign();
                    View Main = nativeAdsDesign.NativeBannerAdsDesign(context);
                    BannerContainer.addView(Main);
                } catch (Exception error) {
                    error.printStackTrace();
                }
            }
            final NativeBannerAd nativeAd = new NativeBannerAd(context, adsPrefs.getBG_Native_Banner());
            NativeAdListener nativeAdListener = new NativeAdListener() {
                @Override
                public void onError(Ad ad, AdError adError) {
                    try {
                        View MainMenu = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.ads_am_activity_native_ads_temp, BannerContainer, false);
                        // The small template is revealed on success; the large one is hidden and
                        // never shown.
                        TemplateView nativeAdLayout = MainMenu.findViewById(R.id.my_template_small);
                        TemplateView largenativeAdLayout = MainMenu.findViewById(R.id.my_template_large);
                        largenativeAdLayout.setVisibility(View.GONE);
                        nativeAdLayout.setVisibility(View.GONE);
                        AdLoader.Builder builder = new AdLoader.Builder(context, adsPrefs.getAM_NATIVE_BIG_HOME());
                        builder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                            @Override
                            public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                                NativeTemplateStyle styles = new NativeTemplateStyle.Builder().build();
                                BannerContainer.removeAllViews();
                                BannerContainer.addView(MainMenu);
                                // Reaching the AdMob success callback means no com.facebook.ads ad
                                // was shown, so loadingView is hidden here as well.
                                loadingView.setVisibility(View.GONE);
                                nativeAdLayout.setVisibility(View.VISIBLE);
                                nativeAdLayout.setStyles(styles);
                                nativeAdLayout.setNativeAd(unifiedNativeAd);
                            }
                        });
                        builder.withAdListener(new AdListener() {
                            @Override
                            public void onAdFailedToLoad(int loadAdError) {
                                // loadingView is hidden before the list check. The loading image
                                // therefore disappears even when no in-house ad exists, and the
                                // container may then show nothing new. The later call inside the
                                // try sets the same state again.
                                loadingView.setVisibility(View.GONE);
                                nativeAdLayout.setVisibility(View.GONE);
                                if (CommonArray.allDataBens.size() != 0) {
                                    try {
                                        loadingView.setVisibility(View.GONE);
                                        BannerContainer.removeAllViews();
                                        NativeAdsDesign nativeAdsDesign = new NativeAdsDesign();
                                        View Main = nativeAdsDesign.NativeBannerAdsDesign(context);
                                        BannerContainer.addView(Main);
                                    } catch (Exception error) {
                                        error.printStackTrace();
                                    }
                                }
                            }
                        });
                        AdLoader adLoader = builder.build();
                        AdRequest.Builder adRequest = new AdRequest.Builder();
                        adRequest.addTestDevice(AllAdsKeyPlace.AM_TEST_DEVICE);
                        AdRequest request = adRequest.build();
                        adLoader.loadAd(request);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    try {
                        // Hidden first in the try, so an exception from the attribute builder or
                        // render still leaves the loading image gone.
                        loadingView.setVisibility(View.GONE);
                        NativeAdViewAttributes viewAttributes = new NativeAdViewAttributes().setBackgroundColor(Color.BLACK)
                                .setTitleTextColor(Color.WHITE)
                                .setDescriptionTextColor(Color.LTGRAY)
                                .setButtonColor(Color.WHITE)
                                .setButtonTextColor(Color.BLACK);
                        // The banner is rendered at HEIGHT_100, matching the two-argument
                        // NativeBannerAdd100.
                        View view = NativeBannerAdView.render(context, nativeAd, NativeBannerAdView.Type.HEIGHT_100);
                        Log.e("Native Ad", "Loaded");
                        Log.e("NativeAds", "Loaded - FB");
                        BannerContainer.removeAllViews();
                        // Padding and background are set only on this success path; the other
                        // paths leave the container's own values untouched.
                        BannerContainer.setPadding(3, 3, 3, 3);
                        BannerContainer.setBackgroundColor(Color.parseColor("#2B71DA"));
                        BannerContainer.addView(view);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

                @Override
                public void onAdClicked(Ad ad) {
                }

                @Override
                public void onLoggingImpression(Ad ad) {
                }

                @Override
                public void onMediaDownloaded(Ad ad) {
                }
            };
            // Queues the banner request; this method returns before any callback runs.
            nativeAd.loadAd(nativeAd.buildLoadAdConfig().withAdListener(nativeAdListener).build());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Identical to the three-argument NativeBannerAdd100 except for the HEIGHT_120 render type.
     * Here BannerContainer is not final either, so all three parameters must stay effectively
     * final for the anonymous listeners that capture them.
     */
    public static void NativeBannerAdd120(Context context, ViewGroup BannerContainer, ImageView loadingView) {
        AdsPrefs adsPrefs = new AdsPrefs(context);
        try {
            // The in-house banner and the hidden loading image appear together only when the
            // shared list has entries; otherwise the loading image waits for a network result.
            if (CommonArray.allDataBens.size() != 0) {
                try {
                    loadingView.setVisibility(View.GONE);
                    BannerContainer.removeAllViews();
                    NativeAdsDesign nativeAdsDesign = new NativeAdsDesign();
                    View Main = nativeAdsDesign.NativeBannerAdsDesign(context);
                    BannerContainer.addView(Main);
                } catch (Exception error) {
                    error.printStackTrace();
                }
            }
            final NativeBannerAd nativeAd = new NativeBannerAd(context, adsPrefs.getBG_Native_Banner());
            NativeAdListener nativeAdListener = new NativeAdListener() {
                @Override
                public void onError(Ad ad, AdError adError) {
                    try {
                        View MainMenu = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.ads_am_activity_native_ads_temp, BannerContainer, false);
                        // The small template is used for the banner fallback; the large one is set
                        // GONE straight away.
                        TemplateView nativeAdLayout = MainMenu.findViewById(R.id.my_template_small);
                        TemplateView largenativeAdLayout = MainMenu.findViewById(R.id.my_template_large);
                        largenativeAdLayout.setVisibility(View.GONE);
                        nativeAdLayout.setVisibility(View.GONE);
                        AdLoader.Builder builder = new AdLoader.Builder(context, adsPrefs.getAM_NATIVE_BIG_HOME());
                        builder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                            @Override
                            public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                                NativeTemplateStyle styles = new NativeTemplateStyle.Builder().build();
                                BannerContainer.removeAllViews();
                                BannerContainer.addView(MainMenu);
                                // AdMob success replaces everything in the container and clears
                                // the loading image in the same callback.
                                loadingView.setVisibility(View.GONE);
                                nativeAdLayout.setVisibility(View.VISIBLE);
                                nativeAdLayout.setStyles(styles);
                                nativeAdLayout.setNativeAd(unifiedNativeAd);
                            }
                        });
                        builder.withAdListener(new AdListener() {
                            @Override
                            public void onAdFailedToLoad(int loadAdError) {
                                // The loading image goes away on AdMob failure whether or not an
                                // in-house ad can take its place.
                                loadingView.setVisibility(View.GONE);
                                nativeAdLayout.setVisibility(View.GONE);
                                if (CommonArray.allDataBens.size() != 0) {
                                    try {
                                        loadingView.setVisibility(View.GONE);
                                        BannerContainer.removeAllViews();
                                        NativeAdsDesign nativeAdsDesign = new NativeAdsDesign();
                                        View Main = nativeAdsDesign.NativeBannerAdsDesign(context);
                                        BannerContainer.addView(Main);
                                    } catch (Exception error) {
                                        error.printStackTrace();
                                    }
                                }
                            }
                        });
                        AdLoader adLoader = builder.build();
                        AdRequest.Builder adRequest = new AdRequest.Builder();
                        adRequest.addTestDevice(AllAdsKeyPlace.AM_TEST_DEVICE);
                        AdRequest request = adRequest.build();
                        adLoader.loadAd(request);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

                @Override
                public void onAdLoaded(Ad ad) {
                    try {
                        // Hidden before render, so a failure to build the banner view still clears
                        // the loading image.
                        loadingView.setVisibility(View.GONE);
                        NativeAdViewAttributes viewAttributes = new NativeAdViewAttributes().setBackgroundColor(Color.BLACK)
                                .setTitleTextColor(Color.WHITE)
                                .setDescriptionTextColor(Color.LTGRAY)
                                .setButtonColor(Color.WHITE)
                                .setButtonTextColor(Color.BLACK);
                        // HEIGHT_120 is the only value that sets this method apart from the
                        // three-argument NativeBannerAdd100.
                        View view = NativeBannerAdView.render(context, nativeAd, NativeBannerAdView.Type.HEIGHT_120);
                        Log.e("Native Ad", "Loaded");
                        Log.e("NativeAds", "Loaded - FB");
                        BannerContainer.removeAllViews();
                        BannerContainer.setPadding(3, 3, 3, 3);
                        BannerContainer.setBackgroundColor(Color.parseColor("#2B71DA"));
                        BannerContainer.addView(view);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

                @Override
                public void onAdClicked(Ad ad) {
                }

                @Override
                public void onLoggingImpression(Ad ad) {
                }

                @Override
                public void onMediaDownloaded(Ad ad) {
                }
            };
            // Starts the com.facebook.ads banner load. Any exception before this line, or from it,
            // is printed by the outer catch, and no request is then in flight.
            nativeAd.loadAd(nativeAd.buildLoadAdConfig().withAdListener(nativeAdListener).build());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
