/*
 * Form screen that inserts a title, a phone number and a message body into a remote SQL Server
 * table through the jTDS JDBC driver. onCreate fills the header and footer text from GlobalVar.
 * For two section values it also turns the footer into a link that rewrites the section globals
 * and opens ListActivity. The send button starts an ErsalPayam task. The task's fields capture the
 * inputs on the UI thread, doInBackground validates them and inserts using a connection from
 * ConnectionClass, and onPostExecute shows the result as a toast and closes the screen only on
 * success.
 */
package air.RoozShomarDefaMoghaddas11;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.StrictMode;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.SQLException;

public class ErsalMatnActivity extends AppCompatActivity {
    EditText EditTextOnvan;
    EditText EditTextTelHamrah;
    EditText EditTextMatn;
    Button btnlogin;
    ProgressBar pbbar;
    ConnectionClass connectionClass;
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ersal_matn);
        TextView TextViewMatnBalayePayam=(TextView)findViewById(R.id.TextViewMatnBalayePayam);
        TextViewMatnBalayePayam.setText(GlobalVar.matnBalayePayam);

        TextView TextViewMatnPaeinPayam=(TextView)findViewById(R.id.TextViewMatnPaeinPayam);
        TextViewMatnPaeinPayam.setText(GlobalVar.matnPaeinPayam);
        // The footer becomes a link only for this value and the one checked below; for any other
        // section it stays plain text.
        if (GlobalVar.bakhsh=="delNeveshtehShoma")
        {
            TextViewMatnPaeinPayam.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    {
                        // ListActivity reads bakhsh, bakhshFarsi and rang_ in its onCreate, so all
                        // three are assigned before startActivity; otherwise it would open with
                        // the previous section's table, title and color.
                        GlobalVar.bakhsh="delNeveshtehHa";
                        GlobalVar.bakhshFarsi="\u062f\u0644 \u0646\u0648\u0634\u062a\u0647 \u0647\u0627\u06cc \u062f\u0641\u0627\u0639 \u0645\u0642\u062f\u0633";
                        GlobalVar.rang_=GlobalVar.rang.soorati;
                        startActivity(new Intent(ErsalMatnActivity.this, ListActivity.class));
                    }
                }
            });

        }
        if (GlobalVar.bakhsh=="SoalShoma")
        {
            TextViewMatnPaeinPayam.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    {
                        GlobalVar.bakhsh="azManBepors";
                        GlobalVar.bakhshFarsi="\u0627\u0632 \u0645\u0646 \u0628\u067e\u0631\u0633";
                        GlobalVar.rang_=GlobalVar.rang.banafsh;
                        startActivity(new Intent(ErsalMatnActivity.this, ListActivity.class));
                    }
                }
            });

        }

        // A single ConnectionClass serves every send from this screen; each task asks it for a
        // fresh connection.
        connectionClass = new ConnectionClass();
        EditTextOnvan = (EditText) findViewById(R.id.EditTextOnvan);
        EditTextTelHamrah = (EditText) findViewById(R.id.EditTextTelHamrah);
        EditTextMatn = (EditText) findViewById(R.id.EditTextMatn);
        btnlogin = (Button) findViewById(R.id.btnlogin);
        pbbar = (ProgressBar) findViewById(R.id.pbbar);
        // Hidden until a send is running: onPreExecute shows it and onPostExecute hides it again.
        pbbar.setVisibility(View.GONE);

        btnlogin.setOnClickListener(new View.OnClickListener()
                                    {
                                        @Override
                                        public void onClick(View v)
                                        {
                                            ErsalPayam ersalPayam = new ErsalPayam();// this is the Asynctask, which is used to process in background to reduce load on app process

                                            // A new task is built on every click because an
                                            // AsyncTask instance can be executed only once; the
                                            // empty string argument is never read by
                                            // doInBackground.
                                            ersalPayam.execute("");

                                        }
                                    }
        );
    }

    public class ConnectionClass {
        String ip = "203.0.113.10";
        String driver = "net.sourceforge.jtds.jdbc.Driver";
        String db = "rooz_payam";
        String user = "YOUR_DB_USER";
        String password = "YOUR_DB_PASSWORD";

        @SuppressLint("NewApi")
        public Connection CONN() {
            // Permitting everything in the thread policy keeps StrictMode from rejecting the
            // network call if CONN is ever invoked on the main thread; here it is called from
            // doInBackground.
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
            Connection conn = null;
            String ConnURL = null;
            try {
                // Loading the driver class by name registers it with DriverManager, so
                // getConnection can resolve the jtds URL.
                Class.forName(driver);
                ConnURL = "jdbc:jtds:sqlserver://" + ip + ";"
                        + "databaseName=" + db + ";user=" + user + ";password="
                        + password + ";";
                conn = DriverManager.getConnection(ConnURL);
            } catch (SQLException se) {
                Log.e("ERRO", se.getMessage());
            } catch (ClassNotFoundException e) {
                Log.e("ERRO", e.getMessage());
            } catch (Exception e) {
                Log.e("ERRO", e.getMessage());
            }

            return conn;
        }
    }
    public class ErsalPayam extends AsyncTask<String,String,String>
    {
        String natijeh = "";
        Boolean isSuccess = false;
        /**
         * Field initializers run when the task is constructed on the UI thread at click time, so
         * doInBackground works on these captured strings and never touches the views.
         */
        String Onvan = EditTextOnvan.getText().toString();
        String TelHamrah= EditTextTelHamrah.getText().toString();
        String Matn= EditTextMatn.getText().toString();
        @Override
        protected void onPreExecute() {
            pbbar.setVisibility(View.VISIBLE);
        }
        @Override
        protected void onPostExecute(String r)
        {
            pbbar.setVisibility(View.GONE);
            Toast.makeText(ErsalMatnActivity.this, r, Toast.LENGTH_SHORT).show();
            // Only a successful insert closes the form; after a validation or connection error the
            // entered text stays for another attempt.
            if(isSuccess) {
                ErsalMatnActivity.this.finish();
            }
        }

        @Override
        protected String doInBackground(String... params)
        {
            // Title and body must be non-blank after trimming, while the phone number may be
            // empty. For example, Onvan "  " with Matn "x" returns the first Unicode message
            // without opening any connection.
            if(Onvan.trim().equals("")|| Matn.trim().equals(""))
                natijeh = "\u0644\u0637\u0641\u0627 \u0646\u0627\u0645 \u0648 \u0645\u062a\u0646 \u0645\u0648\u0631\u062f \u0646\u0638\u0631\u062a\u0627\u0646 \u0631\u0627 \u0648\u0627\u0631\u062f \u0646\u0645\u0627\u06cc\u06cc\u062f";
            else
            {
                Connection con = null;
                try
                {
                    con = connectionClass.CONN();
                    // A null connection means CONN already logged a failure, so a fixed Unicode
                    // message is returned instead of an exception text.
                    if (con == null)
                    {
                        natijeh = "\u0644\u0637\u0641\u0627 \u0627\u0628\u062a\u062f\u0627 \u0628\u0647 \u0627\u06cc\u0646\u062a\u0631\u0646\u062a \u0645\u062a\u0635\u0644 \u0634\u0648\u06cc\u062f";
                    }
                    else
                    {
                        // user text is passed as parameters (sent as Unicode by jTDS)
                        String query =
                                "insert into payam (onvan,TelHamrah,matn,tarikh,bakhsh) values (?, ?  , ? , " +GlobalVar.tarikh6Harfi  + " ,   '"+GlobalVar.bakhsh  + "'  )  ";
                        // The three placeholders are bound in column order onvan, TelHamrah, matn;
                        // the date and section values are read from GlobalVar as they stand when
                        // the task runs.
                        PreparedStatement stmt = con.prepareStatement(query);
                        stmt.setString(1, Onvan);
                        stmt.setString(2, TelHamrah);
                        stmt.setString(3, Matn);
                        int rows = stmt.executeUpdate();
                        
                        // executeUpdate returns the number of affected rows, so one inserted row
                        // gives 1 and marks success.
                        if(rows > 0)
                        {
                            natijeh= "\u067e\u06cc\u0627\u0645 \u0634\u0645\u0627 \u0628\u0627 \u0645\u0648\u0641\u0642\u06cc\u062a \u0627\u0631\u0633\u0627\u0644 \u06af\u0631\u062f\u06cc\u062f. \u0628\u0627 \u062a\u0634\u06a9\u0631";
                            isSuccess=true;
                        }
                        else
                        {
                            natijeh = "Invalid Credentials";
                            isSuccess = false;
                        }
                    }
                }
                catch (Exception ex)
                {
                    // Any exception from preparing or executing the statement ends the attempt,
                    // and its message becomes the toast text.
                    isSuccess = false;
                    natijeh = ex.getMessage();
                }
                finally
                {
                    // The close in finally runs on every path once a connection exists; a failing
                    // close is ignored so it cannot replace the result message.
                    try { if (con != null) con.close(); } catch (SQLException e) { }
                }

            }
            return natijeh;
        }
    }
}
