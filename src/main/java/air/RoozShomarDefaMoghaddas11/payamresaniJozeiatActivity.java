/*
 * Shows the single payamresani record whose id is in GlobalVar.mohtavaId and lets the user share
 * it as plain text. onCreate sizes two containers, opens the database the same way the list screen
 * does, and reads the row. It then switches to the activity_detail layout and fills its detail
 * TextView with normalized text whose Latin digits are turned into Persian digits. The share image
 * sends the title, the body and fixed footer lines through an ACTION_SEND chooser. The background
 * image is picked from GlobalVar.rang_ after the try block, so it is set whether or not the row
 * loaded.
 */
package air.RoozShomarDefaMoghaddas11;

import android.content.Intent;
import android.database.Cursor;
import android.database.SQLException;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.AbsoluteLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.io.IOException;

public class payamresaniJozeiatActivity extends AppCompatActivity {

    private RelativeLayout rlParent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payamresani_jozeiat);


        TextView TextViewOnvanSafhe=(TextView)findViewById(R.id.TextViewOnvanSafhe);
        TextViewOnvanSafhe.setTypeface(GlobalVar.BTrafcBd_font);
        TextViewOnvanSafhe.setText(GlobalVar.bakhshFarsi);

        // These containers belong to the first layout; they sit 23% and 43% down the screen, the
        // second 40% of the screen tall.
        AbsoluteLayout.LayoutParams paramonvan_safahat=new AbsoluteLayout.LayoutParams(GlobalVar.screenWidth/100*90,GlobalVar.screenHeight/100*20,GlobalVar.screenWidth/100*7, GlobalVar.screenHeight/100*23);
        rlParent = (RelativeLayout) findViewById(R.id.rlParentonvan_safahat);
        rlParent.setLayoutParams(paramonvan_safahat);

        AbsoluteLayout.LayoutParams paramasli_fehrest=new AbsoluteLayout.LayoutParams(GlobalVar.screenWidth/100*90,GlobalVar.screenHeight/100*40,GlobalVar.screenWidth/100*7, GlobalVar.screenHeight/100*43);
        rlParent = (RelativeLayout) findViewById(R.id.rlParentasli_fehrest);
        rlParent.setLayoutParams(paramasli_fehrest);







        try {


            DataBaseHelper  myDbHelper = new DataBaseHelper(this);

            try {

                myDbHelper.createDataBase();

            } catch (IOException ioe) {

                // Error is not an Exception, so this escapes the outer catch and leaves onCreate
                // entirely instead of becoming a toast.
                throw new Error("Unable to create database");

            }
            try {

                myDbHelper.openDataBase();

                // The id comes from the tap on the list screen.
                Cursor allrows = myDbHelper.getReadableDatabase().rawQuery("SELECT * FROM payamresani where id="+ GlobalVar.mohtavaId, null);

                // The result of moveToFirst is not checked; if no row matches, getString throws
                // and the outer catch shows the exception as a toast.
                allrows.moveToFirst();


                // Column 2 holds the title and column 3 the body text.
                String Onvan=allrows.getString(2);
                String Matn=allrows.getString(3);
                allrows.close();
                myDbHelper.close();

                // The whole layout is replaced here, so the detail, ImageViewEshterak and
                // ImageViewBack lookups that follow search activity_detail; if anything above
                // failed, the first layout stays on screen instead.
                setContentView(R.layout.activity_detail);

                TextView TextViewDetail=(TextView)findViewById(R.id.detail);
                // A ScrollingMovementMethod lets a long body scroll inside the TextView itself.
                TextViewDetail.setMovementMethod(new ScrollingMovementMethod());

                // The title gets the same joiner and mark cleanup as on the list, plus Arabic yeh
                // changed to Persian yeh, before it goes into the shared text.
                Onvan = Onvan.replace("\u200d", "\u200c"); // half space
                Onvan = Onvan.replace("\u200e", "\u200c"); // half space
                Onvan = Onvan.replace("\u200f", "\u200c"); // half space
                Onvan = Onvan.replace("ي", "ی");
                // the displayed text gets Persian digits; the shared text keeps the original
                String text = Matn;
                text = text.replace("\u200d", "\u200c"); // half space
                text = text.replace("\u200e", "\u200c"); // half space
                text = text.replace("\u200f", "\u200c"); // half space

                text = text.replace("ي", "ی");


                // Each Latin digit maps to its Persian form, so "1365" is shown as "۱۳۶۵".
                text = text.replace("0", "۰");
                text = text.replace("1", "۱");
                text = text.replace("2", "۲");
                text = text.replace("3", "۳");
                text = text.replace("4", "۴");
                text = text.replace("5", "۵");
                text = text.replace("6", "۶");
                text = text.replace("7", "۷");
                text = text.replace("8", "۸");
                text = text.replace("9", "۹");
                TextViewDetail.setText(text);


                // Built from the cleaned title but the raw body, with footer lines appended; it is
                // final so the click listener below can capture it.
                final String Eshterak = Onvan + "\r\n" + Matn+"\r\n"+"نرم افزار اندروید روزشمار دفاع مقدس"+"\r\n"+"https://cafebazaar.ir/app/air.RoozShomarDefaMoghaddas11/?l=fa"+"\r\n"+"کانال دفاع مقدسی ها"+
                        "\r\n"+"https://t.me/example_channel";
                ImageView ImageViewEshterak=(ImageView)findViewById(R.id.ImageViewEshterak);
                ImageViewEshterak.setOnClickListener(new ImageView.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent shareIntent = new Intent();
                        // ACTION_SEND with text/plain lets any app that accepts plain text receive
                        // the message; the chooser asks the user each time.
                        shareIntent.setAction(Intent.ACTION_SEND);
                        shareIntent.setType("text/plain");
                        shareIntent.putExtra(Intent.EXTRA_TEXT, Eshterak);
                        startActivity(Intent.createChooser(shareIntent,"Share"));
                    }
                });

            } catch (SQLException sqle){
                // android.database.SQLException is unchecked, so after this toast the rethrow
                // reaches the outer catch, which shows a second toast.
                Toast.makeText(getApplicationContext(), sqle.toString(), Toast.LENGTH_LONG).show();
                throw sqle;
            }

        }catch(Exception ee){
            Toast.makeText(getApplicationContext(), ee.toString(), Toast.LENGTH_LONG).show();

        }

        // When the layout switch succeeded, this finds the back image in activity_detail.
        ImageView mImage = (ImageView) findViewById(R.id.ImageViewBack);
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
