/*
 * Converts between TempModel objects and rows of the TEMP_MODEL SQLite table for greenDAO's
 * AbstractDao, which calls these hooks on insert, update, load and refresh. bindValues writes id,
 * measure time and tmp into statement slots 1 to 3, and readKey and readEntity read the same three
 * columns starting at a cursor offset. The Properties ordinals, the CREATE TABLE column order, the
 * bind positions and the cursor offsets must stay aligned, so a new column needs a change in each.
 */
package xfkj.fitpro.db.build;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import xfkj.fitpro.model.TempModel;

/** 
 * DAO for table "TEMP_MODEL".
*/
public class TempModelDao extends AbstractDao<TempModel, Long> {

    public static final String TABLENAME = "TEMP_MODEL";

    /**
     * Properties of entity TempModel.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Stored as epoch milliseconds in an INTEGER column, and a null date stays NULL.
         */
        public final static Property MeasureTime = new Property(1, java.util.Date.class, "measureTime", false, "MEASURE_TIME");
        public final static Property Tmp = new Property(2, int.class, "tmp", false, "TMP");
    }


    public TempModelDao(DaoConfig config) {
        super(config);
    }
    
    public TempModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With IF NOT EXISTS, running this against an existing table does nothing instead of
        // failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"TEMP_MODEL\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"MEASURE_TIME\" INTEGER," + // 1: measureTime
                "\"TMP\" INTEGER NOT NULL );"); // 2: tmp
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TEMP_MODEL\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TempModel entity) {
        // The statement is reused across entities, so clearing it first makes any slot skipped
        // below read as NULL rather than the previous entity's value. A null id then lets
        // AUTOINCREMENT pick a new key.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        java.util.Date measureTime = entity.getMeasureTime();
        if (measureTime != null) {
            // A date of 1000 ms binds as 1000, and readEntity rebuilds it as new Date(1000).
            stmt.bindLong(2, measureTime.getTime());
        }
 
        stmt.bindLong(3, entity.getTmp());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, TempModel entity) {
        // Must bind exactly as the DatabaseStatement overload above does, so that both statement
        // paths store the same row.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        java.util.Date measureTime = entity.getMeasureTime();
        if (measureTime != null) {
            stmt.bindLong(2, measureTime.getTime());
        }
 
        stmt.bindLong(3, entity.getTmp());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public TempModel readEntity(Cursor cursor, int offset) {
        // offset is where this entity's first column sits in the cursor. tmp is read with getInt
        // and no null check because its column is NOT NULL.
        TempModel entity = new TempModel(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : new java.util.Date(cursor.getLong(offset + 1)), // measureTime
            cursor.getInt(offset + 2) // tmp
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, TempModel entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setMeasureTime(cursor.isNull(offset + 1) ? null : new java.util.Date(cursor.getLong(offset + 1)));
        entity.setTmp(cursor.getInt(offset + 2));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(TempModel entity, long rowId) {
        // Stores the rowid SQLite assigned, so later updates and deletes of this object reach its
        // row.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(TempModel entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(TempModel entity) {
        // Expects a non-null entity, unlike getKey, which returns null for a null entity.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
