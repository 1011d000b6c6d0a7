package com.pelnonex.bebelive;

import static com.pelnonex.bebelive.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Service;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.pelnonex.bebelive.livevideocall.BeBeLive_NewAdsCode.AdsPrefs;
import com.pelnonex.bebelive.livevideocall.BeBeLive_NewAdsCode.CustomAdsDesigns.Beans.Appdata;
import com.pelnonex.bebelive.livevideocall.BeBeLive_NewAdsCode.CustomAdsDesigns.CommonArray;
import com.pelnonex.bebelive.livevideocall.BeBeLive_NewAdsCode.FirebaseDownloadService;
import com.pelnonex.bebelive.livevideocall.BeBeLive_NewAdsCode.FirebaseDownloadService1;
import com.pelnonex.bebelive.livevideocall.BeBeLive_VideoCall.BeBeLive_SkipActivity;
import com.pelnonex.bebelive.livevideocall.VideoCallLive.ApplicationClass;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

/** Runs against the stand-in server (stubs/server/start.sh). */
@RunWith(RobolectricTestRunner.class)
public class WebServicesTest {

    @Before
    public void setUp() {
        AppTestSupport.resetAdState();
        BeBeLive_SkipActivity.sdkAppDatalist.clear();
    }

    @Test
    public void settingsServiceStoresTheAdKeysAndPublishesTheClips() throws Exception {
        AdsPrefs prefs = new AdsPrefs(RuntimeEnvironment.getApplication());
        prefs.setadd_status("0");
        Service service = Robolectric.buildService(FirebaseDownloadService.class).create().get();
        waitUntil("the ad settings and the clips", () -> prefs.getBG_Native_KEY().equals("standin-fb-native-156")
                && ApplicationClass.getInstance().arrayList.size() == 3);
        assertEquals("1", prefs.getadd_status());
        assertEquals("standin-am-app-156", prefs.getAM_AppID());
        assertEquals("standin-am-inter-156", prefs.getAM_INTERTITIAL());
        assertEquals("standin-am-native-156", prefs.getAM_NATIVE_BIG_HOME());
        assertEquals("standin-fb-app-156", prefs.getBG_App_ID());
        assertEquals("standin-fb-inter-156", prefs.getBG_Intertitial_KEY());
        assertEquals("standin-fb-native-banner-156", prefs.getBG_Native_Banner());
        assertEquals("http://appconfig.example/files/clip1.mp4",
                ApplicationClass.getInstance().arrayList.get(0).getVideo_Name());
        assertTrue(shadowOf(service).isStoppedBySelf());
    }

    @Test
    public void appsServiceFillsThePromotedApps() throws Exception {
        Service service = Robolectric.buildService(FirebaseDownloadService1.class).create().get();
        waitUntil("the promoted apps", () -> CommonArray.allDataBens.size() == 2);
        assertEquals("Photo Frames", CommonArray.allDataBens.get(0).getApp_Name());
        assertEquals("com.example.voicechanger", CommonArray.allDataBens.get(1).getApp_PackageName());
        assertEquals("https://appconfig.example/files/banner.png", CommonArray.allDataBens.get(1).getApp_Promo());
        waitUntil("the service to stop", () -> shadowOf(service).isStoppedBySelf());
    }

    @Test
    public void skipShowsTheServedCatalogAndOpensItsStorePage() throws Exception {
        BeBeLive_SkipActivity skip = Robolectric.buildActivity(BeBeLive_SkipActivity.class).setup().get();
        RecyclerView list = skip.findViewById(R.id.recyclerview);
        waitUntil("the catalog", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 4);
        HashSet<String> names = new HashSet<>();
        for (Appdata app : BeBeLive_SkipActivity.sdkAppDatalist) {
            names.add(app.getAppName());
        }
        assertEquals(new HashSet<>(Arrays.asList("Photo Frames", "Voice Changer", "QR Scanner", "Flash Light")), names);

        list.measure(0, 0);
        list.layout(0, 0, 1000, 400);
        list.getChildAt(1).performClick();
        assertEquals("market://details?id=" + BeBeLive_SkipActivity.sdkAppDatalist.get(1).getPackageName(),
                AppTestSupport.nextStartedActivity().getDataString());
        // A device with no app store: the tap opens nothing and the catalog stays.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        list.getChildAt(2).performClick();
        assertFalse(skip.isFinishing());
    }

    @Test
    public void skipKeepsItsListWhenTheAnswerHasNoCatalog() throws Exception {
        BeBeLive_SkipActivity skip = Robolectric.buildActivity(BeBeLive_SkipActivity.class).setup().get();
        RecyclerView list = skip.findViewById(R.id.recyclerview);
        waitUntil("the catalog", () -> list.getAdapter() != null);
        RecyclerView.Adapter<?> shown = list.getAdapter();
        List<Appdata> before = new java.util.ArrayList<>(BeBeLive_SkipActivity.sdkAppDatalist);

        skip.sdkUrl = "https://appconfig.example/OUR_SHOP/OUR_SHOP/Web-services/key_Application.php?key_id=156";
        skip.loadSdk();
        long until = System.currentTimeMillis() + 3000;
        while (System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertSame(shown, list.getAdapter());
        assertEquals(before, BeBeLive_SkipActivity.sdkAppDatalist);
    }
}
