/*
 * Shows a menu of four thumbnails, each of which opens the full map viewer for one image. Every
 * click stores that thumbnail's number as a string in GlobalVar.rahianNoorNaghshehName and then
 * starts rahianNoorNaghshehJozeiatActivity. The viewer builds its file name and download URL from
 * that field in its onCreate, so the field has to be written before startActivity.
 */
package air.RoozShomarDefaMoghaddas11;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;

public class rahianNoorNaghshehFehrestActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rahian_noor_naghsheh_fehrest);

        // Thumbnail 1 sets the name "1", which the viewer turns into the file 1.jpg.
        ImageView ImageViewrahiannoornaghshehkoochak_1=(ImageView)findViewById(R.id.ImageViewrahiannoornaghshehkoochak_1);
        ImageViewrahiannoornaghshehkoochak_1.setOnClickListener(new ImageView.OnClickListener() {
            @Override
            public void onClick(View v) {
                GlobalVar.rahianNoorNaghshehName="1";
                startActivity(new Intent(rahianNoorNaghshehFehrestActivity.this, rahianNoorNaghshehJozeiatActivity.class));
            }
        });

        ImageView ImageViewrahiannoornaghshehkoochak_2=(ImageView)findViewById(R.id.ImageViewrahiannoornaghshehkoochak_2);
        ImageViewrahiannoornaghshehkoochak_2.setOnClickListener(new ImageView.OnClickListener() {
            @Override
            public void onClick(View v) {
                GlobalVar.rahianNoorNaghshehName="2";
                startActivity(new Intent(rahianNoorNaghshehFehrestActivity.this, rahianNoorNaghshehJozeiatActivity.class));
            }
        });

        ImageView ImageViewrahiannoornaghshehkoochak_3=(ImageView)findViewById(R.id.ImageViewrahiannoornaghshehkoochak_3);
        ImageViewrahiannoornaghshehkoochak_3.setOnClickListener(new ImageView.OnClickListener() {
            @Override
            public void onClick(View v) {
                GlobalVar.rahianNoorNaghshehName="3";
                startActivity(new Intent(rahianNoorNaghshehFehrestActivity.this, rahianNoorNaghshehJozeiatActivity.class));
            }
        });

        // To add a fifth map, repeat this block with a new view id and name "5".
        ImageView ImageViewrahiannoornaghshehkoochak_4=(ImageView)findViewById(R.id.ImageViewrahiannoornaghshehkoochak_4);
        ImageViewrahiannoornaghshehkoochak_4.setOnClickListener(new ImageView.OnClickListener() {
            @Override
            public void onClick(View v) {
                GlobalVar.rahianNoorNaghshehName="4";
                startActivity(new Intent(rahianNoorNaghshehFehrestActivity.this, rahianNoorNaghshehJozeiatActivity.class));
            }
        });

    }
}
