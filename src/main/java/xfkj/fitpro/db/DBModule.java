package xfkj.fitpro.db;

import android.content.Context;
import android.util.Log;

import org.greenrobot.greendao.database.Database;

import xfkj.fitpro.db.build.DaoMaster;
import xfkj.fitpro.db.build.DaoSession;

/**
 * Opens the app's SQLite database once per application and keeps the greenDAO session every DAO
 * call goes through.
 */
public class DBModule {
    private static final String TAG = "DBModule";

    /**
     * File name of the database in the app's databases folder.
     */
    public static final String DB_NAME = "fitpro.db";

    private static volatile DBModule sInstance;

    private DaoSession mDaoSession;
    private Context mAppContext;

    private DBModule() {
    }

    public static DBModule getInstance() {
        if (sInstance == null) {
            synchronized (DBModule.class) {
                if (sInstance == null) {
                    sInstance = new DBModule();
                }
            }
        }
        return sInstance;
    }

    /**
     * Opens the database and creates the session. A second call from the same application keeps
     * the open session, so entities cached in it stay the same objects. When opening fails the session stays null,
     * which callers take as "database not ready".
     */
    public synchronized void init(Context context) {
        if (mDaoSession != null && mAppContext == context.getApplicationContext()) {
            return;
        }
        mAppContext = context.getApplicationContext();
        try {
            // A newer schema adds its missing tables and keeps the stored rows.
            DaoMaster.OpenHelper helper = new DaoMaster.OpenHelper(context.getApplicationContext(), DB_NAME) {
                @Override
                public void onUpgrade(Database db, int oldVersion, int newVersion) {
                    DaoMaster.createAllTables(db, true);
                }
            };
            Database db = helper.getWritableDb();
            mDaoSession = new DaoMaster(db).newSession();
        } catch (Exception e) {
            Log.e(TAG, "open database failed:" + e);
            mDaoSession = null;
        }
    }

    /**
     * The session opened by init, or null before init or when opening failed.
     */
    public DaoSession getDaoSession() {
        return mDaoSession;
    }
}
