/*
 * Worker thread that opens the database through the helper, stores it on the splash activity, then
 * starts ObbenoActivity and finishes the splash screen.
 */
package com.obbeno;

import android.content.Intent;

import database.DatabaseHelper;

class DatabaseLoader extends Thread {

    final splash activity;
    final DatabaseHelper helper;

    DatabaseLoader(splash splash, DatabaseHelper dbHelper) {
        activity = splash;
        helper = dbHelper;
    }

    @Override
    public void run() {
        activity.database = helper.getDatabase();
        final Intent i = new Intent();
        i.setClass(activity, ObbenoActivity.class);
        activity.startActivity(i);
        activity.finish();
    }
}
