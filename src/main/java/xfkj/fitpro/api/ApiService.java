/*
 * Declares the server's HTTP endpoints as a Retrofit interface, and HttpHelper builds its one
 * implementation and runs each returned Call off the main thread. Each method only describes a
 * request: paths have no leading slash, so Retrofit resolves them under the base URL's path,
 * @Query values go into the URL, @FormUrlEncoded methods send their @Field values as a form body,
 * and @Body values go as the request body. The one @Multipart method sends a file part with a text
 * part. Answers are read by the Gson converter into BaseResponse with its typed data field. A Call
 * can be executed only once, so every request needs a fresh call from one of these methods.
 */
package xfkj.fitpro.api;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import xfkj.fitpro.activity.clockDial.watchTheme2.WatchTheme2Model;
import xfkj.fitpro.model.HabbitRankModel;
import xfkj.fitpro.model.MeasureDetailsModel;
import xfkj.fitpro.model.RealStepsModel;
import xfkj.fitpro.model.SleepDetailsModel;
import xfkj.fitpro.model.SportDetailsModel;
import xfkj.fitpro.model.UserHabbitConfigModel;
import xfkj.fitpro.model.UserHabbitCustomModel;
import xfkj.fitpro.model.UserHabbitDetailsModel;
import xfkj.fitpro.model.UserHabbitModel;
import xfkj.fitpro.model.UserHabbitSignModel;
import xfkj.fitpro.model.sever.Register2Response;
import xfkj.fitpro.model.sever.body.FeedbackBody;
import xfkj.fitpro.model.sever.body.UpdateUserInfoBody;
import xfkj.fitpro.model.sever.reponse.AdviceResponse;
import xfkj.fitpro.model.sever.reponse.AuthorizedQrcodeResponse;
import xfkj.fitpro.model.sever.reponse.AvatarTokenResponse;
import xfkj.fitpro.model.sever.reponse.BaseResponse;
import xfkj.fitpro.model.sever.reponse.FeedbackResponse;
import xfkj.fitpro.model.sever.reponse.LoginResponse;
import xfkj.fitpro.model.sever.reponse.ProductResponse;
import xfkj.fitpro.model.sever.reponse.QueryStepsRankResponse;
import xfkj.fitpro.model.sever.reponse.RegisterOfEmail;
import xfkj.fitpro.model.sever.reponse.UpdateUserInfoResponse;
import xfkj.fitpro.model.sever.reponse.WatchThemeDetailsResponse;
import xfkj.fitpro.model.sever.reponse.WatchVersionModel;
import xfkj.fitpro.model.sever.reponse.WeatherForecastResponse;
import xfkj.fitpro.model.sever.reponse.WeatherResponse;
import xfkj.fitpro.websocket.model.AddUserResponse;
import xfkj.fitpro.websocket.model.ChatSendMsgBody;
import xfkj.fitpro.websocket.model.WatchFriendStepResponse;
import xfkj.fitpro.websocket.model.WatchUserResponse;

/**
 * Endpoints of the app's server, relative to the base URL HttpHelper reads. Every answer is a
 * BaseResponse; a logged-in user's token goes in the Authorization header.
 */
public interface ApiService {

    /**
     * Whether this app build may show ads: data is true or false.
     */
    @GET("api/adv/status")
    Call<BaseResponse<Boolean>> loadAdvShowStatus(@Query("package") String packageName,
                                                  @Query("version") String versionName);

    /**
     * The user's real-time steps of one day (date as yyyy-MM-dd).
     */
    @GET("api/steps/real")
    Call<BaseResponse<RealStepsModel>> getRealSteps(@Query("date") String date);

    /**
     * Binds the watch with this Bluetooth address to the user's account; an empty address clears it.
     */
    @FormUrlEncoded
    @POST("api/user/devid")
    Call<BaseResponse<String>> updateDevid(@Field("devid") String devid);

    /**
     * Records one start of the app.
     */
    @FormUrlEncoded
    @POST("api/app/launch")
    Call<BaseResponse<String>> launchApp(@Field("package") String packageName,
                                         @Field("version") String versionName,
                                         @Field("os") String os,
                                         @Field("osVersion") String osVersion,
                                         @Field("model") String model,
                                         @Field("language") String language);

