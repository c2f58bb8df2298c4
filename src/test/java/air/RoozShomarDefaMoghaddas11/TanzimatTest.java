/*
 * Tests the settings screens: the entries that open the azan and pen screens, the pen and azan
 * dialogs, azan switches that persist across new activity instances, a boot broadcast that starts
 * AzanService, and the alarm that service schedules. The helpers run in a fixed order. leave sets
 * the switches and pauses the screen, which must send the service start. start sets the clock
 * first and only then runs AzanService with that intent. alarms and assertAlarm then read the
 * earliest scheduled alarm, and the expected times come from owghat. Started services and alarms
 * live on the shared application's shadows, so each test reads them in the order it produced them.
 */
package air.RoozShomarDefaMoghaddas11;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.View;
import android.widget.CheckBox;

import com.batoulapps.adhan.*;
import com.batoulapps.adhan.data.DateComponents;

import java.util.Calendar;
import java.util.GregorianCalendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
// Instrumenting the app lets SystemClock.setCurrentTimeMillis set the time AzanService reads.
@Config(instrumentedPackages = "air.RoozShomarDefaMoghaddas11")
public class TanzimatTest {

    Application app = RuntimeEnvironment.getApplication();

    /** Launcher, settings entry, then the given settings entry: the intent it starts. */
    Intent open(int entry) {
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.TextViewTanzimat).performClick();
        // The settings screen is built from the intent the launcher started, just as a real tap
        // would deliver it.
        Activity tanzimat = Robolectric.buildActivity(TanzimatActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        tanzimat.findViewById(entry).performClick();
        return shadowOf(tanzimat).getNextStartedActivity();
    }

    ActivityController<TanzimatAzanActivity> azan() {
        return Robolectric.buildActivity(TanzimatAzanActivity.class, open(R.id.TextViewModiriateAzan)).setup();
    }

    CheckBox zohr(ActivityController<TanzimatAzanActivity> c) {
        c.get().findViewById(R.id.TextViewowghat_sharei_zohr).performClick();
        // Only valid after the click has shown a dialog, because the checkbox is taken from the
        // latest dialog.
        return ShadowDialog.getLatestDialog().findViewById(R.id.CheckBoxowghat_sharei_zohr);
    }

    @Test
    public void settingsEntriesOpenAzanAndPenScreens() {
        assertEquals(TanzimatAzanActivity.class.getName(), open(R.id.TextViewModiriateAzan).getComponent().getClassName());
        assertEquals(TanzimatGhalamActivity.class.getName(), open(R.id.TextViewModiriateGhalam).getComponent().getClassName());
    }

