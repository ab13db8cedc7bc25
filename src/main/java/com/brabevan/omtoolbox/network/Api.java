/*
 * Builds the Retrofit service once, lazily, from the server URL given by HttpHelper plus
 * omtoolbox/, with Gson bodies and a local call adapter that returns RxJava Observables. The
 * adapter runs each request synchronously on the subscribing thread, then either emits the body
 * once and completes or emits a single error.
 */
package com.brabevan.omtoolbox.network;

import androidx.annotation.Nullable;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import io.reactivex.Observable;
import okhttp3.OkHttpClient;
import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.HttpException;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import xfkj.fitpro.api.HttpHelper;

/**
 * The toolbox's server: its ApiService on the app's server, under "omtoolbox/". Each call gives an
 * Observable that runs the request when subscribed to (ApiHelper picks the threads).
 */
public class Api {
    private static final String PATH = "omtoolbox/";
    private static volatile ApiService service;

    public static ApiService getService() {
        // Double-checked locking: the volatile field lets later calls skip the lock, and the
        // second check stops two threads from both building a service.
        if (service == null) {
            synchronized (Api.class) {
                if (service == null) {
                    Retrofit retrofit = new Retrofit.Builder()
                            .baseUrl(HttpHelper.getServerUrl() + PATH)
                            .client(new OkHttpClient())
                            .addConverterFactory(GsonConverterFactory.create())
                            .addCallAdapterFactory(new ObservableCallAdapterFactory())
                            .build();
                    service = retrofit.create(ApiService.class);
                }
            }
        }
        return service;
    }

    /**
     * Turns a Call into an Observable of its body: an HTTP error status or an empty body is an
     * error, and disposing cancels the call.
     */
    private static class ObservableCallAdapterFactory extends CallAdapter.Factory {
        @Nullable
        @Override
        public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
            // Returning null tells Retrofit that this factory does not handle the type, so other
            // return types fall to other adapters.
            if (getRawType(returnType) != Observable.class || !(returnType instanceof ParameterizedType)) {
                return null;
            }
            // The element type of the Observable is what Gson decodes the body into.
            final Type bodyType = getParameterUpperBound(0, (ParameterizedType) returnType);
            return new CallAdapter<Object, Observable<Object>>() {
                @Override
                public Type responseType() {
                    return bodyType;
                }

                @Override
                public Observable<Object> adapt(Call<Object> call) {
                    return Observable.create(emitter -> {
                        // Cloned per subscription because a Call can run only once; each
                        // subscriber gets a fresh request, and disposing cancels that request.
                        Call<Object> running = call.clone();
                        emitter.setCancellable(running::cancel);
                        try {
                            Response<Object> response = running.execute();
                            // A non-2xx status becomes an HttpException carrying the response; a
                            // 2xx answer with no body becomes an IOException naming the URL.
                            if (!response.isSuccessful()) {
                                throw new HttpException(response);
                            }
                            Object body = response.body();
                            if (body == null) {
                                throw new IOException("empty answer from " + running.request().url());
                            }
                            emitter.onNext(body);
                            emitter.onComplete();
                        } catch (Exception e) {
                            // tryOnError drops the error when the subscriber has already disposed,
                            // instead of passing it to RxJava's global error handler.
                            emitter.tryOnError(e);
                        }
                    });
                }
            };
        }
    }
}
