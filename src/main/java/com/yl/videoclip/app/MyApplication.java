package com.yl.videoclip.app;

import android.app.Application;

import com.yl.videoclip.db.DaoSession;
import com.yl.videoclip.db.HistoryPlayDao;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.StandardDatabase;

public class MyApplication extends Application {

    /** Static, so that any instance (callers use new MyApplication()) hands out the one opened in onCreate. */
    private static DaoSession daoSession;

    @Override
    public void onCreate() {
        super.onCreate();
        Database db = new StandardDatabase(openOrCreateDatabase("videoclip.db", MODE_PRIVATE, null));
        HistoryPlayDao.createTable(db, true);
        daoSession = new DaoSession(db);
    }

    public DaoSession getDaoSession() {
        return daoSession;
    }
}
