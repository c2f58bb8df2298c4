/*
 * Lists the titles of every row in the payamresani table and opens the detail screen for the row
 * the user taps. onCreate sizes three containers as percentages of the screen size held in
 * GlobalVar. It then calls DataBaseHelper.createDataBase and openDataBase, copies each row into
 * parallel id and title arrays, and binds the titles to the ListView through CustomListAdapter. A
 * tap writes the row's id to the shared GlobalVar.mohtavaId before starting
 * payamresaniJozeiatActivity, which reads that field. The header text and the background image
 * also come from GlobalVar state set by earlier screens.
 */
package air.RoozShomarDefaMoghaddas11;

import android.content.Intent;
import android.database.Cursor;
import android.database.SQLException;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AbsoluteLayout;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.io.IOException;

public class payamresaniFehrestActivity extends AppCompatActivity {

    /**
     * Reused for each of the three containers in turn, so after onCreate it holds only the last
     * one found.
     */
    private RelativeLayout rlParent;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payamresani_fehrest);

        TextView TextViewOnvanSafhe=(TextView)findViewById(R.id.TextViewOnvanSafhe);
        TextViewOnvanSafhe.setTypeface(GlobalVar.BTrafcBd_font);
        TextViewOnvanSafhe.setText(GlobalVar.bakhshFarsi);

        // The integer division runs before the multiplication, so a 1080 px wide screen gives
        // 1080/100 = 10, then 10*90 = 900 px, not 972; the four arguments are width, height, x and
        // y.
        AbsoluteLayout.LayoutParams paramonvan_safahat=new AbsoluteLayout.LayoutParams(GlobalVar.screenWidth/100*90,GlobalVar.screenHeight/100*20,GlobalVar.screenWidth/100*7, GlobalVar.screenHeight/100*15);
        rlParent = (RelativeLayout) findViewById(R.id.rlParentonvan_safahat);
        rlParent.setLayoutParams(paramonvan_safahat);

        // The main list area starts 20% down and is 70% of the screen tall, so its bottom edge
        // sits at 90% of the height.
        AbsoluteLayout.LayoutParams paramasli_fehrest=new AbsoluteLayout.LayoutParams(GlobalVar.screenWidth/100*90,GlobalVar.screenHeight/100*70,GlobalVar.screenWidth/100*7, GlobalVar.screenHeight/100*20);
        rlParent = (RelativeLayout) findViewById(R.id.rlParentasli_fehrest);
        rlParent.setLayoutParams(paramasli_fehrest);

        AbsoluteLayout.LayoutParams paramrazmande_ha=new AbsoluteLayout.LayoutParams(GlobalVar.screenWidth/100*70,GlobalVar.screenHeight/100*30,GlobalVar.screenWidth/100*15, GlobalVar.screenHeight/100*80);
        rlParent = (RelativeLayout) findViewById(R.id.rlParentrazmande_ha);
        rlParent.setLayoutParams(paramrazmande_ha);

        try {

            DataBaseHelper myDbHelper = new DataBaseHelper(this);

            try {
                // The database must be created before openDataBase runs; each failure is rethrown
                // unchanged so the outer catch shows it as a toast.
                myDbHelper.createDataBase();
            } catch (IOException ioe) {
                throw ioe;
            }

            try {
                myDbHelper.openDataBase();
            } catch (SQLException sqle) {
                throw sqle;
            }

            // SELECT * is read by position below: column 0 is the id, 1 is a GUID and 2 is the
            // title.
            Cursor allrows = myDbHelper.getReadableDatabase().rawQuery("SELECT * FROM payamresani", null);
            // The arrays are sized from getCount, so i can never run past them; an empty table
            // gives zero-length arrays, moveToFirst returns false and the list shows nothing.
            final Integer[] Id = new Integer[allrows.getCount()];
            String[] Guid = new String[allrows.getCount()];
            String[] Onvan = new String[allrows.getCount()];

            int i = 0;
            if (allrows.moveToFirst()) {
                do {
                    Id[i] = allrows.getInt(0);
                    Guid[i] = allrows.getString(1);
                    Onvan[i] = allrows.getString(2);

                    // Zero-width joiner, left-to-right mark and right-to-left mark all become
                    // zero-width non-joiners; a NULL title makes replace throw, and the outer
                    // catch turns that into a toast with no adapter set.
                    Onvan[i] = Onvan[i].replace("\u200d", "\u200c"); // half space
                    Onvan[i] = Onvan[i].replace("\u200e", "\u200c"); // half space
                    Onvan[i] = Onvan[i].replace("\u200f", "\u200c"); // half space


                    i++;
                } while (allrows.moveToNext());
            }
            // The rows are already copied into the arrays, so the cursor and the helper can be
            // closed before the adapter is built.
            allrows.close();
            myDbHelper.close();


            // Titles and ids stay index-aligned, so list position n shows Onvan[n] and maps back
            // to Id[n].
            CustomListAdapter adapter = new CustomListAdapter(this, Onvan, Id);


            ListView list = (ListView) findViewById(R.id.list);
            list.setAdapter(adapter);


            list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // This must be set before startActivity because the detail screen reads the id
                    // in its own onCreate.
                    GlobalVar.mohtavaId=Id[position];
                    startActivity(new Intent(payamresaniFehrestActivity.this, payamresaniJozeiatActivity.class));
                }
            });

        } catch (Exception ee) {
            // Any failure above only shows a toast; the background image below is still set.
            Toast.makeText(getApplicationContext(), ee.toString(), Toast.LENGTH_LONG).show();
        }


        ImageView mImage = (ImageView) findViewById(R.id.ImageViewBack);
        // The background follows the colour chosen on an earlier screen, and any value not listed
        // falls back to the abi image.
        switch (GlobalVar.rang_) {
            case zard:
                mImage.setImageResource(R.drawable.zard);
                break;
            case abi:
                mImage.setImageResource(R.drawable.abi);
                break;
            case sabz:
                mImage.setImageResource(R.drawable.sabz);
                break;
            case ghermez:
                mImage.setImageResource(R.drawable.ghermez);
                break;
            case piazi:
                mImage.setImageResource(R.drawable.piazi);
                break;
            case banafsh:
                mImage.setImageResource(R.drawable.banafsh);
                break;
            case soorati:
                mImage.setImageResource(R.drawable.soorati);
                break;
            default:
                mImage.setImageResource(R.drawable.abi);
                break;
        }
    }
}
