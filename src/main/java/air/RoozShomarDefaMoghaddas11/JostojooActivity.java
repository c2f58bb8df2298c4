/*
 * Search screen over the local RoozShomarDefaMoghaddas table. onCreate sizes four containers as
 * percentages of the screen size stored in GlobalVar. Each tap on the search icon splits the typed
 * text into words, runs one parameterized LIKE query through DataBaseHelper and fills a
 * CustomListAdapter with the matching titles and ids. Tapping a result stores its id, section and
 * color in GlobalVar and opens DetailActivity. All database work runs on the UI thread inside the
 * click handler.
 */
package air.RoozShomarDefaMoghaddas11;

import android.content.Intent;
import android.database.Cursor;
import android.database.SQLException;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.AbsoluteLayout;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import java.io.IOException;

public class JostojooActivity extends AppCompatActivity {
    private RelativeLayout rlParent;
    private String MatnJostojoo;

    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jostojoo);

        // The arguments are width, height, x and y. Integer math divides before multiplying, so
        // for a 1080-pixel width, 1080/100*45 is 10*45 = 450, not 486. Every size is 0 if
        // GlobalVar.screenWidth and screenHeight were never set.
        AbsoluteLayout.LayoutParams paramImageViewlogo_ = new AbsoluteLayout.LayoutParams
                (GlobalVar.screenWidth/100*45, GlobalVar.screenHeight/100*15, GlobalVar.screenWidth/100*30,GlobalVar.screenHeight/100*3);
        // rlParent is reused as a scratch reference; each assignment only serves the
        // setLayoutParams call right after it.
        rlParent = (RelativeLayout)findViewById(R.id.rlParentImageViewlogo_);
        rlParent.setLayoutParams(paramImageViewlogo_);//هدر
        AbsoluteLayout.LayoutParams paramEditTextJostojoo = new AbsoluteLayout.LayoutParams
                (GlobalVar.screenWidth/100*70, GlobalVar.screenHeight/100*5, GlobalVar.screenWidth/100*20,GlobalVar.screenHeight/100*20);
        rlParent = (RelativeLayout)findViewById(R.id.rlParentEditTextJostojoo);
        rlParent.setLayoutParams(paramEditTextJostojoo);
        AbsoluteLayout.LayoutParams paramImageViewJostojoo = new AbsoluteLayout.LayoutParams
                (GlobalVar.screenWidth/100*20, GlobalVar.screenHeight/100*5, GlobalVar.screenWidth/100*0,GlobalVar.screenHeight/100*20);
        rlParent = (RelativeLayout)findViewById(R.id.rlParentImageViewJostojoo);
        rlParent.setLayoutParams(paramImageViewJostojoo);
        AbsoluteLayout.LayoutParams paramListView1 = new AbsoluteLayout.LayoutParams
                (GlobalVar.screenWidth/100*80, GlobalVar.screenHeight/100*45, GlobalVar.screenWidth/100*10,GlobalVar.screenHeight/100*30);
        rlParent = (RelativeLayout)findViewById(R.id.rlParentListView1);
        rlParent.setLayoutParams(paramListView1);
        ImageView ImageViewJostojoo = (ImageView)this.findViewById(R.id.ImageViewJostojoo);
        ImageViewJostojoo.setOnClickListener( new View.OnClickListener() {
            public void onClick(View v) {

                EditText edit=(EditText)findViewById(R.id.EditTextJostojoo);
                // Read at click time, so each tap searches whatever is currently typed.
                MatnJostojoo=edit.getText().toString();

                try
                {
                    DataBaseHelper myDbHelper = new DataBaseHelper(JostojooActivity.this);
                    try
                    {
                        // createDataBase runs before openDataBase on every click. An IOException
                        // becomes an Error, which is not an Exception, so the outer catch does not
                        // handle it.
                        myDbHelper.createDataBase();
                    }
                    catch (IOException e)
                    {
                        throw new Error("Unable to create database");
                    }
                    try
                    {
                        myDbHelper.openDataBase();
                        // The "1=1" condition lets every word's clause, the first included, begin
                        // with "and".
                        String stringsql="SELECT * FROM RoozShomarDefaMoghaddas where 1=1 " ;
                        // Splitting on a single space means every word must appear somewhere in
                        // onvan. For example, "ab cd" gives two clauses with the arguments "%ab%"
                        // and "%cd%". Empty input gives one empty token, so its only clause is
                        // like '%%', which matches every row with a non-null onvan; repeated
                        // spaces add more '%%' clauses.
                        String kalamatejostojoo[]=MatnJostojoo.split(" ");
                        // each search word is bound as a query argument
                        String[] argumanha=new String[kalamatejostojoo.length];
                        // shomarandeh advances together with the loop, so each placeholder gets
                        // the argument at the same position.
                        int shomarandeh=0;
                        for (String kalamejostojoo:kalamatejostojoo  )
                        {
                            stringsql=stringsql  +" and onvan like ? " ;
                            argumanha[shomarandeh++]="%"+kalamejostojoo +"%";
                        }

                        Cursor allrows_jostojoo_RoozShomarDefaMoghaddas=myDbHelper.getReadableDatabase().rawQuery(stringsql, argumanha);

                        // A search with no matches still goes on: zero-length arrays give an empty
                        // adapter, which replaces any earlier results.
                        if  (allrows_jostojoo_RoozShomarDefaMoghaddas.getCount()==0 )
                        {
                            Toast.makeText(getApplicationContext(), "\u062f\u0631 \u0628\u062e\u0634 \u0631\u0648\u0632\u0634\u0645\u0627\u0631 \u062f\u0641\u0627\u0639 \u0645\u0642\u062f\u0633 \u0645\u0648\u0631\u062f\u06cc \u06cc\u0627\u0641\u062a \u0646\u0634\u062f", Toast.LENGTH_SHORT).show();
                        }
                        // The arrays are sized from the row count and declared final so the row
                        // click listener can capture them.
                        final Integer[] Id=new Integer[allrows_jostojoo_RoozShomarDefaMoghaddas.getCount()];
                        final String[] Guid=new String[allrows_jostojoo_RoozShomarDefaMoghaddas.getCount()];
                        final String [] Onvan=new String[allrows_jostojoo_RoozShomarDefaMoghaddas.getCount()];
                        final String [] bakhsh=new String[allrows_jostojoo_RoozShomarDefaMoghaddas.getCount()];

                        int i=0;
                        if (allrows_jostojoo_RoozShomarDefaMoghaddas.moveToFirst())
                        {
                            do
                            {
                                // Columns are read by position, so the table's first three columns
                                // must stay in the order id, guid, title.
                                Id[i]=allrows_jostojoo_RoozShomarDefaMoghaddas.getInt(0);
                                Guid[i]=allrows_jostojoo_RoozShomarDefaMoghaddas.getString(1);
                                Onvan[i] = allrows_jostojoo_RoozShomarDefaMoghaddas.getString(2);
                                // Every hit gets the same section name because only this one table
                                // is searched; it reaches the next screen through
                                // GlobalVar.bakhsh.
                                bakhsh[i]="RoozShomarDefaMoghaddas";
                                i++;
                            }
                            while (allrows_jostojoo_RoozShomarDefaMoghaddas.moveToNext());
                        }
                        // The cursor and helper can be closed before the adapter is built because
                        // the arrays already hold copies of the values.
                        allrows_jostojoo_RoozShomarDefaMoghaddas.close();
                        myDbHelper.close();
                        //**** کد زیر برای نمایش موضوع ها در لیست ویو مورد استفاده قرار گرفته است.*************
                        CustomListAdapter adapter=new CustomListAdapter(JostojooActivity.this,  Onvan, Id );
                        ListView list=(ListView)findViewById(R.id.ListView1);
                        list.setAdapter(adapter);
                        list.setOnItemClickListener(new AdapterView.OnItemClickListener()
                        {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id)
                            {
                                // position indexes the arrays directly because the adapter was
                                // built from Onvan and Id in cursor order. All three GlobalVar
                                // fields are set before startActivity so they are in place when
                                // DetailActivity starts.
                                GlobalVar.mohtavaId=Id[position];
                                Log.d("bakhsh", bakhsh[position]);
                                GlobalVar.bakhsh=bakhsh[position];
                                GlobalVar.rang_= GlobalVar.rang.abi;
                                startActivity(new Intent(JostojooActivity.this, DetailActivity.class));
                            }
                        });
                    }
                    catch (SQLException sqle)
                    {
                        // android.database.SQLException is unchecked, so the rethrow reaches the
                        // outer catch, which shows it as a long toast.
                        throw sqle;
                    }
                }
                catch (Exception ne)
                {
                    Toast.makeText(getApplicationContext(), ne.toString(), Toast.LENGTH_LONG).show();
                }
            }
        });

    }
}