    /**
     * Heart rate and blood pressure measurements, a JSON array of MeasureDetailsModel.
     */
    @POST("api/heart-blood")
    Call<BaseResponse<String>> uploadHeartBlood(@Body RequestBody json);

    /**
     * Step records, a JSON array of SportDetailsModel.
     */
    @POST("api/steps")
    Call<BaseResponse<String>> uploadSteps(@Body RequestBody json);

    /**
     * Sleep records, a JSON array of SleepDetailsModel.
     */
    @POST("api/sleep")
    Call<BaseResponse<String>> uploadSleep(@Body RequestBody json);

    /**
     * No date or range is sent; the request names the user only through the Authorization header
     * that HttpHelper's interceptor adds.
     */
    @GET("api/heart-blood")
    Call<BaseResponse<List<MeasureDetailsModel>>> loadHeartBlood();

    /**
     * Counterpart of uploadSteps, read back as a list of SportDetailsModel; like loadHeartBlood it
     * sends no parameters.
     */
    @GET("api/steps")
    Call<BaseResponse<List<SportDetailsModel>>> loadSteps();

    /**
     * Counterpart of uploadSleep, decoded as a list of SleepDetailsModel and again chosen only by
     * the token's user.
     */
    @GET("api/sleep")
    Call<BaseResponse<List<SleepDetailsModel>>> loadSleep();

    /**
     * The real-time count of one day (yyyy-MM-dd); a later upload of the same day replaces it.
     */
    @FormUrlEncoded
    @POST("api/steps/real")
    Call<BaseResponse<String>> uploadRealSteps(@Field("date") String date,
                                               @Field("steps") int steps,
                                               @Field("calories") int calories,
                                               @Field("distance") int distance);

    /**
     * One sport record with its track, a PathRecord in JSON.
     */
    @POST("api/sport/record")
    Call<BaseResponse<String>> saveSportRecord(@Body RequestBody json);

    // ------------------------------------------------------------------ account

    /**
     * Creates an account; a taken e-mail is refused.
     */
    @FormUrlEncoded
    @POST("api/user/register")
    Call<BaseResponse<Register2Response>> registerOfEmail2(@Field("email") String email,
                                                          @Field("password") String password);

    /**
     * Creates an account, or sends the confirmation mail again when the account exists with the
     * same password.
     */
    @FormUrlEncoded
    @POST("api/user/register/email")
    Call<BaseResponse<RegisterOfEmail>> registerOfEmail(@Field("email") String email,
                                                        @Field("password") String password);

    /**
     * E-mail and password go as form fields; the LoginResponse holds the session the caller stores
     * through DBHelper, and from then on HttpHelper's interceptor puts the stored token on every
     * request.
     */
    @FormUrlEncoded
    @POST("api/user/login")
    Call<BaseResponse<LoginResponse>> login(@Field("email") String email,
                                            @Field("password") String password);

    /**
     * Ends the session of the given token.
     */
    @POST("api/user/logout")
    Call<BaseResponse<String>> loginOut(@Header("Authorization") String token);

    /**
     * Mails a reset code to the account's address.
     */
    @FormUrlEncoded
    @POST("api/user/password/forget")
    Call<BaseResponse<String>> forgetPassword(@Field("email") String email);

    /**
     * Second step after forgetPassword: the code mailed then, the same e-mail and the new
     * password, all as form fields.
     */
    @FormUrlEncoded
    @POST("api/user/password/reset")
    Call<BaseResponse<String>> resetPassword(@Field("email") String email,
                                             @Field("code") String code,
                                             @Field("password") String password);

    /**
     * Needs a logged-in user, because only the Authorization header tells whose password changes;
     * the old password goes along with the new one.
     */
    @FormUrlEncoded
    @POST("api/user/password")
    Call<BaseResponse<String>> updateUserPassword(@Field("oldPassword") String oldPassword,
                                                  @Field("newPassword") String newPassword);

