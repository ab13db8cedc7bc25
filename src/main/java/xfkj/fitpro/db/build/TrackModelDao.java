/*
 * Maps TrackModel points to rows of TRACK_MODEL and back for greenDAO's AbstractDao; each point
 * has an optional timestamp, a latitude, a longitude and an optional keyId. bindValues fills
 * statement slots 1 to 5 in column order, and readEntity reads columns offset to offset+4. The
 * Properties ordinals, the CREATE TABLE order, the bind positions and the cursor reads must
 * therefore change together. Nothing here links keyId to another table; it is a plain nullable
 * INTEGER.
 */
package xfkj.fitpro.db.build;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import xfkj.fitpro.model.motion.TrackModel;

/** 
 * DAO for table "TRACK_MODEL".
*/
public class TrackModelDao extends AbstractDao<TrackModel, Long> {

    public static final String TABLENAME = "TRACK_MODEL";

    /**
     * Properties of entity TrackModel.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Date values travel as epoch milliseconds, so the column holds an INTEGER, not text.
         */
        public final static Property Date = new Property(1, java.util.Date.class, "date", false, "DATE");
        public final static Property Lat = new Property(2, double.class, "lat", false, "LAT");
        public final static Property Lon = new Property(3, double.class, "lon", false, "LON");
        /**
         * This is a nullable Long, unlike lat and lon, so a point may have no keyId.
         */
        public final static Property KeyId = new Property(4, Long.class, "keyId", false, "KEY_ID");
    }


    public TrackModelDao(DaoConfig config) {
        super(config);
    }
    
    public TrackModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // LAT and LON are REAL NOT NULL, matching the primitive doubles that are bound on every
        // call. DATE and KEY_ID accept NULL because their bind steps skip null values.
        db.execSQL("CREATE TABLE " + constraint + "\"TRACK_MODEL\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"DATE\" INTEGER," + // 1: date
                "\"LAT\" REAL NOT NULL ," + // 2: lat
                "\"LON\" REAL NOT NULL ," + // 3: lon
                "\"KEY_ID\" INTEGER);"); // 4: keyId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TRACK_MODEL\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TrackModel entity) {
        // Clearing first leaves skipped slots NULL, rather than holding values from the last
        // entity bound on this reused statement.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        java.util.Date date = entity.getDate();
        if (date != null) {
            stmt.bindLong(2, date.getTime());
        }
 
        // Latitude and longitude are primitives, so they are bound without a null check, and an
        // unset point stores 0.0.
        stmt.bindDouble(3, entity.getLat());
 
        stmt.bindDouble(4, entity.getLon());
 
        Long keyId = entity.getKeyId();
        if (keyId != null) {
            stmt.bindLong(5, keyId);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, TrackModel entity) {
        // Kept identical to the DatabaseStatement overload so that both statement paths store the
        // same row.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        java.util.Date date = entity.getDate();
        if (date != null) {
            stmt.bindLong(2, date.getTime());
        }
 
        stmt.bindDouble(3, entity.getLat());
 
        stmt.bindDouble(4, entity.getLon());
 
        Long keyId = entity.getKeyId();
        if (keyId != null) {
            stmt.bindLong(5, keyId);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public TrackModel readEntity(Cursor cursor, int offset) {
        // A NULL DATE comes back as a null Date and a NULL KEY_ID as a null Long. lat and lon use
        // getDouble directly because their columns cannot be NULL.
        TrackModel entity = new TrackModel(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : new java.util.Date(cursor.getLong(offset + 1)), // date
            cursor.getDouble(offset + 2), // lat
            cursor.getDouble(offset + 3), // lon
            cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4) // keyId
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, TrackModel entity, int offset) {
        // Refreshes an existing instance field by field, using the same column layout as the
        // constructor path.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDate(cursor.isNull(offset + 1) ? null : new java.util.Date(cursor.getLong(offset + 1)));
        entity.setLat(cursor.getDouble(offset + 2));
        entity.setLon(cursor.getDouble(offset + 3));
        entity.setKeyId(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(TrackModel entity, long rowId) {
        // Writes the new rowid into the entity so that hasKey reports it as persisted.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(TrackModel entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(TrackModel entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Allows the base class to refresh and update track rows.
        return true;
    }
    
}
