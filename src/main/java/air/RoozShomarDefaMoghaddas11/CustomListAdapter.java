package air.RoozShomarDefaMoghaddas11;

import android.app.Activity;
import android.widget.ArrayAdapter;

/**
 * List adapter whose rows show the titles. Row position n is the row with id ids[n], which the
 * screens keep beside it.
 */
public class CustomListAdapter extends ArrayAdapter<String> {

    public CustomListAdapter(Activity context, String[] itemname, Integer[] ids) {
        super(context, R.layout.mylist, R.id.Itemname, itemname);
    }
}
