/*
 * Shows the map image named by GlobalVar.rahianNoorNaghshehName in a ZoomableImageView. When the
 * image file is already in its folder on external storage, it is decoded and displayed at once.
 * Otherwise the folder is created if needed, and a DownloadTask is given the target file and a
 * remote URL built from the same name. Any exception is only logged, and the screen is left
 * without an image.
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

public class rahianNoorNaghshehJozeiatActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rahian_noor_naghsheh_jozeiat);
        try {

            Bitmap bitmap;
            // With the name "3" this resolves to the file 3.jpg in the rahianNoorNaghsheh folder.
            String path = "/sdcard/RoozShomarDefaMoghaddas/rahianNoorNaghsheh/" + GlobalVar.rahianNoorNaghshehName + ".jpg";

            File f = new File(path);
            if (f.exists()) {
                FileInputStream fileInputStream = new FileInputStream(f);
                // The bitmap is fully decoded by this call, so the stream can be closed right
                // after.
                bitmap = BitmapFactory.decodeStream(fileInputStream);
                fileInputStream.close();
                ZoomableImageView touch=(ZoomableImageView) findViewById(R.id.IMAGEID);
                touch.setImageBitmap(bitmap);

            } else {
                File folder = new File(Environment.getExternalStorageDirectory() + File.separator + "RoozShomarDefaMoghaddas/rahianNoorNaghsheh");
                boolean success = true;
                // mkdirs runs only when the folder is missing; if it already exists, success stays
                // true.
                if (!folder.exists()) {

                    success = folder.mkdirs();

                }
                if (success) {
                    // The destination is the same path checked above, so a later visit finds the
                    // file and takes the display branch; the Persian string is passed as the
                    // task's third argument.
                    DownloadTask d  = new DownloadTask(this , new File("/sdcard/RoozShomarDefaMoghaddas/rahianNoorNaghsheh/"+GlobalVar.rahianNoorNaghshehName + ".jpg"),"دریافت فایل");
                    d.execute("http://files.example/RoozShomar/rahianNoorNaghsheh/"+GlobalVar.rahianNoorNaghshehName + ".jpg");

                }else{
                    Toast.makeText(this, "مشکلی در انتقال فایل وجود دارد", Toast.LENGTH_LONG).show();
                }
            }



        } catch (Exception e) {
            // Errors go to the debug log under this tag rather than to the user.
            Log.d ("rahianNoorNaghshehJozeiatActivity", e.getMessage());
        }




    }
}
