/*
 * Entry screen whose ImageViewBack click sets the table name in GlobalVar.bakhsh, the Persian
 * header in bakhshFarsi and the colour rang_ to sabz, then starts tafaolBeShohadaMatnActivity.
 * That screen reads all three fields in its onCreate, so they must be assigned before
 * startActivity.
 */
package air.RoozShomarDefaMoghaddas11;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;

public class tafaolBeShohadaActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tafaol_be_shohada);

        ImageView ImageViewBack=(ImageView)findViewById(R.id.ImageViewBack);
        ImageViewBack.setOnClickListener(new ImageView.OnClickListener() {
            @Override
            public void onClick(View v) {

                GlobalVar.bakhsh="tafaolBeShohada";
                GlobalVar.bakhshFarsi="تفأل به شهدا";
                GlobalVar.rang_ = GlobalVar.rang.sabz;
                startActivity(new Intent(tafaolBeShohadaActivity.this, tafaolBeShohadaMatnActivity.class));

            }
        });
    }
}
