/*
 * Starts AzanService whenever this receiver gets any broadcast, ignoring the received intent's
 * action, and logs that it did so.
 */
package air.RoozShomarDefaMoghaddas11;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class autostart extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent receivedIntent) {
        Intent intent = new Intent(context, AzanService.class);
        context.startService(intent);
        Log.i("Autostart", "started");
    }

}
