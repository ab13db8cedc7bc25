/*
 * Maps UserHabbitModel objects to rows of USER_HABBIT_MODEL and back for greenDAO's AbstractDao;
 * each object has a row key, a unique habbitId, an optional name, an optional lastSign date and
 * two day counters. bindValues writes slots 1 to 6 in column order, and readKey and readEntity
 * read the matching columns from a cursor offset. The Properties ordinals, the CREATE TABLE order,
 * the bind positions and the cursor reads therefore have to stay aligned. This code only stores
 * the counters; nothing here computes or checks them.
 */
package xfkj.fitpro.db.build;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import xfkj.fitpro.model.UserHabbitModel;

/** 
 * DAO for table "USER_HABBIT_MODEL".
*/
public class UserHabbitModelDao extends AbstractDao<UserHabbitModel, Long> {

    public static final String TABLENAME = "USER_HABBIT_MODEL";

    /**
     * Properties of entity UserHabbitModel.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property HabbitId = new Property(1, long.class, "habbitId", false, "HABBIT_ID");
        public final static Property HabbitName = new Property(2, String.class, "habbitName", false, "HABBIT_NAME");
        /**
         * This date field is held as epoch milliseconds in an INTEGER column, and is NULL when
         * unset.
         */
        public final static Property LastSign = new Property(3, java.util.Date.class, "lastSign", false, "LAST_SIGN");
        /**
         * Both day counters are primitive ints in NOT NULL columns, so they never read back as
         * null.
         */
        public final static Property ContinueDays = new Property(4, int.class, "continueDays", false, "CONTINUE_DAYS");
        public final static Property TotalDays = new Property(5, int.class, "totalDays", false, "TOTAL_DAYS");
    }


    public UserHabbitModelDao(DaoConfig config) {
        super(config);
    }
    
    public UserHabbitModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // HABBIT_ID is UNIQUE, so a plain insert of a habbitId that already has a row fails
        // instead of adding a second row.
        db.execSQL("CREATE TABLE " + constraint + "\"USER_HABBIT_MODEL\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"HABBIT_ID\" INTEGER NOT NULL UNIQUE ," + // 1: habbitId
                "\"HABBIT_NAME\" TEXT," + // 2: habbitName
                "\"LAST_SIGN\" INTEGER," + // 3: lastSign
                "\"CONTINUE_DAYS\" INTEGER NOT NULL ," + // 4: continueDays
                "\"TOTAL_DAYS\" INTEGER NOT NULL );"); // 5: totalDays
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER_HABBIT_MODEL\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, UserHabbitModel entity) {
        // Resets every slot, so unbound optional values reach SQLite as NULL rather than as
        // leftovers from the previous entity.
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
 
        java.util.Date lastSign = entity.getLastSign();
        if (lastSign != null) {
            // A lastSign of 86400000 ms binds as 86400000, and readEntity rebuilds it as new
            // Date(86400000).
            stmt.bindLong(4, lastSign.getTime());
        }
 
        // The two counters are ints widened to long for binding, and a value of 0 is stored as 0.
        stmt.bindLong(5, entity.getContinueDays());
 
        stmt.bindLong(6, entity.getTotalDays());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, UserHabbitModel entity) {
        // Follows the same slot order as the DatabaseStatement overload.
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
 
        java.util.Date lastSign = entity.getLastSign();
        if (lastSign != null) {
            stmt.bindLong(4, lastSign.getTime());
        }
 
        stmt.bindLong(5, entity.getContinueDays());
 
        stmt.bindLong(6, entity.getTotalDays());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public UserHabbitModel readEntity(Cursor cursor, int offset) {
        // Nullable columns are tested with isNull before reading, so a NULL name or lastSign
        // becomes a null field. The counters use getInt directly.
        UserHabbitModel entity = new UserHabbitModel(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getLong(offset + 1), // habbitId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // habbitName
            cursor.isNull(offset + 3) ? null : new java.util.Date(cursor.getLong(offset + 3)), // lastSign
            cursor.getInt(offset + 4), // continueDays
            cursor.getInt(offset + 5) // totalDays
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, UserHabbitModel entity, int offset) {
        // Refreshes all six fields of an existing object from the same column layout.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setHabbitId(cursor.getLong(offset + 1));
        entity.setHabbitName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setLastSign(cursor.isNull(offset + 3) ? null : new java.util.Date(cursor.getLong(offset + 3)));
        entity.setContinueDays(cursor.getInt(offset + 4));
        entity.setTotalDays(cursor.getInt(offset + 5));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(UserHabbitModel entity, long rowId) {
        // Puts the assigned rowid into the entity so it can be updated or deleted later.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(UserHabbitModel entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(UserHabbitModel entity) {
        // Expects a non-null entity; getKey is the null-tolerant variant.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Enables updates and in-place refreshes of these rows.
        return true;
    }
    
}