    /**
     * Deletes the account and everything stored for it.
     */
    @POST("api/user/unregister")
    Call<BaseResponse<String>> unregisterUser();

    /**
     * The body is written as JSON by the Gson converter; HttpHelper.updateInfo fills it from the
     * stored profile and the phone's settings, while callers of HttpHelper.updateUserInfo pass
     * their own.
     */
    @POST("api/user/info")
    Call<BaseResponse<UpdateUserInfoResponse>> updateUserInfo(@Body UpdateUserInfoBody body);

    /**
     * A token for uploading a picture to the picture store.
     */
    @GET("api/upload/token")
    Call<BaseResponse<AvatarTokenResponse>> getQiLiuYunToken();

    // ------------------------------------------------------------------ ranking

    @GET("api/rank/steps")
    Call<BaseResponse<List<QueryStepsRankResponse>>> queryStepsRank(@Query("date") String date);

    /**
     * Likes one user's steps on one day; the date is the yyyy-MM-dd string from HttpHelper.today,
     * the same form queryStepsRank sends.
     */
    @FormUrlEncoded
    @POST("api/rank/like")
    Call<BaseResponse<String>> like(@Field("userId") long userId, @Field("date") String date);

    /**
     * Reverse of like, taking the same user id and day.
     */
    @FormUrlEncoded
    @POST("api/rank/unlike")
    Call<BaseResponse<String>> unlike(@Field("userId") long userId, @Field("date") String date);

    // ------------------------------------------------------------------ habits

    @GET("api/habbit/config")
    Call<BaseResponse<List<UserHabbitConfigModel>>> loadUserHabbitConfig();

    /**
     * Creates a habit of the user's own (type 9) and adds it to the user's habits.
     */
    @FormUrlEncoded
    @POST("api/habbit/custom")
    Call<BaseResponse<UserHabbitCustomModel>> saveUserHabbit(@Field("name") String name);

    /**
     * Adds a habit of the configs to the user's habits.
     */
    @FormUrlEncoded
    @POST("api/habbit/add")
    Call<BaseResponse<UserHabbitCustomModel>> createUserHabbit(@Field("habbitId") long habbitId);

    /**
     * The habit is named by habbitId in a form field; whose list it leaves is known only from the
     * Authorization header.
     */
    @FormUrlEncoded
    @POST("api/habbit/delete")
    Call<BaseResponse<String>> deleteUserHabbit(@Field("habbitId") long habbitId);

    /**
     * No parameter: the list belongs to the user of the token on the request.
     */
    @GET("api/habbit/list")
    Call<BaseResponse<List<UserHabbitModel>>> queryUserHabbitList();

    /**
     * Here habbitId goes in the query string, unlike the form field of the POST habit calls.
     */
    @GET("api/habbit/details")
    Call<BaseResponse<UserHabbitDetailsModel>> queryUserHabbitListDetails(@Query("habbitId") long habbitId);

    /**
     * Signs the habit named by habbitId; the UserHabbitSignModel answer is what
     * HttpHelper.signUserHabbit hands its observer.
     */
    @FormUrlEncoded
    @POST("api/habbit/sign")
    Call<BaseResponse<UserHabbitSignModel>> signUserHabbit(@Field("habbitId") long habbitId);

    /**
     * Ranking of one habit, chosen by the habbitId query parameter.
     */
    @GET("api/habbit/rank")
    Call<BaseResponse<List<HabbitRankModel>>> getHabbitRank(@Query("habbitId") long habbitId);

    // ------------------------------------------------------------------ feedback

    @POST("api/feedback")
    Call<BaseResponse<FeedbackResponse>> uploadFeedback(@Body FeedbackBody body);

    /**
     * The user's feedback with its answers, newest first.
     */
    @GET("api/feedback")
    Call<BaseResponse<List<AdviceResponse>>> getAdviceList();

    // ------------------------------------------------------------------ weather

    @GET("api/weather/now")
    Call<BaseResponse<WeatherResponse>> getWeather();

