/*
 * Maps QueryDataReponse objects to the QUERY_DATA_REPONSE table. It stores four optional text
 * fields plus sit_remind, a required integer. Properties sets the column order, and createTable,
 * both bindValues overloads and both readEntity methods rely on that order. After an insert,
 * updateKeyAfterInsert stores the assigned rowid back into the entity.
 */
package xfkj.fitpro.db.build;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import xfkj.fitpro.model.sever.reponse.QueryDataReponse;

/** 
 * DAO for table "QUERY_DATA_REPONSE".
*/
public class QueryDataReponseDao extends AbstractDao<QueryDataReponse, Long> {

    /**
     * This value is repeated as a literal in the SQL below and must be kept in step with it.
     */
    public static final String TABLENAME = "QUERY_DATA_REPONSE";

    /**
     * Properties of entity QueryDataReponse.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The ordinal is the column index used by createTable, the bind calls (ordinal plus one)
         * and the cursor reads (offset plus ordinal). Sit_remind is the only primitive field, so
         * it is the only non-key column that can never be NULL.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Nickname = new Property(1, String.class, "nickname", false, "NICKNAME");
        public final static Property Avatar = new Property(2, String.class, "avatar", false, "AVATAR");
        public final static Property Sign = new Property(3, String.class, "sign", false, "SIGN");
        public final static Property Mobile = new Property(4, String.class, "mobile", false, "MOBILE");
        public final static Property Sit_remind = new Property(5, int.class, "sit_remind", false, "SIT_REMIND");
    }


    public QueryDataReponseDao(DaoConfig config) {
        super(config);
    }
    
    public QueryDataReponseDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is a plain INTEGER PRIMARY KEY without AUTOINCREMENT, unlike the other tables here.
        // SQLite therefore chooses one more than the current largest id, and can reuse the id of a
        // deleted last row. For example, with rows 1 to 5, deleting row 5 and then inserting with
        // a null id may produce id 5 again.
        db.execSQL("CREATE TABLE " + constraint + "\"QUERY_DATA_REPONSE\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"NICKNAME\" TEXT," + // 1: nickname
                "\"AVATAR\" TEXT," + // 2: avatar
                "\"SIGN\" TEXT," + // 3: sign
                "\"MOBILE\" TEXT," + // 4: mobile
                "\"SIT_REMIND\" INTEGER NOT NULL );"); // 5: sit_remind
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"QUERY_DATA_REPONSE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, QueryDataReponse entity) {
        // Clearing means a null nickname, avatar, sign or mobile is stored as NULL instead of the
        // value bound for the previous entity.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // A caller-supplied id is written exactly as given. A null id leaves SQLite to choose
            // the key.
            stmt.bindLong(1, id);
        }
 
        String nickname = entity.getNickname();
        if (nickname != null) {
            stmt.bindString(2, nickname);
        }
 
        String avatar = entity.getAvatar();
        if (avatar != null) {
            stmt.bindString(3, avatar);
        }
 
        String sign = entity.getSign();
        if (sign != null) {
            stmt.bindString(4, sign);
        }
 
        String mobile = entity.getMobile();
        if (mobile != null) {
            stmt.bindString(5, mobile);
        }
 
        // Always bound because it is a primitive int, which keeps the NOT NULL rule on SIT_REMIND
        // satisfied.
        stmt.bindLong(6, entity.getSit_remind());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, QueryDataReponse entity) {
        // Must bind exactly what the DatabaseStatement overload above binds, in the same parameter
        // order.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String nickname = entity.getNickname();
        if (nickname != null) {
            stmt.bindString(2, nickname);
        }
 
        String avatar = entity.getAvatar();
        if (avatar != null) {
            stmt.bindString(3, avatar);
        }
 
        String sign = entity.getSign();
        if (sign != null) {
            stmt.bindString(4, sign);
        }
 
        String mobile = entity.getMobile();
        if (mobile != null) {
            stmt.bindString(5, mobile);
        }
 
        stmt.bindLong(6, entity.getSit_remind());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public QueryDataReponse readEntity(Cursor cursor, int offset) {
        // offset marks where this entity's columns start in the cursor. With offset 0, mobile is
        // column 4 and sit_remind is column 5. The string columns pass through isNull so that NULL
        // becomes a Java null.
        QueryDataReponse entity = new QueryDataReponse(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // nickname
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // avatar
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // sign
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // mobile
            cursor.getInt(offset + 5) // sit_remind
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, QueryDataReponse entity, int offset) {
        // Overwrites every field of the given instance, setting nullable fields to null when their
        // columns are NULL.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setNickname(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setAvatar(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setSign(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setMobile(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setSit_remind(cursor.getInt(offset + 5));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(QueryDataReponse entity, long rowId) {
        // rowId equals _id, because an INTEGER PRIMARY KEY aliases the rowid.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(QueryDataReponse entity) {
        // A null entity gives a null key instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(QueryDataReponse entity) {
        // Requires a non-null entity. Returns false for an entity whose id is still null.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Always true, which marks QueryDataReponse as mutable to the base DAO.
        return true;
    }
    
}
