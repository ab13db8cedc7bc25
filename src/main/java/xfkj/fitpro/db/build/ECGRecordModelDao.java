/*
 * Maps ECGRecordModel objects to rows of the ECGRECORD_MODEL table and back, for the DAO base
 * class that runs inserts, updates, loads and deletes. On write, bindValues copies the entity's
 * fields into a prepared statement in column order. On read, readKey and the two readEntity
 * methods pull the same columns from a cursor, starting at a given offset. After an insert,
 * updateKeyAfterInsert writes the new row id into the entity so later updates and deletes can find
 * it by key.
 */
package xfkj.fitpro.db.build;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import xfkj.fitpro.model.ECGRecordModel;

/** 
 * DAO for table "ECGRECORD_MODEL".
*/
public class ECGRecordModelDao extends AbstractDao<ECGRecordModel, Long> {

    public static final String TABLENAME = "ECGRECORD_MODEL";

    /**
     * Properties of entity ECGRecordModel.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the column's position. It is the cursor offset step in readEntity
         * and, plus one, the bind index in bindValues; HeartRate at ordinal 3, for example, binds
         * at index 4.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property DeviceId = new Property(1, String.class, "deviceId", false, "DEVICE_ID");
        public final static Property Date = new Property(2, java.util.Date.class, "date", false, "DATE");
        public final static Property HeartRate = new Property(3, int.class, "heartRate", false, "HEART_RATE");
        public final static Property Key = new Property(4, int.class, "key", false, "KEY");
    }


    public ECGRecordModelDao(DaoConfig config) {
        super(config);
    }
    
    public ECGRecordModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // heartRate and key are NOT NULL because they are primitive ints that always carry a
        // value. The _id column is AUTOINCREMENT, so a row inserted with a null id receives a new,
        // increasing rowid.
        db.execSQL("CREATE TABLE " + constraint + "\"ECGRECORD_MODEL\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"DEVICE_ID\" TEXT," + // 1: deviceId
                "\"DATE\" INTEGER," + // 2: date
                "\"HEART_RATE\" INTEGER NOT NULL ," + // 3: heartRate
                "\"KEY\" INTEGER NOT NULL );"); // 4: key
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ECGRECORD_MODEL\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ECGRecordModel entity) {
        // The statement is reused across entities, so clearing first makes a skipped null field
        // bind SQL NULL instead of the previous entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id is left unbound so SQLite assigns the key; an id that is already set is
        // written as given.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String deviceId = entity.getDeviceId();
        if (deviceId != null) {
            stmt.bindString(2, deviceId);
        }
 
        java.util.Date date = entity.getDate();
        if (date != null) {
            // Dates are stored as epoch milliseconds. A Date whose getTime() is 1500 is stored as
            // 1500 and read back as new Date(1500).
            stmt.bindLong(3, date.getTime());
        }
 
        stmt.bindLong(4, entity.getHeartRate());
 
        stmt.bindLong(5, entity.getKey());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ECGRecordModel entity) {
        // Binds exactly as the DatabaseStatement overload does, for the raw SQLiteStatement type;
        // the two must stay identical or rows would differ by statement type.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String deviceId = entity.getDeviceId();
        if (deviceId != null) {
            stmt.bindString(2, deviceId);
        }
 
        java.util.Date date = entity.getDate();
        if (date != null) {
            stmt.bindLong(3, date.getTime());
        }
 
        stmt.bindLong(4, entity.getHeartRate());
 
        stmt.bindLong(5, entity.getKey());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the index of this table's first column in the cursor: 0 for a plain query,
        // larger when the row is part of a join.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public ECGRecordModel readEntity(Cursor cursor, int offset) {
        // Nullable columns are checked with isNull first. heartRate and key are read directly
        // because their NOT NULL columns always hold a value.
        ECGRecordModel entity = new ECGRecordModel(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // deviceId
            cursor.isNull(offset + 2) ? null : new java.util.Date(cursor.getLong(offset + 2)), // date
            cursor.getInt(offset + 3), // heartRate
            cursor.getInt(offset + 4) // key
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, ECGRecordModel entity, int offset) {
        // Refills an entity already held in memory instead of creating a new one, using the same
        // column order as the constructor path.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDeviceId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setDate(cursor.isNull(offset + 2) ? null : new java.util.Date(cursor.getLong(offset + 2)));
        entity.setHeartRate(cursor.getInt(offset + 3));
        entity.setKey(cursor.getInt(offset + 4));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(ECGRecordModel entity, long rowId) {
        // rowId is the SQLite rowid returned by the insert, which for an INTEGER PRIMARY KEY
        // column is the _id value itself.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(ECGRecordModel entity) {
        // Returns null for a null entity instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ECGRecordModel entity) {
        // Unlike getKey, this dereferences entity, so the entity must not be null. A false result
        // means the entity has no id yet.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // true lets the base class update and refresh entities in place through their setters.
        return true;
    }
    
}
