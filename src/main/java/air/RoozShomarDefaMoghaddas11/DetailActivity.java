package air.RoozShomarDefaMoghaddas11;

import android.content.Intent;
import android.database.Cursor;
import android.database.SQLException;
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

        try {

            DataBaseHelper myDbHelper = new DataBaseHelper(this);

            try {

                myDbHelper.createDataBase();

            } catch (IOException ioe) {

                throw new Error("Unable to create database");

            }
            try {

                myDbHelper.openDataBase();

                Cursor allrows = myDbHelper.getReadableDatabase().rawQuery("SELECT * FROM " + GlobalVar.bakhsh + " where id=?", new String[]{String.valueOf(GlobalVar.mohtavaId)});

                allrows.moveToFirst();

                // Columns are read by position: 2 is the title and 3 is the text.
                String Onvan = allrows.getString(2).replace("\u200d", "\u200c").replace("\u200e", "\u200c").replace("\u200f", "\u200c").replace("ي", "ی");
                String Matn = allrows.getString(3);

                TextView TextViewOnvanSafhe = (TextView) findViewById(R.id.TextViewOnvanSafhe);
                TextViewOnvanSafhe.setTypeface(GlobalVar.BTrafcBd_font);
                TextViewOnvanSafhe.setText(adadFarsi(Onvan));

                TextView TextViewDetail = (TextView) findViewById(R.id.detail);
                TextViewDetail.setMovementMethod(new ScrollingMovementMethod());
                TextViewDetail.setText(adadFarsi(Matn.replace("\u200d", "\u200c").replace("\u200e", "\u200c").replace("\u200f", "\u200c").replace("ي", "ی")));

                // The shared text keeps the untouched Matn, as in payamresaniJozeiatActivity.
                final String Eshterak = Onvan + "\r\n" + Matn + "\r\n" + "نرم افزار اندروید روزشمار دفاع مقدس" + "\r\n" + "https://cafebazaar.ir/app/air.RoozShomarDefaMoghaddas11/?l=fa" + "\r\n" + "کانال دفاع مقدسی ها" +
                        "\r\n" + "https://t.me/example_channel";
                ImageView ImageViewEshterak = (ImageView) findViewById(R.id.ImageViewEshterak);
                ImageViewEshterak.setOnClickListener(new ImageView.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent shareIntent = new Intent();
                        shareIntent.setAction(Intent.ACTION_SEND);
                        shareIntent.setType("Text/plain");
                        shareIntent.putExtra(Intent.EXTRA_TEXT, Eshterak);
                        startActivity(Intent.createChooser(shareIntent, "Share"));
                    }
                });

            } catch (SQLException sqle) {
                throw sqle;
            }

        } catch (Exception ee) {
            Toast.makeText(getApplicationContext(), ee.toString(), Toast.LENGTH_LONG).show();
        }

        ImageView mImage = (ImageView) findViewById(R.id.ImageViewBack);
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

    // ASCII digits become Persian digits for display.
    private String adadFarsi(String matn) {
        return matn.replace("0", "۰").replace("1", "۱").replace("2", "۲").replace("3", "۳").replace("4", "۴").replace("5", "۵").replace("6", "۶").replace("7", "۷").replace("8", "۸").replace("9", "۹");
    }
}
