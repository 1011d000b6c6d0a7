/*
 * Robolectric tests that drive the app's screens and check which activity each screen starts next,
 * clicking views by their visible text with clickText and reading each started intent through
 * nextStartedActivity. Every test builds its activities fresh with setup(). Timed steps such as
 * the splash and exit delays are reached by advancing the main looper clock with idleFor, not by
 * waiting in real time. setUp resets the ad state shared across tests before each one. The counter
 * and scroll tests seed BeBeLive_MainActivity.random so their numbers repeat from run to run.
 */
package com.pelnonex.bebelive;

import static com.pelnonex.bebelive.AppTestSupport.clickText;
import static com.pelnonex.bebelive.AppTestSupport.nextStartedActivity;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelnonex.bebelive.livevideocall.BeBeLive_AdviceActivity.BeBeLive_AdviseActivity;
import com.pelnonex.bebelive.livevideocall.BeBeLive_AdviceActivity.BeBeLive_AdviseActivity2;
import com.pelnonex.bebelive.livevideocall.BeBeLive_AdviceActivity.BeBeLive_AdviseActivity3;
import com.pelnonex.bebelive.livevideocall.BeBeLive_AdviceActivity.BeBeLive_AdviseActivity4;
import com.pelnonex.bebelive.livevideocall.BeBeLive_AdviceActivity.BeBeLive_AdviseActivity5;
import com.pelnonex.bebelive.livevideocall.BeBeLive_AdviceActivity.BeBeLive_ChatRoomActivity;
import com.pelnonex.bebelive.livevideocall.BeBeLive_FakeCall.BeBeLive_ActivityMain3;
import com.pelnonex.bebelive.livevideocall.BeBeLive_NewAdsCode.FirebaseDownloadService;
import com.pelnonex.bebelive.livevideocall.BeBeLive_NewAdsCode.FirebaseDownloadService1;
import com.pelnonex.bebelive.livevideocall.BeBeLive_VideoCall.BeBeLive_DashboardActivity;
import com.pelnonex.bebelive.livevideocall.BeBeLive_VideoCall.BeBeLive_ExitActivity;
import com.pelnonex.bebelive.livevideocall.BeBeLive_VideoCall.BeBeLive_MainActivity;
import com.pelnonex.bebelive.livevideocall.BeBeLive_VideoCall.BeBeLive_MenuActivity;
import com.pelnonex.bebelive.livevideocall.BeBeLive_VideoCall.BeBeLive_SkipActivity;
import com.pelnonex.bebelive.livevideocall.BeBeLive_VideoCall.BeBeLive_SplashActivity;
import com.pelnonex.bebelive.livevideocall.BeBeLive_VideoCall.BeBeLive_StartActivity;
import com.pelnonex.bebelive.livevideocall.VideoCallLive.ConnectActivity1;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Random;

@RunWith(RobolectricTestRunner.class)
public class NavigationTest {
    /**
     * These are the seven permissions the menu's Go Live path depends on. The result arrays passed
     * to onRequestPermissionsResult follow this order, so index 0 is fine location and index 1 is
     * camera. Granting all seven is what lets Go Live open ConnectActivity1.
     */
    private static final String[] PERMISSIONS = {Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.CAMERA, Manifest.permission.CALL_PHONE, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.READ_EXTERNAL_STORAGE};

    @Before
    public void setUp() {
        AppTestSupport.resetAdState();
    }

