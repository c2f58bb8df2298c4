package air.RoozShomarDefaMoghaddas11;

import android.content.Context;
import android.os.AsyncTask;

import java.io.File;

public class DownloadTask extends AsyncTask<String, Integer, String> {

    public DownloadTask(Context context, File target, String title) {
    }

    @Override
    protected String doInBackground(String... urls) {
        return null;
    }
}
