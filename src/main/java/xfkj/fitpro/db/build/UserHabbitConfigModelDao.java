/*
 * Maps UserHabbitConfigModel objects, each an id and an int type, to rows of
 * USER_HABBIT_CONFIG_MODEL for greenDAO's AbstractDao. Writes go through bindValues into slots 1
 * and 2, and reads go through readKey and readEntity from columns offset and offset+1. The TYPE
 * column is UNIQUE, so the table holds at most one row per type value.
 */
package xfkj.fitpro.db.build;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import xfkj.fitpro.model.UserHabbitConfigModel;

/** 
 * DAO for table "USER_HABBIT_CONFIG_MODEL".
*/
public class UserHabbitConfigModelDao extends AbstractDao<UserHabbitConfigModel, Long> {

    public static final String TABLENAME = "USER_HABBIT_CONFIG_MODEL";

    /**
     * Properties of entity UserHabbitConfigModel.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * This is a primitive int, so every row carries a type and there is no null case.
         */
        public final static Property Type = new Property(1, int.class, "type", false, "TYPE");
    }


    public UserHabbitConfigModelDao(DaoConfig config) {
        super(config);
    }
    
    public UserHabbitConfigModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // UNIQUE on TYPE makes a plain insert of a type already present fail with a constraint
        // error. An update of the row that already holds that type still succeeds.
        db.execSQL("CREATE TABLE " + constraint + "\"USER_HABBIT_CONFIG_MODEL\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"TYPE\" INTEGER NOT NULL UNIQUE );"); // 1: type
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER_HABBIT_CONFIG_MODEL\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, UserHabbitConfigModel entity) {
        // When the entity has no id, clearing leaves slot 1 NULL, so SQLite assigns the key
        // through AUTOINCREMENT.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        // Bound on every call, so a type of 0 is stored as 0, not NULL.
        stmt.bindLong(2, entity.getType());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, UserHabbitConfigModel entity) {
        // Binds in the same order as the DatabaseStatement overload.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        stmt.bindLong(2, entity.getType());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public UserHabbitConfigModel readEntity(Cursor cursor, int offset) {
        // type uses getInt with no null check because TYPE is NOT NULL.
        UserHabbitConfigModel entity = new UserHabbitConfigModel(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1) // type
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, UserHabbitConfigModel entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setType(cursor.getInt(offset + 1));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(UserHabbitConfigModel entity, long rowId) {
        // Copies the assigned rowid back so the object can later be updated or deleted.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(UserHabbitConfigModel entity) {
        if(entity != null) {
            // A null entity yields a null key instead of an exception.
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(UserHabbitConfigModel entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Permits updates and in-place refreshes of config rows.
        return true;
    }
    
}
