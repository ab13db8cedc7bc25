/*
 * Persists SessionBean objects in the SESSION_BEAN table, each holding a userId and an optional
 * token. Properties fixes the column order. Both bindValues overloads and both readEntity methods
 * use that order to move values in and out. After an insert, updateKeyAfterInsert stores the
 * assigned rowid back on the entity.
 */
package xfkj.fitpro.db.build;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import xfkj.fitpro.model.sever.reponse.SessionBean;

/** 
 * DAO for table "SESSION_BEAN".
*/
public class SessionBeanDao extends AbstractDao<SessionBean, Long> {

    /**
     * createTable and dropTable repeat this name as a literal.
     */
    public static final String TABLENAME = "SESSION_BEAN";

    /**
     * Properties of entity SessionBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals give the column positions, with bind index equal to ordinal plus one and cursor
         * index equal to offset plus ordinal. UserId is a primitive long, so it always has a
         * value, and zero is stored as zero.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property UserId = new Property(1, long.class, "userId", false, "USER_ID");
        public final static Property Token = new Property(2, String.class, "token", false, "TOKEN");
    }


    public SessionBeanDao(DaoConfig config) {
        super(config);
    }
    
    public SessionBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // USER_ID is NOT NULL and is always bound. TOKEN may be NULL, and nothing in the schema
        // makes USER_ID unique.
        db.execSQL("CREATE TABLE " + constraint + "\"SESSION_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"USER_ID\" INTEGER NOT NULL ," + // 1: userId
                "\"TOKEN\" TEXT);"); // 2: token
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SESSION_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SessionBean entity) {
        // Clearing stops a null token from inheriting the previous entity's token.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // A null id leaves the key unbound, and AUTOINCREMENT supplies a new value that is
            // never reused.
            stmt.bindLong(1, id);
        }
 
        stmt.bindLong(2, entity.getUserId());
 
        String token = entity.getToken();
        if (token != null) {
            stmt.bindString(3, token);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, SessionBean entity) {
        // Mirrors the DatabaseStatement overload for a raw SQLiteStatement, so the two must change
        // together.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        stmt.bindLong(2, entity.getUserId());
 
        String token = entity.getToken();
        if (token != null) {
            stmt.bindString(3, token);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public SessionBean readEntity(Cursor cursor, int offset) {
        // With offset 4, id, userId and token are read from columns 4, 5 and 6. Only id and token
        // are checked for NULL.
        SessionBean entity = new SessionBean(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getLong(offset + 1), // userId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // token
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, SessionBean entity, int offset) {
        // Refills the given instance and sets token to null when its column is NULL.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserId(cursor.getLong(offset + 1));
        entity.setToken(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(SessionBean entity, long rowId) {
        // Writes the assigned rowid into the entity so that later updates and deletes target this
        // row.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(SessionBean entity) {
        // Null-tolerant, unlike hasKey, which dereferences the entity.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(SessionBean entity) {
        // False until the first insert has set the id.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Always true, which declares SessionBean mutable to the base DAO.
        return true;
    }
    
}