    /**
     * Sends no location, like getWeather; HttpHelper.getWeatherForecast stores the whole list in
     * place of the previous one.
     */
    @GET("api/weather/forecast")
    Call<BaseResponse<List<WeatherForecastResponse>>> getWeatherForecast();

    // ------------------------------------------------------------------ watch and device

    /**
     * data is "1" when the watch's firmware version is on the server's list, else "0".
     */
    @GET("api/device/match")
    Call<BaseResponse<String>> queryDeviceMathStatus(@Query("name") String name,
                                                     @Query("version") String version,
                                                     @Query("mac") String mac);

    @GET("api/product")
    Call<BaseResponse<ProductResponse>> queryProductInfo(@Query("mac") String mac,
                                                         @Query("productId") String productId,
                                                         @Query("customerId") String customerId);

    /**
     * WeChat authorization of the watch with this address (12 hex digits, no colons).
     */
    @GET("api/wx/qrcode")
    Call<BaseResponse<AuthorizedQrcodeResponse>> getAuthorizedQrcode(@Query("mac") String mac);

    /**
     * Converts a 16-bit BMP to 8 bits per pixel; data is the URL of the result.
     */
    @Multipart
    @POST("api/bmp/convert")
    Call<BaseResponse<String>> bmp16Convert8Bit(@Part MultipartBody.Part file,
                                                @Part("removeHeader") RequestBody removeHeader);

    /**
     * Each map entry becomes a query parameter. HttpHelper sends width, height, screenType and
     * versionCode, or an empty map (and so no parameters) when no screen info is stored.
     */
    @GET("api/watch-theme/list")
    Call<BaseResponse<List<WatchTheme2Model>>> queryWatchThemeList2(@QueryMap Map<String, String> screen);

    /**
     * id is the id of one entry of the list above.
     */
    @GET("api/watch-theme/details")
    Call<BaseResponse<WatchThemeDetailsResponse>> queryWatchThemeDetails(@Query("id") long id);

    // ------------------------------------------------------------------ voice-chat friends

    @GET("api/chat/requests")
    Call<BaseResponse<List<AddUserResponse>>> queryAddUserList();

    /**
     * The accepted friends, as opposed to the pending requests of queryAddUserList.
     */
    @GET("api/chat/friends")
    Call<BaseResponse<List<WatchUserResponse>>> queryWatchUserList();

    /**
     * Sends the request to the user with this id; the answer data is a plain string.
     */
    @FormUrlEncoded
    @POST("api/chat/request")
    Call<BaseResponse<String>> requestAddWatchUser(@Field("friendUserId") long friendUserId);

    /**
     * Agrees to the request of this user; data is the request as it now stands.
     */
    @FormUrlEncoded
    @POST("api/chat/agree")
    Call<BaseResponse<AddUserResponse>> agreeFrend(@Field("userId") long userId);

    /**
     * Counterpart of agreeFrend, but the answer carries no updated request.
     */
    @FormUrlEncoded
    @POST("api/chat/reject")
    Call<BaseResponse<String>> rejectFrend(@Field("userId") long userId);

    /**
     * The field is friendUserId here, as in requestAddWatchUser, while agreeFrend and rejectFrend
     * use userId.
     */
    @FormUrlEncoded
    @POST("api/chat/delete")
    Call<BaseResponse<String>> deleteWatchFriend(@Field("friendUserId") long friendUserId);

    /**
     * Friends' steps for one day, given in the same yyyy-MM-dd form as the step ranking.
     */
    @GET("api/chat/friends/steps")
    Call<BaseResponse<List<WatchFriendStepResponse>>> queryWatchFriendsSteps(@Query("date") String date);

    /**
     * ChatSendMsgBody is written as JSON by the Gson converter; HttpHelper sends it without
     * reporting the outcome to its caller.
     */
    @POST("api/chat/message")
    Call<BaseResponse<String>> sendWatchMsg(@Body ChatSendMsgBody body);

    /**
     * Sends no parameters; the list is what HttpHelper.getWatchWhiteList passes to its observer.
     */
    @GET("api/watch/whitelist")
    Call<BaseResponse<List<WatchVersionModel>>> getWatchWhiteList();
}
