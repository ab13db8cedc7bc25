package xfkj.fitpro.api;

import java.util.List;

import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import xfkj.fitpro.model.RealStepsModel;
import xfkj.fitpro.model.sever.reponse.BaseResponse;
import xfkj.fitpro.model.sever.reponse.WatchVersionModel;
import xfkj.fitpro.websocket.model.AddUserResponse;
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

    @GET("api/chat/requests")
    Call<BaseResponse<List<AddUserResponse>>> queryAddUserList();

    @GET("api/chat/friends")
    Call<BaseResponse<List<WatchUserResponse>>> queryWatchUserList();

    @GET("api/watch/whitelist")
    Call<BaseResponse<List<WatchVersionModel>>> getWatchWhiteList();
}
