/*
 * Settings menu with two labels; each one sets the shared GlobalVar section key, Persian title and
 * colour to soorati, then starts its own settings activity.
 */
package air.RoozShomarDefaMoghaddas11;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

public class TanzimatActivity extends AppCompatActivity {



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tanzimat);

        TextView TextViewModiriateAzan = (TextView)findViewById(R.id.TextViewModiriateAzan);
        TextViewModiriateAzan.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // The globals are written before startActivity, so they already hold this section
                // when the started activity is created.
                GlobalVar.bakhsh= "TanzimatAzan";
                GlobalVar.bakhshFarsi= "مدیریت اذان";
                GlobalVar.rang_= GlobalVar.rang.soorati;
                startActivity(new Intent(TanzimatActivity.this,TanzimatAzanActivity.class));


            }
        });




        TextView TextViewModiriateGhalam = (TextView)findViewById(R.id.TextViewModiriateGhalam);
        TextViewModiriateGhalam.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // As above, but selects the font-settings section and TanzimatGhalamActivity; both
                // entries share the soorati colour.
                GlobalVar.bakhsh= "ModiriateGhalam";
                GlobalVar.bakhshFarsi= "مدیریت قلم";
                GlobalVar.rang_= GlobalVar.rang.soorati;
                startActivity(new Intent(TanzimatActivity.this,TanzimatGhalamActivity.class));


            }
        });


    }
}
