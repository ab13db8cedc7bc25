/*
 * Wraps the Retrofit ApiService in a lazily built singleton and turns each call into an Observable
 * that runs on an I/O thread and reports on the main thread. Methods that take an Observer hand
 * the whole BaseResponse to the caller, who must check isSuccess. The others subscribe themselves
 * and only store the answer through DBHelper, SPUtils or SaveKeyValues, or log a refusal. One
 * OkHttpClient serves Retrofit and the few raw OkHttp calls alike, so its interceptor puts the
 * stored token on all of them. Day dates go out as yyyy-MM-dd from today(), read at the moment of
 * the call.
 */
package xfkj.fitpro.api;

import android.os.Build;
import android.util.Log;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.HttpException;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import xfkj.fitpro.activity.clockDial.watchTheme2.WatchTheme2Model;
import xfkj.fitpro.db.DBHelper;
import xfkj.fitpro.db.build.WeatherForecastResponseDao;
import xfkj.fitpro.model.HabbitRankModel;
import xfkj.fitpro.model.MeasureDetailsModel;
import xfkj.fitpro.model.ProductInfoModel;
import xfkj.fitpro.model.RealStepsModel;
import xfkj.fitpro.model.SleepDetailsModel;
import xfkj.fitpro.model.SportDetailsModel;
import xfkj.fitpro.model.UserHabbitConfigModel;
import xfkj.fitpro.model.UserHabbitCustomModel;
import xfkj.fitpro.model.UserHabbitDetailsModel;
import xfkj.fitpro.model.UserHabbitModel;
import xfkj.fitpro.model.UserHabbitSignModel;
import xfkj.fitpro.model.sever.Register2Response;
import xfkj.fitpro.model.sever.body.ClockDialInfoBody;
import xfkj.fitpro.model.sever.body.FeedbackBody;
import xfkj.fitpro.model.sever.body.UpdateUserInfoBody;
import xfkj.fitpro.model.sever.reponse.AdviceResponse;
import xfkj.fitpro.model.sever.reponse.AuthorizedQrcodeResponse;
import xfkj.fitpro.model.sever.reponse.AvatarTokenResponse;
import xfkj.fitpro.model.sever.reponse.BaseResponse;
import xfkj.fitpro.model.sever.reponse.FeedbackResponse;
import xfkj.fitpro.model.sever.reponse.LoginResponse;
import xfkj.fitpro.model.sever.reponse.ProductResponse;
import xfkj.fitpro.model.sever.reponse.QueryDataReponse;
import xfkj.fitpro.model.sever.reponse.QueryStepsRankResponse;
import xfkj.fitpro.model.sever.reponse.RegisterOfEmail;
import xfkj.fitpro.model.sever.reponse.UpdateUserInfoResponse;
import xfkj.fitpro.model.sever.reponse.WatchThemeDetailsResponse;
import xfkj.fitpro.model.sever.reponse.WatchVersionModel;
import xfkj.fitpro.model.sever.reponse.WeatherForecastResponse;
import xfkj.fitpro.model.sever.reponse.WeatherResponse;
import xfkj.fitpro.utils.DownloadMannager;
import xfkj.fitpro.utils.MySPUtils;
import xfkj.fitpro.utils.UploadServer;
import xfkj.fitpro.utils.PathUtils;
import xfkj.fitpro.utils.SaveKeyValues;
import xfkj.fitpro.websocket.model.AddUserResponse;
import xfkj.fitpro.websocket.model.ChatSendMsgBody;
import xfkj.fitpro.websocket.model.WatchFriendStepResponse;
import xfkj.fitpro.websocket.model.WatchUserResponse;

/**
 * The app's calls to its server, made through ApiService. Each call runs on an I/O thread and
 * reports on the main thread; the calls made at start-up only log their failures, so the app goes
 * on without the server.
 * <p>
 * The server is the system property "fitpro.server" when set, else http://127.0.0.1:8080/. Dates
 * travel as yyyyMMddHHmmss both ways, as CommonUtils.convertJson writes them.
 */
