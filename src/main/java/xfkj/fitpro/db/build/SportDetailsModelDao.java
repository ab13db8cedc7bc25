/*
 * Maps SportDetailsModel objects to SPORT_DETAILS_MODEL rows, which hold a nullable timestamp and
 * three required integers: steps, distance and calory. The Properties ordinals set the column
 * order. createTable, both bindValues overloads and both readEntity methods follow that order, so
 * all of them must be changed together. After an insert, updateKeyAfterInsert stores the new rowid
 * back into the entity.
 */
package xfkj.fitpro.db.build;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import xfkj.fitpro.model.SportDetailsModel;

/** 
 * DAO for table "SPORT_DETAILS_MODEL".
*/
public class SportDetailsModelDao extends AbstractDao<SportDetailsModel, Long> {

    /**
     * createTable and dropTable repeat this name as a literal.
     */
    public static final String TABLENAME = "SPORT_DETAILS_MODEL";

    /**
     * Properties of entity SportDetailsModel.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The ordinal is each column's position. Bind calls use ordinal plus one, and cursor reads
         * use offset plus ordinal. Distance here is an int, so it is stored as an INTEGER column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Date = new Property(1, java.util.Date.class, "date", false, "DATE");
        public final static Property Steps = new Property(2, int.class, "steps", false, "STEPS");
        public final static Property Distance = new Property(3, int.class, "distance", false, "DISTANCE");
        public final static Property Calory = new Property(4, int.class, "calory", false, "CALORY");
    }


    public SportDetailsModelDao(DaoConfig config) {
        super(config);
    }
    
    public SportDetailsModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Only DATE may be NULL. The three counters are primitive ints that are always bound,
        // which keeps them within their NOT NULL constraint.
        db.execSQL("CREATE TABLE " + constraint + "\"SPORT_DETAILS_MODEL\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"DATE\" INTEGER," + // 1: date
                "\"STEPS\" INTEGER NOT NULL ," + // 2: steps
                "\"DISTANCE\" INTEGER NOT NULL ," + // 3: distance
                "\"CALORY\" INTEGER NOT NULL );"); // 4: calory
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SPORT_DETAILS_MODEL\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SportDetailsModel entity) {
        // Clearing makes a null id or date reach SQLite as NULL, instead of whatever was bound for
        // the previous entity.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        java.util.Date date = entity.getDate();
        if (date != null) {
            // The Date is stored as epoch milliseconds and rebuilt from the same number on read.
            stmt.bindLong(2, date.getTime());
        }
 
        stmt.bindLong(3, entity.getSteps());
 
        stmt.bindLong(4, entity.getDistance());
 
        // Parameter 5 corresponds to ordinal 4. Shifting any bind index would write calory into
        // the wrong column.
        stmt.bindLong(5, entity.getCalory());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, SportDetailsModel entity) {
        // Duplicates the DatabaseStatement overload for a raw SQLiteStatement. The two must bind
        // the same values in the same order.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        java.util.Date date = entity.getDate();
        if (date != null) {
            stmt.bindLong(2, date.getTime());
        }
 
        stmt.bindLong(3, entity.getSteps());
 
        stmt.bindLong(4, entity.getDistance());
 
        stmt.bindLong(5, entity.getCalory());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public SportDetailsModel readEntity(Cursor cursor, int offset) {
        // With offset 5, steps, distance and calory are read from columns 7, 8 and 9. Only id and
        // date are checked for NULL, since only they can be null in the entity.
        SportDetailsModel entity = new SportDetailsModel(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : new java.util.Date(cursor.getLong(offset + 1)), // date
            cursor.getInt(offset + 2), // steps
            cursor.getInt(offset + 3), // distance
            cursor.getInt(offset + 4) // calory
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, SportDetailsModel entity, int offset) {
        // Overwrites every field of the given instance, using null for a NULL id or date.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDate(cursor.isNull(offset + 1) ? null : new java.util.Date(cursor.getLong(offset + 1)));
        entity.setSteps(cursor.getInt(offset + 2));
        entity.setDistance(cursor.getInt(offset + 3));
        entity.setCalory(cursor.getInt(offset + 4));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(SportDetailsModel entity, long rowId) {
        // rowId is the value SQLite gave _id. Storing it lets later updates and deletes address
        // this row.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(SportDetailsModel entity) {
        // Returns null for a null entity instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(SportDetailsModel entity) {
        // Requires a non-null entity, and returns false until an insert has set the id.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Always true, so the base DAO treats SportDetailsModel as mutable.
        return true;
    }
    
}
