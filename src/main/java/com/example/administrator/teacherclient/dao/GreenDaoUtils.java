/*
 * Keeps one process-wide holder for the "teacherclient-db" database and the DaoSession built on
 * it. The holder is created on the first getmInstance call and opens the database right away, so
 * later calls get the same session.
 */
package com.example.administrator.teacherclient.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

public class GreenDaoUtils {


    private static GreenDaoUtils mInstance = null;
    /**
     * Overwritten on each getmInstance call, but it is read only when the database is opened.
     */
    private static Context mcontext;
    private DaoMaster daoMaster;
    private DaoSession daoSession;
    private MySQLiteOpenHelper devOpenHelper;
    private SQLiteDatabase db;

    /**
     * The context passed on the first call is the one the database helper is opened with; later
     * contexts do not reopen it.
     */
    public static GreenDaoUtils getmInstance(Context context) {
        mcontext = context;
        if (mInstance == null) {
            mInstance = new GreenDaoUtils();
        }
        return mInstance;

    }

    public GreenDaoUtils() {

        createDateBase();
    }

    public void createDateBase() {
        // The name "teacherclient-db" is the database file the helper opens or creates.
        devOpenHelper = new MySQLiteOpenHelper(mcontext, "teacherclient-db", null);
        db = devOpenHelper.getWritableDatabase();
        daoMaster = new DaoMaster(db);
        daoSession = daoMaster.newSession();
    }

    public DaoSession getDaoSession() {
        // Opens the database again only if no DaoMaster exists; after the constructor has run, one
        // always does.
        if (daoMaster == null) {
            createDateBase();
        }
        return daoSession;
    }

    public SQLiteDatabase getDb() {
        if (db == null) {
            createDateBase();
        }
        return db;
    }

}
