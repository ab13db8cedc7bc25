/*
 * Maps PathRecord objects to rows of the PATH_RECORD SQLite table and back for greenDAO's
 * AbstractDao. The ordinals in Properties drive everything else. createTable lists the columns in
 * that order, both bindValues overloads bind field n to parameter n+1, and the readEntity methods
 * read field n from cursor column offset+n. On insert, the base DAO binds the values and runs the
 * statement, then calls updateKeyAfterInsert so the new row id is stored in the entity.
 */
package xfkj.fitpro.db.build;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import xfkj.fitpro.model.motion.PathRecord;

/** 
 * DAO for table "PATH_RECORD".
*/
public class PathRecordDao extends AbstractDao<PathRecord, Long> {

    /**
     * The same name appears again as a quoted literal in createTable and dropTable, so a rename
     * has to change all three places.
     */
    public static final String TABLENAME = "PATH_RECORD";

    /**
     * Properties of entity PathRecord.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each ordinal must match the column's position in createTable and the bind and cursor
         * indexes below. If one is reordered without the others, every value shifts into the wrong
         * field. Only Id is flagged as the primary key, and it maps to _id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Date = new Property(1, java.util.Date.class, "date", false, "DATE");
        public final static Property Distance = new Property(2, double.class, "distance", false, "DISTANCE");
        public final static Property Mode = new Property(3, int.class, "mode", false, "MODE");
        public final static Property Duration = new Property(4, long.class, "duration", false, "DURATION");
        public final static Property Calory = new Property(5, int.class, "calory", false, "CALORY");
        public final static Property Pace = new Property(6, int.class, "pace", false, "PACE");
        public final static Property UserId = new Property(7, long.class, "userId", false, "USER_ID");
    }


    public PathRecordDao(DaoConfig config) {
        super(config);
    }
    
    public PathRecordDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // When ifNotExists is true, running this against an existing schema does nothing instead
        // of raising an SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id aliases the SQLite rowid, and AUTOINCREMENT stops ids of deleted rows from being
        // handed out again. DATE is the only nullable data column because it is the only
        // object-typed field. The primitive fields are always bound, which keeps their NOT NULL
        // rule satisfied.
        db.execSQL("CREATE TABLE " + constraint + "\"PATH_RECORD\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"DATE\" INTEGER," + // 1: date
                "\"DISTANCE\" REAL NOT NULL ," + // 2: distance
                "\"MODE\" INTEGER NOT NULL ," + // 3: mode
                "\"DURATION\" INTEGER NOT NULL ," + // 4: duration
                "\"CALORY\" INTEGER NOT NULL ," + // 5: calory
                "\"PACE\" INTEGER NOT NULL ," + // 6: pace
                "\"USER_ID\" INTEGER NOT NULL );"); // 7: userId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PATH_RECORD\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, PathRecord entity) {
        // Statements are reused, so bindings are cleared first. A null id or date skips its bind
        // and becomes NULL. Without the clear, it would keep the previous entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // A null id leaves parameter 1 NULL, so SQLite assigns a fresh rowid.
            stmt.bindLong(1, id);
        }
 
        java.util.Date date = entity.getDate();
        if (date != null) {
            // Dates are stored as epoch milliseconds. A Date 1000 ms after the epoch is written as
            // 1000 and read back in readEntity as new Date(1000).
            stmt.bindLong(2, date.getTime());
        }
 
        stmt.bindDouble(3, entity.getDistance());
 
        stmt.bindLong(4, entity.getMode());
 
        stmt.bindLong(5, entity.getDuration());
 
        stmt.bindLong(6, entity.getCalory());
 
        stmt.bindLong(7, entity.getPace());
 
        stmt.bindLong(8, entity.getUserId());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, PathRecord entity) {
        // These bindings mirror the DatabaseStatement overload but target a raw Android
        // SQLiteStatement. The two must stay identical, or rows written through one path would
        // read back differently.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        java.util.Date date = entity.getDate();
        if (date != null) {
            stmt.bindLong(2, date.getTime());
        }
 
        stmt.bindDouble(3, entity.getDistance());
 
        stmt.bindLong(4, entity.getMode());
 
        stmt.bindLong(5, entity.getDuration());
 
        stmt.bindLong(6, entity.getCalory());
 
        stmt.bindLong(7, entity.getPace());
 
        stmt.bindLong(8, entity.getUserId());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public PathRecord readEntity(Cursor cursor, int offset) {
        // offset is the cursor column where this entity's columns begin. With offset 3, id comes
        // from column 3 and userId from column 10.
        PathRecord entity = new PathRecord(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : new java.util.Date(cursor.getLong(offset + 1)), // date
            cursor.getDouble(offset + 2), // distance
            cursor.getInt(offset + 3), // mode
            cursor.getLong(offset + 4), // duration
            cursor.getInt(offset + 5), // calory
            cursor.getInt(offset + 6), // pace
            cursor.getLong(offset + 7) // userId
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, PathRecord entity, int offset) {
        // Refills an existing instance in place using the same mapping, and sets id and date to
        // null when their columns are NULL.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDate(cursor.isNull(offset + 1) ? null : new java.util.Date(cursor.getLong(offset + 1)));
        entity.setDistance(cursor.getDouble(offset + 2));
        entity.setMode(cursor.getInt(offset + 3));
        entity.setDuration(cursor.getLong(offset + 4));
        entity.setCalory(cursor.getInt(offset + 5));
        entity.setPace(cursor.getInt(offset + 6));
        entity.setUserId(cursor.getLong(offset + 7));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(PathRecord entity, long rowId) {
        // rowId is the value SQLite gave _id. Storing it lets later updates and deletes find this
        // row.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(PathRecord entity) {
        // Returns null for a null entity, while hasKey below dereferences its argument and so
        // needs a non-null one.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(PathRecord entity) {
        // False until updateKeyAfterInsert has given the entity its id.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Always true, which declares PathRecord instances mutable to the base DAO.
        return true;
    }
    
}
