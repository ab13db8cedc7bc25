/*
 * Static entry points that turn each ApiService call into a live subscription. Every request runs
 * on the RxJava IO scheduler, and its result reaches the caller's Observer on the Android main
 * thread. Callers pass only an Observer and the query values.
 */
package com.brabevan.omtoolbox.network;

import com.brabevan.omtoolbox.model.AppInfo;
import com.brabevan.omtoolbox.model.BaseReponse;
import com.brabevan.omtoolbox.model.FirmwareInfo;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class ApiHelper {
    /**  订阅服务**/
    public static void ApiSubscribe(Observable observable, Observer observer){
        // subscribeOn moves the network work onto IO threads, while observeOn delivers onNext,
        // onError and onComplete on the main thread. Without observeOn, observers could not safely
        // update views.
        observable.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**  app更新**/
    public static void get_app_info(Observer<BaseReponse<AppInfo>> observer,String app_name, int app_type){
        ApiSubscribe(Api.getService().get_app_info(app_name,app_type), observer);
    }

    /**  获取固件**/
    public static void get_firmware_info(Observer<BaseReponse<FirmwareInfo>> observer, int company, String project_name, String project_number){
        ApiSubscribe(Api.getService().get_firmware_info(company,project_name,project_number), observer);
    }

    /**  获取全部固件**/
    public static void get_firmware_infos(Observer<BaseReponse<List<FirmwareInfo>>> observer, String chipModel){
        // The Observer's type must match the list-wrapping response declared in ApiService.
        ApiSubscribe(Api.getService().get_firmware_infos(chipModel), observer);
    }
}
