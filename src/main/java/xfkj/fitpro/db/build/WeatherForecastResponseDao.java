/*
 * Maps WeatherForecastResponse objects to rows of one SQLite table through greenDAO's AbstractDao,
 * which calls these overrides when it saves, loads or refreshes entities. The Properties list, the
 * CREATE TABLE column order, the bind indexes in bindValues and the cursor offsets in readEntity
 * all describe the same six columns in the same order, so a column that is added or moved must be
 * changed in all four places. Every field except the key is kept as text, the maximum and minimum
 * temperatures included, and the long id is also SQLite's row id.
 */
package xfkj.fitpro.db.build;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import xfkj.fitpro.model.sever.reponse.WeatherForecastResponse;

/** 
 * DAO for table "WEATHER_FORECAST_RESPONSE".
*/
public class WeatherForecastResponseDao extends AbstractDao<WeatherForecastResponse, Long> {

    /**
     * Must match the table name written literally in createTable and dropTable.
     */
    public static final String TABLENAME = "WEATHER_FORECAST_RESPONSE";

    /**
     * Properties of entity WeatherForecastResponse.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the primary key, stored in the "_id" column; each property's ordinal is
         * also its cursor offset and is one less than its bind index.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Date = new Property(1, String.class, "date", false, "DATE");
        public final static Property Cond_code_d = new Property(2, String.class, "cond_code_d", false, "COND_CODE_D");
        public final static Property Cond_code_n = new Property(3, String.class, "cond_code_n", false, "COND_CODE_N");
        /**
         * Temperatures are declared as String, so queries on this column compare text, not
         * numbers.
         */
        public final static Property Tmp_max = new Property(4, String.class, "tmp_max", false, "TMP_MAX");
        public final static Property Tmp_min = new Property(5, String.class, "tmp_min", false, "TMP_MIN");
    }


    /**
     * Both constructors only pass their arguments to AbstractDao; the second one also gives it the
     * DaoSession.
     */
    public WeatherForecastResponseDao(DaoConfig config) {
        super(config);
    }
    
    public WeatherForecastResponseDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement does nothing when the table already exists; with
        // false it fails in that case.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // "_id" is INTEGER PRIMARY KEY AUTOINCREMENT, so a row inserted with a NULL id gets a new
        // id that SQLite does not reuse; the other five columns are TEXT without constraints, so
        // any of them may be NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"WEATHER_FORECAST_RESPONSE\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"DATE\" TEXT," + // 1: date
                "\"COND_CODE_D\" TEXT," + // 2: cond_code_d
                "\"COND_CODE_N\" TEXT," + // 3: cond_code_n
                "\"TMP_MAX\" TEXT," + // 4: tmp_max
                "\"TMP_MIN\" TEXT);"); // 5: tmp_min
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // ifExists true keeps the drop from failing when the table is missing; the rows are lost
        // either way.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"WEATHER_FORECAST_RESPONSE\"";
        db.execSQL(sql);
    }

    /**
     * Fills the insert statement for one entity, placing each property at its ordinal plus one
     * because statement parameters count from 1; for example tmp_min, ordinal 5, goes to parameter
     * 6.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, WeatherForecastResponse entity) {
        // Clearing first resets every parameter to NULL, so a null field skipped below is stored
        // as NULL instead of keeping the value bound for the previous entity, and a null id lets
        // AUTOINCREMENT choose one.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String date = entity.getDate();
        if (date != null) {
            stmt.bindString(2, date);
        }
 
        String cond_code_d = entity.getCond_code_d();
        if (cond_code_d != null) {
            stmt.bindString(3, cond_code_d);
        }
 
        String cond_code_n = entity.getCond_code_n();
        if (cond_code_n != null) {
            stmt.bindString(4, cond_code_n);
        }
 
        String tmp_max = entity.getTmp_max();
        if (tmp_max != null) {
            stmt.bindString(5, tmp_max);
        }
 
        String tmp_min = entity.getTmp_min();
        if (tmp_min != null) {
            stmt.bindString(6, tmp_min);
        }
    }

    /**
     * Same binding as the DatabaseStatement overload but on a plain SQLiteStatement; the two must
     * stay identical or rows would differ depending on which path AbstractDao takes.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, WeatherForecastResponse entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String date = entity.getDate();
        if (date != null) {
            stmt.bindString(2, date);
        }
 
        String cond_code_d = entity.getCond_code_d();
        if (cond_code_d != null) {
            stmt.bindString(3, cond_code_d);
        }
 
        String cond_code_n = entity.getCond_code_n();
        if (cond_code_n != null) {
            stmt.bindString(4, cond_code_n);
        }
 
        String tmp_max = entity.getTmp_max();
        if (tmp_max != null) {
            stmt.bindString(5, tmp_max);
        }
 
        String tmp_min = entity.getTmp_min();
        if (tmp_min != null) {
            stmt.bindString(6, tmp_min);
        }
    }

    /**
     * Reads only the key from the column at offset, which lets one cursor row hold other tables'
     * columns before this one; a NULL _id yields null.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /**
     * Builds a new entity through its six-argument constructor from the six columns starting at
     * offset, turning each SQL NULL into a Java null rather than 0 or an empty string.
     */
    @Override
    public WeatherForecastResponse readEntity(Cursor cursor, int offset) {
        WeatherForecastResponse entity = new WeatherForecastResponse(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // date
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // cond_code_d
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // cond_code_n
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // tmp_max
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5) // tmp_min
        );
        return entity;
    }
     
    /**
     * Overwrites every field of an existing entity from the row, so a field that is NULL in the
     * row becomes null on the object too.
     */
    @Override
    public void readEntity(Cursor cursor, WeatherForecastResponse entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDate(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCond_code_d(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCond_code_n(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setTmp_max(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setTmp_min(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
     }
    
    /**
     * Called after an insert with the row id SQLite assigned; writing it back lets a later update
     * or delete of the same object find its row.
     */
    @Override
    protected final Long updateKeyAfterInsert(WeatherForecastResponse entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    /**
     * Returns null both for a null entity and for one that has not been inserted yet.
     */
    @Override
    public Long getKey(WeatherForecastResponse entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * Unlike getKey, this dereferences entity, so it must not be null.
     */
    @Override
    public boolean hasKey(WeatherForecastResponse entity) {
        return entity.getId() != null;
    }

    /**
     * Returning true tells AbstractDao that these entities may be changed after creation, such as
     * having their key written back as updateKeyAfterInsert does.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