public class HttpHelper {
    private static final String TAG = "HttpHelper";
    /**
     * System property that names the server's base URL.
     */
    public static final String SERVER_PROPERTY = "fitpro.server";
    /**
     * Used when the property is missing or blank; it points at port 8080 on the device itself.
     */
    public static final String DEFAULT_SERVER = "http://127.0.0.1:8080/";
    /**
     * SPUtils key (default file) of the ad switch, read by CommonUtils.isShowAdv.
     */
    private static final String KEY_SHOW_ADV = "show_adv";
    /**
     * Media type of the JSON upload bodies; OkHttp encodes the string in the UTF-8 charset named
     * here.
     */
    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");
    /**
     * Type of the plain-text removeHeader part of the BMP conversion.
     */
    private static final MediaType TEXT = MediaType.get("text/plain; charset=utf-8");
    /**
     * Type of the uploaded BMP file part, sent as raw bytes.
     */
    private static final MediaType OCTET = MediaType.get("application/octet-stream");
    /**
     * The login screen, named rather than imported; loginOut opens it.
     */
    private static final String LOGIN_ACTIVITY = "xfkj.fitpro.activity.login.LoginActivity";
    /**
     * Date format of the server's JSON.
     */
    public static final String DATE_FORMAT = "yyyyMMddHHmmss";

    /**
     * volatile so that a thread seeing a non-null instance in getInstance's unlocked check also
     * sees its fields fully set.
     */
    private static volatile HttpHelper instance;

    /**
     * Kept beside mApi for the calls made straight on OkHttp (getOTAUpgradeInfo and
     * getLeShareData), which thereby share the timeouts and the token interceptor.
     */
    private final OkHttpClient mClient;
    /**
     * Retrofit's implementation of ApiService; each method call on it returns a new Call.
     */
    private final ApiService mApi;

    public static HttpHelper getInstance() {
        // The outer check skips the lock once the instance exists. The inner one, taken under the
        // lock, stops two threads that both saw null from building two clients.
        if (instance == null) {
            synchronized (HttpHelper.class) {
                if (instance == null) {
                    instance = new HttpHelper();
                }
            }
        }
        return instance;
    }

    /**
     * Builds the client, the converter and the API once. The server URL is read here, so a later
     * change of the system property reaches only the methods that call getServerUrl themselves.
     */
    private HttpHelper() {
        // 15 seconds to connect and 30 to read or write; a slower upload or answer ends in the
        // observer's onError.
        mClient = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(HttpHelper::authorize)
                .build();
        // Request bodies write Date fields as yyyyMMddHHmmss, and answers are parsed with the same
        // pattern.
        Gson gson = new GsonBuilder().setDateFormat(DATE_FORMAT).create();
        // Retrofit refuses a base URL not ending in "/", which getServerUrl always supplies.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(getServerUrl())
                .client(mClient)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();
        mApi = retrofit.create(ApiService.class);
        // UploadServer is handed the same base URL as the API.
        UploadServer.use(getServerUrl());
    }

    /**
     * Base URL of the server, always ending in "/".
     */
    public static String getServerUrl() {
        // Read on every call, so the raw OkHttp calls follow the current property value.
        String url = System.getProperty(SERVER_PROPERTY);
        // A missing, empty or all-blank value falls back to DEFAULT_SERVER.
        if (StringUtils.isTrimEmpty(url)) {
            url = DEFAULT_SERVER;
        }
        // Spaces are trimmed before the slash check, so a value " host:9000 " ends up as
        // "host:9000/" rather than with a stray space.
        url = url.trim();
        return url.endsWith("/") ? url : url + "/";
    }

