/*
 * Fetches the file list with Retrofit and Gson and reports progress through a RequestCallback.
 * Each call builds a fresh Retrofit instance for the given base URL and creates the GET call. It
 * calls onStart synchronously, then queues the request asynchronously. Exactly one of onSuccess or
 * onFailure follows. A null callback is allowed, since every notification is guarded.
 */
package yqy.yichip.ota3genbandupgrade.request;

import android.util.Log;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RequestUtil {
    public static void RequestGson(String dataUrl, final RequestCallback requestCallback) {
        // The Gson converter parses the JSON body into dataFile; a base URL without a trailing
        // slash makes build() throw.
        Retrofit retrofit = new Retrofit.Builder().baseUrl(dataUrl).addConverterFactory(GsonConverterFactory.create()).build();
        GetRequestDataFile_Interface getRequestData_interface = retrofit.create(GetRequestDataFile_Interface.class);
        Call<dataFile> call = getRequestData_interface.getCall();
        if (requestCallback != null) {
            Log.d("RequestUtil", "开始请求");

            // onStart runs on the calling thread before the request is queued, so it always comes
            // before the result callback.
            requestCallback.onStart();
        }
        // enqueue runs the request off the calling thread; on Android, Retrofit delivers these
        // callbacks on the main thread by default.
        call.enqueue(new Callback<dataFile>() {
            @Override
            public void onResponse(Call<dataFile> requestCall, Response<dataFile> response) {
                // 非 2xx 响应没有 body，按请求失败处理
                if (response.body() == null) {
                    Log.d("RequestUtil", "请求失败" + response.message());
                    if (requestCallback != null) {
                        requestCallback.onFailure(response.message());
                    }
                    return;
                }
                // The server's code and msg are only logged; success is decided solely by whether
                // result is non-null.
                Log.d("RequestUtil", "请求结果--> response.body().getCode() = " + response.body().getCode());
                Log.d("RequestUtil", "请求结果--> response.body().getMsg() = " + response.body().getMsg());

                List<dataFile.ResultBean> result = response.body().getResult();
                // A body with no result list is reported to the caller through onFailure.
                if (result == null) {
                    Log.d("RequestUtil", "请求结果--> response.body().getResult() 为空！");
                    if (requestCallback != null) {
                        // response.message() is the HTTP reason phrase, so this failure text
                        // describes the transport, not the missing list.
                        requestCallback.onFailure(response.message());
                    }
                } else {
                    Log.d("RequestUtil", "请求结果--> response.body().getResult()大小 ：" + result.size());

                    if (requestCallback != null){
                        // An empty but non-null list still counts as success and yields an empty
                        // file list.
                        requestCallback.onSuccess(result);
                    }
                }
            }

            @Override
            public void onFailure(Call<dataFile> requestCall, Throwable t) {
                // Reached on network errors or when the body cannot be converted; t.getMessage()
                // may be null.
                Log.d("RequestUtil", "请求失败" + t.getMessage());

                if (requestCallback != null) {
                    requestCallback.onFailure(t.getMessage());
                }
            }
        });
    }
}
