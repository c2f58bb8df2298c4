/*
 * Lists every row of the table named by GlobalVar.bakhsh, titled with GlobalVar.bakhshFarsi in the
 * BTrafcBd typeface, over a background chosen from GlobalVar.rang_. onCreate lays out three
 * containers as screen percentages, then reads id, guid and title by column position through
 * DataBaseHelper. It normalizes the titles and binds them to a CustomListAdapter. Tapping a row
 * stores its id in GlobalVar.mohtavaId and opens DetailActivity. Callers such as ErsalMatnActivity
 * set these globals before starting this screen.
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

public class ListActivity extends AppCompatActivity {
    private RelativeLayout rlParent;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        TextView TextViewOnvanSafhe=(TextView)findViewById(R.id.TextViewOnvanSafhe);
        TextViewOnvanSafhe.setTypeface(GlobalVar.BTrafcBd_font);
        TextViewOnvanSafhe.setText(GlobalVar.bakhshFarsi);
        // The arguments are width, height, x and y, with division first: a 2000-pixel height gives
        // 2000/100*70 = 1400, but a 1999-pixel height gives 19*70 = 1330.
        AbsoluteLayout.LayoutParams paramonvan_safahat = new AbsoluteLayout.LayoutParams
                (GlobalVar.screenWidth/100*90, GlobalVar.screenHeight/100*20, GlobalVar.screenWidth/100*7,GlobalVar.screenHeight/100*15);
        rlParent = (RelativeLayout)findViewById(R.id.rlParentonvan_safahat);
        rlParent.setLayoutParams(paramonvan_safahat);
        AbsoluteLayout.LayoutParams paramasli_fehrest = new AbsoluteLayout.LayoutParams
                (GlobalVar.screenWidth/100*90, GlobalVar.screenHeight/100*70, GlobalVar.screenWidth/100*7,GlobalVar.screenHeight/100*20);
        rlParent = (RelativeLayout)findViewById(R.id.rlParentasli_fehrest);
        rlParent.setLayoutParams(paramasli_fehrest);
        AbsoluteLayout.LayoutParams paramrazmande_ha = new AbsoluteLayout.LayoutParams
                (GlobalVar.screenWidth/100*70, GlobalVar.screenHeight/100*30, GlobalVar.screenWidth/100*15,GlobalVar.screenHeight/100*80);
        rlParent = (RelativeLayout)findViewById(R.id.rlParentrazmande_ha);
        rlParent.setLayoutParams(paramrazmande_ha);
        //************ کدهای زیر جهت ارتباط با دیتابیس استفاده می شوند.***********
        try
        {

            DataBaseHelper myDbHelper = new DataBaseHelper(this);
            try
            {
                // The database is created if needed before it is opened. An IOException becomes an
                // Error, which escapes the outer catch (Exception).
                myDbHelper.createDataBase();
            }
            catch (IOException e)
            {
                throw new Error("Unable to create database");
            }
            try
            {
                myDbHelper.openDataBase();
                // The table name is taken from GlobalVar.bakhsh, so it must name an existing
                // table; otherwise rawQuery throws, the outer catch shows the error, and the list
                // gets no adapter.
                Cursor allrows=myDbHelper.getReadableDatabase().rawQuery("SELECT * FROM "+GlobalVar.bakhsh  , null);

                // The arrays are sized from the row count and declared final so the click listener
                // can capture them.
                final Integer[] Id=new Integer[allrows.getCount()];
                final String[] Guid=new String[allrows.getCount()];
                final String [] Onvan=new String[allrows.getCount()];

                int i=0;
                if (allrows.moveToFirst())
                {
                    do
                    {
                        // Columns are read by position, so each listed table must keep id, guid
                        // and title as its first three columns.
                        Id[i]=allrows.getInt(0);
                        Guid[i]=allrows.getString(1);
                        Onvan[i] = allrows.getString(2);
                        // normalise joiners/direction marks to ZWNJ and Arabic yeh to Persian yeh
                        Onvan[i] = Onvan[i].replace("\u200D","\u200C");
                        Onvan[i] = Onvan[i].replace("\u200E","\u200C");
                        Onvan[i] = Onvan[i].replace("\u200F","\u200C");
                        // The replacements run before the adapter is built, so the list shows only
                        // the normalized titles.
                        Onvan[i] = Onvan[i].replace("\u064A","\u06CC");

                        i++;
                    }
                    while (allrows.moveToNext());
                }
                // The cursor and helper are closed before binding because the arrays already hold
                // copies of the values.
                allrows.close();
                myDbHelper.close();
                CustomListAdapter adapter=new CustomListAdapter(ListActivity.this,  Onvan, Id );
                ListView list=(ListView)findViewById(R.id.list);
                list.setAdapter(adapter);
                list.setOnItemClickListener(new AdapterView.OnItemClickListener()
                {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
                    {
                        // position indexes Id directly because adapter rows follow cursor order;
                        // GlobalVar.bakhsh is left as it is, so the next screen stays on this
                        // section.
                        GlobalVar.mohtavaId=Id[position];
                        startActivity(new Intent(ListActivity.this, DetailActivity.class));
                    }
                });
            }
            catch (SQLException sqle)
            {
                // android.database.SQLException is unchecked, so the rethrow lands in the outer
                // catch below.
                throw sqle;
            }
        }
        catch (Exception ne)
        {
            // A failure is reported as a toast and onCreate carries on, so the background below is
            // still set.
            Toast.makeText(getApplicationContext(), ne.toString()  , Toast.LENGTH_LONG).show();
        }
        //************ کد های زیر برای تعیین رنگ صفحه کاربرد دارند.***********
        ImageView mImage = (ImageView) findViewById(R.id.ImageViewBack);
        // Each of the seven rang constants has its own case and maps to the drawable of the same
        // name.
        switch (GlobalVar.rang_)
        {
            case  abi:
                mImage.setImageResource(R.drawable.abi);
                break;
            case  banafsh:
                mImage.setImageResource(R.drawable.banafsh);
                break;
            case  ghermez:
                mImage.setImageResource(R.drawable.ghermez);
                break;
            case  piazi:
                mImage.setImageResource(R.drawable.piazi);
                break;
            case  sabz:
                mImage.setImageResource(R.drawable.sabz);
                break;
            case  soorati:
                mImage.setImageResource(R.drawable.soorati);
                break;
            case  zard:
                mImage.setImageResource(R.drawable.zard);
                break;
            default:
                mImage.setImageResource(R.drawable.abi);
                break;
        }
    }
}
