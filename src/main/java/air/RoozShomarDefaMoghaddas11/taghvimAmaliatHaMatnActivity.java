/*
 * Shows the full text of one record picked on the list screen and lets the user share it as plain
 * text. onCreate prepares the bundled database and reads the row whose id equals
 * GlobalVar.shenasehAmaliatId. It renders that row's title, identity text and body as HTML in a
 * scrolling TextView. The share string is built once from the same row and captured by the share
 * button's listener. The background image and page title come from GlobalVar fields set by earlier
 * screens, so this activity must be started after they are filled.
 */
package air.RoozShomarDefaMoghaddas11;

import android.content.Intent;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.IOException;

public class taghvimAmaliatHaMatnActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_taghvim_amaliat_ha_matn);


        try {

            DataBaseHelper myDbHelper = new DataBaseHelper(this);
            try {
                // createDataBase must run before openDataBase so the file exists. An IOException
                // becomes an Error, which the catch (Exception) below does not catch, so it
                // escapes onCreate.
                myDbHelper.createDataBase();
            } catch (IOException ioe) {
                throw new Error("Unable to create database");
            }
            try {
                myDbHelper.openDataBase();
                SQLiteDatabase db = myDbHelper.getReadableDatabase();
                // Columns are read by position from SELECT *, so indexes 2, 3 and 4 depend on the
                // table's column order.
                Cursor c = db.rawQuery("SELECT * FROM RoozShomarDefaMoghaddas where id=" + GlobalVar.shenasehAmaliatId, null);
                // The result of moveToFirst is not checked. If no row matches, getString throws
                // and the outer catch shows that exception as a toast, leaving the text empty.
                c.moveToFirst();
                String Onvan = c.getString(2);
                String Matn = c.getString(3);
                String Shenasnameh = c.getString(4);
                c.close();
                // All values are copied into Strings first, so closing the cursor and helper here
                // does not affect the code below.
                myDbHelper.close();
                TextView TextViewDetail = (TextView) findViewById(R.id.detail);
                TextViewDetail.setMovementMethod(new ScrollingMovementMethod());
                // The title is normalized separately because it is also used in the share text,
                // where the body is shared without this normalization.
                Onvan = Onvan.replace("\u200D", "\u200C").replace("\u200E","\u200C").replace("\u200F","\u200C").replace("\u064A","\u06CC");

                // Normalize joiners and Arabic yeh, and show digits in Persian form
                TextViewDetail.setText(Html.fromHtml(("<br/><font color=#222020>" + Onvan + "<br/></font> <font color=#000000><br/>" + Shenasnameh +"<br/><br/><br/>" + Matn +"</font>").replace("\u200D", "\u200C").replace("\u200E","\u200C").replace("\u200F","\u200C").replace("\u064A","\u06CC").replace("0","۰").replace("1","۱").replace("2","۲").replace("3","۳").replace("4","۴").replace("5","۵").replace("6","۶").replace("7","۷").replace("8","۸").replace("9","۹")));


                // The share text keeps Latin digits, since the digit swap is applied only to the
                // displayed HTML. Its lines are joined with CRLF.
                final String  Eshterak = Onvan + "\r\n" + Matn + "\r\n"
                +"نرم افزار اندروید روزشمار دفاع مقدس" + "\r\n"
                +"https://cafebazaar.ir/app/air.RoozShomarDefaMoghaddas11/?l=fa" +"\r\n"
                +"کانال دفاع مقدس ها" + "\r\n"
                + "https://channel.example/news";


                ImageView ImageViewEshterak=(ImageView)findViewById(R.id.ImageViewEshterak);


                ImageViewEshterak.setOnClickListener(new View.OnClickListener() {
                     public void onClick(View v) {
                           Intent shareIntent = new Intent();

                           shareIntent.setAction(Intent.ACTION_SEND);

                           shareIntent.setType("text/plain");
                           shareIntent.putExtra(Intent.EXTRA_TEXT, Eshterak);
                           // createChooser makes the system show an app picker on each share
                           // instead of using a remembered default.
                           startActivity(Intent.createChooser(shareIntent, "Share"));

                         }

                         });




            } catch (SQLException sqle) {
                // The exception is shown here and then rethrown. Being a runtime exception, it is
                // caught again by the outer handler, so two toasts appear.
                Toast.makeText(getApplicationContext(), sqle.toString(), Toast.LENGTH_LONG).show();

                throw sqle;
            }
        } catch (Exception ee) {
            Toast.makeText(getApplicationContext(), ee.toString(), Toast.LENGTH_LONG).show();

        }

        // This runs even when the database part failed, so the background and title are still set.
        ImageView mImage = (ImageView) findViewById(R.id.ImageViewBack);
        // Any colour without its own case falls back to the abi drawable, the same as case abi.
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

        TextView TextViewOnvanSafhe = (TextView) findViewById(R.id.TextViewOnvanSafhe);
        TextViewOnvanSafhe.setText(GlobalVar.bakhshFarsi);

    }
}
