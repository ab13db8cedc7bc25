/*
 * Maps WeatherResponse objects to rows of a SQLite table for greenDAO's AbstractDao: the base
 * class calls bindValues on insert, readEntity and readKey on load, and updateKeyAfterInsert once
 * SQLite has assigned a row id. The four Properties, the CREATE TABLE columns, the bind indexes
 * and the cursor offsets share one order, so they must change together. The condition and
 * temperature are kept as text, while the date is kept as a number of milliseconds.
 */
package xfkj.fitpro.db.build;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import xfkj.fitpro.model.sever.reponse.WeatherResponse;

/** 
 * DAO for table "WEATHER_RESPONSE".
*/
public class WeatherResponseDao extends AbstractDao<WeatherResponse, Long> {

    public static final String TABLENAME = "WEATHER_RESPONSE";

    /**
     * Properties of entity WeatherResponse.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Cond_code = new Property(1, String.class, "cond_code", false, "COND_CODE");
        public final static Property Tmp = new Property(2, String.class, "tmp", false, "TMP");
        /**
         * Declared as java.util.Date but stored in an INTEGER column as milliseconds since the
         * epoch, so sorting on DATE sorts rows by time.
         */
        public final static Property Date = new Property(3, java.util.Date.class, "date", false, "DATE");
    }


    public WeatherResponseDao(DaoConfig config) {
        super(config);
    }
    
    public WeatherResponseDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The id column autoincrements; COND_CODE and TMP are TEXT, so the temperature is text
        // here as well, and DATE is INTEGER to hold the milliseconds written by bindValues.
        db.execSQL("CREATE TABLE " + constraint + "\"WEATHER_RESPONSE\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"COND_CODE\" TEXT," + // 1: cond_code
                "\"TMP\" TEXT," + // 2: tmp
                "\"DATE\" INTEGER);"); // 3: date
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // ifExists true makes the drop do nothing when the table is missing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"WEATHER_RESPONSE\"";
        db.execSQL(sql);
    }

    /**
     * Binds each property at its ordinal plus one; after clearBindings every parameter is NULL, so
     * null fields are stored as NULL, including a null id, which lets AUTOINCREMENT pick one.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, WeatherResponse entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String cond_code = entity.getCond_code();
        if (cond_code != null) {
            stmt.bindString(2, cond_code);
        }
 
        String tmp = entity.getTmp();
        if (tmp != null) {
            stmt.bindString(3, tmp);
        }
 
        // The Date is stored as getTime(), so a Date whose getTime() is 1000 becomes the integer
        // 1000, and readEntity rebuilds an equal Date from it.
        java.util.Date date = entity.getDate();
        if (date != null) {
            stmt.bindLong(4, date.getTime());
        }
    }

    /**
     * Same binding on a plain SQLiteStatement; keep it identical to the overload above.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, WeatherResponse entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String cond_code = entity.getCond_code();
        if (cond_code != null) {
            stmt.bindString(2, cond_code);
        }
 
        String tmp = entity.getTmp();
        if (tmp != null) {
            stmt.bindString(3, tmp);
        }
 
        java.util.Date date = entity.getDate();
        if (date != null) {
            stmt.bindLong(4, date.getTime());
        }
    }

    /**
     * Reads the key at the given offset; a NULL _id gives null.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public WeatherResponse readEntity(Cursor cursor, int offset) {
        // Builds the entity from the four columns starting at offset; a NULL DATE becomes null
        // rather than a Date at zero milliseconds.
        WeatherResponse entity = new WeatherResponse(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // cond_code
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // tmp
            cursor.isNull(offset + 3) ? null : new java.util.Date(cursor.getLong(offset + 3)) // date
        );
        return entity;
    }
     
    /**
     * Overwrites every field of the existing object from the row, nulls included.
     */
    @Override
    public void readEntity(Cursor cursor, WeatherResponse entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCond_code(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTmp(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setDate(cursor.isNull(offset + 3) ? null : new java.util.Date(cursor.getLong(offset + 3)));
     }
    
    /**
     * Stores the row id SQLite assigned on insert in the entity, so later updates and deletes of
     * that object find its row.
     */
    @Override
    protected final Long updateKeyAfterInsert(WeatherResponse entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    /**
     * Null for a null entity or for one that was never inserted.
     */
    @Override
    public Long getKey(WeatherResponse entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * Expects a non-null entity, unlike getKey.
     */
    @Override
    public boolean hasKey(WeatherResponse entity) {
        return entity.getId() != null;
    }

    /**
     * True lets AbstractDao change these entities after creation, such as writing back their keys.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
