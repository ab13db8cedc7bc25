/*
 * Maps AddUserResponse objects to rows of ADD_USER_RESPONSE. bindValues writes an entity's fields
 * into an insert or update statement, the readEntity methods build or refill an entity from a
 * cursor row, and updateKeyAfterInsert copies the new row id back. Both sides depend on the same
 * column order (id, userId, nickname, status), which the Properties ordinals also follow.
 */
package xfkj.fitpro.db.build;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import xfkj.fitpro.websocket.model.AddUserResponse;

/** 
 * DAO for table "ADD_USER_RESPONSE".
*/
public class AddUserResponseDao extends AbstractDao<AddUserResponse, Long> {

    public static final String TABLENAME = "ADD_USER_RESPONSE";

    /**
     * Properties of entity AddUserResponse.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each ordinal is the column's position in the table and its offset in readEntity.
         * Statement bind indices are the ordinal plus one, so Nickname at ordinal 2 binds at index
         * 3.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property UserId = new Property(1, long.class, "userId", false, "USER_ID");
        public final static Property Nickname = new Property(2, String.class, "nickname", false, "NICKNAME");
        public final static Property Status = new Property(3, int.class, "status", false, "STATUS");
    }


    public AddUserResponseDao(DaoConfig config) {
        super(config);
    }
    
    public AddUserResponseDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is an INTEGER PRIMARY KEY without AUTOINCREMENT, so SQLite may reuse the id of a
        // deleted row. USER_ID is UNIQUE, so a second row with the same userId violates the
        // constraint.
        db.execSQL("CREATE TABLE " + constraint + "\"ADD_USER_RESPONSE\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"USER_ID\" INTEGER NOT NULL UNIQUE ," + // 1: userId
                "\"NICKNAME\" TEXT," + // 2: nickname
                "\"STATUS\" INTEGER NOT NULL );"); // 3: status
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ADD_USER_RESPONSE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, AddUserResponse entity) {
        // Statements are reused between rows, so old values are cleared first. A field left
        // unbound, such as a null nickname, then goes in as NULL instead of the previous row's
        // value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id stays unbound, so SQLite picks the row id itself.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        stmt.bindLong(2, entity.getUserId());
 
        String nickname = entity.getNickname();
        if (nickname != null) {
            stmt.bindString(3, nickname);
        }
 
        stmt.bindLong(4, entity.getStatus());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, AddUserResponse entity) {
        // Same bindings as the DatabaseStatement overload; the two must be changed together.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        stmt.bindLong(2, entity.getUserId());
 
        String nickname = entity.getNickname();
        if (nickname != null) {
            stmt.bindString(3, nickname);
        }
 
        stmt.bindLong(4, entity.getStatus());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Offset is where this entity's columns start in the cursor row, so column k is read at
        // offset + k.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public AddUserResponse readEntity(Cursor cursor, int offset) {
        AddUserResponse entity = new AddUserResponse(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getLong(offset + 1), // userId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // nickname
            cursor.getInt(offset + 3) // status
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, AddUserResponse entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserId(cursor.getLong(offset + 1));
        entity.setNickname(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setStatus(cursor.getInt(offset + 3));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(AddUserResponse entity, long rowId) {
        // Stores the id SQLite assigned, so a later update or delete of this object finds its row.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(AddUserResponse entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(AddUserResponse entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
