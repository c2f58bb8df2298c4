/*
 * Builds the SQLite database once from a SQL script kept in the assets, then lets the screens read
 * it. createDataBase must run before any query, because onCreate and onUpgrade do nothing, so
 * tables exist only after the script has run.
 */
package air.RoozShomarDefaMoghaddas11;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * The app's database. createDataBase builds it from the SQL script in the assets the first time;
 * the screens then read it with getReadableDatabase.
 */
public class DataBaseHelper extends SQLiteOpenHelper {

    private static final String DB_NAME = "RoozShomarDefaMoghaddas.db";
    private static final String DB_SCRIPT = "RoozShomarDefaMoghaddas.sql";
    private final Context myContext;

    public DataBaseHelper(Context context) {
        super(context, DB_NAME, null, 1);
        this.myContext = context;
    }

    public void createDataBase() throws IOException {
        // Any existing database file skips the build, so the script does not run again once the
        // file is there.
        if (myContext.getDatabasePath(DB_NAME).exists()) {
            return;
        }
        InputStream input = myContext.getAssets().open(DB_SCRIPT);
        ByteArrayOutputStream script = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int length;
        while ((length = input.read(buffer)) > 0) {
            script.write(buffer, 0, length);
        }
        input.close();
        SQLiteDatabase db = getWritableDatabase();
        // All statements run in one transaction: if any throws, endTransaction rolls every one
        // back and the exception reaches the caller.
        db.beginTransaction();
        try {
            // Statements are split on a semicolon directly followed by a newline. Blank pieces,
            // such as the one after the last statement, are skipped.
            for (String statement : script.toString("UTF-8").split(";\n")) {
                if (statement.trim().length() > 0) {
                    db.execSQL(statement);
                }
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * SQLiteOpenHelper caches the opened database, so the returned handle can be ignored here.
     */
    public void openDataBase() {
        getReadableDatabase();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
