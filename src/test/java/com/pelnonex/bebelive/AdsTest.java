/*
 * Robolectric tests of where ads appear. With the ad networks failing under the test runner,
 * native slots fall back to a promoted app from CommonArray, and the interstitial chain falls
 * through to its close action. Each test starts from reset static ad state and may add one
 * promoted app. It then opens screens and runs the main looper, so that posted ad callbacks finish
 * before the assertions.
 */
package com.pelnonex.bebelive;

import static com.pelnonex.bebelive.AppTestSupport.clickText;
import static com.pelnonex.bebelive.AppTestSupport.nextStartedActivity;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.pelnonex.bebelive.livevideocall.BeBeLive_FakeCall.BeBeLive_ActivityMain3;
import com.pelnonex.bebelive.livevideocall.BeBeLive_NewAdsCode.AdsPrefs;
import com.pelnonex.bebelive.livevideocall.BeBeLive_NewAdsCode.AllAdsKeyPlace;
import com.pelnonex.bebelive.livevideocall.BeBeLive_NewAdsCode.AllInterstitialAd;
import com.pelnonex.bebelive.livevideocall.BeBeLive_NewAdsCode.AllInterstitialAdPriority;
import com.pelnonex.bebelive.livevideocall.BeBeLive_VideoCall.BeBeLive_DashboardActivity;
import com.pelnonex.bebelive.livevideocall.BeBeLive_VideoCall.BeBeLive_SkipActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    /**
     * Without this reset, static ad fields would keep the values left by the previous test.
     */
    @Before
    public void setUp() {
        AppTestSupport.resetAdState();
    }

    /**
     * setup() runs create, start and resume. Idling the main looper afterwards runs the ad
     * callbacks queued during those steps.
     */
    private static Activity openDashboard() {
        Activity dashboard = Robolectric.buildActivity(BeBeLive_DashboardActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return dashboard;
    }

    @Test
    public void nativeSlotsShowTheInHouseAdWhenBothNetworksFail() {
        AppTestSupport.promoteOneApp();
        Activity dashboard = openDashboard();

        ViewGroup large = dashboard.findViewById(R.id.nativeAdContainer);
        assertEquals(1, large.getChildCount());
        assertNotNull(AppTestSupport.findText(large, "Put your photos in bright frames."));
        // The banner view is hidden once the in-house ad fills the large slot.
        assertEquals(View.GONE, dashboard.findViewById(R.id.banner).getVisibility());
        ViewGroup banner = dashboard.findViewById(R.id.nativeAdContainer2);
        assertEquals(1, banner.getChildCount());
        assertNotNull(AppTestSupport.findText(banner, "Photo Frames"));
        // The banner-sized design has no description view at all, unlike the large one.
        assertNull(banner.findViewById(R.id.ad_description));

        clickText(large, "Install");
        // The tap opens the store page built from the promoted package name.
        assertEquals("market://details?id=com.example.photoframes", nextStartedActivity().getDataString());
    }

    @Test
    public void nativeSlotWithoutLoadingViewShowsTheInHouseAd() {
        AppTestSupport.promoteOneApp();
        Activity skip = Robolectric.buildActivity(BeBeLive_SkipActivity.class).setup().get();
        // The back press opens a dialog, so the slot is read from that dialog rather than from the
        // activity.
        skip.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup slot = ShadowDialog.getLatestDialog().findViewById(R.id.nativeAdContainer);
        assertEquals(1, slot.getChildCount());
        assertNotNull(AppTestSupport.findText(slot, "Photo Frames"));
    }

    @Test
    public void nativeSlotsStayEmptyAndStopLoadingWithoutPromotedApps() {
        Activity dashboard = openDashboard();
        // With no promoted apps nothing is added to either slot, yet the banner view is still
        // hidden.
        assertEquals(0, ((ViewGroup) dashboard.findViewById(R.id.nativeAdContainer)).getChildCount());
        assertEquals(0, ((ViewGroup) dashboard.findViewById(R.id.nativeAdContainer2)).getChildCount());
        assertEquals(View.GONE, dashboard.findViewById(R.id.banner).getVisibility());
    }

    @Test
    public void anotherAddStatusShowsNoAdAtAll() {
        AppTestSupport.promoteOneApp();
        // The status is stored before the dashboard opens, so the dashboard reads it at create.
        new AdsPrefs(RuntimeEnvironment.getApplication()).setadd_status("0");
        Activity dashboard = openDashboard();
        assertEquals(0, ((ViewGroup) dashboard.findViewById(R.id.nativeAdContainer)).getChildCount());
        assertEquals(0, ((ViewGroup) dashboard.findViewById(R.id.nativeAdContainer2)).getChildCount());
        // The interstitial loaded flag is not set either.
        assertFalse(AllInterstitialAdPriority.FBCreateLoadedFlag);
    }

    @Test
    public void interstitialChainRunsThroughEveryNetworkToTheCloseListener() {
        openDashboard();
        // All three networks have failed: the next show goes on at once.
        assertFalse(AllInterstitialAdPriority.FBCreateRequestFlag);
        assertTrue(AllInterstitialAdPriority.FBCreateLoadedFlag);

        Activity main3 = Robolectric.buildActivity(BeBeLive_ActivityMain3.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Opening the next screen clears the loaded flag, shows no dialog and does not finish that
        // screen.
        assertFalse(AllInterstitialAdPriority.FBCreateLoadedFlag);
        assertFalse(main3.isFinishing());
        assertNull(ShadowDialog.getLatestDialog());
        // A show before the next load runs this screen's close action, not the last one's.
        AllAdsKeyPlace.ShowInterstitialAds(main3, "True");
        assertTrue(main3.isFinishing());

        // A fresh screen runs an explicit load and then a show. The chain again ends in the close
        // action, which finishes that screen.
        main3 = Robolectric.buildActivity(BeBeLive_ActivityMain3.class).setup().get();
        AllAdsKeyPlace.LoadInterstitialAds(main3);
        shadowOf(Looper.getMainLooper()).idle();
        AllAdsKeyPlace.ShowInterstitialAds(main3, "True");
        assertFalse(AllInterstitialAdPriority.FBCreateLoadedFlag);
        assertTrue(main3.isFinishing());
    }

    @Test
    public void backPressWithAlternateFinishesEveryScreenItIsAskedFor() {
        openDashboard();
        Activity first = Robolectric.buildActivity(BeBeLive_ActivityMain3.class).setup().get();
        Activity second = Robolectric.buildActivity(BeBeLive_ActivityMain3.class).setup().get();
        // When called twice in a row on different screens, each call finishes the screen it is
        // given, not an earlier one.
        AllAdsKeyPlace.BackPressWithAlternate(first);
        assertTrue(first.isFinishing());
        AllAdsKeyPlace.BackPressWithAlternate(second);
        assertTrue(second.isFinishing());

        Activity unloaded = Robolectric.buildActivity(BeBeLive_ActivityMain3.class).setup().get();
        // AllInterstitialAd's variant finishes the screen even though nothing was loaded for it.
        AllInterstitialAd.BackPressWithAlternate(unloaded);
        assertTrue(unloaded.isFinishing());
    }
}
