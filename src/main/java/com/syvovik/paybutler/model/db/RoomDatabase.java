/*
 * Opens the database holding the User table under Constant.DB_NAME and hands out its UserDao.
 */
package com.syvovik.paybutler.model.db;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;

import com.syvovik.paybutler.app.constant.Constant;
import com.syvovik.paybutler.model.db.dao.UserDao;
import com.syvovik.paybutler.model.db.model.User;

/**
 * The app's database, one instance per process.
 */
@Database(entities = {User.class}, version = 1, exportSchema = false)
public abstract class RoomDatabase extends androidx.room.RoomDatabase {
    // Set on first use; the synchronized getInstance keeps two threads from building two
    // databases.
    private static RoomDatabase instance;

    public abstract UserDao getUserDao();

    public static synchronized RoomDatabase getInstance(Context context) {
        if (instance == null) {
            // The application context keeps a passed activity from being held for the process's
            // life; built without allowMainThreadQueries, so DAO calls must run off the main
            // thread.
            instance = Room.databaseBuilder(context.getApplicationContext(), RoomDatabase.class, Constant.DB_NAME).build();
        }
        return instance;
    }
}
