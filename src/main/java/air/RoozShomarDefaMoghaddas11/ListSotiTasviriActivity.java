/*
 * Shows the rows of the database table named by GlobalVar.bakhsh as a list of titles, and also
 * displays a numbered image for the section. onCreate copies each row's id and title into arrays,
 * normalizes the titles and hands them to CustomListAdapter. It also sizes three panels from the
 * screen dimensions and picks a background from GlobalVar.rang_. A tap stores the row id in
 * GlobalVar.mohtavaId, then either plays a remote mp4 in an external app or opens DetailActivity.
 * load() shows the cached jpg numbered by the static counter in the static ZoomableImageView,
 * downloading it first through DownloadTask when it is missing; GlobalVar.bakhsh must be set
 * before either path runs.
 */
package air.RoozShomarDefaMoghaddas11;

import android.content.Intent;
import android.database.Cursor;
import android.database.SQLException;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.AbsoluteLayout;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

public class ListSotiTasviriActivity extends AppCompatActivity {

    private RelativeLayout rlParent;

    // shows the cached image for the current counter, or downloads it if missing
    public void load()
    {
        try {

            // The cache path comes from the section and counter, so counter 3 gives
            // ".../<bakhsh>/3.jpg"; the download target below uses the same path, so a later call
            // finds the file.
            String file = "/sdcard/RoozShomarDefaMoghaddas/"+GlobalVar.bakhsh+"/" + String.valueOf(counter) + ".jpg";

            File f = new File(file);//for image
            if (f.exists()) {
                // The stream is closed once the bitmap is decoded; BitmapFactory returns null for
                // data it cannot decode, and the view then receives null.
                FileInputStream fileInputStream = new FileInputStream(f);
                Bitmap bitmap = BitmapFactory.decodeStream(fileInputStream);
                fileInputStream.close();
                touch = (ZoomableImageView) findViewById(R.id.ImageViewax_s4);
                touch.setImageBitmap(bitmap);

            } else {

                // The section folder must exist before DownloadTask writes into it; success stays
                // true when the folder is already there.
                File folder = new File(Environment.getExternalStorageDirectory()
                        + File.separator + "RoozShomarDefaMoghaddas/"+GlobalVar.bakhsh+"/");
                boolean success = true;
                if (!folder.exists()) {

                    success = folder.mkdirs();

                }
                if (success) {
                    DownloadTask d = new DownloadTask(ListSotiTasviriActivity.this,new File("/sdcard/RoozShomarDefaMoghaddas/"+GlobalVar.bakhsh+"/" + String.valueOf(counter) + ".jpg"),"دریافت فایل");
                    d.execute( "http://www.media-host.example/RoozShomar/" + GlobalVar.bakhsh + "/" + String.valueOf(counter) + ".jpg");

                } else {

                    Toast.makeText(this,"مشکلی در انتقال فایل وجود دارد",Toast.LENGTH_LONG).show();
                }


            }

        }catch(Exception e)
        {
            // Every failure, including a failed read of the cached file, is only logged;
            // String.valueOf keeps a null message from throwing.
            Log.d("ListSotiTasviriActivity",String.valueOf(e.getMessage()));
        }

    }
    /**
     * Static, so the image number and view survive across instances and can be set before load()
     * is called.
     */
    public static int counter = 1;
    public static ZoomableImageView touch;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_soti_tasviri);


        TextView TextViewOnvanSafhe = (TextView)findViewById(R.id.TextViewOnvanSafhe);
        TextViewOnvanSafhe.setTypeface(GlobalVar.BTrafcBd_font);
        TextViewOnvanSafhe.setText(GlobalVar.bakhshFarsi);
        // Integer division happens before multiplying, so a 1080-pixel width gives 1080/100*90 =
        // 900, not 972.
        AbsoluteLayout.LayoutParams paramonvan_safahat = new AbsoluteLayout.LayoutParams(GlobalVar.screenWidth/100*90,
                GlobalVar.screenHeight/100*20,
                GlobalVar.screenWidth/100*7,
                GlobalVar.screenHeight/100*15);

        // rlParent is reused for each panel, so after onCreate the field refers to the last one
        // sized.
        rlParent = (RelativeLayout) findViewById(R.id.rlParentonvan_safahat);
        rlParent.setLayoutParams(paramonvan_safahat);
        AbsoluteLayout.LayoutParams paramasli_fehrest = new AbsoluteLayout.LayoutParams(GlobalVar.screenWidth/100*90,
                GlobalVar.screenHeight/100*70,
                GlobalVar.screenWidth/100*7,
                GlobalVar.screenHeight/100*20);
        rlParent = (RelativeLayout) findViewById(R.id.rlParentasli_fehrest);
        rlParent.setLayoutParams(paramasli_fehrest);
        AbsoluteLayout.LayoutParams paramrazmande_ha = new AbsoluteLayout.LayoutParams(GlobalVar.screenWidth/100*70,
                GlobalVar.screenHeight/100*30,
                GlobalVar.screenWidth/100*15,
                GlobalVar.screenHeight/100*80);
        rlParent = (RelativeLayout) findViewById(R.id.rlParentrazmande_ha);
        rlParent.setLayoutParams(paramrazmande_ha);
        try
        {
            DataBaseHelper myDbHelper = new DataBaseHelper(this);

            try {

                myDbHelper.createDataBase();

            } catch (IOException ioe) {

                // Error is not an Exception, so this escapes the catch at the end of the block
                // instead of becoming a toast.
                throw new Error("Unable to create database");

            }

            try {

                myDbHelper.openDataBase();
                // The columns are read by position: 0 is the id, 1 the image name, 2 the title.
                Cursor allrows = myDbHelper.getReadableDatabase().rawQuery("SELECT * FROM " + GlobalVar.bakhsh ,null);
                // The arrays are sized to the row count; an empty table gives zero-length arrays,
                // and moveToFirst then skips the loop.
                Integer[] Id = new Integer[allrows.getCount()];
                String[]ax_es = new String[allrows.getCount()];

                String[] Onvan = new String[allrows.getCount()];
                int i=0;


                if (allrows.moveToFirst()){

                    do{
                        Id[i] = allrows.getInt(0);
                        ax_es[i] = allrows.getString(1);

                        Onvan[i] = allrows.getString(2);

                        // Zero-width joiners and direction marks become zero-width non-joiners,
                        // and Arabic yeh becomes Persian yeh, so titles render consistently; a
                        // null title throws here and ends up as a toast.
                        Onvan[i] = Onvan[i].replace("\u200d", "\u200c"); // replace one string to another

                        Onvan[i] = Onvan[i].replace("\u200e","\u200c"); // replace one string to another

                        Onvan[i] = Onvan[i].replace("\u200f","\u200c"); // replace one string to another

                        Onvan[i] = Onvan[i].replace("\u064a","\u06cc"); // replace one string to another

                        i= i+1;
                    }

                    while (allrows.moveToNext());
                }
                // The cursor and helper can be closed here because the adapter and click handler
                // only use the copied arrays.
                allrows.close();
                myDbHelper.close();

                //*****set data in list box*****//
                CustomListAdapter adapter=new CustomListAdapter(ListSotiTasviriActivity.this, Onvan, Id);
                ListView list=(ListView)findViewById(R.id.list);
                list.setAdapter(adapter);
                list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                    @Override
                    public void onItemClick(AdapterView<?> parent, View view,int position, long id) {

                        // position indexes the same Id array given to the adapter, so the stored
                        // id matches the tapped title.
                        GlobalVar.mohtavaId = Id[position];



                        // The three video sections build an mp4 URL from the id. Film alone adds
                        // an underscore, so id 12 gives "12_.mp4". Any failure, such as no app
                        // able to play it, is shown as the exception text.
                        if( GlobalVar.bakhsh=="film")
                        {
                            String videourl = "http://www.media-host.example/RoozShomar/Film_mp4/" + GlobalVar.mohtavaId + "_.mp4";
                            try {
                                Uri video = Uri.parse(videourl);
                                Intent intent = new Intent(Intent.ACTION_VIEW,video);
                                intent.setDataAndType(video,"video/mpg");
                                startActivity(intent);
                            }
                            catch (Exception e)
                            {
                                Toast.makeText(getApplicationContext(),e.toString(),Toast.LENGTH_LONG).show();
                            }


                        }
                        else if( GlobalVar.bakhsh=="khateratMosavar")
                        {
                            String videourl = "http://www.media-host.example/RoozShomar/KhateratMosavar_mp4/" + GlobalVar.mohtavaId + ".mp4";
                            try {
                                Uri video = Uri.parse(videourl);
                                Intent intent = new Intent(Intent.ACTION_VIEW,video);
                                intent.setDataAndType(video,"video/mpg");
                                startActivity(intent);
                            }
                            catch (Exception e)
                            {
                                Toast.makeText(getApplicationContext(),e.toString(),Toast.LENGTH_LONG).show();
                            }


                        }
                        else if( GlobalVar.bakhsh=="namahang")
                        {
                            String videourl = "http://www.media-host.example/RoozShomar/Namahang_mp4/" + GlobalVar.mohtavaId + ".mp4";
                            try {
                                Uri video = Uri.parse(videourl);
                                Intent intent = new Intent(Intent.ACTION_VIEW,video);
                                intent.setDataAndType(video,"video/mpg");
                                startActivity(intent);
                            }
                            catch (Exception e)
                            {
                                Toast.makeText(getApplicationContext(),e.toString(),Toast.LENGTH_LONG).show();
                            }


                        }
                        else {
                            // Every other section opens DetailActivity after mohtavaId has been
                            // set above.
                            startActivity(new Intent(ListSotiTasviriActivity.this, DetailActivity.class));
                        }




                    }
                });

            }

            catch (SQLException sqle){
                // The rethrown exception is caught by the enclosing catch and shown as a toast.
                throw sqle;
            }

        }catch (Exception ee){Toast.makeText(getApplicationContext(),ee.toString(),Toast.LENGTH_LONG).show();}

        ImageView mImage = (ImageView) findViewById(R.id.ImageViewBack);
        // The background follows the section colour; any other value falls back to abi.
        switch (GlobalVar.rang_) {
            case abi:{
                mImage.setImageResource(R.drawable.abi);
                break;
            }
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
}
