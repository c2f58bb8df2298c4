/*
 * Reads one row of the current section's table and fills a title and a scrolling text with it.
 * Both have their joiner and direction marks normalised and their digits turned Persian. Sharing
 * sends the title with the raw text. The query, the share action and the background choice all
 * read static GlobalVar fields rather than intent extras. The background comes from
 * GlobalVar.rang_.
 */
package air.RoozShomarDefaMoghaddas11;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.IOException;

/**
 * Shows the row GlobalVar.mohtavaId of the table named by GlobalVar.bakhsh and lets the user share
 * it as plain text.
 */
public class DetailActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail);

        DataBaseHelper myDbHelper = new DataBaseHelper(this);
        try {
            myDbHelper.createDataBase();
            myDbHelper.openDataBase();
            // Only the id is bound as a parameter. The table name is concatenated, so
            // GlobalVar.bakhsh must hold an existing table's name.
            Cursor allrows = myDbHelper.getReadableDatabase().rawQuery("SELECT * FROM " + GlobalVar.bakhsh + " where id=?", new String[]{String.valueOf(GlobalVar.mohtavaId)});
            // If no row matches, moveToFirst returns false and the next getString throws. The
            // generic catch below turns that into a toast, and the texts stay unset.
            allrows.moveToFirst();

            // Columns are read by position: 2 is the title and 3 is the text.
            String Onvan = allrows.getString(2).replace("\u200d", "\u200c").replace("\u200e", "\u200c").replace("\u200f", "\u200c").replace("ي", "ی");
            String Matn = allrows.getString(3);
            // The cursor and the helper are closed as soon as both strings are read, before the
            // views are filled.
            allrows.close();
            myDbHelper.close();

            TextView TextViewOnvanSafhe = (TextView) findViewById(R.id.TextViewOnvanSafhe);
            TextViewOnvanSafhe.setTypeface(GlobalVar.BTrafcBd_font);
            TextViewOnvanSafhe.setText(adadFarsi(Onvan));
            TextView TextViewDetail = (TextView) findViewById(R.id.detail);
            TextViewDetail.setMovementMethod(new ScrollingMovementMethod());
            // Both texts get the same normalisation: U+200D, U+200E and U+200F become U+200C, and
            // Arabic yeh becomes Persian yeh. Digit conversion runs last.
            TextViewDetail.setText(adadFarsi(Matn.replace("\u200d", "\u200c").replace("\u200e", "\u200c").replace("\u200f", "\u200c").replace("ي", "ی")));

            // The shared text keeps the untouched Matn, as in payamresaniJozeiatActivity.
            final String Eshterak = Onvan + "\r\n" + Matn + "\r\n" + "نرم افزار اندروید روزشمار دفاع مقدس" + "\r\n" + "https://cafebazaar.ir/app/air.RoozShomarDefaMoghaddas11/?l=fa" + "\r\n" + "کانال دفاع مقدسی ها" +
                    "\r\n" + "https://t.me/example_channel";
            // Eshterak is final so that the listener can capture it. Each tap builds a new
            // ACTION_SEND chooser.
            findViewById(R.id.ImageViewEshterak).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(Intent.createChooser(new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, Eshterak), "Share"));
                }
            });
        } catch (IOException ioe) {
            // An IOException can only come from createDataBase. It is rethrown as an Error, which
            // the Exception handler below does not catch.
            throw new Error("Unable to create database");
        } catch (Exception ee) {
            Toast.makeText(getApplicationContext(), ee.toString(), Toast.LENGTH_LONG).show();
        }

        // The backgrounds in the order of the GlobalVar.rang codes.
        int[] rangha = {R.drawable.abi, R.drawable.banafsh, R.drawable.ghermez, R.drawable.piazi, R.drawable.sabz, R.drawable.soorati, R.drawable.zard};
        ImageView mImage = (ImageView) findViewById(R.id.ImageViewBack);
        // This runs even when loading failed. The code indexes rangha, so it must lie in 0..6; a
        // code of 2 selects R.drawable.ghermez.
        mImage.setImageResource(rangha[GlobalVar.rang_.getCode()]);
    }

    // ASCII digits become Persian digits for display.
    private String adadFarsi(String matn) {
        // Each ASCII digit is replaced in turn, so "42" becomes "۴۲". Other characters are left as
        // they are.
        return matn.replace("0", "۰").replace("1", "۱").replace("2", "۲").replace("3", "۳").replace("4", "۴").replace("5", "۵").replace("6", "۶").replace("7", "۷").replace("8", "۸").replace("9", "۹");
    }
}
