package xfkj.fitpro.api;

import android.os.Build;
import android.util.Log;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.HttpException;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import xfkj.fitpro.db.DBHelper;
import xfkj.fitpro.model.RealStepsModel;
import xfkj.fitpro.model.sever.reponse.BaseResponse;
import xfkj.fitpro.model.sever.reponse.WatchVersionModel;
import xfkj.fitpro.utils.MySPUtils;
import xfkj.fitpro.utils.SaveKeyValues;
import xfkj.fitpro.websocket.model.AddUserResponse;
import xfkj.fitpro.websocket.model.WatchUserResponse;

/**
 * The app's calls to its server, made through ApiService. Each call runs on an I/O thread and
 * reports on the main thread; the calls made at start-up only log their failures, so the app goes
 * on without the server.
 * <p>
 * The server is the system property "fitpro.server" when set, else http://127.0.0.1:8080/.
 */
public class HttpHelper {
    private static final String TAG = "HttpHelper";
    /**
     * System property that names the server's base URL.
     */
    public static final String SERVER_PROPERTY = "fitpro.server";
    public static final String DEFAULT_SERVER = "http://127.0.0.1:8080/";
    /**
     * SPUtils key (default file) of the ad switch, read by CommonUtils.isShowAdv.
     */
    private static final String KEY_SHOW_ADV = "show_adv";
    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");

    private static volatile HttpHelper instance;

    private final OkHttpClient mClient;
    private final ApiService mApi;

    public static HttpHelper getInstance() {
        if (instance == null) {
            synchronized (HttpHelper.class) {
                if (instance == null) {
                    instance = new HttpHelper();
                }
            }
        }
        return instance;
    }

    private HttpHelper() {
        mClient = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(HttpHelper::authorize)
                .build();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(getServerUrl())
                .client(mClient)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        mApi = retrofit.create(ApiService.class);
    }

    /**
     * Base URL of the server, always ending in "/".
     */
    public static String getServerUrl() {
        String url = System.getProperty(SERVER_PROPERTY);
        if (StringUtils.isTrimEmpty(url)) {
            url = DEFAULT_SERVER;
        }
        url = url.trim();
        return url.endsWith("/") ? url : url + "/";
    }

    /**
     * Adds the logged-in user's token to every request.
     */
    private static okhttp3.Response authorize(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        if (DBHelper.isLogin()) {
            String token = DBHelper.getUserToken();
            if (!StringUtils.isEmpty(token)) {
                request = request.newBuilder().header("Authorization", token).build();
            }
        }
        return chain.proceed(request);
    }

