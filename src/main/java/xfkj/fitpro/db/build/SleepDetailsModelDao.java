/*
 * Stores SleepDetailsModel objects in SLEEP_DETAILS_MODEL as an id, a nullable timestamp and a
 * required sleepType integer. The Date is written as its epoch-millisecond value and rebuilt from
 * that value on read. The Properties ordinals fix the column order shared by createTable, the
 * bindValues overloads and the readEntity methods.
 */
package xfkj.fitpro.db.build;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import xfkj.fitpro.model.SleepDetailsModel;

/** 
 * DAO for table "SLEEP_DETAILS_MODEL".
*/
public class SleepDetailsModelDao extends AbstractDao<SleepDetailsModel, Long> {

    /**
     * This name is repeated as a literal in createTable and dropTable.
     */
    public static final String TABLENAME = "SLEEP_DETAILS_MODEL";

    /**
     * Properties of entity SleepDetailsModel.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals are the column indexes. Bind index is ordinal plus one, and cursor index is
         * offset plus ordinal.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Date = new Property(1, java.util.Date.class, "date", false, "DATE");
        public final static Property SleepType = new Property(2, int.class, "sleepType", false, "SLEEP_TYPE");
    }


    public SleepDetailsModelDao(DaoConfig config) {
        super(config);
    }
    
    public SleepDetailsModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // DATE has no NOT NULL constraint because the entity's date may be null. SLEEP_TYPE has
        // one because the field is a primitive int that is always bound.
        db.execSQL("CREATE TABLE " + constraint + "\"SLEEP_DETAILS_MODEL\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"DATE\" INTEGER," + // 1: date
                "\"SLEEP_TYPE\" INTEGER NOT NULL );"); // 2: sleepType
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SLEEP_DETAILS_MODEL\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SleepDetailsModel entity) {
        // Clearing makes a skipped date bind come out as NULL instead of the previous row's time.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        java.util.Date date = entity.getDate();
        if (date != null) {
            // A date of 86400000 ms after the epoch is stored as 86400000. readEntity turns that
            // back into an equal Date, keeping millisecond precision.
            stmt.bindLong(2, date.getTime());
        }
 
        stmt.bindLong(3, entity.getSleepType());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, SleepDetailsModel entity) {
        // Same bindings as the DatabaseStatement overload, but for a raw SQLiteStatement. Keep
        // both in step.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        java.util.Date date = entity.getDate();
        if (date != null) {
            stmt.bindLong(2, date.getTime());
        }
 
        stmt.bindLong(3, entity.getSleepType());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public SleepDetailsModel readEntity(Cursor cursor, int offset) {
        // With offset 0, id, date and sleepType come from columns 0, 1 and 2. A NULL date becomes
        // a null Date instead of the epoch.
        SleepDetailsModel entity = new SleepDetailsModel(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : new java.util.Date(cursor.getLong(offset + 1)), // date
            cursor.getInt(offset + 2) // sleepType
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, SleepDetailsModel entity, int offset) {
        // Refills an existing instance and sets id and date to null when their columns are NULL.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDate(cursor.isNull(offset + 1) ? null : new java.util.Date(cursor.getLong(offset + 1)));
        entity.setSleepType(cursor.getInt(offset + 2));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(SleepDetailsModel entity, long rowId) {
        // Stores the rowid SQLite assigned to _id in the entity.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(SleepDetailsModel entity) {
        // Returns null for a null entity, while hasKey needs a non-null one.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(SleepDetailsModel entity) {
        // False until an insert has set the id.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Always true, which marks the entity as mutable to the base DAO.
        return true;
    }
    
}
