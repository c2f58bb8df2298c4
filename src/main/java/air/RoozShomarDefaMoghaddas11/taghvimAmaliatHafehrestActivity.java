/*
 * Lists the titles of every row of the table named by GlobalVar.bakhsh and opens the detail screen
 * for the tapped row. onCreate reads the whole table into parallel arrays and hands the titles and
 * ids to CustomListAdapter. The item-click listener copies the chosen row's values into GlobalVar
 * before starting taghvimAmaliatHaMatnActivity, which reads them back in its own onCreate. The
 * table name comes from GlobalVar, so the screen that starts this one must set it first.
 */
package air.RoozShomarDefaMoghaddas11;

import android.content.Intent;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.IOException;

public class taghvimAmaliatHafehrestActivity extends AppCompatActivity  {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_taghvim_amaliat_hafehrest);

        TextView TextViewOnvanSafhe = (TextView) findViewById(R.id.TextViewOnvanSafhe);
        // The title is set before the database work so it still shows if the query fails.
        TextViewOnvanSafhe.setText(GlobalVar.bakhshFarsi);


        try {

            DataBaseHelper myDbHelper = new DataBaseHelper(this);
            try {
                myDbHelper.createDataBase();
            } catch (IOException ioe) {
                // Error is not an Exception, so it bypasses the toast below and ends onCreate.
                throw new Error("Unable to create database");
            }
            try {
                myDbHelper.openDataBase();
                SQLiteDatabase db = myDbHelper.getReadableDatabase();
                // The table name is concatenated into the SQL, so GlobalVar.bakhsh must name an
                // existing table. Otherwise rawQuery throws and the outer catch shows a toast over
                // an empty list.
                Cursor c = db.rawQuery("SELECT * FROM "+GlobalVar.bakhsh, null);
                // The arrays are sized from getCount, so the loop fills each slot once. An empty
                // table gives zero-length arrays, moveToFirst returns false and the list shows
                // nothing.
                Integer[] Id = new Integer[c.getCount()];
                String[] Guid = new String[c.getCount()];
                String[] Onvan = new String[c.getCount()];
                String[] ShenasehAmaliatId = new String[c.getCount()];
                int i = 0;
                if (c.moveToFirst()) {
                    do {
                        Id[i] = c.getInt(0);
                        Guid[i] = c.getString(1);
                        Onvan[i] = c.getString(2);
                        // Column 4 is kept as text and later compared with the id column by the
                        // detail screen's query.
                        ShenasehAmaliatId[i]=c.getString(4);
                        i++;
                    } while (c.moveToNext());
                }
                c.close();
                myDbHelper.close();
                // All arrays are filled in the same order by index i, so position n in the list
                // refers to row n of every array.
                CustomListAdapter adapter = new
                        CustomListAdapter(taghvimAmaliatHafehrestActivity.this, Onvan, Id);
                ListView list = (ListView) findViewById(R.id.list);
                list.setAdapter(adapter);

                list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapter, View view, int position, long id){
                        // The values pass through static fields rather than intent extras, so they
                        // must be set before startActivity.
                        GlobalVar.mohtavaId = Id[position];
                        GlobalVar.shenasehAmaliatId= ShenasehAmaliatId[position];
                        Intent intent = new Intent(taghvimAmaliatHafehrestActivity.this, taghvimAmaliatHaMatnActivity.class);
                        startActivity(intent);

                    }
                });

            } catch (SQLException sqle) {
                // Rethrown unchanged; the outer catch turns it into a toast.
                throw sqle;
            }
        } catch (Exception ee) {
            Toast.makeText(getApplicationContext(), ee.toString(), Toast.LENGTH_LONG).show();

        }


        ImageView mImage = (ImageView) findViewById(R.id.ImageViewBack);
        // The default branch reuses the abi background for any value without its own case.
        switch (GlobalVar.rang_) {
            case abi:
                mImage.setImageResource(R.drawable.abi);
                break;
            case banafsh:
                mImage.setImageResource(R.drawable.banafsh);
                break;
            case ghermez:
                mImage.setImageResource(R.drawable.ghermez);
                break;
            case piazi:
                mImage.setImageResource(R.drawable.piazi);
                break;
            case sabz:
                mImage.setImageResource(R.drawable.sabz);
                break;
            case soorati:
                mImage.setImageResource(R.drawable.soorati);
                break;
            case zard:
                mImage.setImageResource(R.drawable.zard);
                break;
            default:
                mImage.setImageResource(R.drawable.abi);
        }

    }
}
