/*
 * Maps UserHabbitCustomModel objects to rows of USER_HABBIT_CUSTOM_MODEL and back for greenDAO's
 * AbstractDao; each object has an id, a habbitId, an optional habbitName and a type. bindValues
 * fills slots 1 to 4 in column order, and readEntity reads columns offset to offset+3. The
 * Properties ordinals, the CREATE TABLE order, the bind positions and the cursor reads must
 * therefore be changed together. HABBIT_ID is UNIQUE, so each habbitId has at most one row.
 */
package xfkj.fitpro.db.build;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import xfkj.fitpro.model.UserHabbitCustomModel;

/** 
 * DAO for table "USER_HABBIT_CUSTOM_MODEL".
*/
public class UserHabbitCustomModelDao extends AbstractDao<UserHabbitCustomModel, Long> {

    public static final String TABLENAME = "USER_HABBIT_CUSTOM_MODEL";

    /**
     * Properties of entity UserHabbitCustomModel.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * habbitId is a primitive long, distinct from the Long row key in Id, though both are
         * stored in INTEGER columns.
         */
        public final static Property HabbitId = new Property(1, long.class, "habbitId", false, "HABBIT_ID");
        public final static Property HabbitName = new Property(2, String.class, "habbitName", false, "HABBIT_NAME");
        public final static Property Type = new Property(3, int.class, "type", false, "TYPE");
    }


    public UserHabbitCustomModelDao(DaoConfig config) {
        super(config);
    }
    
    public UserHabbitCustomModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // UNIQUE on HABBIT_ID makes a plain insert of a habbitId already present fail. HABBIT_NAME
        // is the only column, besides the auto-assigned _id, that may be left unbound.
        db.execSQL("CREATE TABLE " + constraint + "\"USER_HABBIT_CUSTOM_MODEL\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"HABBIT_ID\" INTEGER NOT NULL UNIQUE ," + // 1: habbitId
                "\"HABBIT_NAME\" TEXT," + // 2: habbitName
                "\"TYPE\" INTEGER NOT NULL );"); // 3: type
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER_HABBIT_CUSTOM_MODEL\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, UserHabbitCustomModel entity) {
        // Clearing keeps a null name from inheriting the name bound for the previous entity on
        // this reused statement.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        // Bound on every call, so a habbitId of 0 is stored as 0 and takes part in the uniqueness
        // check.
        stmt.bindLong(2, entity.getHabbitId());
 
        String habbitName = entity.getHabbitName();
        if (habbitName != null) {
            stmt.bindString(3, habbitName);
        }
 
        stmt.bindLong(4, entity.getType());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, UserHabbitCustomModel entity) {
        // Must match the DatabaseStatement overload slot for slot.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        stmt.bindLong(2, entity.getHabbitId());
 
        String habbitName = entity.getHabbitName();
        if (habbitName != null) {
            stmt.bindString(3, habbitName);
        }
 
        stmt.bindLong(4, entity.getType());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public UserHabbitCustomModel readEntity(Cursor cursor, int offset) {
        // For example, a row (7, 42, NULL, 1) read at offset 0 gives id 7, habbitId 42, a null
        // name and type 1. At offset 3, the same values would be read from columns 3 to 6.
        UserHabbitCustomModel entity = new UserHabbitCustomModel(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getLong(offset + 1), // habbitId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // habbitName
            cursor.getInt(offset + 3) // type
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, UserHabbitCustomModel entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        // habbitId and type are read without null checks because both columns are NOT NULL.
        entity.setHabbitId(cursor.getLong(offset + 1));
        entity.setHabbitName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setType(cursor.getInt(offset + 3));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(UserHabbitCustomModel entity, long rowId) {
        // Writes the new rowid into the entity, so hasKey turns true after the insert.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(UserHabbitCustomModel entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(UserHabbitCustomModel entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Lets the base class update and refresh these rows.
        return true;
    }
    
}
