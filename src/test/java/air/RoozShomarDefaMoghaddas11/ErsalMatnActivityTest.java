/*
 * Tests the message form end to end. Each test opens the form from a launcher entry and points its
 * connection at a local server on that server's port. It fills the fields, taps send and checks
 * the toast. Where it matters, it also checks what the server stored or whether the server was
 * contacted. The form's fields and connectionClass are reached directly, so they must stay visible
 * to this package.
 */
package air.RoozShomarDefaMoghaddas11;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.sql.ResultSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ErsalMatnActivityTest {

    /** Opens the form from the launcher entry, types into it, taps send and returns the toast. */
    private String ersal(int bakhsh, int port, String onvan, String matn) throws Exception {
        // Going through MainActivity sets GlobalVar.bakhsh and the form texts as a user's tap
        // would.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(bakhsh).performClick();
        ErsalMatnActivity form = Robolectric.buildActivity(ErsalMatnActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        // Sends the form's database connection to the server that the test opened.
        form.connectionClass.ip = "127.0.0.1:" + port;
        form.EditTextOnvan.setText(onvan);
        form.EditTextTelHamrah.setText("09121234567");
        form.EditTextMatn.setText(matn);
        // Counts toasts before sending, so the loop below waits for a new toast rather than an
        // older one.
        int toasts = ShadowToast.shownToastCount();
        form.btnlogin.performClick();
        // Polls up to 300 times, 50 ms apart, about 15 seconds in all. Each pass runs main-looper
        // tasks so that the send's result can post its toast.
        for (int i = 0; i < 300 && ShadowToast.shownToastCount() == toasts; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * The success toast that both sends must produce.
     */
    static final String ersalShod = "\u067e\u06cc\u0627\u0645 \u0634\u0645\u0627 \u0628\u0627 \u0645\u0648\u0641\u0642\u06cc\u062a \u0627\u0631\u0633\u0627\u0644 \u06af\u0631\u062f\u06cc\u062f. \u0628\u0627 \u062a\u0634\u06a9\u0631";

    @Test
    public void sentFormArrivesAsRowOfPayamWithItsSection() throws Exception {
        try (SqlServerStandIn server = new SqlServerStandIn()) {
            assertEquals(ersalShod, ersal(R.id.TextViewdelNeveshtehShoma, server.port(), "دل نوشته", "متن دل"));
            assertEquals(ersalShod, ersal(R.id.TextViewSoalShoma, server.port(), "Soal", "matn soal"));
            // Joins both rows in bakhsh order, with fields separated by '|' and rows by ';'. The
            // expected string puts the SoalShoma row first.
            ResultSet rs = server.db.createStatement().executeQuery("select listagg(concat_ws('|', onvan,"
                    + " TelHamrah, matn, tarikh, bakhsh), ';') within group (order by bakhsh) from payam");
            rs.next();
            // tarikh is stored as a number, so the expected value is the parsed yyMMdd string,
            // which loses any leading zero.
            int tarikh = Integer.parseInt(GlobalVar.tarikh6Harfi);
            assertEquals("Soal|09121234567|matn soal|" + tarikh + "|SoalShoma;"
                    + "دل نوشته|09121234567|متن دل|" + tarikh + "|delNeveshtehShoma", rs.getString(1));
        }
    }

    @Test
    public void emptyTitleOrTextAsksForThemAndSendsNothing() throws Exception {
        String namMatn = "\u0644\u0637\u0641\u0627 \u0646\u0627\u0645 \u0648 \u0645\u062a\u0646 \u0645\u0648\u0631\u062f \u0646\u0638\u0631\u062a\u0627\u0646 \u0631\u0627 \u0648\u0627\u0631\u062f \u0646\u0645\u0627\u06cc\u06cc\u062f";
        try (SqlServerStandIn server = new SqlServerStandIn()) {
            // A title of a single space counts as empty, as does empty text.
            assertEquals(namMatn, ersal(R.id.TextViewSoalShoma, server.port(), " ", "matn"));
            assertEquals(namMatn, ersal(R.id.TextViewdelNeveshtehShoma, server.port(), "onvan", ""));
            // No socket was opened, so validation stopped the send before any connection.
            assertTrue(server.sockets.isEmpty());
        }
    }

    @Test
    public void aRowTheServerRefusesIsNotReportedAsSent() throws Exception {
        try (SqlServerStandIn server = new SqlServerStandIn()) {
            // A 201-character title. Only the success toast is ruled out, not a particular error
            // text.
            assertNotEquals(ersalShod, ersal(R.id.TextViewSoalShoma, server.port(), "a".repeat(201), "matn"));
        }
    }

    @Test
    public void noServerListeningAsksToConnectToTheInternet() throws Exception {
        SqlServerStandIn server = new SqlServerStandIn();
        // Closing the server first leaves its port with no listener, so the connection fails.
        server.close();
        assertEquals("\u0644\u0637\u0641\u0627 \u0627\u0628\u062a\u062f\u0627 \u0628\u0647 \u0627\u06cc\u0646\u062a\u0631\u0646\u062a \u0645\u062a\u0635\u0644 \u0634\u0648\u06cc\u062f",
                ersal(R.id.TextViewSoalShoma, server.port(), "onvan", "matn"));
    }
}
