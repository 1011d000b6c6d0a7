package com.pelnonex.bebelive;

import static com.pelnonex.bebelive.AppTestSupport.clickText;
import static com.pelnonex.bebelive.AppTestSupport.nextStartedActivity;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.TimePickerDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.VideoView;

import com.pelnonex.bebelive.livevideocall.BeBeLive_FakeCall.BeBeLive_ActivityAdd_Person;
import com.pelnonex.bebelive.livevideocall.BeBeLive_FakeCall.BeBeLive_ActivityFakeRinger;
import com.pelnonex.bebelive.livevideocall.BeBeLive_FakeCall.BeBeLive_ActivityInstantCall;
import com.pelnonex.bebelive.livevideocall.BeBeLive_FakeCall.BeBeLive_ActivityScheduleCall;
import com.pelnonex.bebelive.livevideocall.BeBeLive_FakeCall.BeBeLive_ActivitySeconds;
import com.pelnonex.bebelive.livevideocall.BeBeLive_FakeCall.BeBeLive_ActivitySet_Schedule;
import com.pelnonex.bebelive.livevideocall.BeBeLive_FakeCall.DatabaseHandler;
import com.pelnonex.bebelive.livevideocall.BeBeLive_FakeCall.RowItems;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
public class FakeCallTest {
    private Context context;

