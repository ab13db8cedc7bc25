/*
 * Maps ChatModel objects to rows of CHAT_MODEL. bindValues writes fields and readEntity reads them
 * back in the fixed column order date, fromUserId, targetUserId, chatType, method, path,
 * classicMac, duration. The key type is Void: readKey, getKey and updateKeyAfterInsert all return
 * null and hasKey is false. Rows therefore carry no id the DAO can track, and keyed lookups,
 * updates or deletes have nothing to match on.
 */
package xfkj.fitpro.db.build;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import xfkj.fitpro.utils.chat.ChatModel;

/** 
 * DAO for table "CHAT_MODEL".
*/
public class ChatModelDao extends AbstractDao<ChatModel, Void> {

    public static final String TABLENAME = "CHAT_MODEL";

    /**
     * Properties of entity ChatModel.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals give each column's position and cursor offset. Bind indices are one higher, so
         * Path at ordinal 5 binds at index 6.
         */
        public final static Property Date = new Property(0, java.util.Date.class, "date", false, "DATE");
        public final static Property FromUserId = new Property(1, long.class, "fromUserId", false, "FROM_USER_ID");
        public final static Property TargetUserId = new Property(2, long.class, "targetUserId", false, "TARGET_USER_ID");
        public final static Property ChatType = new Property(3, byte.class, "chatType", false, "CHAT_TYPE");
        public final static Property Method = new Property(4, byte.class, "method", false, "METHOD");
        public final static Property Path = new Property(5, String.class, "path", false, "PATH");
        public final static Property ClassicMac = new Property(6, String.class, "classicMac", false, "CLASSIC_MAC");
        public final static Property Duration = new Property(7, byte.class, "duration", false, "DURATION");
    }


    public ChatModelDao(DaoConfig config) {
        super(config);
    }
    
    public ChatModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // DATE, PATH and CLASSIC_MAC are the only nullable columns. The user ids and byte fields
        // are NOT NULL because they come from primitives that are always bound.
        db.execSQL("CREATE TABLE " + constraint + "\"CHAT_MODEL\" (" +
                "\"DATE\" INTEGER," + // 0: date
                "\"FROM_USER_ID\" INTEGER NOT NULL ," + // 1: fromUserId
                "\"TARGET_USER_ID\" INTEGER NOT NULL ," + // 2: targetUserId
                "\"CHAT_TYPE\" INTEGER NOT NULL ," + // 3: chatType
                "\"METHOD\" INTEGER NOT NULL ," + // 4: method
                "\"PATH\" TEXT," + // 5: path
                "\"CLASSIC_MAC\" TEXT," + // 6: classicMac
                "\"DURATION\" INTEGER NOT NULL );"); // 7: duration
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CHAT_MODEL\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ChatModel entity) {
        stmt.clearBindings();
 
        // The date is stored as epoch milliseconds from getTime. A null date leaves the column
        // unbound, so it is written as NULL.
        java.util.Date date = entity.getDate();
        if (date != null) {
            stmt.bindLong(1, date.getTime());
        }
 
        stmt.bindLong(2, entity.getFromUserId());
 
        stmt.bindLong(3, entity.getTargetUserId());
 
        // Bytes widen to long with their sign, so a chatType of -1 is stored as -1.
        stmt.bindLong(4, entity.getChatType());
 
        stmt.bindLong(5, entity.getMethod());
 
        String path = entity.getPath();
        if (path != null) {
            stmt.bindString(6, path);
        }
 
        String classicMac = entity.getClassicMac();
        if (classicMac != null) {
            stmt.bindString(7, classicMac);
        }
 
        stmt.bindLong(8, entity.getDuration());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ChatModel entity) {
        // Mirrors the DatabaseStatement overload binding for binding; change both together.
        stmt.clearBindings();
 
        java.util.Date date = entity.getDate();
        if (date != null) {
            stmt.bindLong(1, date.getTime());
        }
 
        stmt.bindLong(2, entity.getFromUserId());
 
        stmt.bindLong(3, entity.getTargetUserId());
 
        stmt.bindLong(4, entity.getChatType());
 
        stmt.bindLong(5, entity.getMethod());
 
        String path = entity.getPath();
        if (path != null) {
            stmt.bindString(6, path);
        }
 
        String classicMac = entity.getClassicMac();
        if (classicMac != null) {
            stmt.bindString(7, classicMac);
        }
 
        stmt.bindLong(8, entity.getDuration());
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // Always null, so a row read here is never tied back to a key.
        return null;
    }    

    @Override
    public ChatModel readEntity(Cursor cursor, int offset) {
        // The date column becomes a Date again from its millisecond value, and a NULL column gives
        // a null date.
        ChatModel entity = new ChatModel(
            cursor.isNull(offset + 0) ? null : new java.util.Date(cursor.getLong(offset + 0)), // date
            cursor.getLong(offset + 1), // fromUserId
            cursor.getLong(offset + 2), // targetUserId
            (byte) cursor.getShort(offset + 3), // chatType
            (byte) cursor.getShort(offset + 4), // method
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // path
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // classicMac
            (byte) cursor.getShort(offset + 7) // duration
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, ChatModel entity, int offset) {
        entity.setDate(cursor.isNull(offset + 0) ? null : new java.util.Date(cursor.getLong(offset + 0)));
        entity.setFromUserId(cursor.getLong(offset + 1));
        entity.setTargetUserId(cursor.getLong(offset + 2));
        // Byte columns are read as short and cast down. A stored -1 returns -1, but a value
        // outside the byte range such as 200 would come back as -56.
        entity.setChatType((byte) cursor.getShort(offset + 3));
        entity.setMethod((byte) cursor.getShort(offset + 4));
        entity.setPath(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setClassicMac(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setDuration((byte) cursor.getShort(offset + 7));
     }
    
    @Override
    protected final Void updateKeyAfterInsert(ChatModel entity, long rowId) {
        // The table has no primary key column
        return null;
    }
    
    @Override
    public Void getKey(ChatModel entity) {
        return null;
    }

    @Override
    public boolean hasKey(ChatModel entity) {
        // Always false, since no ChatModel ever carries a key.
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
