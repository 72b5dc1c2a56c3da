/*
 * Maps HistoryPlay objects to rows of the HISTORY_PLAY table for greenDAO. Writes go through
 * bindValues, which places the id and the three text fields at statement indexes 1 to 4. Reads
 * take the same four columns from a cursor starting at a given offset, in the order set by the
 * Properties ordinals. After an insert the new row id is written back into the entity, so the
 * object holds its key from then on.
 */
package com.yl.videoclip.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.yl.videoclip.main.bean.HistoryPlay;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** DAO for table "HISTORY_PLAY". */
public class HistoryPlayDao extends AbstractDao<HistoryPlay, Long> {

    public static final String TABLENAME = "HISTORY_PLAY";

    /** Read by DaoConfig to map the entity's properties to the table's columns. */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property Type = new Property(2, String.class, "type", false, "TYPE");
        public final static Property Url = new Property(3, String.class, "url", false, "URL");
    }

    public HistoryPlayDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * With ifNotExists true, as in MyApplication.onCreate, running again on an existing database
     * leaves the table and its rows in place.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        db.execSQL("CREATE TABLE " + (ifNotExists ? "IF NOT EXISTS " : "") + "\"HISTORY_PLAY\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ,\"NAME\" TEXT,\"TYPE\" TEXT,\"URL\" TEXT);");
    }

    @Override
    protected void bindValues(DatabaseStatement stmt, HistoryPlay entity) {
        // Clearing first leaves every index not bound below as NULL, so a reused statement carries
        // no value over from the previous entity.
        stmt.clearBindings();
        Long id = entity.getId();
        // A null id stays NULL, which lets the AUTOINCREMENT key assign the next row id.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Index i + 2 follows the column order NAME, TYPE, URL: for example name goes to 2, type
        // to 3 and url to 4.
        String[] texts = {entity.getName(), entity.getType(), entity.getUrl()};
        for (int i = 0; i < texts.length; i++) {
            if (texts[i] != null) {
                stmt.bindString(i + 2, texts[i]);
            }
        }
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, HistoryPlay entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    public HistoryPlay readEntity(Cursor cursor, int offset) {
        HistoryPlay entity = new HistoryPlay();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, HistoryPlay entity, int offset) {
        entity.setId(readKey(cursor, offset));
        entity.setName(cursor.getString(offset + 1));
        entity.setType(cursor.getString(offset + 2));
        entity.setUrl(cursor.getString(offset + 3));
    }

    @Override
    protected final Long updateKeyAfterInsert(HistoryPlay entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(HistoryPlay entity) {
        return entity == null ? null : entity.getId();
    }

    @Override
    public boolean hasKey(HistoryPlay entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
