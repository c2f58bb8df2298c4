/*
 * Lists the rows of the database table named by GlobalVar.bakhsh under the heading
 * GlobalVar.bakhshFarsi, over a background chosen from GlobalVar.rang_. onCreate makes sure the
 * database exists, copies every row into parallel arrays indexed by list position, and hands the
 * titles and ids to CustomListAdapter. A tap stores the row's id and text in GlobalVar. In the
 * noheNava section it also builds an .mp3 address from that text and asks another app to open it.
 */
package air.RoozShomarDefaMoghaddas11;

import android.content.Intent;
import android.database.Cursor;
import android.database.SQLException;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.IOException;

public class noheNavaFehrestActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nohe_nava_fehrest);

        TextView TextViewOnvanSafhe = (TextView) findViewById(R.id.TextViewOnvanSafhe);
        TextViewOnvanSafhe.setText(GlobalVar.bakhshFarsi);

        try {

            DataBaseHelper myDbHelper = new DataBaseHelper(this);

            try {
                // createDataBase must run before openDataBase. An IOException here becomes an
                // Error, which escapes onCreate.
                myDbHelper.createDataBase();
            } catch (IOException ioe) {
                throw new Error("Unable to create database");
            }

            try {
                myDbHelper.openDataBase();

                // The table name is concatenated from GlobalVar.bakhsh. SELECT * is read by column
                // position 0 to 3, so the table's first four columns must be id, guid, title and
                // text, in that order.
                Cursor allrows = myDbHelper.getReadableDatabase().rawQuery("SELECT * FROM " + GlobalVar.bakhsh, null);

                // The arrays are sized from getCount, so i never runs past them. An empty table
                // gives zero-length arrays, moveToFirst returns false, and the list shows nothing.
                final Integer[] Id = new Integer[allrows.getCount()];
                String[] Guid = new String[allrows.getCount()];
                String[] Onvan = new String[allrows.getCount()];
                // Id and Matn are final because the click listener reads them after onCreate
                // returns. Onvan goes only to the adapter.
                final String[] Matn = new String[allrows.getCount()];
                int i = 0;


                if (allrows.moveToFirst()) {
                    do {
                        Id[i] = allrows.getInt(0);
                        Guid[i] = allrows.getString(1);
                        Onvan[i] = allrows.getString(2);
                        Matn[i] = allrows.getString(3);
                        i++;
                    } while (allrows.moveToNext());
                }
                // The cursor and helper are closed once the rows are copied; the arrays hold
                // everything the listener needs.
                allrows.close();
                myDbHelper.close();

                CustomListAdapter adapter = new CustomListAdapter(this, Onvan, Id);
                ListView list = (ListView) findViewById(R.id.list);
                list.setAdapter(adapter);

                list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // position matches the array index because the adapter was built from the
                        // arrays in the same row order.
                        GlobalVar.mohtavaId = Id[position];


                        // A null text leaves the previous mohtavaMatn in place. For example,
                        // tapping a row with text "a" and then a row with null text keeps "a", and
                        // that is the value the address below is built from.
                        if (Matn[position] != null)
                            GlobalVar.mohtavaMatn = Matn[position];

                        // In other sections a tap only updates the GlobalVar fields.
                        if ("noheNava".equals(GlobalVar.bakhsh)) {
                            // The content column holds the file name of the audio track
                            String videourl = "http://media.example/RoozShomar/nava/" + GlobalVar.mohtavaMatn + ".mp3";
                            Toast.makeText(getApplicationContext(),videourl ,Toast.LENGTH_LONG).show();
                            try {
                                // If no installed app handles the intent, startActivity throws,
                                // and the catch below shows the exception as a toast.
                                Uri uri = Uri.parse(videourl);

                                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                                intent.setDataAndType(uri, "video/mpg");
                                startActivity(intent);
                            } catch (Exception ee) {
                                Toast.makeText(getApplicationContext(), ee.toString(), Toast.LENGTH_LONG).show();
                            }

                        }
                    }
                });

            } catch (SQLException sqle) {
                // Rethrown to the outer catch, which reports it as a toast instead of letting
                // onCreate fail.
                throw sqle;
            }
        } catch (Exception ee) {
            // The Error thrown when database creation fails is not an Exception, so it is not
            // caught here.
            Toast.makeText(getApplicationContext(), ee.toString(), Toast.LENGTH_LONG).show();
        }


        ImageView mImage = (ImageView) findViewById(R.id.ImageViewBack);
        // The background is chosen after the try block, so it is set even when loading the list
        // failed; an unmatched value falls back to abi.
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
                break;
        }

    }
}