    /**
     * Compares the class name of the next started intent's component with the expected screen. The
     * intent is read with nextStartedActivity, so a test can call this once for each activity it
     * expects, in order.
     */
    private static void assertOpens(Class<?> screen) {
        assertEquals(screen.getName(), nextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void splashStartsTheServicesAndOpensSkipAfterFiveSeconds() {
        // Setting up the splash must start the two download services in this order.
        // getNextStartedService hands them back one at a time, so swapping the two start calls
        // would fail these checks.
        Activity splash = Robolectric.buildActivity(BeBeLive_SplashActivity.class).setup().get();
        assertEquals(FirebaseDownloadService.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService().getComponent().getClassName());
        assertEquals(FirebaseDownloadService1.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService().getComponent().getClassName());

        // 4900 ms is just under the five-second delay, so nothing has started yet. The next 200 ms
        // puts the clock at 5100 ms, past the delay, and the skip screen opens while the splash
        // finishes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4900));
        assertNull(nextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertOpens(BeBeLive_SkipActivity.class);
        assertTrue(splash.isFinishing());

        // A second splash is backed out and destroyed before its timer fires. Six more idle
        // seconds then start nothing, so the pending move to the skip screen must not outlive the
        // activity.
        ActivityController<BeBeLive_SplashActivity> left = Robolectric.buildActivity(BeBeLive_SplashActivity.class).setup();
        left.get().onBackPressed();
        left.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertNull(nextStartedActivity());
    }

    @Test
    public void skipLeadsThroughStartToTheMenu() {
        Activity skip = Robolectric.buildActivity(BeBeLive_SkipActivity.class).setup().get();
        // Each click is checked against a freshly built screen rather than by following the
        // started intent. This keeps every step of the Skip → Start → Menu chain independent.
        clickText(skip.getWindow().getDecorView(), "Skip");
        assertOpens(BeBeLive_StartActivity.class);

        Activity start = Robolectric.buildActivity(BeBeLive_StartActivity.class).setup().get();
        clickText(start.getWindow().getDecorView(), "Start");
        assertOpens(BeBeLive_MenuActivity.class);
    }

    @Test
    public void skipBackKeyAsksBeforeExiting() {
        Activity skip = Robolectric.buildActivity(BeBeLive_SkipActivity.class).setup().get();
        // The first back press shows a confirmation dialog. Pressing No dismisses it and the skip
        // screen stays alive, so the second back press builds a new dialog, which getLatestDialog
        // fetches again.
        skip.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.llNo).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(skip.isFinishing());

        skip.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.llYes).performClick();
        assertOpens(BeBeLive_ExitActivity.class);
        assertTrue(skip.isFinishing());

        // The exit screen closes itself. It is not finishing right after setup, and it is
        // finishing once two seconds of looper time have passed.
        Activity exit = Robolectric.buildActivity(BeBeLive_ExitActivity.class).setup().get();
        assertFalse(exit.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(exit.isFinishing());
    }

    @Test
    public void menuAsksForPermissionsUntilAllAreGranted() {
        Activity menu = Robolectric.buildActivity(BeBeLive_MenuActivity.class).setup().get();
        // Only camera is granted, so six of the seven are missing. Go Live then starts the system
        // permission request instead of ConnectActivity1, and that request still lists all seven
        // permissions, not just the missing six.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        clickText(menu.getWindow().getDecorView(), "Go Live");
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, nextStartedActivity().getAction());
        // The permission request is the only activity Go Live started.
        assertNull(nextStartedActivity());
        assertEquals(7, shadowOf(menu).getLastRequestedPermission().requestedPermissions.length);

        // With every permission granted, Go Live goes straight to ConnectActivity1. The other two
        // menu entries open their screens as well.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
        clickText(menu.getWindow().getDecorView(), "Go Live");
        assertOpens(ConnectActivity1.class);
        clickText(menu.getWindow().getDecorView(), "Dating");
        assertOpens(BeBeLive_DashboardActivity.class);
        clickText(menu.getWindow().getDecorView(), "Advice");
        assertOpens(BeBeLive_AdviseActivity.class);
    }

    @Test
    public void menuTellsThePermissionResult() {
        BeBeLive_MenuActivity menu = Robolectric.buildActivity(BeBeLive_MenuActivity.class).setup().get();
        int granted = PackageManager.PERMISSION_GRANTED;
        int denied = PackageManager.PERMISSION_DENIED;
        // Request code 101 is passed with granted, granted, then five denials, and the toast still
        // reads Permission Granted. Across these three cases the outcome follows only the first
        // two entries, fine location and camera, and the remaining five do not change it.
        menu.onRequestPermissionsResult(101, PERMISSIONS, new int[] {granted, granted, denied, denied, denied, denied, denied});
        assertEquals("Permission Granted", ShadowToast.getTextOfLatestToast());

        menu.onRequestPermissionsResult(101, PERMISSIONS, new int[] {granted, denied, granted, granted, granted, granted, granted});
        assertEquals("Permission Denied", ShadowToast.getTextOfLatestToast());
        // A denied camera with no rationale flag only shows the toast; no dialog is created.
        assertNull(ShadowDialog.getLatestDialog());

        // Once the rationale flag is set for fine location, denying that first entry opens a
        // dialog. The dialog explains that both permissions are needed, instead of just showing a
        // toast.
        shadowOf(menu.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION, true);
        menu.onRequestPermissionsResult(101, PERMISSIONS, new int[] {denied, granted, granted, granted, granted, granted, granted});
        Dialog rationale = ShadowDialog.getLatestDialog();
        assertTrue(rationale.isShowing());
        assertTrue(AppTestSupport.findText(rationale.getWindow().getDecorView(),
                "You need to allow access to both the permissions") != null);
    }

    @Test
    public void dashboardOpensItsScreens() {
        // Each dashboard entry is clicked on the same dashboard instance, and each starts exactly
        // one screen, read in click order.
        Activity dashboard = Robolectric.buildActivity(BeBeLive_DashboardActivity.class).setup().get();
        clickText(dashboard.getWindow().getDecorView(), "Start Video Chat");
        assertOpens(BeBeLive_MainActivity.class);
        clickText(dashboard.getWindow().getDecorView(), "Video Chat Room");
        assertOpens(BeBeLive_ChatRoomActivity.class);
        clickText(dashboard.getWindow().getDecorView(), "Advice");
        assertOpens(BeBeLive_AdviseActivity.class);
        clickText(dashboard.getWindow().getDecorView(), "Fake Call");
        assertOpens(BeBeLive_ActivityMain3.class);
    }

    @Test
    public void matchScreenCountsUpScrollsAndMatches() {
        // Seed 7 makes endTime and the scroll timing repeat on every run. Right after setup the
        // counter already reads endTime minus one.
        BeBeLive_MainActivity.random = new Random(7);
        ActivityController<BeBeLive_MainActivity> controller = Robolectric.buildActivity(BeBeLive_MainActivity.class).setup();
        BeBeLive_MainActivity main = controller.get();
        int end = (int) main.endTime;
        assertEquals(String.valueOf(end - 1), ((TextView) main.findViewById(R.id.txtCounter)).getText().toString());

        RecyclerView strip = main.findViewById(R.id.rvOne);
        // Before any looper time passes, the first strip holds three items.
        assertEquals(3, strip.getAdapter().getItemCount());
        // No animation frames from here: Robolectric's clock makes the strips' long smooth scrolls spin.
        ShadowChoreographer.setPaused(true);
        // One second of looper time lets each of the three strips scroll at least nine times. The
        // first strip's adapter also grows past its starting three items.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(main.scrollCountOne >= 9 && main.scrollCountTwo >= 9 && main.scrollCountThree >= 9);
        assertTrue(strip.getAdapter().getItemCount() > 3);

        // While the activity is paused the scroll ticks stop, so scrollCountOne stays where it was
        // over a further second.
        controller.pause();
        int paused = main.scrollCountOne;
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(paused, main.scrollCountOne);
        controller.resume();
        // After resume, the test expects scrollCountOne to be exactly 10 once ten 100 ms steps
        // have passed.
        for (int tick = 0; tick < 10; tick++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertEquals(10, main.scrollCountOne);

        clickText(main.getWindow().getDecorView(), "Match");
        assertOpens(ConnectActivity1.class);
    }

    @Test
    public void counterStopsWhenItsEndIsItsStart() {
        // This Random always returns 0 from nextInt(bound), which makes the counter's end equal
        // its start. The counter then shows 5000 and never steps, unlike the seeded case, which
        // reads endTime minus one.
        BeBeLive_MainActivity.random = new Random() {
            @Override
            public int nextInt(int bound) {
                return 0;
            }
        };
        BeBeLive_MainActivity main = Robolectric.buildActivity(BeBeLive_MainActivity.class).setup().get();
        assertEquals("5000", ((TextView) main.findViewById(R.id.txtCounter)).getText().toString());
    }

    @Test
    public void adviceAndChatRoomPagesOpenEachOther() {
        // Each row holds the page to build, the text to click on it, and the page expected to
        // open. Every advice page links to the chat room, and the chat room's Enter Chat Room
        // button leads to ConnectActivity1.
        Object[][] links = {
                {BeBeLive_AdviseActivity.class, "Advice 2", BeBeLive_AdviseActivity2.class},
                {BeBeLive_AdviseActivity.class, "Advice 4", BeBeLive_AdviseActivity4.class},
                {BeBeLive_AdviseActivity.class, "Chat Room", BeBeLive_ChatRoomActivity.class},
                {BeBeLive_AdviseActivity2.class, "Advice 3", BeBeLive_AdviseActivity3.class},
                {BeBeLive_AdviseActivity2.class, "Advice 5", BeBeLive_AdviseActivity5.class},
                {BeBeLive_AdviseActivity2.class, "Chat Room", BeBeLive_ChatRoomActivity.class},
                {BeBeLive_AdviseActivity3.class, "Chat Room", BeBeLive_ChatRoomActivity.class},
                {BeBeLive_AdviseActivity4.class, "Advice 2", BeBeLive_AdviseActivity2.class},
                {BeBeLive_AdviseActivity4.class, "Advice 3", BeBeLive_AdviseActivity3.class},
                {BeBeLive_AdviseActivity4.class, "Chat Room", BeBeLive_ChatRoomActivity.class},
                {BeBeLive_AdviseActivity5.class, "Advice 3", BeBeLive_AdviseActivity3.class},
                {BeBeLive_AdviseActivity5.class, "Advice 4", BeBeLive_AdviseActivity4.class},
                {BeBeLive_AdviseActivity5.class, "Chat Room", BeBeLive_ChatRoomActivity.class},
                {BeBeLive_ChatRoomActivity.class, "Enter Chat Room", ConnectActivity1.class},
        };
        // Every row gets a newly built page, so one click's navigation cannot affect the next row.
        // The cast is needed because the rows are untyped Object arrays.
        for (Object[] link : links) {
            @SuppressWarnings("unchecked")
            Activity page = Robolectric.buildActivity((Class<? extends Activity>) link[0]).setup().get();
            clickText(page.getWindow().getDecorView(), (String) link[1]);
            assertOpens((Class<?>) link[2]);
        }
    }
}
