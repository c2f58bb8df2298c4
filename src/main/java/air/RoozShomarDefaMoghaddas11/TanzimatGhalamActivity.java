/*
 * Builds three dialogs up front (dialog_NoeGhalam, dialog_AndazehGhalam, dialog_RangGhalam), each
 * from its own layout with the shared rounded background. Each dialog is tied to one label on the
 * screen, which sets its title and shows it. Each dialog's ButtonTaeid only dismisses that dialog.
 * This class neither reads nor saves any choice made inside the dialogs.
 */
package air.RoozShomarDefaMoghaddas11;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

public class TanzimatGhalamActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tanzimat_ghalam);

        // The dialogs are final locals so the anonymous listeners can capture them; they stay
        // reachable only through those listeners.
        final Dialog dialog_NoeGhalam = new Dialog(this);
        dialog_NoeGhalam.setContentView(R.layout.dialog_noeghalam);
        dialog_NoeGhalam.getWindow().setBackgroundDrawableResource(R.drawable.rounded_dialog);

        final Dialog dialog_AndazehGhalam = new Dialog(this);
        dialog_AndazehGhalam.setContentView(R.layout.dialog_andazehghalam);
        dialog_AndazehGhalam.getWindow().setBackgroundDrawableResource(R.drawable.rounded_dialog);

        final Dialog dialog_RangGhalam = new Dialog(this);
        dialog_RangGhalam.setContentView(R.layout.dialog_rangghalam);
        dialog_RangGhalam.getWindow().setBackgroundDrawableResource(R.drawable.rounded_dialog);

        // Every dialog layout uses the same ButtonTaeid id. Each lookup is made on its own dialog,
        // not the activity, so each button dismisses only the dialog it belongs to.
        Button button_NoeGhalam = (Button) dialog_NoeGhalam.findViewById(R.id.ButtonTaeid);
        button_NoeGhalam.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog_NoeGhalam.dismiss();
            }
        });
        Button button_AndazehGhalam = (Button) dialog_AndazehGhalam.findViewById(R.id.ButtonTaeid);
        button_AndazehGhalam.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog_AndazehGhalam.dismiss();
            }
        });
        Button button_RangGhalam = (Button) dialog_RangGhalam.findViewById(R.id.ButtonTaeid);
        button_RangGhalam.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog_RangGhalam.dismiss();
            }
        });



        // The title is set again on every tap, just before the dialog is shown.
        TextView TextViewNoeGhalam = (TextView) findViewById(R.id.TextViewNoeGhalam);
        TextViewNoeGhalam.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog_NoeGhalam.setTitle("نوع قلم");
                dialog_NoeGhalam.show();
            }

        });
        TextView TextViewAndazehGhalam = (TextView) findViewById(R.id.TextViewAndazehGhalam);
        TextViewAndazehGhalam.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog_AndazehGhalam.setTitle("اندازه قلم");
                dialog_AndazehGhalam.show();
            }

        });
        TextView TextViewRangGhalam = (TextView) findViewById(R.id.TextViewRangGhalam);
        TextViewRangGhalam.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog_RangGhalam.setTitle("رنگ قلم");
                dialog_RangGhalam.show();
            }

        });


    }
}
