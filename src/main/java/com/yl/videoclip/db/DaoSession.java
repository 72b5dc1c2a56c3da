/*
 * Holds the single HistoryPlayDao built over the database it is given; MyApplication creates one
 * session in onCreate, after the HISTORY_PLAY table exists, and callers reach the DAO through it.
 */
package com.yl.videoclip.db;

import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    private final HistoryPlayDao historyPlayDao;

    public DaoSession(Database db) {
        super(db);
        historyPlayDao = new HistoryPlayDao(new DaoConfig(db, HistoryPlayDao.class), this);
    }

    public HistoryPlayDao getHistoryPlayDao() {
        return historyPlayDao;
    }
}
