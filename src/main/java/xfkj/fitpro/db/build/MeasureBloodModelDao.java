/*
 * Maps MeasureBloodModel readings to the MEASURE_BLOOD_MODEL table. Each row holds an optional
 * timestamp and two ints named hBlood and lBlood. bindValues writes those fields into an insert or
 * update statement in column order. The readEntity methods rebuild or refill an entity from a
 * cursor starting at a given offset, and updateKeyAfterInsert records the id SQLite assigned.
 */
package xfkj.fitpro.db.build;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import xfkj.fitpro.model.MeasureBloodModel;

/** 
 * DAO for table "MEASURE_BLOOD_MODEL".
*/
public class MeasureBloodModelDao extends AbstractDao<MeasureBloodModel, Long> {

    public static final String TABLENAME = "MEASURE_BLOOD_MODEL";

    /**
     * Properties of entity MeasureBloodModel.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * date is a nullable object, so the DATE column below is the only value column without NOT
         * NULL.
         */
        public final static Property Date = new Property(1, java.util.Date.class, "date", false, "DATE");
        public final static Property HBlood = new Property(2, int.class, "hBlood", false, "H_BLOOD");
        public final static Property LBlood = new Property(3, int.class, "lBlood", false, "L_BLOOD");
    }


    public MeasureBloodModelDao(DaoConfig config) {
        super(config);
    }
    
    public MeasureBloodModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // H_BLOOD and L_BLOOD are NOT NULL to match their primitive int fields; DATE accepts NULL
        // for an entity with no date.
        db.execSQL("CREATE TABLE " + constraint + "\"MEASURE_BLOOD_MODEL\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"DATE\" INTEGER," + // 1: date
                "\"H_BLOOD\" INTEGER NOT NULL ," + // 2: hBlood
                "\"L_BLOOD\" INTEGER NOT NULL );"); // 3: lBlood
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MEASURE_BLOOD_MODEL\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, MeasureBloodModel entity) {
        // Clearing first makes every skipped null field bind as SQL NULL rather than a stale value
        // from the last entity.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        java.util.Date date = entity.getDate();
        if (date != null) {
            // Stored as epoch milliseconds at bind index 2, one past Date's ordinal of 1.
            stmt.bindLong(2, date.getTime());
        }
 
        // hBlood and lBlood are bound at indexes 3 and 4 exactly as held, with no range check and
        // no check on which is larger.
        stmt.bindLong(3, entity.getHBlood());
 
        stmt.bindLong(4, entity.getLBlood());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, MeasureBloodModel entity) {
        // Identical bindings for the raw SQLiteStatement type; changes must be made to both
        // overloads.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        java.util.Date date = entity.getDate();
        if (date != null) {
            stmt.bindLong(2, date.getTime());
        }
 
        stmt.bindLong(3, entity.getHBlood());
 
        stmt.bindLong(4, entity.getLBlood());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset marks the first column of this table in the cursor, so joined queries can place
        // it after other tables' columns.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public MeasureBloodModel readEntity(Cursor cursor, int offset) {
        // id and date are null-checked; the two NOT NULL int columns are read directly.
        MeasureBloodModel entity = new MeasureBloodModel(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : new java.util.Date(cursor.getLong(offset + 1)), // date
            cursor.getInt(offset + 2), // hBlood
            cursor.getInt(offset + 3) // lBlood
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, MeasureBloodModel entity, int offset) {
        // Fills an existing object in place, in the same column order as the constructor path.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDate(cursor.isNull(offset + 1) ? null : new java.util.Date(cursor.getLong(offset + 1)));
        entity.setHBlood(cursor.getInt(offset + 2));
        entity.setLBlood(cursor.getInt(offset + 3));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(MeasureBloodModel entity, long rowId) {
        // The insert's rowid equals _id here, so the entity now carries its database key.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(MeasureBloodModel entity) {
        // Tolerates a null entity by returning null.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(MeasureBloodModel entity) {
        // Requires a non-null entity; false means no id has been assigned yet.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // true lets the base class update and refresh these entities in place.
        return true;
    }
    
}
