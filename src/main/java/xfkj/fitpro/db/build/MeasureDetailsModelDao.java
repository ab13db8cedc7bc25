/*
 * Maps MeasureDetailsModel records to the MEASURE_DETAILS_MODEL table. Each row holds a timestamp,
 * a heart value, two blood values and an isUpload flag. bindValues writes those fields into a
 * statement, converting the date to milliseconds and the flag to 0 or 1. The readEntity methods
 * undo those conversions when loading from a cursor at a given offset. updateKeyAfterInsert stores
 * the id SQLite assigned.
 */
package xfkj.fitpro.db.build;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import xfkj.fitpro.model.MeasureDetailsModel;

/** 
 * DAO for table "MEASURE_DETAILS_MODEL".
*/
public class MeasureDetailsModelDao extends AbstractDao<MeasureDetailsModel, Long> {

    public static final String TABLENAME = "MEASURE_DETAILS_MODEL";

    /**
     * Properties of entity MeasureDetailsModel.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Date = new Property(1, java.util.Date.class, "date", false, "DATE");
        public final static Property Heart = new Property(2, int.class, "heart", false, "HEART");
        public final static Property HBlood = new Property(3, int.class, "hBlood", false, "H_BLOOD");
        public final static Property LBlood = new Property(4, int.class, "lBlood", false, "L_BLOOD");
        /**
         * A boolean property kept in an INTEGER column, since SQLite has no boolean type.
         */
        public final static Property IsUpload = new Property(5, boolean.class, "isUpload", false, "IS_UPLOAD");
    }


    public MeasureDetailsModelDao(DaoConfig config) {
        super(config);
    }
    
    public MeasureDetailsModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Every value column except DATE is NOT NULL because the fields are primitives. IS_UPLOAD
        // holds 1 or 0.
        db.execSQL("CREATE TABLE " + constraint + "\"MEASURE_DETAILS_MODEL\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"DATE\" INTEGER," + // 1: date
                "\"HEART\" INTEGER NOT NULL ," + // 2: heart
                "\"H_BLOOD\" INTEGER NOT NULL ," + // 3: hBlood
                "\"L_BLOOD\" INTEGER NOT NULL ," + // 4: lBlood
                "\"IS_UPLOAD\" INTEGER NOT NULL );"); // 5: isUpload
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MEASURE_DETAILS_MODEL\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, MeasureDetailsModel entity) {
        // Clearing first keeps a null id or date from carrying over the previous entity's binding
        // on this reused statement.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        java.util.Date date = entity.getDate();
        if (date != null) {
            // Epoch milliseconds at index 2. A null date stays unbound and is stored as NULL.
            stmt.bindLong(2, date.getTime());
        }
 
        stmt.bindLong(3, entity.getHeart());
 
        stmt.bindLong(4, entity.getHBlood());
 
        stmt.bindLong(5, entity.getLBlood());
 
        // true is written as 1 and false as 0.
        stmt.bindLong(6, entity.getIsUpload() ? 1L: 0L);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, MeasureDetailsModel entity) {
        // Same bindings as the DatabaseStatement overload; the index order (id 1 through isUpload
        // 6) must match in both.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        java.util.Date date = entity.getDate();
        if (date != null) {
            stmt.bindLong(2, date.getTime());
        }
 
        stmt.bindLong(3, entity.getHeart());
 
        stmt.bindLong(4, entity.getHBlood());
 
        stmt.bindLong(5, entity.getLBlood());
 
        stmt.bindLong(6, entity.getIsUpload() ? 1L: 0L);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is this table's first column in the cursor, non-zero when the query joins other
        // tables in front of it.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public MeasureDetailsModel readEntity(Cursor cursor, int offset) {
        // isUpload is read as getShort != 0, so any non-zero stored value, for example 2, loads as
        // true.
        MeasureDetailsModel entity = new MeasureDetailsModel(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : new java.util.Date(cursor.getLong(offset + 1)), // date
            cursor.getInt(offset + 2), // heart
            cursor.getInt(offset + 3), // hBlood
            cursor.getInt(offset + 4), // lBlood
            cursor.getShort(offset + 5) != 0 // isUpload
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, MeasureDetailsModel entity, int offset) {
        // Refills an existing entity, applying the same null and boolean conversions as the
        // constructor path.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDate(cursor.isNull(offset + 1) ? null : new java.util.Date(cursor.getLong(offset + 1)));
        entity.setHeart(cursor.getInt(offset + 2));
        entity.setHBlood(cursor.getInt(offset + 3));
        entity.setLBlood(cursor.getInt(offset + 4));
        entity.setIsUpload(cursor.getShort(offset + 5) != 0);
     }
    
    @Override
    protected final Long updateKeyAfterInsert(MeasureDetailsModel entity, long rowId) {
        // Copies the insert's rowid, which is the _id value, into the entity.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(MeasureDetailsModel entity) {
        // A null entity yields a null key.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(MeasureDetailsModel entity) {
        // The entity must be non-null; false means it has no id yet.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // true permits in-place updates and refreshes through the setters.
        return true;
    }
    
}
