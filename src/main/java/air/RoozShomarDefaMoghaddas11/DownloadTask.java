package air.RoozShomarDefaMoghaddas11;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads one address into the target file behind a progress dialog; a later visit finds the
 * file. Returns null on success, or the reason of the failure.
 */
public class DownloadTask extends AsyncTask<String, Integer, String> {

    private Context context;
    private File target;
    private ProgressDialog mProgressDialog;

    public DownloadTask(Context context, File target, String title) {
        this.context = context;
        this.target = target;
        mProgressDialog = new ProgressDialog(context);
        mProgressDialog.setMessage(title);
    }

    @Override
    protected void onPreExecute() {
        mProgressDialog.show();
    }

    @Override
    protected String doInBackground(String... urls) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(urls[0]).openConnection();
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return "HTTP " + connection.getResponseCode();
            }
            // The callers make the folder under the external storage directory, which need not be
            // the folder of this path.
            target.getParentFile().mkdirs();
            InputStream input = connection.getInputStream();
            OutputStream output = new FileOutputStream(target);
            try {
                byte[] data = new byte[4096];
                int count;
                while ((count = input.read(data)) != -1) {
                    output.write(data, 0, count);
                }
            } finally {
                output.close();
                input.close();
            }
            return null;
        } catch (Exception e) {
            return e.toString();
        }
    }

    @Override
    protected void onPostExecute(String result) {
        mProgressDialog.dismiss();
        if (result != null) {
            Toast.makeText(context, "مشکلی در انتقال فایل وجود دارد", Toast.LENGTH_LONG).show();
        }
    }
}
