/*
 * Maps Gps coordinate points to the GPS table. bindValues writes id, lat and lon into a statement,
 * and readKey and readEntity read them back from a cursor at a given column offset. SQLite assigns
 * the id on insert, and updateKeyAfterInsert copies it back into the entity.
 */
package xfkj.fitpro.db.build;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import xfkj.fitpro.model.Gps;

/** 
 * DAO for table "GPS".
*/
public class GpsDao extends AbstractDao<Gps, Long> {

    public static final String TABLENAME = "GPS";

    /**
     * Properties of entity Gps.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Lat = new Property(1, double.class, "lat", false, "LAT");
        public final static Property Lon = new Property(2, double.class, "lon", false, "LON");
    }


    public GpsDao(DaoConfig config) {
        super(config);
    }
    
    public GpsDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // LAT and LON are REAL columns holding doubles. They are NOT NULL because the entity
        // fields are primitive and always carry a value.
        db.execSQL("CREATE TABLE " + constraint + "\"GPS\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"LAT\" REAL NOT NULL ," + // 1: lat
                "\"LON\" REAL NOT NULL );"); // 2: lon
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"GPS\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Gps entity) {
        // Clearing first keeps a null id from inheriting the previous entity's bound value on this
        // reused statement.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        // Coordinates are bound as full doubles with no rounding, so a latitude of 31.2304 reads
        // back unchanged.
        stmt.bindDouble(2, entity.getLat());
 
        stmt.bindDouble(3, entity.getLon());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Gps entity) {
        // Same bindings as the DatabaseStatement overload; both must keep the same index order (id
        // 1, lat 2, lon 3).
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        stmt.bindDouble(2, entity.getLat());
 
        stmt.bindDouble(3, entity.getLon());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads the key at the start of this table's columns, which sit at offset rather than 0
        // when the cursor comes from a join.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public Gps readEntity(Cursor cursor, int offset) {
        // Only the id can be null. lat and lon are read directly with getDouble because their
        // columns are NOT NULL.
        Gps entity = new Gps(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getDouble(offset + 1), // lat
            cursor.getDouble(offset + 2) // lon
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, Gps entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setLat(cursor.getDouble(offset + 1));
        entity.setLon(cursor.getDouble(offset + 2));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(Gps entity, long rowId) {
        // Stores the rowid from the insert as the entity's id, so a later update or delete of the
        // same object targets this row.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(Gps entity) {
        // A null entity yields a null key rather than an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Gps entity) {
        // Dereferences entity, so the entity must not be null; false means it has no id yet.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // true allows updating and refreshing existing Gps objects through their setters.
        return true;
    }
    
}
