/*
 * Shows the numbered JPEG images of the current section one at a time and moves between them by
 * swiping. The static counter selects the image. The swipe handlers change it within 1 to
 * GlobalVar.maxCounterAx and call load. load shows the file from external storage if it exists and
 * otherwise starts a DownloadTask that fetches it into that path. Because counter is static, it
 * keeps its value when the activity is left and reopened.
 */
package air.RoozShomarDefaMoghaddas11;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.widget.Toast;

import java.io.File;
import java.io.FileInputStream;

public class tasavirActivity extends AppCompatActivity {

    /**
     * Static, so it holds the view of the latest instance; load looks the view up again before
     * each use.
     */
    public static ZoomableImageView touch;
    public static int counter = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tasavir);

        try
        {
            // This runs before touch is assigned, which is why load finds the view itself.
            load();

        }
        catch (Exception e)
        {
            Log.d("tasavirActivity",e.getMessage());
        }

        try
        {
            touch = (ZoomableImageView) findViewById(R.id.ImageViewax_s4);
            touch.setOnTouchListener(new OnSwipeTouchListener(tasavirActivity.this) {
                public void onSwipeTop() {
                    // Example: with maxCounterAx 5 and counter 4, a swipe up or right sets 5 and
                    // loads 5.jpg. Further swipes that way do nothing.
                    if (counter <(GlobalVar.maxCounterAx))
                    {
                        counter++;
                        load();
                    }

                }
                public void onSwipeRight() {
                    if (counter < (GlobalVar.maxCounterAx))
                    {
                        counter++;
                        load();
                    }
                }
                public void onSwipeLeft() {
                    // A swipe left or down steps back, never below 1.
                    if (counter > 1)
                    {
                        counter--;
                        load();
                    }
                }
                public void onSwipeBottom() {
                    if (counter > 1)
                    {
                        counter--;
                        load();
                    }
                }

            });
        }
        catch (Exception e)
        {
            Log.d("tasavirActivity",e.getMessage());
        }

    }
    public void load()
    {
        try
        {
            // The path is the section folder plus the counter; counter 3 gives 3.jpg in the folder
            // named by GlobalVar.bakhsh.
            String file = "/sdcard/RoozShomarDefaMoghaddas/" + GlobalVar.bakhsh + "/" + counter + ".jpg";
            File f = new File(file);
            if (f.exists()) {
                FileInputStream fileInputStream = new FileInputStream(f);
                // Convert it to bitmap so that we can display it in imageview
                Bitmap bitmap = BitmapFactory.decodeStream(fileInputStream);
                // The stream is closed once decodeStream has returned the bitmap.
                fileInputStream.close();
                touch=(ZoomableImageView) findViewById(R.id.ImageViewax_s4);
                touch.setImageBitmap(bitmap);

            } else {
                boolean success = true;
                // mkdirs also creates missing parent folders. If it fails, no download starts and
                // a toast is shown instead.
                File folder = new File(Environment.getExternalStorageDirectory() + File.separator + "RoozShomarDefaMoghaddas/" + GlobalVar.bakhsh + "/");
                if (!folder.exists()) {
                    success = folder.mkdirs();
                }
                if (success) {
                    // The task writes to the same path that the exists check reads, so a later
                    // load of this counter can find the file. This call only starts the download
                    // and does not set the image.
                    DownloadTask d = new DownloadTask(tasavirActivity.this, new File("/sdcard/RoozShomarDefaMoghaddas/" + GlobalVar.bakhsh + "/" + counter + ".jpg"), "دریافت فایل");
                    d.execute("http://www.downloads.example/RoozShomar/" + GlobalVar.bakhsh + "/" + counter + ".jpg");
                } else {
                    Toast.makeText(tasavirActivity.this, "مشکلی در انتقال فایل وجود دارد", Toast.LENGTH_LONG).show();
                }

            }
        }
        catch (Exception e)
        {
            // String.valueOf turns a null message into the text "null" before it is logged.
            Log.d("tasavirActivity",String.valueOf(e.getMessage()));
        }
    }

}
