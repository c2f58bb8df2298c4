package air.RoozShomarDefaMoghaddas11;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.IBinder;

import com.batoulapps.adhan.CalculationParameters;
import com.batoulapps.adhan.Coordinates;
import com.batoulapps.adhan.PrayerTimes;
import com.batoulapps.adhan.data.DateComponents;

import java.util.Calendar;
import java.util.Date;

/**
 * Computes today's seven times for Tehran, sets one alarm for the next enabled one and, when
 * started by that alarm, plays the azan.
 */
public class AzanService extends Service {

    private static final String[] owghat_sharei = {"sobh", "tolooe", "zohr", "asr", "ghoroob", "maghreb", "esha"};

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        if (intent != null && intent.getBooleanExtra("azan", false)) {
            GlobalVar.mp = MediaPlayer.create(this, R.raw.azan);
            GlobalVar.mp.start();
        }

        Calendar rooz = Calendar.getInstance();
        rooz.setTimeInMillis(System.currentTimeMillis());
        Date alan = rooz.getTime();
        Date[] emrooz = owghat(rooz);
        rooz.add(Calendar.DAY_OF_MONTH, 1);
        Date[] farda = owghat(rooz);
        rooz.add(Calendar.DAY_OF_MONTH, 1);
        Date[] pasfarda = owghat(rooz);

        GlobalVar.owghat_sharei_sobh_saat = saat(emrooz[0], Calendar.HOUR_OF_DAY);
        GlobalVar.owghat_sharei_sobh_daghigheh = saat(emrooz[0], Calendar.MINUTE);
        GlobalVar.owghat_sharei_tolooe_saat = saat(emrooz[1], Calendar.HOUR_OF_DAY);
        GlobalVar.owghat_sharei_tolooe_daghigheh = saat(emrooz[1], Calendar.MINUTE);
        GlobalVar.owghat_sharei_zohr_saat = saat(emrooz[2], Calendar.HOUR_OF_DAY);
        GlobalVar.owghat_sharei_zohr_daghigheh = saat(emrooz[2], Calendar.MINUTE);
        GlobalVar.owghat_sharei_asr_saat = saat(emrooz[3], Calendar.HOUR_OF_DAY);
        GlobalVar.owghat_sharei_asr_daghigheh = saat(emrooz[3], Calendar.MINUTE);
        GlobalVar.owghat_sharei_ghoroob_saat = saat(emrooz[4], Calendar.HOUR_OF_DAY);
        GlobalVar.owghat_sharei_ghoroob_daghigheh = saat(emrooz[4], Calendar.MINUTE);
        GlobalVar.owghat_sharei_maghreb_saat = saat(emrooz[5], Calendar.HOUR_OF_DAY);
        GlobalVar.owghat_sharei_maghreb_daghigheh = saat(emrooz[5], Calendar.MINUTE);
        GlobalVar.owghat_sharei_esha_saat = saat(emrooz[6], Calendar.HOUR_OF_DAY);
        GlobalVar.owghat_sharei_esha_daghigheh = saat(emrooz[6], Calendar.MINUTE);

        // The switches are stored as the strings "true"/"false" by TanzimatAzanActivity.
        SharedPreferences prefs = getSharedPreferences("roozshomardefamoghaddas", Context.MODE_PRIVATE);
        Date badi = null;
        // The first enabled time after now among today's, tomorrow's and the day after's: west
        // of Tehran, tomorrow's first times can fall before midnight and be past already.
        // Compared by the minute: the library's times carry the clock's milliseconds, so the
        // alarm's own start must not find its time still ahead.
        for (Date[] owghat : new Date[][]{emrooz, farda, pasfarda}) {
            for (int i = 0; i < 7 && badi == null; i++) {
                if (roshan(prefs, i) && owghat[i].getTime() / 60000 > alan.getTime() / 60000) {
                    badi = owghat[i];
                }
            }
        }

        Intent azan = new Intent(this, AzanService.class).putExtra("azan", true);
        PendingIntent pendingIntent = PendingIntent.getService(this, 0, azan, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        if (badi == null) {
            alarmManager.cancel(pendingIntent);
        } else {
            alarmManager.set(AlarmManager.RTC_WAKEUP, badi.getTime(), pendingIntent);
        }

        return START_STICKY;
    }

    /** Fajr, sunrise, dhuhr, asr, sunset, maghreb (sun 4.5° below) and isha of that day in Tehran. */
    private Date[] owghat(Calendar rooz) {
        Coordinates tehran = new Coordinates(35.6892, 51.3890);
        DateComponents tarikh = DateComponents.from(rooz.getTime());
        PrayerTimes owghat = new PrayerTimes(tehran, tarikh, new CalculationParameters(17.7, 14.0));
        PrayerTimes maghreb = new PrayerTimes(tehran, tarikh, new CalculationParameters(17.7, 4.5));
        return new Date[]{owghat.fajr, owghat.sunrise, owghat.dhuhr, owghat.asr, owghat.maghrib, maghreb.isha, owghat.isha};
    }

    private boolean roshan(SharedPreferences prefs, int i) {
        return Boolean.valueOf(prefs.getString("CheckBoxowghat_sharei_" + owghat_sharei[i], "false"));
    }

    private int saat(Date zaman, int field) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(zaman);
        return calendar.get(field);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
