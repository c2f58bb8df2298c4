/*
 * Lets the user switch on or off each of seven times of day through one reusable dialog, keeps
 * those choices in shared preferences, and starts AzanService. onCreate builds the dialog once and
 * wires each label on the screen to open it with only its own checkbox visible. onResume loads the
 * saved values into the checkboxes; onPause writes them back, commits, then starts the service.
 * All seven checkboxes live in the same dialog instance, so each keeps its checked state between
 * openings, and the preference file is the only place that state outlives the activity.
 */
package air.RoozShomarDefaMoghaddas11;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

public class TanzimatAzanActivity extends AppCompatActivity {

    /**
     * These seven references point into the dialog's view tree, not the activity's layout.
     * onResume and onPause read them, so onCreate must assign them first.
     */
    CheckBox CheckBoxowghat_sharei_sobh;
    CheckBox CheckBoxowghat_sharei_tolooe;
    CheckBox CheckBoxowghat_sharei_zohr;
    CheckBox CheckBoxowghat_sharei_asr;
    CheckBox CheckBoxowghat_sharei_ghoroob;
    CheckBox CheckBoxowghat_sharei_maghreb;
    CheckBox CheckBoxowghat_sharei_esha;
    /**
     * Created once in onCreate and reused for every label tap; dismissed in onDestroy.
     */
    Dialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tanzimat_azan);

        dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_demo);
        dialog.getWindow().setBackgroundDrawableResource(R.drawable.rounded_dialog);

        // The confirm button only closes the dialog. Checkbox values are saved later, in onPause,
        // not when this button is pressed.
        Button button = (Button) dialog.findViewById(R.id.ButtonTaeid);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // All checkboxes live in the shared dialog; only the one for the tapped time is shown
        CheckBoxowghat_sharei_sobh = (CheckBox) dialog.findViewById(R.id.CheckBoxowghat_sharei_sobh);
        CheckBoxowghat_sharei_tolooe = (CheckBox) dialog.findViewById(R.id.CheckBoxowghat_sharei_tolooe);
        CheckBoxowghat_sharei_zohr = (CheckBox) dialog.findViewById(R.id.CheckBoxowghat_sharei_zohr);
        CheckBoxowghat_sharei_asr = (CheckBox) dialog.findViewById(R.id.CheckBoxowghat_sharei_asr);
        CheckBoxowghat_sharei_ghoroob = (CheckBox) dialog.findViewById(R.id.CheckBoxowghat_sharei_ghoroob);
        CheckBoxowghat_sharei_maghreb = (CheckBox) dialog.findViewById(R.id.CheckBoxowghat_sharei_maghreb);
        CheckBoxowghat_sharei_esha = (CheckBox) dialog.findViewById(R.id.CheckBoxowghat_sharei_esha);

        // INVISIBLE hides a checkbox but keeps its layout space, so the single visible one stays
        // at its own place in the dialog instead of moving up.
        CheckBoxowghat_sharei_sobh.setVisibility(View.INVISIBLE);
        CheckBoxowghat_sharei_tolooe.setVisibility(View.INVISIBLE);
        CheckBoxowghat_sharei_zohr.setVisibility(View.INVISIBLE);
        CheckBoxowghat_sharei_asr.setVisibility(View.INVISIBLE);
        CheckBoxowghat_sharei_ghoroob.setVisibility(View.INVISIBLE);
        CheckBoxowghat_sharei_maghreb.setVisibility(View.INVISIBLE);
        CheckBoxowghat_sharei_esha.setVisibility(View.INVISIBLE);


        // All seven label listeners follow one pattern: set the dialog title, make their own
        // checkbox visible, hide the other six, then show. Each must reset all seven, because the
        // previous tap may have left a different checkbox visible.
        TextView TextViewowghat_sharei_sobh = (TextView) findViewById(R.id.TextViewowghat_sharei_sobh);
        TextViewowghat_sharei_sobh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.setTitle("اذان صبح");
                CheckBoxowghat_sharei_sobh.setVisibility(View.VISIBLE);
                CheckBoxowghat_sharei_tolooe.setVisibility(View.INVISIBLE);
                CheckBoxowghat_sharei_zohr.setVisibility(View.INVISIBLE);
                CheckBoxowghat_sharei_asr.setVisibility(View.INVISIBLE);
                CheckBoxowghat_sharei_ghoroob.setVisibility(View.INVISIBLE);
                CheckBoxowghat_sharei_maghreb.setVisibility(View.INVISIBLE);
                CheckBoxowghat_sharei_esha.setVisibility(View.INVISIBLE);
                dialog.show();
            }

        });

        TextView TextViewowghat_sharei_tolooe = (TextView) findViewById(R.id.TextViewowghat_sharei_tolooe);
        TextViewowghat_sharei_tolooe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.setTitle("طلوع آفتاب");
                CheckBoxowghat_sharei_sobh.setVisibility(View.INVISIBLE);
                CheckBoxowghat_sharei_tolooe.setVisibility(View.VISIBLE);
                CheckBoxowghat_sharei_zohr.setVisibility(View.INVISIBLE);
                CheckBoxowghat_sharei_asr.setVisibility(View.INVISIBLE);
                CheckBoxowghat_sharei_ghoroob.setVisibility(View.INVISIBLE);
                CheckBoxowghat_sharei_maghreb.setVisibility(View.INVISIBLE);
                CheckBoxowghat_sharei_esha.setVisibility(View.INVISIBLE);
                dialog.show();
            }

        });

        TextView TextViewowghat_sharei_zohr = (TextView) findViewById(R.id.TextViewowghat_sharei_zohr);
        TextViewowghat_sharei_zohr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                dialog.setTitle("اذان ظهر");
                CheckBoxowghat_sharei_sobh.setVisibility(View.INVISIBLE);
                CheckBoxowghat_sharei_tolooe.setVisibility(View.INVISIBLE);
                CheckBoxowghat_sharei_zohr.setVisibility(View.VISIBLE);
                CheckBoxowghat_sharei_asr.setVisibility(View.INVISIBLE);
                CheckBoxowghat_sharei_ghoroob.setVisibility(View.INVISIBLE);
                CheckBoxowghat_sharei_maghreb.setVisibility(View.INVISIBLE);
                CheckBoxowghat_sharei_esha.setVisibility(View.INVISIBLE);

                dialog.show();
            }

        });

        TextView TextViewowghat_sharei_asr = (TextView) findViewById(R.id.TextViewowghat_sharei_asr);
        TextViewowghat_sharei_asr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.setTitle("اذان عصر");
                CheckBoxowghat_sharei_sobh.setVisibility(View.INVISIBLE);
                CheckBoxowghat_sharei_tolooe.setVisibility(View.INVISIBLE);
                CheckBoxowghat_sharei_zohr.setVisibility(View.INVISIBLE);
                CheckBoxowghat_sharei_asr.setVisibility(View.VISIBLE);
                CheckBoxowghat_sharei_ghoroob.setVisibility(View.INVISIBLE);
                CheckBoxowghat_sharei_maghreb.setVisibility(View.INVISIBLE);
                CheckBoxowghat_sharei_esha.setVisibility(View.INVISIBLE);

                dialog.show();
            }

        });

        TextView TextViewowghat_sharei_ghoroob = (TextView) findViewById(R.id.TextViewowghat_sharei_ghoroob);
        TextViewowghat_sharei_ghoroob.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.setTitle("غروب آفتاب");
                CheckBoxowghat_sharei_sobh.setVisibility(View.INVISIBLE);
                CheckBoxowghat_sharei_tolooe.setVisibility(View.INVISIBLE);
                CheckBoxowghat_sharei_zohr.setVisibility(View.INVISIBLE);
                CheckBoxowghat_sharei_asr.setVisibility(View.INVISIBLE);
                CheckBoxowghat_sharei_ghoroob.setVisibility(View.VISIBLE);
                CheckBoxowghat_sharei_maghreb.setVisibility(View.INVISIBLE);
                CheckBoxowghat_sharei_esha.setVisibility(View.INVISIBLE);

                dialog.show();
            }

        });

        TextView TextViewowghat_sharei_maghreb = (TextView) findViewById(R.id.TextViewowghat_sharei_maghreb);
        TextViewowghat_sharei_maghreb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.setTitle("اذان مغرب");
                CheckBoxowghat_sharei_sobh.setVisibility(View.INVISIBLE);
                CheckBoxowghat_sharei_tolooe.setVisibility(View.INVISIBLE);
                CheckBoxowghat_sharei_zohr.setVisibility(View.INVISIBLE);
                CheckBoxowghat_sharei_asr.setVisibility(View.INVISIBLE);
                CheckBoxowghat_sharei_ghoroob.setVisibility(View.INVISIBLE);
                CheckBoxowghat_sharei_maghreb.setVisibility(View.VISIBLE);
                CheckBoxowghat_sharei_esha.setVisibility(View.INVISIBLE);

                dialog.show();
            }

        });

        TextView TextViewowghat_sharei_esha = (TextView) findViewById(R.id.TextViewowghat_sharei_esha);
        TextViewowghat_sharei_esha.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.setTitle("اذان عشاء");
                CheckBoxowghat_sharei_sobh.setVisibility(View.INVISIBLE);
                CheckBoxowghat_sharei_tolooe.setVisibility(View.INVISIBLE);
                CheckBoxowghat_sharei_zohr.setVisibility(View.INVISIBLE);
                CheckBoxowghat_sharei_asr.setVisibility(View.INVISIBLE);
                CheckBoxowghat_sharei_ghoroob.setVisibility(View.INVISIBLE);
                CheckBoxowghat_sharei_maghreb.setVisibility(View.INVISIBLE);
                CheckBoxowghat_sharei_esha.setVisibility(View.VISIBLE);

                dialog.show();
            }

        });

    }


    @Override
    public void onPause() {
        super.onPause();

        // Same file name and keys as onResume. Values are stored as the strings "true" or "false"
        // through String.valueOf, not as booleans, so anything reading these keys must use
        // getString.
        SharedPreferences prefs = getSharedPreferences("roozshomardefamoghaddas", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();

        editor.putString("CheckBoxowghat_sharei_sobh", String.valueOf(CheckBoxowghat_sharei_sobh.isChecked()));
        editor.putString("CheckBoxowghat_sharei_tolooe", String.valueOf(CheckBoxowghat_sharei_tolooe.isChecked()));
        editor.putString("CheckBoxowghat_sharei_zohr", String.valueOf(CheckBoxowghat_sharei_zohr.isChecked()));
        editor.putString("CheckBoxowghat_sharei_asr", String.valueOf(CheckBoxowghat_sharei_asr.isChecked()));
        editor.putString("CheckBoxowghat_sharei_ghoroob", String.valueOf(CheckBoxowghat_sharei_ghoroob.isChecked()));
        editor.putString("CheckBoxowghat_sharei_maghreb", String.valueOf(CheckBoxowghat_sharei_maghreb.isChecked()));
        editor.putString("CheckBoxowghat_sharei_esha", String.valueOf(CheckBoxowghat_sharei_esha.isChecked()));

        // commit writes synchronously, so the new values are on disk before the service is started
        // on the next line.
        editor.commit();

        // Runs on every pause, even when nothing changed. If the service is already running,
        // startService delivers another start command rather than creating a second instance.
        startService(new Intent(getBaseContext(), AzanService.class));

    }

    @Override
    public void onResume() {
        super.onResume();

        // onResume always runs after onCreate, so the checkbox fields are already assigned here.
        SharedPreferences prefs = getSharedPreferences("roozshomardefamoghaddas", Context.MODE_PRIVATE);

        // If one read throws, for example a ClassCastException because a key holds a non-string
        // value, the checkboxes after it keep their current state and only a debug log line is
        // written.
        try{
            // A missing key defaults to "false". Boolean.valueOf returns true only for "true" in
            // any letter case, so "TRUE" checks the box and "yes" leaves it unchecked.
            CheckBoxowghat_sharei_sobh.setChecked(Boolean.valueOf(prefs.getString("CheckBoxowghat_sharei_sobh", "false")));
            CheckBoxowghat_sharei_tolooe.setChecked(Boolean.valueOf(prefs.getString("CheckBoxowghat_sharei_tolooe", "false")));
            CheckBoxowghat_sharei_zohr.setChecked(Boolean.valueOf(prefs.getString("CheckBoxowghat_sharei_zohr", "false")));
            CheckBoxowghat_sharei_asr.setChecked(Boolean.valueOf(prefs.getString("CheckBoxowghat_sharei_asr", "false")));
            CheckBoxowghat_sharei_ghoroob.setChecked(Boolean.valueOf(prefs.getString("CheckBoxowghat_sharei_ghoroob", "false")));
            CheckBoxowghat_sharei_maghreb.setChecked(Boolean.valueOf(prefs.getString("CheckBoxowghat_sharei_maghreb", "false")));
            CheckBoxowghat_sharei_esha.setChecked(Boolean.valueOf(prefs.getString("CheckBoxowghat_sharei_esha", "false")));

        }

        catch (Exception e) { Log.d("TanzimatAzanActivity",e.getMessage()); }


    }

    @Override
    public void onDestroy() {
        // The dialog is dismissed before super.onDestroy so its window does not outlive the
        // activity.
        dialog.dismiss();
        super.onDestroy();
    }

}
