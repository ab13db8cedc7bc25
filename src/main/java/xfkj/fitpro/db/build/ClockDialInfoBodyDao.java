/*
 * Maps ClockDialInfoBody objects to rows of CLOCK_DIAL_INFO_BODY. bindValues writes the id
 * followed by nine numeric fields into a statement, and the readEntity methods rebuild or refill
 * an entity from a cursor row. updateKeyAfterInsert copies the assigned row id back onto the
 * object. Every step uses the column order of the Properties ordinals, id first and pictureNums
 * last.
 */
package xfkj.fitpro.db.build;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import xfkj.fitpro.model.sever.body.ClockDialInfoBody;

/** 
 * DAO for table "CLOCK_DIAL_INFO_BODY".
*/
public class ClockDialInfoBodyDao extends AbstractDao<ClockDialInfoBody, Long> {

    public static final String TABLENAME = "CLOCK_DIAL_INFO_BODY";

    /**
     * Properties of entity ClockDialInfoBody.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 9 are both the column positions and the cursor offsets read by readEntity.
         * Bind indices run one higher, from 1 to 10.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Config = new Property(1, int.class, "config", false, "CONFIG");
        public final static Property ScreenType = new Property(2, int.class, "screenType", false, "SCREEN_TYPE");
        public final static Property VersionCode = new Property(3, int.class, "versionCode", false, "VERSION_CODE");
        public final static Property Algorithm = new Property(4, int.class, "algorithm", false, "ALGORITHM");
        public final static Property Width = new Property(5, short.class, "width", false, "WIDTH");
        public final static Property Height = new Property(6, short.class, "height", false, "HEIGHT");
        public final static Property ThumbWidth = new Property(7, short.class, "thumbWidth", false, "THUMB_WIDTH");
        public final static Property ThumbHeight = new Property(8, short.class, "thumbHeight", false, "THUMB_HEIGHT");
        public final static Property PictureNums = new Property(9, int.class, "pictureNums", false, "PICTURE_NUMS");
    }


    public ClockDialInfoBodyDao(DaoConfig config) {
        super(config);
    }
    
    public ClockDialInfoBodyDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // With AUTOINCREMENT, SQLite never reuses the id of a deleted row, unlike a plain INTEGER
        // PRIMARY KEY. Every other column is NOT NULL because each comes from a primitive field
        // that is always bound.
        db.execSQL("CREATE TABLE " + constraint + "\"CLOCK_DIAL_INFO_BODY\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"CONFIG\" INTEGER NOT NULL ," + // 1: config
                "\"SCREEN_TYPE\" INTEGER NOT NULL ," + // 2: screenType
                "\"VERSION_CODE\" INTEGER NOT NULL ," + // 3: versionCode
                "\"ALGORITHM\" INTEGER NOT NULL ," + // 4: algorithm
                "\"WIDTH\" INTEGER NOT NULL ," + // 5: width
                "\"HEIGHT\" INTEGER NOT NULL ," + // 6: height
                "\"THUMB_WIDTH\" INTEGER NOT NULL ," + // 7: thumbWidth
                "\"THUMB_HEIGHT\" INTEGER NOT NULL ," + // 8: thumbHeight
                "\"PICTURE_NUMS\" INTEGER NOT NULL );"); // 9: pictureNums
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CLOCK_DIAL_INFO_BODY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ClockDialInfoBody entity) {
        // Cleared because the statement is reused. Only the id can be left unbound, and then it
        // goes in as NULL so SQLite assigns the next id.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        stmt.bindLong(2, entity.getConfig());
 
        stmt.bindLong(3, entity.getScreenType());
 
        stmt.bindLong(4, entity.getVersionCode());
 
        stmt.bindLong(5, entity.getAlgorithm());
 
        // The four short sizes widen to long unchanged, so whatever short is stored reads back
        // exactly through getShort.
        stmt.bindLong(6, entity.getWidth());
 
        stmt.bindLong(7, entity.getHeight());
 
        stmt.bindLong(8, entity.getThumbWidth());
 
        stmt.bindLong(9, entity.getThumbHeight());
 
        stmt.bindLong(10, entity.getPictureNums());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ClockDialInfoBody entity) {
        // Binds exactly as the DatabaseStatement overload does. A column added to one must be
        // added to the other at the same index.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        stmt.bindLong(2, entity.getConfig());
 
        stmt.bindLong(3, entity.getScreenType());
 
        stmt.bindLong(4, entity.getVersionCode());
 
        stmt.bindLong(5, entity.getAlgorithm());
 
        stmt.bindLong(6, entity.getWidth());
 
        stmt.bindLong(7, entity.getHeight());
 
        stmt.bindLong(8, entity.getThumbWidth());
 
        stmt.bindLong(9, entity.getThumbHeight());
 
        stmt.bindLong(10, entity.getPictureNums());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads the id column at the row's offset; a NULL id returns null rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public ClockDialInfoBody readEntity(Cursor cursor, int offset) {
        // Arguments go to the constructor positionally in column order, so adding a column means
        // changing this call as well as the offsets below.
        ClockDialInfoBody entity = new ClockDialInfoBody(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // config
            cursor.getInt(offset + 2), // screenType
            cursor.getInt(offset + 3), // versionCode
            cursor.getInt(offset + 4), // algorithm
            cursor.getShort(offset + 5), // width
            cursor.getShort(offset + 6), // height
            cursor.getShort(offset + 7), // thumbWidth
            cursor.getShort(offset + 8), // thumbHeight
            cursor.getInt(offset + 9) // pictureNums
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, ClockDialInfoBody entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setConfig(cursor.getInt(offset + 1));
        entity.setScreenType(cursor.getInt(offset + 2));
        entity.setVersionCode(cursor.getInt(offset + 3));
        entity.setAlgorithm(cursor.getInt(offset + 4));
        // getShort keeps only the low 16 bits of the stored value. A width written from a short
        // round-trips, but a value such as 40000 put in by other code would read back as -25536.
        entity.setWidth(cursor.getShort(offset + 5));
        entity.setHeight(cursor.getShort(offset + 6));
        entity.setThumbWidth(cursor.getShort(offset + 7));
        entity.setThumbHeight(cursor.getShort(offset + 8));
        entity.setPictureNums(cursor.getInt(offset + 9));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(ClockDialInfoBody entity, long rowId) {
        // Gives the entity the row id SQLite chose, so later updates and deletes of this object
        // address that row.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(ClockDialInfoBody entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ClockDialInfoBody entity) {
        // True once an id is set, either by the caller or by updateKeyAfterInsert after an insert.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