    /**
     * Runs the call on an I/O thread and delivers its body on the main thread. An HTTP error
     * status or an empty body arrives as onError; disposing cancels the call.
     */
    private static <T> Observable<T> observe(Call<T> call) {
        return Observable.<T>create(emitter -> {
            emitter.setCancellable(call::cancel);
            try {
                Response<T> response = call.execute();
                if (!response.isSuccessful()) {
                    throw new HttpException(response);
                }
                T body = response.body();
                if (body == null) {
                    throw new IOException("empty answer from " + call.request().url());
                }
                emitter.onNext(body);
                emitter.onComplete();
            } catch (Exception e) {
                // After a dispose the cancelled call's error has no one to go to.
                emitter.tryOnError(e);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    private static String today() {
        return TimeUtils.getNowString(new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH));
    }

    /**
     * Asks whether ads may be shown and stores the answer for CommonUtils.isShowAdv; it takes
     * effect once it has arrived, so a launch reads what the one before it fetched.
     */
    public void loadAdvShowStatus() {
        observe(mApi.loadAdvShowStatus(AppUtils.getAppPackageName(), AppUtils.getAppVersionName()))
                .subscribe(response -> {
                    if (response.isSuccess() && response.getData() != null) {
                        SPUtils.getInstance().put(KEY_SHOW_ADV, response.getData());
                    } else {
                        Log.i(TAG, "loadAdvShowStatus refused: " + response.getError());
                    }
                }, e -> Log.w(TAG, "loadAdvShowStatus failed: " + e));
    }

    /**
     * Today's real-time steps kept by the server.
     */
    public void getRealSteps(Observer<BaseResponse<RealStepsModel>> observer) {
        observe(mApi.getRealSteps(today())).subscribe(observer);
    }

    /**
     * Fetches today's real-time steps from the server and keeps them when they are ahead of the
     * ones stored on the phone (for example after a reinstall), so the rank page uploads no
     * smaller count.
     */
    public void getRealSteps() {
        observe(mApi.getRealSteps(today()))
                .subscribe(response -> {
                    RealStepsModel model = response.getData();
                    if (!response.isSuccess() || model == null) {
                        Log.i(TAG, "getRealSteps refused: " + response.getError());
                        return;
                    }
                    if (model.getSteps() > MySPUtils.getRealSteps()) {
                        // Same keys MySPUtils.getRealSteps/getRealCal/getRealDistance read.
                        SaveKeyValues.putIntValues("real_steps", model.getSteps());
                        SaveKeyValues.putIntValues("real_cal", model.getCalories());
                        SaveKeyValues.putStringValues("real_distance", String.valueOf(model.getDistance() / 1000f));
                    }
                }, e -> Log.w(TAG, "getRealSteps failed: " + e));
    }

    /**
     * Tells the server which watch (by Bluetooth address) the user has bound.
     */
    public void updateDevid(String devid) {
        observe(mApi.updateDevid(devid == null ? "" : devid))
                .subscribe(response -> {
                    if (!response.isSuccess()) {
                        Log.i(TAG, "updateDevid refused: " + response.getError());
                    }
                }, e -> Log.w(TAG, "updateDevid failed: " + e));
    }

    /**
     * Reports this start of the app with its version and the phone's system, model and language.
     */
    public void launchApp() {
        observe(mApi.launchApp(AppUtils.getAppPackageName(), AppUtils.getAppVersionName(), "android",
                Build.VERSION.RELEASE, Build.MODEL, Locale.getDefault().toString()))
                .subscribe(response -> {
                    if (!response.isSuccess()) {
                        Log.i(TAG, "launchApp refused: " + response.getError());
                    }
                }, e -> Log.w(TAG, "launchApp failed: " + e));
    }

    /**
     * Uploads heart rate and blood pressure measurements given as JSON.
     */
    public void uploadHeartBlood(String json, Observer<BaseResponse<String>> observer) {
        observe(mApi.uploadHeartBlood(RequestBody.create(JSON, json))).subscribe(observer);
    }

    /**
     * Uploads step records given as JSON.
     */
    public void uploadSteps(String json, Observer<BaseResponse<String>> observer) {
        observe(mApi.uploadSteps(RequestBody.create(JSON, json))).subscribe(observer);
    }

    /**
     * Uploads sleep records given as JSON.
     */
    public void uploadSleep(String json, Observer<BaseResponse<String>> observer) {
        observe(mApi.uploadSleep(RequestBody.create(JSON, json))).subscribe(observer);
    }

    /**
     * Asks for firmware newer than the bound watch's (its name, firmware version and platform as
     * stored at the last connection). The callback gets the raw answer, an OTAUpgradeInfo in JSON,
     * on OkHttp's thread.
     */
    public void getOTAUpgradeInfo(Callback callback) {
        HttpUrl url = HttpUrl.get(getServerUrl() + "api/ota/upgrade").newBuilder()
                .addQueryParameter("name", MySPUtils.getBleBluetoothName())
                .addQueryParameter("version", MySPUtils.getSoftVersion())
                .addQueryParameter("platform", String.valueOf(MySPUtils.getPlarmType()))
                .build();
        mClient.newCall(new Request.Builder().url(url).build()).enqueue(callback);
    }

    /**
     * The friend requests sent to the user.
     */
    public void queryAddUserList(Observer<BaseResponse<List<AddUserResponse>>> observer) {
        observe(mApi.queryAddUserList()).subscribe(observer);
    }

    /**
     * Fetches the friend requests sent to the user and stores them.
     */
    public void queryAddUserList() {
        observe(mApi.queryAddUserList())
                .subscribe(response -> {
                    if (response.isSuccess() && response.getData() != null) {
                        for (AddUserResponse request : response.getData()) {
                            DBHelper.saveAddUserResponse(request);
                        }
                    } else {
                        Log.i(TAG, "queryAddUserList refused: " + response.getError());
                    }
                }, e -> Log.w(TAG, "queryAddUserList failed: " + e));
    }

    /**
     * The user's watch chat friends.
     */
    public void queryWatchUserList(Observer<BaseResponse<List<WatchUserResponse>>> observer) {
        observe(mApi.queryWatchUserList()).subscribe(observer);
    }

    /**
     * The watch firmware versions that the app supports.
     */
    public void getWatchWhiteList(Observer<BaseResponse<List<WatchVersionModel>>> observer) {
        observe(mApi.getWatchWhiteList()).subscribe(observer);
    }
}
