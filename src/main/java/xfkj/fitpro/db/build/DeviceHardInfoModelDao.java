/*
 * Maps DeviceHardInfoModel objects to a four-column text table that has no primary key. Properties
 * give each column's ordinal, which is both its cursor offset and, plus one, its bind index.
 * createTable and dropTable manage the table, bindValues writes an entity into a statement, and
 * readEntity builds or refills one from a cursor row. The key methods all report that no key
 * exists.
 */
package xfkj.fitpro.db.build;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import xfkj.fitpro.model.DeviceHardInfoModel;

/** 
 * DAO for table "DEVICE_HARD_INFO_MODEL".
*/
public class DeviceHardInfoModelDao extends AbstractDao<DeviceHardInfoModel, Void> {

    public static final String TABLENAME = "DEVICE_HARD_INFO_MODEL";

    /**
     * Properties of entity DeviceHardInfoModel.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 3 must match the column order in createTable and the offsets in
         * readEntity; bind indexes in bindValues are these ordinals plus one, e.g. Led is ordinal
         * 1 and is bound at index 2.
         */
        public final static Property DeviceId = new Property(0, String.class, "deviceId", false, "DEVICE_ID");
        public final static Property Led = new Property(1, String.class, "led", false, "LED");
        public final static Property Gsensor = new Property(2, String.class, "gsensor", false, "GSENSOR");
        public final static Property Heart = new Property(3, String.class, "heart", false, "HEART");
    }


    public DeviceHardInfoModelDao(DaoConfig config) {
        super(config);
    }
    
    public DeviceHardInfoModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // ifNotExists adds IF NOT EXISTS, so creating a table that already exists is skipped
        // instead of failing. DEVICE_ID is UNIQUE: a second row with the same deviceId fails the
        // insert, while SQLite lets several rows hold NULL there.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"DEVICE_HARD_INFO_MODEL\" (" +
                "\"DEVICE_ID\" TEXT UNIQUE ," + // 0: deviceId
                "\"LED\" TEXT," + // 1: led
                "\"GSENSOR\" TEXT," + // 2: gsensor
                "\"HEART\" TEXT);"); // 3: heart
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DEVICE_HARD_INFO_MODEL\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DeviceHardInfoModel entity) {
        // The statement may be reused, so bindings are cleared first; a null field is then simply
        // not bound and stays NULL instead of keeping the previous entity's value.
        stmt.clearBindings();
 
        String deviceId = entity.getDeviceId();
        if (deviceId != null) {
            stmt.bindString(1, deviceId);
        }
 
        String led = entity.getLed();
        if (led != null) {
            stmt.bindString(2, led);
        }
 
        String gsensor = entity.getGsensor();
        if (gsensor != null) {
            stmt.bindString(3, gsensor);
        }
 
        String heart = entity.getHeart();
        if (heart != null) {
            stmt.bindString(4, heart);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DeviceHardInfoModel entity) {
        // Same binding as the DatabaseStatement overload, for the raw Android statement type; the
        // two must change together.
        stmt.clearBindings();
 
        String deviceId = entity.getDeviceId();
        if (deviceId != null) {
            stmt.bindString(1, deviceId);
        }
 
        String led = entity.getLed();
        if (led != null) {
            stmt.bindString(2, led);
        }
 
        String gsensor = entity.getGsensor();
        if (gsensor != null) {
            stmt.bindString(3, gsensor);
        }
 
        String heart = entity.getHeart();
        if (heart != null) {
            stmt.bindString(4, heart);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // The table has no key column, so there is nothing to read.
        return null;
    }    

    @Override
    public DeviceHardInfoModel readEntity(Cursor cursor, int offset) {
        // Columns are read relative to offset, so the same code works when this entity's columns
        // start later in a row: with offset 4, deviceId comes from column 4 and heart from column
        // 7. NULL cells become null fields.
        DeviceHardInfoModel entity = new DeviceHardInfoModel(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // deviceId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // led
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // gsensor
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // heart
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, DeviceHardInfoModel entity, int offset) {
        // Refills an existing instance in place, using the same column mapping as the constructing
        // overload above.
        entity.setDeviceId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setLed(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setGsensor(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setHeart(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
     }
    
    @Override
    protected final Void updateKeyAfterInsert(DeviceHardInfoModel entity, long rowId) {
        // The table has no primary key column
        return null;
    }
    
    @Override
    public Void getKey(DeviceHardInfoModel entity) {
        // getKey and hasKey report no key for every entity, matching the keyless table.
        return null;
    }

    @Override
    public boolean hasKey(DeviceHardInfoModel entity) {
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
