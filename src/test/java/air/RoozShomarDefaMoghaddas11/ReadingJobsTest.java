/*
 * Drives the app's reading screens under Robolectric, starting from the launcher. Each test taps a
 * launcher entry, builds the activity that tap started, picks a list row, and checks the text the
 * next screen shows or the intent it sends. The helpers chain together: launch builds MainActivity
 * and calls tap, tap clicks and calls open, and open consumes the started intent and builds its
 * target. Between a click and the build, some tests set static GlobalVar fields or
 * SharedPreferences so that the screen is created with that state in place.
 */
package air.RoozShomarDefaMoghaddas11;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ReadingJobsTest {

    // Taps the view, then builds the activity it started.
    private static <T extends Activity> T tap(Activity a, int id, Class<T> next) {
        a.findViewById(id).performClick();
        return open(a, next);
    }

    private static <T extends Activity> T open(Activity a, Class<T> next) {
        // getNextStartedActivity removes the intent from the queue, so a second open after a
        // single click finds none.
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(next.getName(), i.getComponent().getClassName());
        // Building from the captured intent hands its extras to the new activity, and setup runs
        // it through to resumed.
        return Robolectric.buildActivity(next, i).setup().get();
    }

    private static MainActivity main() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static <T extends Activity> T launch(int entry, Class<T> next) {
        return tap(main(), entry, next);
    }

    private static Intent row(Activity a, int list, int position) {
        shadowOf((ListView) a.findViewById(list)).performItemClick(position);
        // This peeks instead of taking, so a following open can still consume the same intent, and
        // played can read it directly.
        return shadowOf(a).peekNextStartedActivity();
    }

    // Taps a row of a launcher entry's list; returns the address it starts viewing.
    private static String played(int entry, Class<? extends Activity> screen, int position) {
        Intent play = row(launch(entry, screen), R.id.list, position);
        assertEquals(Intent.ACTION_VIEW, play.getAction());
        return play.getDataString();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static String shared(Activity a) {
        a.findViewById(R.id.ImageViewEshterak).performClick();
        // The click starts an intent that wraps the send intent in EXTRA_INTENT, the way a chooser
        // does, so the shared text is read from the inner intent.
        Intent send = shadowOf(a).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", send.getType());
        return send.getStringExtra(Intent.EXTRA_TEXT);
    }

    // Opens today's page from the launcher; a non-null date stands for a new day.
    private static String vizhehemrooz(String tarikh) {
        MainActivity main = main();
        main.findViewById(R.id.TextViewvizhehemrooz).performClick();
        // Set after the click but before open builds the activity, so the page is created already
        // holding this date.
        if (tarikh != null) GlobalVar.tarikh6Harfi = tarikh;
        return text(open(main, vizhehemroozActivity.class), R.id.TextViewtafaolBeShohada);
    }

    @Test
    public void textSectionRowOpensInDetailAndShares() {
        ListActivity list = launch(R.id.TextViewkalamYarImam, ListActivity.class);
        row(list, R.id.list, 7);
        DetailActivity detail = open(list, DetailActivity.class);
        assertEquals("کلام امام ۷", text(detail, R.id.TextViewOnvanSafhe));
        assertEquals("متن نمونه کلام امام شماره ۷", text(detail, R.id.detail));
        // The shared text joins its lines with \r\n and uses Western digits (7), while the screen
        // shows the same item with ۷.
        assertTrue(shared(detail).startsWith("کلام امام 7\r\nمتن نمونه کلام امام شماره 7\r\n"));
    }

    @Test
    public void searchFindsTitlesWithBothWordsAndOpensOne() {
        JostojooActivity search = launch(R.id.TextViewJostojoo, JostojooActivity.class);
        ((EditText) search.findViewById(R.id.EditTextJostojoo)).setText("نمونه عملیات");
        search.findViewById(R.id.ImageViewJostojoo).performClick();
        ListView list = (ListView) search.findViewById(R.id.ListView1);
        // Only three titles contain both words, and their order matters: index 2 is the third
        // match.
        assertEquals(3, list.getAdapter().getCount());
        assertEquals("پایان عملیات نمونه سوم", list.getAdapter().getItem(2));
        // Row 2 of the results opens the text of day 3, the same item whose title was checked
        // above.
        row(search, R.id.ListView1, 2);
        DetailActivity detail = open(search, DetailActivity.class);
        assertEquals("متن نمونه روز ۳ از روزشمار", text(detail, R.id.detail));
    }

    @Test
    public void searchWithNoMatchToastsAndEmptiesTheList() {
        JostojooActivity search = launch(R.id.TextViewJostojoo, JostojooActivity.class);
        ((EditText) search.findViewById(R.id.EditTextJostojoo)).setText("ناموجود");
        search.findViewById(R.id.ImageViewJostojoo).performClick();
        assertEquals("\u062f\u0631 \u0628\u062e\u0634 \u0631\u0648\u0632\u0634\u0645\u0627\u0631 \u062f\u0641\u0627\u0639 \u0645\u0642\u062f\u0633 \u0645\u0648\u0631\u062f\u06cc \u06cc\u0627\u0641\u062a \u0646\u0634\u062f", ShadowToast.getTextOfLatestToast());
        // An empty adapter shows that a failed search leaves no earlier result in the list.
        assertEquals(0, ((ListView) search.findViewById(R.id.ListView1)).getAdapter().getCount());
    }

    @Test
    public void operationsCalendarOpensTheNamedDayAndShares() {
        taghvimAmaliatHafehrestActivity list = launch(R.id.TextViewtaghvimAmaliatHa, taghvimAmaliatHafehrestActivity.class);
        row(list, R.id.list, 1);
        taghvimAmaliatHaMatnActivity matn = open(list, taghvimAmaliatHaMatnActivity.class);
        // (?s) lets \s match line breaks; the detail must hold the title, the identity line and
        // the day text in that order.
        assertTrue(text(matn, R.id.detail).matches("(?s)\\s*آغاز عملیات نمونه دوم\\s+شناسنامه نمونه عملیات ۲\\s+متن نمونه روز ۲ از روزشمار\\s*"));
        // The shared text drops the identity line, so the title is followed directly by the day
        // text.
        assertTrue(shared(matn).startsWith("آغاز عملیات نمونه دوم\r\nمتن نمونه روز 2 از روزشمار\r\n"));
    }

    @Test
    public void messageOpensAndShares() {
        payamresaniFehrestActivity list = launch(R.id.TextViewpayamresani, payamresaniFehrestActivity.class);
        assertEquals("پیام نمونه دوم", ((ListView) list.findViewById(R.id.list)).getAdapter().getItem(1));
        row(list, R.id.list, 1);
        payamresaniJozeiatActivity detail = open(list, payamresaniJozeiatActivity.class);
        assertEquals("متن پیام نمونه ۲", text(detail, R.id.detail));
        assertTrue(shared(detail).startsWith("پیام نمونه دوم\r\nمتن پیام نمونه 2\r\n"));
    }

    @Test
    public void martyrsOmenShowsOneRowAndShares() {
        tafaolBeShohadaActivity intro = launch(R.id.TextViewtafaolBeShohada, tafaolBeShohadaActivity.class);
        // In the intro screen the back image opens the text screen.
        tafaolBeShohadaMatnActivity matn = tap(intro, R.id.ImageViewBack, tafaolBeShohadaMatnActivity.class);
        // mohtavaId is read after the screen is built, so the expected row is whichever one that
        // screen picked.
        String row = "متن نمونه پیامک شهید شماره " + GlobalVar.mohtavaId;
        assertEquals(row, text(matn, R.id.detail).trim());
        // The share starts with an empty title line, which is why the text begins with \r\n.
        assertTrue(shared(matn).startsWith("\r\n" + row + "\r\n"));
    }

    @Test
    public void todaysPageKeepsItsRowsForTheDayAndDrawsOnANewDate() {
        String first = vizhehemrooz(null);
        assertTrue(first.contains("متن نمونه کلام امام شماره "));
        assertTrue(first.contains("متن نمونه کتاب شفاهی شماره "));
        // Opening the page again with no new date must give the same text, so the rows drawn for
        // the day are kept.
        assertEquals(first, vizhehemrooz(null));

        // sayerID 50 is never drawn, so a new date must replace it.
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("roozshomardefamoghaddas", 0);
        prefs.edit().putInt("sayerID", 50).commit();
        String next = vizhehemrooz("991230");
        // Drawing for the new date also stores that date as the last run.
        assertEquals("991230", prefs.getString("akharin_tarikh_karkard_ghabli", ""));
        // The page must show the sayer row whose id is now stored; the default of 50 applies only
        // if the key is gone.
        assertTrue(next.contains("متن نمونه سیره رزمندگان شماره " + prefs.getInt("sayerID", 50) + "\r\n"));
    }

    @Test
    public void audioRowPlaysItsAddress() {
        assertEquals("http://media.example/RoozShomar/nava/nava1.mp3", played(R.id.TextViewnoheNava, noheNavaFehrestActivity.class, 0));
    }

    @Test
    public void videoRowPlaysItsAddressAndOtherSectionsOpenDetail() {
        // Here row position 1 maps to the file 2_.mp4.
        assertEquals("http://www.media-host.example/RoozShomar/Film_mp4/2_.mp4", played(R.id.TextViewfilm, ListSotiTasviriActivity.class, 1));

        MainActivity main = main();
        main.findViewById(R.id.TextViewfilm).performClick();
        // Overwriting bakhsh after the click makes the same list screen open the kalamYarImam
        // section, where a row leads to DetailActivity instead of playing.
        GlobalVar.bakhsh = "kalamYarImam";
        ListSotiTasviriActivity other = open(main, ListSotiTasviriActivity.class);
        row(other, R.id.list, 3);
        assertEquals("متن نمونه کلام امام شماره ۳", text(open(other, DetailActivity.class), R.id.detail));
    }

    @Test
    public void sentTextsLinkListsPublishedOnesThatOpenInDetail() {
        ErsalMatnActivity ersal = launch(R.id.TextViewdelNeveshtehShoma, ErsalMatnActivity.class);
        // The link text under the send form opens the list of published texts.
        ListActivity list = tap(ersal, R.id.TextViewMatnPaeinPayam, ListActivity.class);
        row(list, R.id.list, 4);
        assertEquals("متن نمونه دل نوشته شماره ۴", text(open(list, DetailActivity.class), R.id.detail));
    }
}
