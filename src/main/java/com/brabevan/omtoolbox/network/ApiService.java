/*
 * Retrofit interface declaring three GET endpoints. Each method returns an Observable of the
 * wrapped JSON response, and each argument is sent as a query parameter under the name given in
 * @Query.
 */
package com.brabevan.omtoolbox.network;

import com.brabevan.omtoolbox.model.AppInfo;
import com.brabevan.omtoolbox.model.BaseReponse;
import com.brabevan.omtoolbox.model.FirmwareInfo;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
* API接口中的方法，注意返回类型都是Observable<T>
* Observable<T>中的T必须和返回的json数据类型相同
*/
public interface ApiService {
     @GET("get_app_info")
     Observable<BaseReponse<AppInfo>> get_app_info(@Query("app_name") String app_name, @Query("app_type") int app_type);

     @GET("get_firmware_info")
     Observable<BaseReponse<FirmwareInfo>> get_firmware_info(@Query("company") int company, @Query("project_name") String project_name, @Query("project_number") String project_number);

     /**
      * Returns a whole list inside one wrapper; chipModel is the only query sent.
      */
     @GET("get_firmware_infos")
     Observable<BaseReponse<List<FirmwareInfo>>> get_firmware_infos(@Query("chipModel") String chipModel);
}
