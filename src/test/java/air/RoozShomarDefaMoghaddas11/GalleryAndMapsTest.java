/*
 * Drives the map list and the picture gallery through real screens while every HTTP request goes
 * to a local file server. It checks downloads, saved files and swipe navigation. Downloads land
 * under SD, which stop deletes, and served files live in a temporary folder. Each served JPEG's
 * width marks which file it is, so shown() reads that width back from the view.
 */
package air.RoozShomarDefaMoghaddas11;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import java.awt.image.BufferedImage;
import java.io.File;
import javax.imageio.ImageIO;

import org.junit.*;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GalleryAndMapsTest {

    /**
     * The folder the screens save into. stop removes it after each test.
     */
    static final String SD = "/sdcard/RoozShomarDefaMoghaddas/";
    static final int[] MAPS = {R.id.ImageViewrahiannoornaghshehkoochak_1, R.id.ImageViewrahiannoornaghshehkoochak_2,
            R.id.ImageViewrahiannoornaghshehkoochak_3, R.id.ImageViewrahiannoornaghshehkoochak_4};
    @Rule public TemporaryFolder served = new TemporaryFolder();
    FileServer server;

    @Before
    public void start() throws Exception {
        server = new FileServer(served.getRoot());
        // The proxy properties send HttpURLConnection's plain HTTP requests to the file server,
        // whatever host the app names.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", "" + server.port());
        // The download runs as soon as it is started; its result waits for the main looper.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // Static gallery state outlives a test, so each test starts on image 1.
        tasavirActivity.counter = 1;
        tasavirActivity.touch = null;
    }

    @After
    public void stop() {
        server.stop();
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
        // Deletes the files and then the folders. listFiles returns null for a folder that was
        // never made.
        for (String d : new String[] {"tasavir", "rahianNoorNaghsheh"}) {
            File[] made = new File(SD + d).listFiles();
            for (int i = 0; made != null && i < made.length; i++) made[i].delete();
            new File(SD + d).delete();
        }
        new File(SD).delete();
        new File("/sdcard").delete();
    }

    static void jpg(File f, int width) throws Exception {
        f.getParentFile().mkdirs();
        // An all-black image 8 pixels high. Its width is the marker checked later.
        ImageIO.write(new BufferedImage(width, 8, BufferedImage.TYPE_INT_RGB), "jpg", f);
    }

    void serve(String path, int width) throws Exception {
        // The server answers for files below RoozShomar/ in the temporary folder.
        jpg(new File(served.getRoot(), "RoozShomar/" + path), width);
    }

    static Activity next(Activity from, int id) throws Exception {
        from.findViewById(id).performClick();
        Intent i = shadowOf(from).getNextStartedActivity();
        // Builds whatever screen the click started and passes the intent on. Idling the main
        // looper then delivers posted work, such as a finished download.
        Activity a = Robolectric.buildActivity((Class<Activity>) Class.forName(i.getComponent().getClassName()), i).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return a;
    }

    /**
     * Starting from MainActivity sets the section globals that the screens read.
     */
    static Activity launch(int entry) throws Exception {
        return next(Robolectric.buildActivity(MainActivity.class).setup().get(), entry);
    }

    static int shown(View v) {
        return ((BitmapDrawable) ((ImageView) v).getDrawable()).getBitmap().getWidth();
    }

    /**
     * Sends a press at (400, 400), a move halfway and a release 20 ms later at (400+dx, 400+dy). A
     * dx of -300 gives a left swipe.
     */
    static void fling(View v, int dx, int dy) {
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 400, 400, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 400 + dx / 2, 400 + dy / 2, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 400 + dx, 400 + dy, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void eachMapIsDownloadedOnFirstVisitAndShownOnTheNext() throws Exception {
        Activity list = launch(R.id.TextViewrahianNoorNaghsheh);
        for (int n = 1; n <= 4; n++) {
            serve("rahianNoorNaghsheh/" + n + ".jpg", 10 + n);
            // On the first visit the map is missing, so it is downloaded and the progress dialog
            // closes. The second visit shows it. Map n is served 10+n pixels wide, so map 3 must
            // show 13.
            next(list, MAPS[n - 1]);
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
            assertEquals(10 + n, shown(next(list, MAPS[n - 1]).findViewById(R.id.IMAGEID)));
        }
    }

    @Test
    public void aMapTheServerLacksEndsInTheFailureMessage() throws Exception {
        // Nothing is served for map 2, so the download fails, shows the failure toast and leaves
        // no file.
        next(launch(R.id.TextViewrahianNoorNaghsheh), MAPS[1]);
        assertEquals("مشکلی در انتقال فایل وجود دارد", ShadowToast.getTextOfLatestToast());
        assertFalse(new File(SD + "rahianNoorNaghsheh/2.jpg").exists());
    }

    @Test
    public void galleryDownloadsAMissingImageAndSwipesBetweenImages() throws Exception {
        serve("tasavir/1.jpg", 11);
        serve("tasavir/2.jpg", 12);
        // The first launch downloads the missing 1.jpg. The second launch finds it and shows it.
        launch(R.id.TextViewtasavir);
        View touch = launch(R.id.TextViewtasavir).findViewById(R.id.ImageViewax_s4);
        assertEquals(11, shown(touch));
        // An upward swipe moves to image 2 and downloads it. By the asserts that follow, left and
        // down step back and right steps forward.
        fling(touch, 0, -300);
        assertTrue(new File(SD + "tasavir/2.jpg").exists());
        fling(touch, -300, 0);
        assertEquals(1, tasavirActivity.counter);
        fling(touch, 300, 0);
        assertEquals(12, shown(touch));
        fling(touch, 0, 300);
        assertEquals(1, tasavirActivity.counter);
    }

    @Test
    public void swipesWorkWhileTheFirstImageIsStillMissing() throws Exception {
        View touch = launch(R.id.TextViewtasavir).findViewById(R.id.ImageViewax_s4);
        // With nothing served, image 1 never loads, yet an upward swipe still advances the
        // counter.
        fling(touch, 0, -300);
        assertEquals(2, tasavirActivity.counter);
    }

    @Test
    public void swipeAtTheLastAndTheFirstImageStaysPut() throws Exception {
        // 10.jpg is written straight into SD, so no download is needed. The gallery entry sets the
        // limit to 10.
        tasavirActivity.counter = 10;
        jpg(new File(SD + "tasavir/10.jpg"), 20);
        View touch = launch(R.id.TextViewtasavir).findViewById(R.id.ImageViewax_s4);
        // Up and right at image 10 stay there. Left and down at image 1 stay there.
        fling(touch, 0, -300);
        fling(touch, 300, 0);
        assertEquals(10, tasavirActivity.counter);
        tasavirActivity.counter = 1;
        fling(touch, -300, 0);
        fling(touch, 0, 300);
        assertEquals(1, tasavirActivity.counter);
    }
}