    /** The gallery: the picked items and their files. */
    public static class Gallery extends ContentProvider {
        /**
         * Entries are keyed by the URI's string form, and a later pick under the same name
         * replaces the earlier file. The map is static, so its entries stay from one test to the
         * next.
         */
        static final Map<String, File> FILES = new HashMap<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // The cursor always holds one row in the DATA column: the file's path, or null for a
            // URI with no file or with a null file.
            MatrixCursor cursor = new MatrixCursor(new String[] {MediaStore.Images.Media.DATA});
            File file = FILES.get(uri.toString());
            cursor.addRow(new Object[] {file == null ? null : file.getPath()});
            return cursor;
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws java.io.FileNotFoundException {
            // Opens the mapped file read-only, for the app to copy from.
            return ParcelFileDescriptor.open(FILES.get(uri.toString()), ParcelFileDescriptor.MODE_READ_ONLY);
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Before
    public void setUp() {
        AppTestSupport.resetAdState();
        context = RuntimeEnvironment.getApplication();
        Robolectric.setupContentProvider(Gallery.class, "gallery");
    }

    private static Uri pick(String name, File file) {
        Uri uri = Uri.parse("content://gallery/" + name);
        Gallery.FILES.put(uri.toString(), file);
        return uri;
    }

    private static File photo() throws Exception {
        File photo = File.createTempFile("photo", ".png");
        // Writes an 8 by 8 black PNG. The instant call test checks that its decoded width is 8.
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", photo);
        return photo;
    }

    private void save(String name, String number) {
        // The photo and video paths point at files that are never created.
        new DatabaseHandler(context).insertData(new RowItems(name, number, "/photos/" + name + ".png", "/videos/" + name + ".mp4"));
    }

    /**
     * The toast text is read right after the click. A click that shows no new toast leaves the
     * previous text in place.
     */
    private static void assertToast(String text, View control) {
        control.performClick();
        assertEquals(text, ShadowToast.getTextOfLatestToast());
    }

    /** A finger drag on the screen, clockwise round the ring from its top to its right-hand side. */
    private static void dragRoundTheRing(Activity screen) {
        View ring = screen.findViewById(R.id.seekBar1);
        int[] at = new int[2];
        ring.getLocationInWindow(at);
        // Events use window coordinates: the ring's window position plus an offset from its
        // centre. The centre lies radius away from the top-left corner, as in HoloCircleSeekBar.
        float radius = Math.min(ring.getWidth(), ring.getHeight()) / 2f;
        // All events share one down time, so they form a single gesture.
        long now = SystemClock.uptimeMillis();
        for (int step = 0; step <= 11; step++) {
            // Steps 0 to 10 move 9 degrees each, from 0 at the top to 90 at the right, and step 11
            // lifts the finger at 90 degrees. The events are 10 ms apart.
            double angle = Math.toRadians(9 * Math.min(step, 10));
            int action = step == 0 ? MotionEvent.ACTION_DOWN : step == 11 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            screen.dispatchTouchEvent(MotionEvent.obtain(now, now + step * 10, action,
                    at[0] + radius + (float) (radius * Math.sin(angle)), at[1] + radius - (float) (radius * Math.cos(angle)), 0));
        }
    }

    @Test
    public void addContactTellsWhatIsMissingThenSavesIt() throws Exception {
        File photo = photo();
        File video = File.createTempFile("video", ".mp4");
        Files.write(video.toPath(), new byte[] {1, 2, 3, 4});
        BeBeLive_ActivityAdd_Person add = Robolectric.buildActivity(BeBeLive_ActivityAdd_Person.class).setup().get();
        View done = add.findViewById(R.id.done);

        // The checks run in order: name, number, video, then image. Each missing field is reported
        // as a toast until it is filled in.
        assertToast("Please Add Name!", done);
        ((EditText) add.findViewById(R.id.nameEdit)).setText("Anna");
        assertToast("Please Add Number!", done);
        ((EditText) add.findViewById(R.id.phoneEdit)).setText("5550101");
        assertToast("Please Add Video!", done);

        // A null file and a path that does not exist both leave the video still missing.
        for (File unreadable : new File[] {null, new File(video.getPath() + ".gone")}) {
            add.findViewById(R.id.videoImageView).performClick();
            // receiveResult hands the pick back to the screen as if the gallery had answered with
            // RESULT_OK and the URI in the data.
            shadowOf(add).receiveResult(shadowOf(add).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                    new Intent().setData(pick("unreadable", unreadable)));
            assertToast("Please Add Video!", done);
        }
        add.findViewById(R.id.videoImageView).performClick();
        Intent videoPick = shadowOf(add).getNextStartedActivityForResult().intent;
        // Tapping the video image asks for an ACTION_PICK result.
        assertEquals(Intent.ACTION_PICK, videoPick.getAction());
        shadowOf(add).receiveResult(videoPick, Activity.RESULT_OK, new Intent().setData(pick("video", video)));
        assertEquals("New Video Added..", ShadowToast.getTextOfLatestToast());
        // The video is copied, with its 4 bytes, into a folder named "Fake Video Call".
        assertTrue(add.copyFile.getParentFile().getName().equals("Fake Video Call") && add.copyFile.length() == 4);
        assertToast("Please Add Image!", done);

        add.findViewById(R.id.userPic).performClick();
        Intent photoPick = shadowOf(add).getNextStartedActivityForResult().intent;
        shadowOf(add).receiveResult(photoPick, Activity.RESULT_OK, new Intent().setData(pick("photo", photo)));
        assertEquals("Image Uploaded Successfully", ShadowToast.getTextOfLatestToast());
        assertToast("Saved", done);

        // A new handler reads the same stored table.
        List<RowItems> saved = new DatabaseHandler(context).loadAll();
        assertEquals(1, saved.size());
        assertEquals("Anna", saved.get(0).getName());
        assertEquals("5550101", saved.get(0).getNumber());
        // The saved photo path is the picked file's own path, while the saved video path is the
        // copy's.
        assertEquals(photo.getPath(), saved.get(0).getPath());
        assertEquals(add.copyFile.getPath(), saved.get(0).getVideoPath());
    }

    @Test
    public void contactsStayWritableAfterAnInsertAndAnUpdateTellsWhetherItFoundTheRow() {
        DatabaseHandler contacts = new DatabaseHandler(context);
        contacts.insertData(new RowItems("Anna", "5550101", "/photos/Anna.png", "/videos/Anna.mp4"));
        // The database is new for each test, so the first insert gets key 1, and key 2 matches no
        // row.
        assertTrue(contacts.updateByPrimaryKey(1, "Anna B", "5550109", "/photos/AnnaB.png", "/videos/AnnaB.mp4"));
        assertFalse(contacts.updateByPrimaryKey(2, "Ben", "5550102", "/photos/Ben.png", "/videos/Ben.mp4"));
        RowItems row = contacts.loadAll().get(0);
        assertEquals("Anna B 5550109 /photos/AnnaB.png /videos/AnnaB.mp4",
                row.getName() + " " + row.getNumber() + " " + row.getPath() + " " + row.getVideoPath());
        // The delete matches the updated number and name.
        contacts.deleteEntry("5550109", "Anna B");
        assertTrue(contacts.loadAll().isEmpty());
    }

    /**
     * The fixed 360 by 640 dp screen keeps the ring's size, and with it the drag, the same on
     * every run.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void instantCallListsContactsAndSetsTheAlarmFromTheRing() throws Exception {
        Activity empty = Robolectric.buildActivity(BeBeLive_ActivityInstantCall.class).setup().get();
        // With no contacts, the empty text shows and the list is hidden.
        assertEquals(View.VISIBLE, empty.findViewById(R.id.txtNoFound).getVisibility());
        assertEquals(View.GONE, empty.findViewById(R.id.listView1).getVisibility());

        new DatabaseHandler(context).insertData(new RowItems("Anna", "5550101", photo().getPath(), "/videos/Anna.mp4"));
        save("Ben", "5550102");
        Activity list = Robolectric.buildActivity(BeBeLive_ActivityInstantCall.class).setup().get();
        assertEquals(View.GONE, list.findViewById(R.id.txtNoFound).getVisibility());
        ListView contacts = list.findViewById(R.id.listView1);
        assertEquals(2, contacts.getAdapter().getCount());
        // Anna's real 8 by 8 photo is decoded into her row. Ben's path has no file behind it.
        ImageView annasPic = contacts.getAdapter().getView(0, null, contacts).findViewById(R.id.pic);
        assertEquals(8, ((BitmapDrawable) annasPic.getDrawable()).getBitmap().getWidth());
        // Rows follow insertion order, so position 1 is Ben.
        shadowOf(contacts).performItemClick(1);
        Intent opened = nextStartedActivity();
        // The tapped contact's name and video path go to BeBeLive_ActivitySeconds as extras.
        assertEquals(BeBeLive_ActivitySeconds.class.getName(), opened.getComponent().getClassName());
        assertEquals("Ben", opened.getStringExtra("name"));
        assertEquals("/videos/Ben.mp4", opened.getStringExtra("videoPath"));

        BeBeLive_ActivitySeconds seconds = Robolectric.buildActivity(BeBeLive_ActivitySeconds.class, opened).setup().get();
        assertEquals("Ben", ((TextView) seconds.findViewById(R.id.sname)).getText().toString());
        // The seconds screen starts at 2, and the quarter-turn drag makes it 27.
        assertEquals("2", seconds.sec.getText().toString());
        dragRoundTheRing(seconds);
        assertEquals("27", seconds.sec.getText().toString());

        long before = System.currentTimeMillis();
        seconds.findViewById(R.id.videoCall).performClick();
        ShadowAlarmManager.ScheduledAlarm alarm =
                shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm();
        // The alarm is set 27 s after the click, within a tolerance of 1 s. The app then goes to
        // the home screen and finishes.
        assertEquals(before + 27_000, alarm.triggerAtTime, 1000);
        assertEquals("Call set in 27 seconds", ShadowToast.getTextOfLatestToast());
        assertTrue(nextStartedActivity().hasCategory(Intent.CATEGORY_HOME));
        assertTrue(seconds.isFinishing());

        Activity again = Robolectric.buildActivity(BeBeLive_ActivitySeconds.class, opened).setup().get();
        again.findViewById(R.id.delete).performClick();
        assertTrue(again.isFinishing());
        // Delete on Ben's screen removes only Ben.
        assertEquals(1, new DatabaseHandler(context).loadAll().size());
        assertEquals("Anna", new DatabaseHandler(context).loadAll().get(0).getName());
    }

    @Test
    public void scheduledCallSetsTheAlarmForThePickedTime() {
        save("Anna", "5550101");
        Activity list = Robolectric.buildActivity(BeBeLive_ActivityScheduleCall.class).setup().get();
        // Clicking the first row opens the schedule screen for that contact.
        shadowOf((ListView) list.findViewById(R.id.listView1)).performItemClick(0);
        Intent opened = nextStartedActivity();
        assertEquals(BeBeLive_ActivitySet_Schedule.class.getName(), opened.getComponent().getClassName());

        BeBeLive_ActivitySet_Schedule schedule = Robolectric.buildActivity(BeBeLive_ActivitySet_Schedule.class, opened).setup().get();
        schedule.btn.performClick();
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // updateTime followed by the positive button acts as a user setting 21:30 and pressing OK.
        picker.updateTime(21, 30);
        picker.onClick(picker, DialogInterface.BUTTON_POSITIVE);
        assertEquals(21, schedule.dateAndTime.get(Calendar.HOUR_OF_DAY));
        assertEquals(30, schedule.dateAndTime.get(Calendar.MINUTE));
        // The button shows the picked time in the screen's own format.
        assertEquals(schedule.fmtDateAndTime.format(schedule.dateAndTime.getTime()), schedule.btn.getText().toString());

        schedule.findViewById(R.id.videoCall).performClick();
        ShadowAlarmManager.ScheduledAlarm alarm =
                shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm();
        // Unlike the instant call, the trigger time equals the picked time exactly.
        assertEquals(schedule.dateAndTime.getTimeInMillis(), alarm.triggerAtTime);
        assertTrue(nextStartedActivity().hasCategory(Intent.CATEGORY_HOME));
        assertTrue(schedule.isFinishing());

        Activity left = Robolectric.buildActivity(BeBeLive_ActivitySet_Schedule.class, opened).setup().get();
        // Back only finishes the screen, while delete removes the only contact.
        left.findViewById(R.id.back).performClick();
        assertTrue(left.isFinishing());
        Activity again = Robolectric.buildActivity(BeBeLive_ActivitySet_Schedule.class, opened).setup().get();
        again.findViewById(R.id.delete).performClick();
        assertTrue(new DatabaseHandler(context).loadAll().isEmpty());
    }

    @Test
    public void firedAlarmRingsAsTheLastContactSetAndAnswerPlaysItsVideo() {
        save("Anna", "5550101");
        // Ben's call is set first and Anna's second. The home intent after each one is read and
        // dropped, so the ringer's intent comes next.
        for (String name : new String[] {"Ben", "Anna"}) {
            Intent opened = new Intent(context, BeBeLive_ActivitySeconds.class).putExtra("name", name)
                    .putExtra("number", name.equals("Anna") ? "5550101" : "5550102").putExtra("videoPath", "/videos/" + name + ".mp4");
            Robolectric.buildActivity(BeBeLive_ActivitySeconds.class, opened).setup().get()
                    .findViewById(R.id.videoCall).performClick();
            nextStartedActivity();
        }
        ShadowAlarmManager alarms = shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE));
        // Firing the next scheduled alarm rings as Anna, the contact set last.
        alarms.fireAlarm(alarms.peekNextScheduledAlarm());
        shadowOf(Looper.getMainLooper()).idle();

        Intent ringing = nextStartedActivity();
        assertEquals(BeBeLive_ActivityFakeRinger.class.getName(), ringing.getComponent().getClassName());
        BeBeLive_ActivityFakeRinger ringer = Robolectric.buildActivity(BeBeLive_ActivityFakeRinger.class, ringing).setup().get();
        assertEquals("Anna", ringer.txtName.getText().toString());
        assertEquals("5550101", ringer.txtNumber.getText().toString());

        // Answering plays Anna's video path and keeps the screen open until playback completes.
        clickText(ringer.getWindow().getDecorView(), "Answer");
        VideoView video = ringer.findViewById(R.id.videoView);
        assertEquals(View.VISIBLE, ringer.findViewById(R.id.rlVideo).getVisibility());
        assertEquals("/videos/Anna.mp4", shadowOf(video).getVideoPath());
        assertFalse(ringer.isFinishing());
        // The completion listener ignores its player argument, so null is passed.
        shadowOf(video).getOnCompletionListener().onCompletion(null);
        assertTrue(ringer.isFinishing());

        // A second ringer built from the same intent checks Decline, which finishes without
        // answering.
        BeBeLive_ActivityFakeRinger declined = Robolectric.buildActivity(BeBeLive_ActivityFakeRinger.class, ringing).setup().get();
        clickText(declined.getWindow().getDecorView(), "Decline");
        assertTrue(declined.isFinishing());
    }
}
