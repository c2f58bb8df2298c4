/*
 * Shows one randomly chosen row from the table named in GlobalVar.bakhsh and lets the user share
 * it. onCreate opens the database, stores a random id in GlobalVar.mohtavaId, and reads column 3
 * of the matching row. The text is rendered as HTML after the zero-width and yeh cleanup, and a
 * share string is built for the ACTION_SEND chooser. The header is set from GlobalVar.bakhshFarsi
 * after the try block, so it appears even when loading fails.
 */
package air.RoozShomarDefaMoghaddas11;

import android.content.Intent;
import android.database.Cursor;
import android.database.SQLException;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.IOException;
import java.util.Random;

public class tafaolBeShohadaMatnActivity extends  AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tafaol_be_shohada_matn);

        try {


            DataBaseHelper  myDbHelper = new DataBaseHelper(this);

            try {

                myDbHelper.createDataBase();

            } catch (IOException ioe) {

                // Error is not caught by the catch(Exception) below, so a failed createDataBase
                // leaves onCreate.
                throw new Error("Unable to create database");

            }
            try {

                myDbHelper.openDataBase();

                // nextInt(239) returns 0 to 238 inclusive; if no row has the chosen id, getString
                // below throws and the outer catch shows a toast.
                GlobalVar.mohtavaId = new Random().nextInt(240-1);
                // The table name comes from GlobalVar.bakhsh, which the entry screen sets to
                // "tafaolBeShohada".
                Cursor allrows = myDbHelper.getReadableDatabase().rawQuery("SELECT * FROM " + GlobalVar.bakhsh + " where id="+ GlobalVar.mohtavaId, null);

                allrows.moveToFirst();

                String Detail = allrows.getString(3);
                allrows.close();
                myDbHelper.close();



                // The same layout is inflated again, and the views looked up below come from this
                // second inflation.
                setContentView(R.layout.activity_tafaol_be_shohada_matn);

                TextView TextViewDetail = (TextView) findViewById(R.id.detail);
                TextViewDetail.setMovementMethod(new ScrollingMovementMethod());
                // The wrapper puts line breaks before the text, and the replacements run over the
                // whole markup string, so HTML tags inside Detail are also interpreted by
                // Html.fromHtml.
                TextViewDetail.setText(Html.fromHtml(("<br/>"+"<font color=#222020>"+"<br/>"+"</font>"+" <font color=#000000>"+"<br/>"+Detail+"</font>").replace("\u200d", "\u200c").replace("\u200e", "\u200c").replace("\u200f", "\u200c").replace("ي", "ی")));

                ///////////////////////////////////////  prepare text for share ///////////////////
                final String Eshterak = "\r\n"  + Detail + "\r\n" + "نرم افزار اندروید روزشمار دفاع مقدس"+"\r\n"+"https://cafebazaar.ir/app/air.RoozShomarDefaMoghaddas11/?l=fa"+"\r\n"+"کانال دفاع مقدسی ها"+
                        "\r\n"+"https://t.me/example_channel";
                // The share string uses the raw Detail without the cleanup applied to the
                // displayed text; it is final so the listener can capture it.
                ImageView ImageViewEshterak=(ImageView)findViewById(R.id.ImageViewEshterak);
                ImageViewEshterak.setOnClickListener(new ImageView.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent shareIntent = new Intent();
                        shareIntent.setAction(Intent.ACTION_SEND);
                        shareIntent.setType("text/plain");
                        shareIntent.putExtra(Intent.EXTRA_TEXT, Eshterak);
                        startActivity(Intent.createChooser(shareIntent,"Share"));
                    }
                });

            } catch (SQLException sqle){
                // The rethrown SQLException is unchecked and is caught again by the outer catch,
                // so the user sees two toasts.
                Toast.makeText(getApplicationContext(), sqle.toString(), Toast.LENGTH_LONG).show();
                throw sqle;
            }

        }catch(Exception ee){
            Toast.makeText(getApplicationContext(), ee.toString(), Toast.LENGTH_LONG).show();

        }


        // This runs after the try block, so the header shows GlobalVar.bakhshFarsi even if the row
        // failed to load.
        TextView TextViewOnvanSafhe=(TextView)findViewById(R.id.TextViewOnvanSafhe);
        TextViewOnvanSafhe.setText(GlobalVar.bakhshFarsi);

    }
}
