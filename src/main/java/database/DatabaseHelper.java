/*
 * Serves a prebuilt SQLite database that ships as a raw resource and is kept in a databases folder
 * under the app's cache. getDatabase opens it lazily. prepareDatabase first resolves dbPath and
 * asks checkDatabase whether the file opens. If it does not, prepareDatabase clears old matching
 * files and copies the resource bytes in, and getDatabase then opens the file read-write and
 * caches it. dbPath is resolved once and used by every method that builds the file path, and it
 * ends in a slash so the file name can be appended directly.
 */
package database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.obbeno.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Objects;

public class DatabaseHelper extends SQLiteOpenHelper {
    private final Context context;
    /**
     * Empty means not yet resolved; checkDatabase and prepareDatabase fill it from getDatabasePath
     * on first use.
     */
    private String dbPath = "";
    private SQLiteDatabase database;
    private File cacheDir;

    public DatabaseHelper(Context context) {
        // The helper's own database uses the same file name and version 1, but it lives in the
        // app's default database location, not under dbPath.
        super(context, "obbeno.db39", null, 1);
        this.context = context;
    }

    private void copyDatabaseFromRaw() throws IOException {
        InputStream copyFrom = context.getResources().openRawResource(R.raw.obbeno);
        File copyTo = new File(dbPath, "obbeno.db39");
        // FileOutputStream truncates any existing file, so a partial earlier copy is overwritten
        // from the start.
        FileOutputStream copyToStream = new FileOutputStream(copyTo.getAbsolutePath());
        byte[] buffer = new byte[1024];
        try {
            while (true) {
                int length = copyFrom.read(buffer);
                // read returns -1 at end of stream, so the loop ends there after copying
                // everything in chunks of up to 1024 bytes.
                if (length <= 0) {
                    return;
                }
                copyToStream.write(buffer, 0, length);
            }
        } finally {
            copyFrom.close();
            copyToStream.close();
        }
    }

    // Tries to open the copied database read-only.
    public boolean checkDatabase() {
        if (Objects.equals(dbPath, "")) {
            dbPath = getDatabasePath();
        }
        SQLiteDatabase checkDB = null;
        try {
            // Read-only, so the check cannot create or change the file. A missing or unreadable file
            // throws, and the method returns false.
            checkDB = SQLiteDatabase.openDatabase(dbPath + "obbeno.db39", null, SQLiteDatabase.OPEN_READONLY);
        } catch (SQLiteException e) {
            Log.w("CheckDB", "Check DB Failed!");
        }
        if (checkDB != null) {
            checkDB.close();
            return true;
        }
        return false;
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    // Replaces the database files with the bundled copy when it can't be opened.
    public void prepareDatabase() {
        if (Objects.equals(dbPath, "")) {
            dbPath = getDatabasePath();
        }
        if (!checkDatabase()) {
            // When cacheDir is null, the File(File, String) constructor treats dbPath as the whole
            // path, so the clean-up runs on the databases folder itself.
            deleteRecursively(new File(this.cacheDir, dbPath));
            // Opens the helper's own database in the default location, creating it if absent, then
            // closes it; close also closes the cached database if one is set.
            getReadableDatabase();
            close();
            try {
                copyDatabaseFromRaw();
            } catch (IOException e) {
                Log.w("CopyDB", "Error copying database!");
            }
        }
    }

    @Override
    public synchronized void close() {
        if (this.database != null) {
            this.database.close();
        }
        super.close();
    }

    void deleteRecursively(File file) {
        String[] files;
        if (file.isDirectory() && (files = file.list()) != null) {
            for (String temp : files) {
                // Only entries whose names contain "obbeno.db" are descended into or deleted.
                if (temp.contains("obbeno.db")) {
                    deleteRecursively(new File(file, temp));
                }
            }
        }
        // Directories are never removed here, only matching files inside them.
        if (!file.isDirectory()) {
            file.delete();
        }
    }

    public String getDatabasePath() {
        String path;
        File cacheD = this.context.getExternalCacheDir();
        // getExternalCacheDir returns null when shared storage is unavailable, and the internal
        // cache is used instead; for example, a cache dir of /a/cache gives /a/cache/databases/.
        if (cacheD == null) {
            path = this.context.getCacheDir().toString() + "/databases/";
        } else {
            path = cacheD + "/databases/";
        }
        // The result of mkdirs is ignored; an existing folder is fine, and a failure only shows up
        // later as a failed open or copy.
        new File(path).mkdirs();
        return path;
    }

    public SQLiteDatabase getDatabase() {
        // Runs only while no database is cached; a returned null means the open failed.
        if (this.database == null) {
            prepareDatabase();
            try {
                // On failure database stays null, so the next call runs prepareDatabase again.
                this.database = SQLiteDatabase.openDatabase(this.dbPath + "obbeno.db39", null, SQLiteDatabase.OPEN_READWRITE);
            } catch (SQLiteException e) {
                Log.w("OpenDB", "OpenDB Filed!");
            }
        }
        return this.database;
    }
}
