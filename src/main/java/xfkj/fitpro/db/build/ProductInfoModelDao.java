/*
 * Converts ProductInfoModel objects to and from rows of the PRODUCT_INFO_MODEL table. Apart from
 * the key, every field is a String whose column accepts NULL. Writing goes through the bindValues
 * overloads, and reading goes through readKey and the two readEntity methods. All of them depend
 * on the column order fixed by the Properties ordinals.
 */
package xfkj.fitpro.db.build;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import xfkj.fitpro.model.ProductInfoModel;

/** 
 * DAO for table "PRODUCT_INFO_MODEL".
*/
public class ProductInfoModelDao extends AbstractDao<ProductInfoModel, Long> {

    /**
     * createTable and dropTable repeat this name as a literal, so the three must agree.
     */
    public static final String TABLENAME = "PRODUCT_INFO_MODEL";

    /**
     * Properties of entity ProductInfoModel.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The ordinals are the column positions. Bind indexes are ordinal plus one, and cursor
         * indexes are offset plus ordinal.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Mac = new Property(1, String.class, "mac", false, "MAC");
        public final static Property ProductId = new Property(2, String.class, "productId", false, "PRODUCT_ID");
        public final static Property CustomerId = new Property(3, String.class, "customerId", false, "CUSTOMER_ID");
    }


    public ProductInfoModelDao(DaoConfig config) {
        super(config);
    }
    
    public ProductInfoModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Only _id carries a constraint, so a row can hold NULL in mac, productId and customerId
        // all at once.
        db.execSQL("CREATE TABLE " + constraint + "\"PRODUCT_INFO_MODEL\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"MAC\" TEXT," + // 1: mac
                "\"PRODUCT_ID\" TEXT," + // 2: productId
                "\"CUSTOMER_ID\" TEXT);"); // 3: customerId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PRODUCT_INFO_MODEL\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ProductInfoModel entity) {
        // Clearing first makes every null string in this entity end up as NULL, not as a value
        // left over from the statement's previous use.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // A null id leaves the key unbound, so SQLite picks the next AUTOINCREMENT value.
            stmt.bindLong(1, id);
        }
 
        String mac = entity.getMac();
        if (mac != null) {
            // An empty string is bound as-is and stays distinct from NULL. Only a null reference
            // skips the bind.
            stmt.bindString(2, mac);
        }
 
        String productId = entity.getProductId();
        if (productId != null) {
            stmt.bindString(3, productId);
        }
 
        String customerId = entity.getCustomerId();
        if (customerId != null) {
            stmt.bindString(4, customerId);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ProductInfoModel entity) {
        // This duplicates the DatabaseStatement overload for a raw SQLiteStatement. Any change to
        // one must be made to the other.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String mac = entity.getMac();
        if (mac != null) {
            stmt.bindString(2, mac);
        }
 
        String productId = entity.getProductId();
        if (productId != null) {
            stmt.bindString(3, productId);
        }
 
        String customerId = entity.getCustomerId();
        if (customerId != null) {
            stmt.bindString(4, customerId);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public ProductInfoModel readEntity(Cursor cursor, int offset) {
        // Each column is checked with isNull first, so SQL NULL becomes a Java null. With offset
        // 2, mac is read from cursor column 3.
        ProductInfoModel entity = new ProductInfoModel(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // mac
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // productId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // customerId
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, ProductInfoModel entity, int offset) {
        // Reuses the caller's instance and overwrites all four fields, including setting them back
        // to null when their columns are NULL.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setMac(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setProductId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCustomerId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(ProductInfoModel entity, long rowId) {
        // Copies the rowid SQLite assigned into the entity and returns it as the key.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(ProductInfoModel entity) {
        // A null entity yields null instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ProductInfoModel entity) {
        // Throws on a null entity, and returns false before the first insert has set the id.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Always true, so the base DAO treats this entity as mutable.
        return true;
    }
    
}