    @Test
    public void azanSwitchShowsOnlyItsBoxIsSavedAndStartsService() {
        ActivityController<TanzimatAzanActivity> c = azan();
        zohr(c).setChecked(true);
        Dialog d = ShadowDialog.getLatestDialog();
        assertEquals("اذان ظهر", shadowOf(d).getTitle());
        assertEquals(View.VISIBLE, d.findViewById(R.id.CheckBoxowghat_sharei_zohr).getVisibility());
        assertEquals(View.INVISIBLE, d.findViewById(R.id.CheckBoxowghat_sharei_asr).getVisibility());
        // Saving and starting the service are checked right after pause, so the screen must do
        // both by then.
        c.pause();
        assertEquals(AzanService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        // A freshly built screen must read back the saved switch.
        assertTrue(zohr(azan()).isChecked());
    }

    @Test
    public void switchSavedOffStaysOff() {
        // zohr is first saved as on, so turning it off below is a real change. asr stays off, so
        // all switches end up off.
        leave(true, false);
        ActivityController<TanzimatAzanActivity> c = azan();
        zohr(c).setChecked(false);
        c.pause();
        assertFalse(zohr(azan()).isChecked());
        start(ROOZ.getTimeInMillis(), shadowOf(app).getNextStartedService());
        // With every switch off, the service run at midnight leaves no alarm.
        assertNull(alarms().peekNextScheduledAlarm());
    }

    @Test
    public void penLabelsOpenTheirDialogsAndConfirmCloses() {
        Activity ghalam = Robolectric.buildActivity(TanzimatGhalamActivity.class, open(R.id.TextViewModiriateGhalam)).setup().get();
        int[] ids = {R.id.TextViewNoeGhalam, R.id.TextViewAndazehGhalam, R.id.TextViewRangGhalam};
        String[] titles = {"نوع قلم", "اندازه قلم", "رنگ قلم"};
        for (int i = 0; i < 3; i++) {
            ghalam.findViewById(ids[i]).performClick();
            Dialog d = ShadowDialog.getLatestDialog();
            assertEquals(titles[i], shadowOf(d).getTitle());
            d.findViewById(R.id.ButtonTaeid).performClick();
            assertFalse(d.isShowing());
        }
    }

    @Test
    public void bootStartsAzanService() {
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(AzanService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
    }

    // Azan service: 2024-03-01 in the device's time zone, zohr and asr switched on.

    static final Calendar ROOZ = new GregorianCalendar(2024, Calendar.MARCH, 1);

    PrayerTimes owghat(int rooz) {
        // Cloned so that add does not shift ROOZ for later calls.
        Calendar c = (Calendar) ROOZ.clone();
        c.add(Calendar.DAY_OF_MONTH, rooz);
        // assertAlarm compares the service's alarms with these times, so they agree only if the
        // service computes with the same place and the same two angles.
        return new PrayerTimes(new Coordinates(35.6892, 51.3890), DateComponents.from(c.getTime()), new CalculationParameters(17.7, 14.0));
    }

    ShadowAlarmManager alarms() {
        return shadowOf(app.getSystemService(AlarmManager.class));
    }

    /** Switches zohr and asr on the azan screen, leaves it: the service start it sends. */
    Intent leave(boolean zohr, boolean asr) {
        ActivityController<TanzimatAzanActivity> c = azan();
        // Sets the screen's fields directly and skips the dialogs, so both switches can be set in
        // one pass.
        c.get().CheckBoxowghat_sharei_zohr.setChecked(zohr);
        c.get().CheckBoxowghat_sharei_asr.setChecked(asr);
        c.pause();
        return shadowOf(app).getNextStartedService();
    }

    void start(long alan, Intent i) {
        SystemClock.setCurrentTimeMillis(alan);
        Robolectric.buildService(AzanService.class, i).create().startCommand(0, 1);
    }

    void assertAlarm(java.util.Date zaman) {
        // Comparing whole minutes ignores seconds and milliseconds: for example, 12:05:00.000 and
        // 12:05:42.300 give the same quotient.
        assertEquals(zaman.getTime() / 60000, alarms().peekNextScheduledAlarm().triggerAtTime / 60000);
    }

    @Test
    public void alarmAtNextEnabledTimePlaysAzanAndNoneWhenAllOff() {
        // At midnight with both switches on, the first alarm is today's dhuhr.
        start(ROOZ.getTimeInMillis(), leave(true, true));
        assertAlarm(owghat(0).dhuhr);
        // Registers the raw azan resource (1000 ms long, no preparation delay) so
        // ShadowMediaPlayer can prepare and play it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://air.RoozShomarDefaMoghaddas11/" + R.raw.azan), new ShadowMediaPlayer.MediaInfo(1000, 0));
        // Fires the alarm by running the service at dhuhr with the intent saved in the alarm's
        // PendingIntent; it must play and then move on to asr.
        start(owghat(0).dhuhr.getTime(), shadowOf(alarms().peekNextScheduledAlarm().operation).getSavedIntent());
        assertTrue(GlobalVar.mp.isPlaying());
        assertAlarm(owghat(0).asr);
        // Switching everything off at dhuhr must remove the pending asr alarm.
        start(owghat(0).dhuhr.getTime(), leave(false, false));
        assertNull(alarms().peekNextScheduledAlarm());
    }

    @Test
    public void afterDaysLastEnabledTimeAlarmGoesToTomorrowsFirst() {
        // One minute after the day's last enabled time, the alarm rolls over to tomorrow's first
        // enabled time, dhuhr.
        start(owghat(0).asr.getTime() + 60000, leave(true, true));
        assertAlarm(owghat(1).dhuhr);
    }

    @Test
    public void westOfTehranAlarmIsAheadOfTomorrowsPastDawn() {
        java.util.TimeZone zone = java.util.TimeZone.getDefault();
        // The default zone is switched to UTC and restored in finally, so other tests keep the
        // device zone.
        java.util.TimeZone.setDefault(java.util.TimeZone.getTimeZone("UTC"));
        try {
            // Tehran's dawn of 2026-06-11 falls on 2026-06-10 in UTC.
            java.util.Date fajr = new PrayerTimes(new Coordinates(35.6892, 51.3890), new DateComponents(2026, 6, 11), new CalculationParameters(17.7, 14.0)).fajr;
            ActivityController<TanzimatAzanActivity> c = azan();
            c.get().CheckBoxowghat_sharei_sobh.setChecked(true);
            c.pause();
            start(fajr.getTime() + 60000, shadowOf(app).getNextStartedService());
            // The alarm must land after the start time rather than on a dawn that has already
            // passed.
            assertTrue(alarms().peekNextScheduledAlarm().triggerAtTime > fajr.getTime() + 60000);
        } finally {
            java.util.TimeZone.setDefault(zone);
        }
    }
}
