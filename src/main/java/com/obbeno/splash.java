/*
 * Splash screen that, one second after creation, starts a DatabaseLoader thread to open the
 * database, which then hands over to ObbenoActivity.
 */
package com.obbeno;

import android.app.Activity;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Handler;

import database.DatabaseHelper;

public class splash extends Activity {

    SQLiteDatabase database;

    @Override
    public void finish() {
        super.finish();
        if (database != null)
            database.close();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash);

        final DatabaseHelper dbHelper = new DatabaseHelper(this);

        final Handler handler = new Handler();
        handler.postDelayed(() -> loadDatabaseInBackground(dbHelper), 1000);
    }

    private void loadDatabaseInBackground(DatabaseHelper helper) {
        final Thread loader = new DatabaseLoader(this, helper);
        loader.start();
    }
}
