/*
 * Maps ContractModel objects to rows of CONTRACT_MODEL, with name and number as nullable text and
 * sos as a 0 or 1 integer. bindValues writes fields in the column order id, name, number, sos, and
 * the readEntity methods read them back at the same offsets. updateKeyAfterInsert stores the new
 * row id on the entity.
 */
package xfkj.fitpro.db.build;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import xfkj.fitpro.model.ContractModel;

/** 
 * DAO for table "CONTRACT_MODEL".
*/
public class ContractModelDao extends AbstractDao<ContractModel, Long> {

    public static final String TABLENAME = "CONTRACT_MODEL";

    /**
     * Properties of entity ContractModel.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal equals cursor offset, and the statement index is one higher, so Sos at ordinal 3
         * binds at index 4.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property Number = new Property(2, String.class, "number", false, "NUMBER");
        public final static Property Sos = new Property(3, boolean.class, "sos", false, "SOS");
    }


    public ContractModelDao(DaoConfig config) {
        super(config);
    }
    
    public ContractModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT keeps SQLite from handing out the id of a deleted row again.
        db.execSQL("CREATE TABLE " + constraint + "\"CONTRACT_MODEL\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"NAME\" TEXT," + // 1: name
                "\"NUMBER\" TEXT," + // 2: number
                "\"SOS\" INTEGER NOT NULL );"); // 3: sos
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CONTRACT_MODEL\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ContractModel entity) {
        // Cleared first because the statement is reused, so a null name or number left unbound
        // becomes NULL rather than the last row's text.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
 
        String number = entity.getNumber();
        if (number != null) {
            stmt.bindString(3, number);
        }
 
        // SQLite has no boolean type, so true is written as 1 and false as 0.
        stmt.bindLong(4, entity.getSos() ? 1L: 0L);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ContractModel entity) {
        // Must bind the same indices as the DatabaseStatement overload above.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
 
        String number = entity.getNumber();
        if (number != null) {
            stmt.bindString(3, number);
        }
 
        stmt.bindLong(4, entity.getSos() ? 1L: 0L);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public ContractModel readEntity(Cursor cursor, int offset) {
        // Name and number become null when their column is NULL, matching the unbound nulls
        // written by bindValues.
        ContractModel entity = new ContractModel(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // number
            cursor.getShort(offset + 3) != 0 // sos
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, ContractModel entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setNumber(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        // Any nonzero value reads as true, so a row holding 2 still gives sos = true; only 0 is
        // false.
        entity.setSos(cursor.getShort(offset + 3) != 0);
     }
    
    @Override
    protected final Long updateKeyAfterInsert(ContractModel entity, long rowId) {
        // Writes back the id SQLite assigned, so the object can be updated or deleted by key
        // afterwards.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(ContractModel entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ContractModel entity) {
        // Reports whether the entity has an id, either set before insert or written back by
        // updateKeyAfterInsert.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
