/*
 * Checks that the kalamYarImam entry opens ListActivity and that the screen lists that section's
 * rows from the bundled database.
 */
package air.RoozShomarDefaMoghaddas11;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void textSectionEntryListsItsTableFromTheDatabase() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.TextViewkalamYarImam).performClick();

        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(ListActivity.class.getName(), next.getComponent().getClassName());
        ListActivity screen = Robolectric.buildActivity(ListActivity.class, next).setup().get();
        ListView list = (ListView) screen.findViewById(R.id.list);
        // Both numbers depend on the asset script: it must give 50 rows and this title at position
        // 7.
        assertEquals(50, list.getAdapter().getCount());
        assertEquals("کلام امام 7", list.getAdapter().getItem(7));
    }
}
