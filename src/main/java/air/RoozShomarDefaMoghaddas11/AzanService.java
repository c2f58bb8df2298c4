package air.RoozShomarDefaMoghaddas11;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class AzanService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