    /**
     * Adds the logged-in user's token to every request.
     */
    private static okhttp3.Response authorize(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        // Login state and token are read from DBHelper on every request, so a login or logout
        // affects the next request without rebuilding the client.
        if (DBHelper.isLogin()) {
            String token = DBHelper.getUserToken();
            if (!StringUtils.isEmpty(token)) {
                // header() replaces any Authorization the request already has, such as the one
                // loginOut passes, whenever a token is stored at send time; with no login or an
                // empty token the request goes out unchanged.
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
        // Observable.create runs this block once per subscriber, and a Retrofit Call executes only
        // once, so each returned Observable may be subscribed a single time.
        return Observable.<T>create(emitter -> {
            // Set before the blocking execute so that disposing while the request is in flight
            // cancels it.
            emitter.setCancellable(call::cancel);
            try {
                // Synchronous, on the I/O thread chosen by subscribeOn below.
                Response<T> response = call.execute();
                // A non-2xx status becomes an HttpException holding the response, so observers
                // find status codes in onError; a refusal inside a 2xx BaseResponse still arrives
                // through onNext.
                if (!response.isSuccessful()) {
                    throw new HttpException(response);
                }
                T body = response.body();
                // Retrofit gives a null body for 204 and 205 answers. Turning that into an
                // IOException keeps null out of onNext, which RxJava does not accept.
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

    /**
     * A new SimpleDateFormat on each call, since that class is not thread-safe and this runs on
     * the callers' threads. Locale.ENGLISH keeps the digits ASCII whatever the phone's language.
     */
    private static String today() {
        return TimeUtils.getNowString(new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH));
    }

    /**
     * Runs a call whose answer no one waits for; refusals and failures are logged.
     */
    private static <T> void runLogged(Call<BaseResponse<T>> call, final String what) {
        // The Disposable is dropped, so nothing can cancel the call. Having an error handler keeps
        // failures away from RxJava's global handler as OnErrorNotImplementedException.
        observe(call).subscribe(response -> {
            if (!response.isSuccess()) {
                Log.i(TAG, what + " refused: " + response.getError());
            }
        }, e -> Log.w(TAG, what + " failed: " + e));
    }

    /**
     * Asks whether ads may be shown and stores the answer for CommonUtils.isShowAdv; it takes
     * effect once it has arrived, so a launch reads what the one before it fetched.
     */
    public void loadAdvShowStatus() {
        observe(mApi.loadAdvShowStatus(AppUtils.getAppPackageName(), AppUtils.getAppVersionName()))
                .subscribe(response -> {
                    // A null data counts as a refusal and leaves the stored switch as it was; the
                    // logged error may then be null.
                    if (response.isSuccess() && response.getData() != null) {
                        // Stored as a boolean under KEY_SHOW_ADV, overwriting the previous
                        // launch's answer.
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
        // The day is fixed when the call is made, so a call just before midnight asks for the day
        // that is ending.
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
                    // A refusal or an answer without data leaves the phone's counters untouched.
                    if (!response.isSuccess() || model == null) {
                        Log.i(TAG, "getRealSteps refused: " + response.getError());
                        return;
                    }
                    // Only a larger server count wins. A server 8000 over a local 5000 replaces
                    // all three values, while an equal or smaller count, including a server 0,
                    // keeps the phone's.
                    if (model.getSteps() > MySPUtils.getRealSteps()) {
                        // Same keys MySPUtils.getRealSteps/getRealCal/getRealDistance read.
                        SaveKeyValues.putIntValues("real_steps", model.getSteps());
                        SaveKeyValues.putIntValues("real_cal", model.getCalories());
                        // The server's distance is stored divided by 1000 as a string: 2500
                        // becomes "2.5".
                        SaveKeyValues.putStringValues("real_distance", String.valueOf(model.getDistance() / 1000f));
                    }
                }, e -> Log.w(TAG, "getRealSteps failed: " + e));
    }

    /**
     * Tells the server which watch (by Bluetooth address) the user has bound.
     */
    public void updateDevid(String devid) {
        // null becomes the empty address, which ApiService describes as clearing the binding.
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
        // The OS name is fixed to "android"; Locale.toString joins language and country with "_",
        // as in en_US.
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
        // The JSON string is sent exactly as given, not parsed or re-encoded by Gson; the outcome
        // goes to the caller's observer.
        observe(mApi.uploadHeartBlood(RequestBody.create(JSON, json))).subscribe(observer);
    }

    /**
     * Uploads step records given as JSON.
     */
    public void uploadSteps(String json, Observer<BaseResponse<String>> observer) {
        // Same path as uploadHeartBlood: the string passes through untouched.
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
        // Built by hand outside ApiService. HttpUrl encodes the query values, and HttpUrl.get
        // throws IllegalArgumentException when the server URL cannot be parsed.
        HttpUrl url = HttpUrl.get(getServerUrl() + "api/ota/upgrade").newBuilder()
                .addQueryParameter("name", MySPUtils.getBleBluetoothName())
                .addQueryParameter("version", MySPUtils.getSoftVersion())
                .addQueryParameter("platform", String.valueOf(MySPUtils.getPlarmType()))
                .build();
        // enqueue answers on OkHttp's dispatcher threads, so the callback must move to the main
        // thread itself before touching views; the interceptor still adds the token.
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
                        // Requests are saved one by one. An empty list saves nothing, and requests
                        // stored earlier are not removed here.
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

    // ------------------------------------------------------------------ account

    /**
     * Creates an account with this e-mail and password; a taken e-mail is refused.
     */
    public void registerOfEmail2(String email, String password, Observer<BaseResponse<Register2Response>> observer) {
        observe(mApi.registerOfEmail2(email, password)).subscribe(observer);
    }

    /**
     * Creates an account, or, when it exists with this password, has the confirmation mail sent
     * again.
     */
    public void registerOfEmail(String email, String password, Observer<BaseResponse<RegisterOfEmail>> observer) {
        observe(mApi.registerOfEmail(email, password)).subscribe(observer);
    }

    /**
     * Logs in with e-mail and password. The answer holds the session, the account and the profile;
     * the caller stores them (DBHelper reads the session and the profile).
     */
    public void login(String email, String password, Observer<BaseResponse<LoginResponse>> observer) {
        observe(mApi.login(email, password)).subscribe(observer);
    }

    /**
     * Ends the session: tells the server to forget the token, removes the account's data from the
     * phone at once, and opens the login screen in place of every open one.
     */
    public void loginOut() {
        // Read before clearUserData removes the account's data, so the server can still be told
        // which session ends.
        String token = DBHelper.getUserToken();
        // Cleared at once rather than after the server answers, so a logout without network still
        // signs the user out on the phone.
        DBHelper.clearUserData();
        // With no stored token there is no session to end, and no request is sent.
        if (!StringUtils.isEmpty(token)) {
            runLogged(mApi.loginOut(token), "loginOut");
        }
        // With no activity in front nothing is opened, though the data are already cleared.
        if (ActivityUtils.getTopActivity() != null) {
            // The login screen is started by class name before the others are finished, so the app
            // has a screen to show once they close.
            ActivityUtils.startActivity(AppUtils.getAppPackageName(), LOGIN_ACTIVITY);
            ActivityUtils.finishAllActivities();
        }
    }

    /**
     * Has a reset code mailed to the account with this e-mail.
     */
    public void forgetPassword(String email, Observer<BaseResponse<String>> observer) {
        observe(mApi.forgetPassword(email)).subscribe(observer);
    }

    /**
     * Sets a new password with the code that forgetPassword had mailed.
     */
    public void resetPassword(String email, String code, String newPassword, Observer<BaseResponse<String>> observer) {
        observe(mApi.resetPassword(email, code, newPassword)).subscribe(observer);
    }

    /**
     * Changes the signed-in user's password; a wrong old password is refused.
     */
    public void updateUserPassword(String oldPassword, String newPassword, Observer<BaseResponse<String>> observer) {
        observe(mApi.updateUserPassword(oldPassword, newPassword)).subscribe(observer);
    }

    /**
     * Deletes the signed-in user's account and its data on the server.
     */
    public void unregisterUser(Observer<BaseResponse> observer) {
        // The observer takes a raw BaseResponse, so its data is untyped.
        observe(mApi.unregisterUser()).subscribe(observer);
    }

    /**
     * Saves nickname and avatar (and any body values set) on the server.
     */
    public void updateUserInfo(UpdateUserInfoBody body, Observer<BaseResponse<UpdateUserInfoResponse>> observer) {
        observe(mApi.updateUserInfo(body)).subscribe(observer);
    }

    /**
     * Saves the stored profile and the body values and step goal set on the phone to the server.
     */
    public void updateInfo() {
        QueryDataReponse user = DBHelper.getUserInfo();
        // Without a stored profile nothing is sent, not even the body values.
        if (user == null) {
            return;
        }
        UpdateUserInfoBody body = new UpdateUserInfoBody();
        body.setNickName(user.getNickname());
        body.setAvatar(user.getAvatar());
        // Gender, age, height, weight and goal come from MySPUtils, the phone's settings, not from
        // the stored profile.
        body.setGender(MySPUtils.getGender());
        body.setAge(MySPUtils.getAge());
        body.setHeight(MySPUtils.getHeight());
        body.setWeight(MySPUtils.getWeight());
        body.setTargetSteps(MySPUtils.getTargetSteps());
        // Fire-and-forget: the caller never learns whether the server kept the values.
        runLogged(mApi.updateUserInfo(body), "updateInfo");
    }

    /**
     * A token for uploading a picture (avatar or feedback) and the domain it is served from.
     */
    public void getQiLiuYunToken(Observer<BaseResponse<AvatarTokenResponse>> observer) {
        observe(mApi.getQiLiuYunToken()).subscribe(observer);
    }

    // ------------------------------------------------------------------ health data

    /**
     * The heart rate and blood pressure samples uploaded before.
     */
    public void loadHeartBlood(Observer<BaseResponse<List<MeasureDetailsModel>>> observer) {
        observe(mApi.loadHeartBlood()).subscribe(observer);
    }

    /**
     * The step records uploaded before.
     */
    public void loadSteps(Observer<BaseResponse<List<SportDetailsModel>>> observer) {
        observe(mApi.loadSteps()).subscribe(observer);
    }

    /**
     * The sleep records uploaded before.
     */
    public void loadSleep(Observer<BaseResponse<List<SleepDetailsModel>>> observer) {
        observe(mApi.loadSleep()).subscribe(observer);
    }

    /**
     * Uploads today's real-time count: steps, kilocalories and metres.
     */
    public void uploadRealSteps(int steps, int calories, int distance) {
        // The date is today() at the moment of the call; the server replaces that day's earlier
        // upload.
        runLogged(mApi.uploadRealSteps(today(), steps, calories, distance), "uploadRealSteps");
    }

    /**
     * Uploads one sport record with its track, given as JSON.
     */
    public void saveSportRecord(String json, Observer<BaseResponse<String>> observer) {
        observe(mApi.saveSportRecord(RequestBody.create(JSON, json))).subscribe(observer);
    }

    /**
     * Today's step ranking, most steps first.
     */
    public void queryStepsRank(Observer<BaseResponse<List<QueryStepsRankResponse>>> observer) {
        // Uses today() again, so the ranking and like or unlike calls made on the same day refer
        // to the same date.
        observe(mApi.queryStepsRank(today())).subscribe(observer);
    }

    /**
     * Likes the user's steps of today.
     */
    public void like(long userId, Observer<BaseResponse<String>> observer) {
        observe(mApi.like(userId, today())).subscribe(observer);
    }

    /**
     * Takes back the like of the user's steps of today.
     */
    public void unlike(long userId, Observer<BaseResponse<String>> observer) {
        observe(mApi.unlike(userId, today())).subscribe(observer);
    }

    // ------------------------------------------------------------------ habits

    /**
     * The habit categories with the habits the user can add.
     */
    public void loadUserHabbitConfig(Observer<BaseResponse<List<UserHabbitConfigModel>>> observer) {
        observe(mApi.loadUserHabbitConfig()).subscribe(observer);
    }

    /**
     * Creates a habit with this name and adds it to the user's habits.
     */
    public void saveUserHabbit(String name, Observer<BaseResponse<UserHabbitCustomModel>> observer) {
        observe(mApi.saveUserHabbit(name)).subscribe(observer);
    }

    /**
     * Adds the habit with this id to the user's habits.
     */
    public void createUserHabbit(long habbitId, Observer<BaseResponse<UserHabbitCustomModel>> observer) {
        observe(mApi.createUserHabbit(habbitId)).subscribe(observer);
    }

    /**
     * Removes the habit from the user's habits.
     */
    public void deleteUserHabbit(long habbitId, Observer<BaseResponse<String>> observer) {
        observe(mApi.deleteUserHabbit(habbitId)).subscribe(observer);
    }

    /**
     * The user's habits with their sign counters.
     */
    public void queryUserHabbitList(Observer<BaseResponse<List<UserHabbitModel>>> observer) {
        observe(mApi.queryUserHabbitList()).subscribe(observer);
    }

    /**
     * One of the user's habits with the days it was signed.
     */
    public void queryUserHabbitListDetails(long habbitId, Observer<BaseResponse<UserHabbitDetailsModel>> observer) {
        observe(mApi.queryUserHabbitListDetails(habbitId)).subscribe(observer);
    }

    /**
     * Signs the habit for today; the answer holds the new counters.
     */
    public void signUserHabbit(long habbitId, Observer<BaseResponse<UserHabbitSignModel>> observer) {
        observe(mApi.signUserHabbit(habbitId)).subscribe(observer);
    }

    /**
     * The users who keep this habit, most days signed first.
     */
    public void getHabbitRank(long habbitId, Observer<BaseResponse<List<HabbitRankModel>>> observer) {
        observe(mApi.getHabbitRank(habbitId)).subscribe(observer);
    }

    // ------------------------------------------------------------------ feedback

    public void uploadFeedback(FeedbackBody body, Observer<BaseResponse<FeedbackResponse>> observer) {
        // The body is sent as JSON, and the FeedbackResponse reaches the observer unchanged.
        observe(mApi.uploadFeedback(body)).subscribe(observer);
    }

    /**
     * The user's feedback with the answers it got, newest first.
     */
    public void getAdviceList(Observer<BaseResponse<List<AdviceResponse>>> observer) {
        observe(mApi.getAdviceList()).subscribe(observer);
    }

    // ------------------------------------------------------------------ weather

    /**
     * The current weather.
     */
    public void getWeather(Observer<BaseResponse<WeatherResponse>> observer) {
        observe(mApi.getWeather()).subscribe(observer);
    }

    /**
     * Fetches the current weather and stores it.
     *
     * @param force false skips the request when today's weather is stored already
     */
    public void getWeather2(boolean force) {
        // Without force, one stored weather for today is enough to skip the network; force=true
        // always asks.
        if (!force && DBHelper.getTodayWeather() != null) {
            return;
        }
        observe(mApi.getWeather()).subscribe(response -> {
            if (response.isSuccess() && response.getData() != null) {
                // Saved on the main thread, where observe delivers answers.
                DBHelper.saveWeather(response.getData());
            } else {
                Log.i(TAG, "getWeather2 refused: " + response.getError());
            }
        }, e -> Log.w(TAG, "getWeather2 failed: " + e));
    }

    /**
     * Fetches the coming days' forecast and stores it in place of the old one.
     *
     * @param force false skips the request when a forecast for today is stored already
     */
    public void getWeatherForecast(boolean force) {
        final WeatherForecastResponseDao dao = DBHelper.getDaoSession().getWeatherForecastResponseDao();
        // The check compares Date with today()'s yyyy-MM-dd string, so stored days count only when
        // their Date holds that same form.
        if (!force && dao.queryBuilder().where(WeatherForecastResponseDao.Properties.Date.eq(today())).count() > 0) {
            return;
        }
        observe(mApi.getWeatherForecast()).subscribe(response -> {
            final List<WeatherForecastResponse> days = response.getData();
            // A refusal or a null list keeps the old forecast, while an empty list leaves the
            // table empty.
            if (response.isSuccess() && days != null) {
                // Delete and insert run in one transaction, so the old rows go only if the new
                // ones are written with them.
                DBHelper.getDaoSession().runInTx(() -> {
                    dao.deleteAll();
                    dao.insertInTx(days);
                });
            } else {
                Log.i(TAG, "getWeatherForecast refused: " + response.getError());
            }
        }, e -> Log.w(TAG, "getWeatherForecast failed: " + e));
    }

    // ------------------------------------------------------------------ watch and device

    /**
     * Whether the bound watch is one the server knows: data "1" when its firmware version is on
     * the server's list, else "0".
     */
    public void queryDeviceMathStatus(Observer<BaseResponse<String>> observer) {
        // Name, firmware version and address are the values MySPUtils stored at the last
        // connection, not read from the watch now.
        observe(mApi.queryDeviceMathStatus(MySPUtils.getBleBluetoothName(), MySPUtils.getSoftVersion(),
                MySPUtils.getBluetoothAddress())).subscribe(observer);
    }

    /**
     * Picture and skin of the watch product the watch reported.
     */
    public void queryProductInfo(ProductInfoModel model, Observer<BaseResponse<ProductResponse>> observer) {
        // model must not be null; its three ids are passed on unchanged.
        observe(mApi.queryProductInfo(model.getMac(), model.getProductId(), model.getCustomerId())).subscribe(observer);
    }

    /**
     * WeChat authorization of the watch with this address: its device id and the QR ticket.
     */
    public void getAuthorizedQrcode(String mac, Observer<BaseResponse<AuthorizedQrcodeResponse>> observer) {
        observe(mApi.getAuthorizedQrcode(mac)).subscribe(observer);
    }

    /**
     * Has the server turn a 16-bit BMP into 8 bits per pixel, then downloads the result to the
     * "other" folder as NAME_8bit.bmp, or NAME_8bit.bin when the header is removed. The listener
     * hears about the download, or a failure of either step.
     *
     * @param removeHeader true asks for the pixels only, without the BMP header and palette
     */
    public void bmp16Convert8BitByNetwork(File bmp, boolean removeHeader, DownloadMannager.DownLoadListener listener) {
        // Used only to name the failing step in onFailed; the upload itself goes through
        // ApiService.
        final String convertUrl = getServerUrl() + "api/bmp/convert";
        // The file's bytes are read when OkHttp writes the request on the I/O thread, not here.
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", bmp.getName(),
                RequestBody.create(OCTET, bmp));
        // Worked name: face.bmp gives face_8bit.bmp, or face_8bit.bin when removeHeader is true.
        // The target is fixed before the upload starts.
        final String target = PathUtils.getOtherDir() + FileUtils.getFileNameNoExtension(bmp)
                + (removeHeader ? "_8bit.bin" : "_8bit.bmp");
        // removeHeader travels as the text part "true" or "false".
        observe(mApi.bmp16Convert8Bit(part, RequestBody.create(TEXT, String.valueOf(removeHeader))))
                .subscribe(response -> {
                    // Success needs a non-empty URL in data; anything else is reported to the
                    // listener as a failure.
                    if (response.isSuccess() && !StringUtils.isEmpty(response.getData())) {
                        DownloadMannager downloader = new DownloadMannager();
                        // The listener is passed to the downloader, so success is reported by it
                        // rather than here.
                        downloader.setDownLoadListener(listener);
                        downloader.startDownLoad(response.getData(), target);
                    } else if (listener != null) {
                        // String.valueOf turns a null error into the text "null".
                        listener.onFailed(String.valueOf(response.getError()), convertUrl);
                    }
                }, e -> {
                    // With a null listener, a failed upload goes unreported.
                    if (listener != null) {
                        listener.onFailed(e.toString(), convertUrl);
                    }
                });
    }

    /**
     * Posts the parameters as a form to the location-sharing endpoint. The callback gets the raw
     * answer, a BaseResponse in JSON, on OkHttp's thread.
     */
    public void getLeShareData(Map<String, String> params, Callback callback) {
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            // A null value is sent as an empty field instead of being handed to FormBody.
            form.add(entry.getKey(), entry.getValue() == null ? "" : entry.getValue());
        }
        // Not part of ApiService; like getOTAUpgradeInfo it uses mClient, so the token is added
        // and the callback runs on OkHttp's thread.
        Request request = new Request.Builder().url(getServerUrl() + "api/leshare/data").post(form.build()).build();
        mClient.newCall(request).enqueue(callback);
    }

    // ------------------------------------------------------------------ watch faces

    /**
     * The watch faces for the screen of the bound watch (as it last reported it), by category.
     */
    public void queryWatchThemeList2(Observer<BaseResponse<List<WatchTheme2Model>>> observer) {
        Map<String, String> screen = new HashMap<>();
        ClockDialInfoBody info = DBHelper.getClockDialInfo();
        // Without stored screen info the map stays empty, and the list is asked for with no screen
        // parameters at all.
        if (info != null) {
            screen.put("width", String.valueOf(info.getWidth()));
            screen.put("height", String.valueOf(info.getHeight()));
            screen.put("screenType", String.valueOf(info.getScreenType()));
            screen.put("versionCode", String.valueOf(info.getVersionCode()));
        }
        observe(mApi.queryWatchThemeList2(screen)).subscribe(observer);
    }

    /**
     * One watch face with the URLs of its files.
     */
    public void queryWatchThemeDetails(long id, Observer<BaseResponse<WatchThemeDetailsResponse>> observer) {
        observe(mApi.queryWatchThemeDetails(id)).subscribe(observer);
    }

    // ------------------------------------------------------------------ voice-chat friends

    /**
     * Asks the user with this id to become a friend.
     */
    public void requestAddWatchUser(Observer<BaseResponse> observer, long friendUserId) {
        // The observer comes first here, while deleteWatchFriend takes it last.
        observe(mApi.requestAddWatchUser(friendUserId)).subscribe(observer);
    }

    /**
     * Agrees to the friend request of the user with this id.
     */
    public void agreeFrend(Observer<BaseResponse<AddUserResponse>> observer, long userId) {
        observe(mApi.agreeFrend(userId)).subscribe(observer);
    }

    /**
     * Rejects the friend request of the user with this id.
     */
    public void rejectFrend(Observer<BaseResponse> observer, long userId) {
        observe(mApi.rejectFrend(userId)).subscribe(observer);
    }

    /**
     * Ends the friendship with this user, on both sides.
     */
    public void deleteWatchFriend(long friendUserId, Observer<BaseResponse> observer) {
        observe(mApi.deleteWatchFriend(friendUserId)).subscribe(observer);
    }

    /**
     * Today's steps of the user's friends.
     */
    public void queryWatchFriendsSteps(Observer<BaseResponse<List<WatchFriendStepResponse>>> observer) {
        // Friends' steps for the day that today() gives at the moment of the call.
        observe(mApi.queryWatchFriendsSteps(today())).subscribe(observer);
    }

    /**
     * Sends a voice message recorded on the watch to a friend.
     */
    public void sendWatchMsg(ChatSendMsgBody body) {
        // Fire-and-forget: a failed voice message is only logged, and the caller gets no answer.
        runLogged(mApi.sendWatchMsg(body), "sendWatchMsg");
    }
}
