/*
 * Maps MeasureSpoModel readings to the MEASURE_SPO_MODEL table, one row per timestamp and spo
 * value. bindValues writes the fields into a prepared statement in column order. readKey and the
 * readEntity methods read them back from a cursor at a given offset, turning stored milliseconds
 * back into a Date. updateKeyAfterInsert copies the SQLite-assigned id into the entity after an
 * insert.
 */
package xfkj.fitpro.db.build;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import xfkj.fitpro.model.MeasureSpoModel;

/** 
 * DAO for table "MEASURE_SPO_MODEL".
*/
public class MeasureSpoModelDao extends AbstractDao<MeasureSpoModel, Long> {

    public static final String TABLENAME = "MEASURE_SPO_MODEL";

    /**
     * Properties of entity MeasureSpoModel.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Date = new Property(1, java.util.Date.class, "date", false, "DATE");
        public final static Property Spo = new Property(2, int.class, "spo", false, "SPO");
    }


    public MeasureSpoModelDao(DaoConfig config) {
        super(config);
    }
    
    public MeasureSpoModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // SPO is NOT NULL because its field is a primitive int; DATE accepts NULL, and a NULL _id
        // on insert gets a new AUTOINCREMENT value.
        db.execSQL("CREATE TABLE " + constraint + "\"MEASURE_SPO_MODEL\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"DATE\" INTEGER," + // 1: date
                "\"SPO\" INTEGER NOT NULL );"); // 2: spo
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MEASURE_SPO_MODEL\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, MeasureSpoModel entity) {
        // The statement is reused, so clearing first turns a skipped null field into SQL NULL
        // instead of the previous entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        java.util.Date date = entity.getDate();
        if (date != null) {
            // A Date becomes epoch milliseconds at bind index 2, one past its ordinal of 1 in
            // Properties.
            stmt.bindLong(2, date.getTime());
        }
 
        // spo is stored exactly as the entity holds it, with no range check.
        stmt.bindLong(3, entity.getSpo());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, MeasureSpoModel entity) {
        // Same bindings for the raw SQLiteStatement type; the index order must match the other
        // overload.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        java.util.Date date = entity.getDate();
        if (date != null) {
            stmt.bindLong(2, date.getTime());
        }
 
        stmt.bindLong(3, entity.getSpo());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the cursor index of this table's first column, 0 unless the query joins other
        // tables first.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public MeasureSpoModel readEntity(Cursor cursor, int offset) {
        // id and date are null-checked; spo is read directly from its NOT NULL column.
        MeasureSpoModel entity = new MeasureSpoModel(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : new java.util.Date(cursor.getLong(offset + 1)), // date
            cursor.getInt(offset + 2) // spo
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, MeasureSpoModel entity, int offset) {
        // Fills an existing object in place with the same conversions as the constructor path.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDate(cursor.isNull(offset + 1) ? null : new java.util.Date(cursor.getLong(offset + 1)));
        entity.setSpo(cursor.getInt(offset + 2));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(MeasureSpoModel entity, long rowId) {
        // The insert's rowid is the _id value, so storing it lets later updates and deletes find
        // this row.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(MeasureSpoModel entity) {
        // Gives null for a null entity rather than throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(MeasureSpoModel entity) {
        // Needs a non-null entity; false means the entity has no id yet.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // true lets the base class update and refresh these entities in place.
        return true;
    }
    
}
