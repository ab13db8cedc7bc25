/*
 * Holds one eagerly created shared instance that keeps the Application handed to init, so
 * getApplication returns null until init has run.
 */
package yqy.yichip.lib_common;

import android.app.Application;

public class CommonLibApp {
    private static CommonLibApp mCommonlibApp = new CommonLibApp();
    private Application application;

    public static CommonLibApp getInstance() {
        return mCommonlibApp;
    }

    public Application getApplication() {
        return application;
    }

    public void init(Application application) {
        this.application = application;
    }
}
