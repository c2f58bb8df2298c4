/*
 * Builds a "today" screen: it sizes two layout blocks from the screen dimensions and opens the
 * bundled database through DataBaseHelper. It then picks one row id for the tafaolBeShohada table
 * and one shared id for eight other tables, and concatenates the text of those nine rows into one
 * scrollable TextView. The ids are kept in SharedPreferences alongside the last run date, so every
 * launch on the same GlobalVar.tarikh6Harfi value shows the same rows, and a new value draws new
 * ids. Any exception raised along the way ends in a Toast showing that exception's text.
 */
package air.RoozShomarDefaMoghaddas11;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.SQLException;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.widget.AbsoluteLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.io.IOException;
import java.util.Random;

public class vizhehemroozActivity extends AppCompatActivity {
	
	
 
	
	 
    /**
     * Holds the title block first and then the detail block. After onCreate it points at the
     * detail block only.
     */
    private RelativeLayout rlParent;

    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vizhehemrooz);
     
        
        
        /// font title 
        TextView TextViewOnvanSafhe=(TextView)findViewById(R.id.TextViewOnvanSafhe);   
        // Title font and text come from GlobalVar, which must be filled before this activity
        // starts.
        TextViewOnvanSafhe.setTypeface(GlobalVar.BTrafcBd_font);
  		TextViewOnvanSafhe.setText(GlobalVar.bakhshFarsi);
  		
  		
  		// Sizes are percentages of the screen computed with integer division, so the remainder is
  		// dropped before multiplying. For example, a height of 1920 gives 1920/100=19, then
  		// 19*20=380 rather than 384.
  		AbsoluteLayout.LayoutParams paramonvan_safahat = 
    			new AbsoluteLayout.LayoutParams(
    					GlobalVar.screenWidth/100*90,
    					GlobalVar.screenHeight/100*20,
    					GlobalVar.screenWidth/100*7,
    					GlobalVar.screenHeight/100*15);
    	rlParent = (RelativeLayout)findViewById(R.id.rlParentonvan_safahat);
    	 rlParent.setLayoutParams(paramonvan_safahat);
      
    
    	
    	 // The detail block starts at 30% of the height and is 70% tall, so it reaches the bottom
    	 // edge. The title block spans 15% to 35%, so the two overlap.
    	 AbsoluteLayout.LayoutParams paramdetail_matn = 
     			new AbsoluteLayout.LayoutParams(
     					GlobalVar.screenWidth/100*90,
     					GlobalVar.screenHeight/100*70,
     					GlobalVar.screenWidth/100*7,
     					GlobalVar.screenHeight/100*30);
     	rlParent = (RelativeLayout)findViewById(R.id.rlParentdetail_matn);
     	 rlParent.setLayoutParams(paramdetail_matn);
       

 // Catches any exception from here on, including the SQLException rethrown below, and reports it
 // as a Toast instead of crashing.
 try{
	DataBaseHelper myDbHelper = new DataBaseHelper(this);
 	 
 	 try {
          
          // An IOException here is only logged, and execution still goes on to openDataBase.
          myDbHelper.createDataBase();
          	} catch (IOException ioe) {
      
          		Log.d("vizhehemroozActivity","Unable to create database");
          	}
          	 try {
          		 
        myDbHelper.openDataBase();
      
          		

          
       // This same file holds the last run date and both chosen ids.
       SharedPreferences prefs = getSharedPreferences("roozshomardefamoghaddas", Context.MODE_PRIVATE);
       String akharin_tarikh_karkard_ghabli="";
        
       
      
      	  // The default "0" stands for "never run", so a first launch takes the new-ids branch
      	  // unless today's trimmed date is itself "0".
      	  akharin_tarikh_karkard_ghabli=prefs.getString( "akharin_tarikh_karkard_ghabli", "0");
        
      	Log.d("akharin_tarikh", akharin_tarikh_karkard_ghabli);
      	// These 1s are used only if neither branch below assigns a value, which cannot happen.
      	// Each branch sets both ids.
      	int tafaolBeShohadaID_rooz =1;
      	int sayerID=1;
      		
      		Log.d("tarikh6Harfi",GlobalVar.tarikh6Harfi.trim());
      		Log.d("akharin_tarikh",akharin_tarikh_karkard_ghabli.trim());
      	     // Both sides are trimmed before comparing, so stray spaces in either the stored date
      	     // or GlobalVar.tarikh6Harfi do not force a redraw.
      	     if (!GlobalVar.tarikh6Harfi.trim().equals(akharin_tarikh_karkard_ghabli.trim())){
      	    	 
      	     
      	     
      	    	//save
      	 		   SharedPreferences.Editor editor = prefs.edit();
      	 		   
      	 		  // The date is committed before the ids are drawn and saved by two later commits.
      	 		  // Each commit writes synchronously before the next step runs.
      	 		  editor.putString("akharin_tarikh_karkard_ghabli", GlobalVar.tarikh6Harfi);
      				
      				editor.commit();
      	    	 
      	 		   
      	    	//tafaolBeShohadaID_rooz
          		 Random rand = new Random();
          		  // nextInt(239) returns 0 to 238 inclusive, so tafaolBeShohada needs rows with
          		  // those ids.
          		  tafaolBeShohadaID_rooz=rand.nextInt(239);
          		   SharedPreferences.Editor editor_tafaolBeShohadaID_rooz = prefs.edit();
          		   
          		  editor_tafaolBeShohadaID_rooz.putInt("tafaolBeShohadaID_rooz", tafaolBeShohadaID_rooz);
          		  editor_tafaolBeShohadaID_rooz.commit();
          		  
          		  
          		  
          		  
          		  // This draws from the same rand and gives 0 to 49. The one sayerID is
          		  // the row id for all eight tables queried below, so each of them needs rows for
          		  // those ids.
          		  sayerID=rand.nextInt(50);
          		   SharedPreferences.Editor editor_sayerID = prefs.edit();
          		  editor_sayerID.putInt("sayerID", sayerID);
                    editor_sayerID.commit();
      	     
      	
      	
      	}
      	else {
      		// ra gpreftan va estefade
      		tafaolBeShohadaID_rooz=prefs.getInt( "tafaolBeShohadaID_rooz", 1  );
      		// Reuses the ids saved on an earlier run the same day. A missing key falls back to 1.
      		Log.d("tafaolBeShohadaID_rooz", String.valueOf(tafaolBeShohadaID_rooz));
      		
      		sayerID=prefs.getInt(  "sayerID", 1);
      		Log.d("sayerID", String.valueOf(sayerID));
      		
      		}

 		 
 		 
 		 
 		 
 	 // Each id is joined directly into the SQL text. Both ids are ints set only in this method, so
 	 // the query contains only digits there.
 	 Cursor allrows_tafaolBeShohadaID_rooz=myDbHelper.getReadableDatabase().rawQuery("SELECT * FROM tafaolBeShohada  where id="+tafaolBeShohadaID_rooz,null);
 	Cursor allrows_kalamYarImam=myDbHelper.getReadableDatabase().rawQuery("SELECT * FROM kalamYarImam  where id="+sayerID,null);
 	Cursor allrows_kalamYarAgha=myDbHelper.getReadableDatabase().rawQuery("SELECT * FROM kalamYarAgha  where id="+sayerID,null);
 	Cursor allrows_delNeveshtehHa=myDbHelper.getReadableDatabase().rawQuery("SELECT * FROM delNeveshtehHa  where id="+sayerID,null);
 	Cursor allrows_farhangJebhe=myDbHelper.getReadableDatabase().rawQuery("SELECT * FROM farhangJebhe  where id="+sayerID,null);
 	Cursor allrows_sireAmaliRazmandegan=myDbHelper.getReadableDatabase().rawQuery("SELECT * FROM sireAmaliRazmandegan  where id="+sayerID,null);
 	Cursor allrows_azManBepors=myDbHelper.getReadableDatabase().rawQuery("SELECT * FROM azManBepors  where id="+sayerID,null);
 	Cursor allrows_AdabRosoomJebheh=myDbHelper.getReadableDatabase().rawQuery("SELECT * FROM  AdabRosoomJebheh where id="+sayerID,null);
 	Cursor allrows_khaterat_ketabShafahi=myDbHelper.getReadableDatabase().rawQuery("SELECT * FROM khaterat_ketabShafahi  where id="+sayerID,null);

 	
 	String Matn_tafaolBeShohadaID_rooz="";
 	allrows_tafaolBeShohadaID_rooz.moveToFirst();
 	 // Column index 3 is read from the first row. If the id has no row, moveToFirst returns false,
 	 // getString throws, and the outer catch shows a Toast instead of the text.
 	 Matn_tafaolBeShohadaID_rooz=  allrows_tafaolBeShohadaID_rooz.getString(3);
 	
 	
 	String Matn_kalamYarImam="";
 	allrows_kalamYarImam.moveToFirst();
 	Matn_kalamYarImam=  allrows_kalamYarImam.getString(3);
 	
 	
 	
 	String Matn_kalamYarAgha="";
 	allrows_kalamYarAgha.moveToFirst();
 	Matn_kalamYarAgha=  allrows_kalamYarAgha.getString(3);
 	
 	
 	
 	
 	String Matn_delNeveshtehHa="";
 	allrows_delNeveshtehHa.moveToFirst();
 	 Matn_delNeveshtehHa=  allrows_delNeveshtehHa.getString(3);
 	
 	
 	
 	
 	String Matn_farhangJebhe="";
 	allrows_farhangJebhe.moveToFirst();
 Matn_farhangJebhe=  allrows_farhangJebhe.getString(3);
 	
 	
 	
 	
 	
 	String Matn_sireAmaliRazmandegan="";
 	allrows_sireAmaliRazmandegan.moveToFirst();
 Matn_sireAmaliRazmandegan=  allrows_sireAmaliRazmandegan.getString(3);
 
 
 
 
 
 
 	
 String Matn_azManBepors="";
 allrows_azManBepors.moveToFirst();
Matn_azManBepors=  allrows_azManBepors.getString(3);




String Matn_AdabRosoomJebheh="";
allrows_AdabRosoomJebheh.moveToFirst();
Matn_AdabRosoomJebheh=  allrows_AdabRosoomJebheh.getString(3);





String Matn_khaterat_ketabShafahi="";
allrows_khaterat_ketabShafahi.moveToFirst();
Matn_khaterat_ketabShafahi=  allrows_khaterat_ketabShafahi.getString(3);
// All nine cursors are closed and the helper is closed only after every string has been copied
// out. Closing earlier would make the getString calls fail.
allrows_tafaolBeShohadaID_rooz.close(); allrows_kalamYarImam.close(); allrows_kalamYarAgha.close();
allrows_delNeveshtehHa.close(); allrows_farhangJebhe.close(); allrows_sireAmaliRazmandegan.close();
allrows_azManBepors.close(); allrows_AdabRosoomJebheh.close(); allrows_khaterat_ketabShafahi.close();
myDbHelper.close();
 	
   
        
        TextView TextViewtafaolBeShohada=(TextView)findViewById(R.id.TextViewtafaolBeShohada);
        TextViewtafaolBeShohada.setTypeface(GlobalVar.BTrafcBd_font);
        // ScrollingMovementMethod lets the TextView scroll by itself, because the joined text is
        // far longer than the 70% block.
        TextViewtafaolBeShohada.setMovementMethod(new   ScrollingMovementMethod());
        
        
        // Built by repeated concatenation. Each section is a header wrapped in the same
        // two-character marker, a blank line, the row text, a blank line, a line of asterisks and
        // a line break, with \r\n as the separator.
        String matn_nahaei="";
        
        
                
        // The display order differs from the query order: the two kalamYar sections come first,
        // and the tafaolBeShohada text is placed third.
        matn_nahaei=matn_nahaei+"\uD83D\uDD35کلام یار، رهنمود امام خمینی (ره)\uD83D\uDD35"+"\r\n\r\n";
        matn_nahaei=matn_nahaei+Matn_kalamYarImam;
        matn_nahaei=matn_nahaei+"\r\n";
        matn_nahaei=matn_nahaei+"\r\n";
        matn_nahaei=matn_nahaei+"******************";
        matn_nahaei=matn_nahaei+"\r\n";
        
        matn_nahaei=matn_nahaei+"\uD83D\uDD35کلام یار، رهنمود مقام معظم رهبری مد ظله العالی\uD83D\uDD35"+"\r\n\r\n";
        matn_nahaei=matn_nahaei+Matn_kalamYarAgha;
        matn_nahaei=matn_nahaei+"\r\n";
        matn_nahaei=matn_nahaei+"\r\n";
        matn_nahaei=matn_nahaei+"******************";
        matn_nahaei=matn_nahaei+"\r\n";

       
        

        matn_nahaei=matn_nahaei+"\uD83D\uDD35پیامکی از بهشت ویژه امروز\uD83D\uDD35"+"\r\n\r\n";
        matn_nahaei=matn_nahaei+Matn_tafaolBeShohadaID_rooz;
        matn_nahaei=matn_nahaei+"\r\n";
        matn_nahaei=matn_nahaei+"\r\n";
        matn_nahaei=matn_nahaei+"******************";
        matn_nahaei=matn_nahaei+"\r\n";

        matn_nahaei=matn_nahaei+"\uD83D\uDD35دل نوشته روز\uD83D\uDD35"+"\r\n\r\n";
        matn_nahaei=matn_nahaei+Matn_delNeveshtehHa;
        matn_nahaei=matn_nahaei+"\r\n";
        matn_nahaei=matn_nahaei+"\r\n";
        matn_nahaei=matn_nahaei+"******************";
        matn_nahaei=matn_nahaei+"\r\n";
        
        matn_nahaei=matn_nahaei+"\uD83D\uDD35فرهنگ جبهه روز\uD83D\uDD35"+"\r\n\r\n";
        matn_nahaei=matn_nahaei+Matn_farhangJebhe;
        matn_nahaei=matn_nahaei+"\r\n";
        matn_nahaei=matn_nahaei+"\r\n";
        matn_nahaei=matn_nahaei+"******************";
        matn_nahaei=matn_nahaei+"\r\n";

        
        matn_nahaei=matn_nahaei+"\uD83D\uDD35سیره عملی رزمندگان ویژه امروز\uD83D\uDD35"+"\r\n\r\n";
        matn_nahaei=matn_nahaei+Matn_sireAmaliRazmandegan;
        matn_nahaei=matn_nahaei+"\r\n";
        matn_nahaei=matn_nahaei+"\r\n";
        matn_nahaei=matn_nahaei+"******************";
        matn_nahaei=matn_nahaei+"\r\n";

        
        
        matn_nahaei=matn_nahaei+"\uD83D\uDD35پرسش و پاسخ امروز\uD83D\uDD35"+"\r\n\r\n";
        matn_nahaei=matn_nahaei+Matn_azManBepors;
        matn_nahaei=matn_nahaei+"\r\n";
        matn_nahaei=matn_nahaei+"\r\n";
        matn_nahaei=matn_nahaei+"******************";
        matn_nahaei=matn_nahaei+"\r\n";
        
        
        

        matn_nahaei=matn_nahaei+"\uD83D\uDD35آداب و رسوم جبهه ویژه امروز\uD83D\uDD35"+"\r\n\r\n";
        matn_nahaei=matn_nahaei+Matn_AdabRosoomJebheh;
        matn_nahaei=matn_nahaei+"\r\n";
        matn_nahaei=matn_nahaei+"\r\n";
        matn_nahaei=matn_nahaei+"******************";
        matn_nahaei=matn_nahaei+"\r\n";
        
        

        // The last section is built exactly like the others, so the text ends with asterisks and a
        // line break.
        matn_nahaei=matn_nahaei+"\uD83D\uDD35کتاب شفاهی ویژه امروز\uD83D\uDD35"+"\r\n\r\n";
        matn_nahaei=matn_nahaei+Matn_khaterat_ketabShafahi;
        matn_nahaei=matn_nahaei+"\r\n";
        matn_nahaei=matn_nahaei+"\r\n";
        matn_nahaei=matn_nahaei+"******************";
        matn_nahaei=matn_nahaei+"\r\n";
        
        
        
        // The view is filled only once all nine reads have succeeded. On any failure it keeps
        // whatever text the layout gave it.
        TextViewtafaolBeShohada.setText(matn_nahaei);
       

 	 
 	
		
 		} catch (SQLException sqle) 
 		{
 		// android.database.SQLException is unchecked, so rethrowing it here sends it straight to
 		// the outer catch and its Toast.
 		throw sqle;
 		
 		}
          
        
    }
    catch(Exception ee){
    	// ee.toString() shows the exception class and message, for example a
    	// CursorIndexOutOfBoundsException when a chosen id has no row.
    	Toast.makeText(getApplicationContext(), ee.toString(), Toast.LENGTH_LONG).show(); 
    }
        

    }

    
}
