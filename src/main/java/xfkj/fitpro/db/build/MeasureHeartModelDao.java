/*
 * Maps MeasureHeartModel readings to the MEASURE_HEART_MODEL table, one row per timestamp and
 * heart value. bindValues writes id, date and heart into a statement in column order. readKey and
 * the readEntity methods read them back from a cursor starting at a given offset.
 * updateKeyAfterInsert records the id SQLite assigned, so the same object can later be updated or
 * deleted.
 */
package xfkj.fitpro.db.build;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import xfkj.fitpro.model.MeasureHeartModel;

/** 
 * DAO for table "MEASURE_HEART_MODEL".
*/
public class MeasureHeartModelDao extends AbstractDao<MeasureHeartModel, Long> {

    public static final String TABLENAME = "MEASURE_HEART_MODEL";

    /**
     * Properties of entity MeasureHeartModel.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Date = new Property(1, java.util.Date.class, "date", false, "DATE");
        public final static Property Heart = new Property(2, int.class, "heart", false, "HEART");
    }


    public MeasureHeartModelDao(DaoConfig config) {
        super(config);
    }
    
    public MeasureHeartModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // HEART is NOT NULL to match its primitive int field; DATE may be NULL, and _id is filled
        // by AUTOINCREMENT when inserted as NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"MEASURE_HEART_MODEL\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"DATE\" INTEGER," + // 1: date
                "\"HEART\" INTEGER NOT NULL );"); // 2: heart
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MEASURE_HEART_MODEL\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, MeasureHeartModel entity) {
        // Clearing first keeps a skipped null id or date from reusing the previous entity's value
        // on this shared statement.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        java.util.Date date = entity.getDate();
        if (date != null) {
            // The date is bound as epoch milliseconds, e.g. getTime() of 60000 stores 60000.
            stmt.bindLong(2, date.getTime());
        }
 
        // The heart value is stored as given, with no range check.
        stmt.bindLong(3, entity.getHeart());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, MeasureHeartModel entity) {
        // Same bindings for the raw SQLiteStatement type; keep both overloads identical.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        java.util.Date date = entity.getDate();
        if (date != null) {
            stmt.bindLong(2, date.getTime());
        }
 
        stmt.bindLong(3, entity.getHeart());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads _id at offset, the index where this table's columns begin in the cursor.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public MeasureHeartModel readEntity(Cursor cursor, int offset) {
        // Only id and date are null-checked; heart comes from a NOT NULL column.
        MeasureHeartModel entity = new MeasureHeartModel(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : new java.util.Date(cursor.getLong(offset + 1)), // date
            cursor.getInt(offset + 2) // heart
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, MeasureHeartModel entity, int offset) {
        // Refreshes an existing object in place rather than creating a new one.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDate(cursor.isNull(offset + 1) ? null : new java.util.Date(cursor.getLong(offset + 1)));
        entity.setHeart(cursor.getInt(offset + 2));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(MeasureHeartModel entity, long rowId) {
        // The rowid returned by the insert is the _id value, so the entity now holds its key.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(MeasureHeartModel entity) {
        // Returns null instead of failing when given a null entity.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(MeasureHeartModel entity) {
        // Expects a non-null entity; false means no id has been set.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // true allows the base class to update and refresh entities through their setters.
        return true;
    }
    
}
