/*
 * Central registry and entry point for the app's SQLite database. It lists every entity table,
 * creates or drops them all together, and builds sessions through which each DAO is reached. A
 * caller opens a database through OpenHelper or DevOpenHelper, wraps it in a DaoMaster, then calls
 * newSession to get a DaoSession holding one configured DAO per registered class. The lists in
 * createAllTables, dropAllTables and the constructor name the same 26 DAOs and must stay in step,
 * because a DAO that is registered but whose table was never created fails on its first query.
 */
package xfkj.fitpro.db.build;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabase.CursorFactory;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 1): knows all DAOs of the app's database.
 */
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Passed to the open helpers as the database version. When the file on disk holds a lower
     * version, the helper's onUpgrade runs; for DevOpenHelper that drops every table along with
     * its data.
     */
    public static final int SCHEMA_VERSION = 1;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        // Each DAO issues its own CREATE TABLE. With ifNotExists false, a table that already
        // exists makes execSQL throw, so pass true when the database may already hold some of
        // these tables.
        ContractModelDao.createTable(db, ifNotExists);
        DeviceHardInfoModelDao.createTable(db, ifNotExists);
        ECGRecordModelDao.createTable(db, ifNotExists);
        GpsDao.createTable(db, ifNotExists);
        MeasureBloodModelDao.createTable(db, ifNotExists);
        MeasureDetailsModelDao.createTable(db, ifNotExists);
        MeasureHeartModelDao.createTable(db, ifNotExists);
        MeasureSpoModelDao.createTable(db, ifNotExists);
        ProductInfoModelDao.createTable(db, ifNotExists);
        SleepDetailsModelDao.createTable(db, ifNotExists);
        SportDetailsModelDao.createTable(db, ifNotExists);
        TempModelDao.createTable(db, ifNotExists);
        UserHabbitConfigModelDao.createTable(db, ifNotExists);
        UserHabbitCustomModelDao.createTable(db, ifNotExists);
        UserHabbitModelDao.createTable(db, ifNotExists);
        PathRecordDao.createTable(db, ifNotExists);
        TrackModelDao.createTable(db, ifNotExists);
        ClockDialInfoBodyDao.createTable(db, ifNotExists);
        QueryDataReponseDao.createTable(db, ifNotExists);
        SessionBeanDao.createTable(db, ifNotExists);
        UserBeanDao.createTable(db, ifNotExists);
        WatchVersionModelDao.createTable(db, ifNotExists);
        WeatherForecastResponseDao.createTable(db, ifNotExists);
        WeatherResponseDao.createTable(db, ifNotExists);
        ChatModelDao.createTable(db, ifNotExists);
        AddUserResponseDao.createTable(db, ifNotExists);
    }

    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        // With ifExists true a missing table is skipped. With false, the first missing table
        // throws and every table after it in this list is left in place.
        ContractModelDao.dropTable(db, ifExists);
        DeviceHardInfoModelDao.dropTable(db, ifExists);
        ECGRecordModelDao.dropTable(db, ifExists);
        GpsDao.dropTable(db, ifExists);
        MeasureBloodModelDao.dropTable(db, ifExists);
        MeasureDetailsModelDao.dropTable(db, ifExists);
        MeasureHeartModelDao.dropTable(db, ifExists);
        MeasureSpoModelDao.dropTable(db, ifExists);
        ProductInfoModelDao.dropTable(db, ifExists);
        SleepDetailsModelDao.dropTable(db, ifExists);
        SportDetailsModelDao.dropTable(db, ifExists);
        TempModelDao.dropTable(db, ifExists);
        UserHabbitConfigModelDao.dropTable(db, ifExists);
        UserHabbitCustomModelDao.dropTable(db, ifExists);
        UserHabbitModelDao.dropTable(db, ifExists);
        PathRecordDao.dropTable(db, ifExists);
        TrackModelDao.dropTable(db, ifExists);
        ClockDialInfoBodyDao.dropTable(db, ifExists);
        QueryDataReponseDao.dropTable(db, ifExists);
        SessionBeanDao.dropTable(db, ifExists);
        UserBeanDao.dropTable(db, ifExists);
        WatchVersionModelDao.dropTable(db, ifExists);
        WeatherForecastResponseDao.dropTable(db, ifExists);
        WeatherResponseDao.dropTable(db, ifExists);
        ChatModelDao.dropTable(db, ifExists);
        AddUserResponseDao.dropTable(db, ifExists);
    }

    /**
     * WARNING: Drops all table on Upgrade! Use only during development.
     * Convenience method using a {@link DevOpenHelper}.
     */
    public static DaoSession newDevSession(Context context, String name) {
        // getWritableDb opens or creates the file, and onCreate or onUpgrade runs at that moment,
        // so the tables exist before the session is built.
        Database db = new DevOpenHelper(context, name).getWritableDb();
        DaoMaster daoMaster = new DaoMaster(db);
        return daoMaster.newSession();
    }

    /**
     * Wraps a plain Android database in greenDAO's Database interface so both constructors share
     * one path.
     */
    public DaoMaster(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        // registerDaoClass builds a DaoConfig for each DAO class and stores it in daoConfigMap,
        // which newSession hands to every DaoSession. A DAO left out here has no config and no
        // instance in any session.
        registerDaoClass(ContractModelDao.class);
        registerDaoClass(DeviceHardInfoModelDao.class);
        registerDaoClass(ECGRecordModelDao.class);
        registerDaoClass(GpsDao.class);
        registerDaoClass(MeasureBloodModelDao.class);
        registerDaoClass(MeasureDetailsModelDao.class);
        registerDaoClass(MeasureHeartModelDao.class);
        registerDaoClass(MeasureSpoModelDao.class);
        registerDaoClass(ProductInfoModelDao.class);
        registerDaoClass(SleepDetailsModelDao.class);
        registerDaoClass(SportDetailsModelDao.class);
        registerDaoClass(TempModelDao.class);
        registerDaoClass(UserHabbitConfigModelDao.class);
        registerDaoClass(UserHabbitCustomModelDao.class);
        registerDaoClass(UserHabbitModelDao.class);
        registerDaoClass(PathRecordDao.class);
        registerDaoClass(TrackModelDao.class);
        registerDaoClass(ClockDialInfoBodyDao.class);
        registerDaoClass(QueryDataReponseDao.class);
        registerDaoClass(SessionBeanDao.class);
        registerDaoClass(UserBeanDao.class);
        registerDaoClass(WatchVersionModelDao.class);
        registerDaoClass(WeatherForecastResponseDao.class);
        registerDaoClass(WeatherResponseDao.class);
        registerDaoClass(ChatModelDao.class);
        registerDaoClass(AddUserResponseDao.class);
    }

    /**
     * Uses the Session identity scope, so loading the same row twice within one session yields the
     * same entity object rather than two copies.
     */
    public DaoSession newSession() {
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    /**
     * Lets the caller choose the identity scope, for example IdentityScopeType.None to skip the
     * per-session entity cache.
     */
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    /**
     * Calls {@link #createAllTables(Database, boolean)} in {@link #onCreate(Database)} -
     */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        /**
         * Both constructors fix the version to SCHEMA_VERSION, so every helper opens the file at
         * the version this DaoMaster was built for.
         */
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        public OpenHelper(Context context, String name, CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // Runs only when the database file is new, so no table can exist yet and ifNotExists
            // can be false.
            createAllTables(db, false);
        }
    }

    /** WARNING: Drops all table on Upgrade! Use only during development. */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        public DevOpenHelper(Context context, String name, CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // true is passed so that a table absent from the old file does not abort the drop
            // partway through the list.
            dropAllTables(db, true);
            // Rebuilds every table empty, so moving from version 1 to 2 with this helper loses
            // every stored row.
            onCreate(db);
        }
    }

}
