/*
 * Retrofit GET endpoint that returns the server's file listing as dataFile.
 */
package yqy.yichip.ota3genbandupgrade.request;

import retrofit2.Call;
import retrofit2.http.GET;

public interface GetRequestDataFile_Interface {
    @GET("car/headset/selectAllFile.do")
    Call<dataFile> getCall();
}
