/*
 * Maps WatchVersionModel objects, each a row key and a softVersion string, to rows of
 * WATCH_VERSION_MODEL and back for greenDAO's AbstractDao. bindValues puts them into slots 1 and
 * 2, and readKey and readEntity read columns offset and offset+1. The column order, the Properties
 * ordinals and these positions must therefore agree.
 */
package xfkj.fitpro.db.build;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import xfkj.fitpro.model.sever.reponse.WatchVersionModel;

/** 
 * DAO for table "WATCH_VERSION_MODEL".
*/
public class WatchVersionModelDao extends AbstractDao<WatchVersionModel, Long> {

    public static final String TABLENAME = "WATCH_VERSION_MODEL";

    /**
     * Properties of entity WatchVersionModel.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Stored as TEXT with no uniqueness constraint, so several rows may hold the same version
         * string.
         */
        public final static Property SoftVersion = new Property(1, String.class, "softVersion", false, "SOFT_VERSION");
    }


    public WatchVersionModelDao(DaoConfig config) {
        super(config);
    }
    
    public WatchVersionModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT keeps SQLite from reusing the keys of deleted rows when it assigns _id for
        // an insert with a null id.
        db.execSQL("CREATE TABLE " + constraint + "\"WATCH_VERSION_MODEL\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"SOFT_VERSION\" TEXT);"); // 1: softVersion
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"WATCH_VERSION_MODEL\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, WatchVersionModel entity) {
        // Clearing first makes a skipped slot NULL instead of whatever the previous entity bound
        // there.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String softVersion = entity.getSoftVersion();
        if (softVersion != null) {
            // A null softVersion leaves slot 2 unbound, so it is stored as NULL.
            stmt.bindString(2, softVersion);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, WatchVersionModel entity) {
        // Must bind the same slots as the DatabaseStatement overload.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String softVersion = entity.getSoftVersion();
        if (softVersion != null) {
            stmt.bindString(2, softVersion);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public WatchVersionModel readEntity(Cursor cursor, int offset) {
        // offset lets the base class read this entity from cursors where its columns do not start
        // at index 0.
        WatchVersionModel entity = new WatchVersionModel(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // softVersion
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, WatchVersionModel entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setSoftVersion(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(WatchVersionModel entity, long rowId) {
        // Writes the assigned rowid into the entity, so hasKey becomes true.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(WatchVersionModel entity) {
        if(entity != null) {
            // A null entity gives a null key rather than an exception.
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(WatchVersionModel entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Allows stored versions to be updated and refreshed.
        return true;
    }
    
}
