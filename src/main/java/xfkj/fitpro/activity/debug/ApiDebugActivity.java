/*
 * A debug screen whose buttons each trigger one backend or login call and write the outcome to the
 * log. Upload handlers read rows through DBHelper, turn them into JSON with json2Str and pass the
 * string to HttpHelper. Download handlers pass an RxJava Observer whose callbacks mostly just log.
 * The habit handlers share state: habbit_1 fills mHabbits from the server, and habbits 3, 4, 6 and
 * 7 read the first habit of its first entry, so they only send a request after habbit_1 has
 * succeeded. The last handlers send a picture file for conversion, or a fixed parameter map
 * through an OkHttp Callback.
 */
package xfkj.fitpro.activity.debug;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import xfkj.fitpro.R;
import xfkj.fitpro.api.HttpHelper;
import xfkj.fitpro.db.DBHelper;
import xfkj.fitpro.model.MeasureDetailsModel;
import xfkj.fitpro.model.RealStepsModel;
import xfkj.fitpro.model.SleepDetailsModel;
import xfkj.fitpro.model.SportDetailsModel;
import xfkj.fitpro.model.UserHabbitConfigModel;
import xfkj.fitpro.model.UserHabbitCustomModel;
import xfkj.fitpro.model.UserHabbitDetailsModel;
import xfkj.fitpro.model.UserHabbitModel;
import xfkj.fitpro.model.UserHabbitSignModel;
import xfkj.fitpro.model.sever.reponse.BaseResponse;
import xfkj.fitpro.model.sever.reponse.RegisterOfEmail;
import xfkj.fitpro.utils.DownloadMannager;
import xfkj.fitpro.utils.LoginHelper;

public class ApiDebugActivity extends AppCompatActivity {

    /**
     * Used as the log tag for every Log call in this class, so one tag filter shows all of this
     * screen's output.
     */
    private final String TAG = "ApiDebugActivity";

    /**
     * Holds the habit configurations from the last successful habbit_1 call. It starts empty, so
     * the handlers that read it do nothing until that call succeeds. Each successful load replaces
     * the whole list rather than merging into it.
     */
    List<UserHabbitConfigModel> mHabbits = new ArrayList<>();
    /**
     * Each public method that takes a single View has the shape that an android:onClick attribute
     * in XML binds to. Nothing in this class registers click listeners in code.
     */
    public void onClickWeather1(View view) {
        // No callback is passed, so whatever the request returns is handled inside HttpHelper and
        // is not seen here.
        HttpHelper.getInstance().getWeatherForecast(false);

    }

    public void onClickWeather2(View view) {
        HttpHelper.getInstance().getWeather2(false);
    }

    public void onClickDeviceMatch(View view) {
        // All four callbacks are empty, so this only fires the request. Its response and any error
        // are dropped without being logged.
        HttpHelper.getInstance().queryDeviceMathStatus(new Observer<BaseResponse<String>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseResponse<String> stringBaseResponse) {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout set here supplies the buttons whose clicks reach the handler methods below.
        setContentView(R.layout.activity_api_debug);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only forwards to the superclass, which lets AppCompatActivity pass results on to its
        // fragments. No request code is checked here.
        super.onActivityResult(requestCode, resultCode, data);
    }

    public void register(View view) {
        // The callbacks log each stage in RxJava order: onSubscribe first, then onNext followed by
        // onComplete, or onError alone. The log therefore shows how far the call got.
        HttpHelper.getInstance().registerOfEmail("tester@mail.example", "PASSWORD_PLACEHOLDER", new Observer<BaseResponse<RegisterOfEmail>>() {
            @Override
            public void onSubscribe(Disposable d) {
                Log.i(TAG, "=================>>onSubscribe");
            }

            @Override
            public void onNext(BaseResponse<RegisterOfEmail> loginOfEmailBaseResponse) {
                Log.i(TAG, "=================>>onNext:" + loginOfEmailBaseResponse.toString());
            }

            @Override
            public void onError(Throwable e) {
                Log.i(TAG, "=================>>onError:" + e.toString());
            }

            @Override
            public void onComplete() {
                Log.i(TAG, "=================>>onComplete");
            }
        });
    }

    public void login(View view) {
        // The activity is handed to LoginHelper along with the credentials. Any result is reported
        // from there, not from this class.
        LoginHelper.getInstance().loginOfEmail("tester@mail.example", "PASSWORD_PLACEHOLDER", this);
    }

    public void login_qq(View view) {
    }

    public void login_fb(View view) {
        LoginHelper.getInstance().loginOfFB(this);
    }

    public void login_wb(View view) {
    }

    public void login_wx(View view) {
        LoginHelper.getInstance().loginOfWX(this);
    }


    public void load_blood_heart(View view) {
        // All four callbacks write the same text, so the log shows only that some callback ran. It
        // does not show which one ran or what data came back.
        HttpHelper.getInstance().loadHeartBlood(new Observer<BaseResponse<List<MeasureDetailsModel>>>() {
            @Override
            public void onSubscribe(Disposable d) {
                Log.i(TAG, "ddddddddddddddddddddddd");
            }

            @Override
            public void onNext(BaseResponse<List<MeasureDetailsModel>> listBaseResponse) {
                Log.i(TAG, "ddddddddddddddddddddddd");
            }

            @Override
            public void onError(Throwable e) {
                Log.i(TAG, "ddddddddddddddddddddddd");
            }

            @Override
            public void onComplete() {
                Log.i(TAG, "ddddddddddddddddddddddd");
            }
        });
    }

    public void upload_blood_heart(View view) {
        // Only records not yet uploaded are read. An empty list shows a toast and returns before
        // any JSON is built or any network call is made.
        List<MeasureDetailsModel> noUploadMeasureDetails = DBHelper.getNoUploadMeasureDetails();
        if (noUploadMeasureDetails.size() <= 0) {
            ToastUtils.showShort("没有需要上传的数据");
            return;
        }
        // The JSON is built once and then reused for both the log line and the request.
        String strData = json2Str(noUploadMeasureDetails);
        Log.i(TAG, "blood heart:" + strData);
        HttpHelper.getInstance().uploadHeartBlood(strData, new Observer<BaseResponse<String>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseResponse<String> stringBaseResponse) {
                Log.i(TAG, stringBaseResponse.toString());
            }

            @Override
            public void onError(Throwable e) {
                Log.i(TAG, e.toString());
            }

            @Override
            public void onComplete() {

            }
        });
    }


    public void upload_steps(View view) {
        // Reads every stored sport record, not just the unsent ones that upload_blood_heart
        // selects. An empty result stops with a toast before any request is made.
        List<SportDetailsModel> allSportsDetails = DBHelper.getAllSportsDetails();
        if (allSportsDetails.size() <= 0) {
            ToastUtils.showShort("没有需要上传的步数信息");
            return;
        }
        // json2Str applies the compact date format before HttpHelper receives the string.
        HttpHelper.getInstance().uploadSteps(json2Str(allSportsDetails), new Observer<BaseResponse<String>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseResponse<String> stringBaseResponse) {
                Log.i(TAG, stringBaseResponse.toString());
            }

            @Override
            public void onError(Throwable e) {
                Log.i(TAG, e.toString());
            }

            @Override
            public void onComplete() {

            }
        });
    }


    public void load_blood_steps(View view) {
        HttpHelper.getInstance().loadSteps(new Observer<BaseResponse<List<SportDetailsModel>>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseResponse<List<SportDetailsModel>> listBaseResponse) {
                Log.i(TAG, listBaseResponse.toString());
            }

            @Override
            public void onError(Throwable e) {
                Log.i(TAG, e.toString());
            }

            @Override
            public void onComplete() {

            }
        });
    }


    public void upload_sleep(View view) {
        // The records come back sorted by date in ascending order, so the JSON array sent to the
        // server is in chronological order.
        List<SleepDetailsModel> allSleepDetailsDatasByDateAsc = DBHelper.getAllSleepDetailsDatasByDateAsc();
        if (allSleepDetailsDatasByDateAsc.size() <= 0) {
            ToastUtils.showShort("没有需要上传的步数信息");
            return;
        }
        HttpHelper.getInstance().uploadSleep(json2Str(allSleepDetailsDatasByDateAsc), new Observer<BaseResponse<String>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseResponse<String> stringBaseResponse) {
                Log.i(TAG, stringBaseResponse.toString());
            }

            @Override
            public void onError(Throwable e) {
                Log.i(TAG, e.toString());
            }

            @Override
            public void onComplete() {

            }
        });
    }


    public void load_sleep(View view) {
        HttpHelper.getInstance().loadSleep(new Observer<BaseResponse<List<SleepDetailsModel>>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseResponse<List<SleepDetailsModel>> listBaseResponse) {
                Log.i(TAG, listBaseResponse.toString());
            }

            @Override
            public void onError(Throwable e) {
                Log.i(TAG, e.toString());
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Builds a new Gson on each call. It writes every Date field as fourteen digits with no
     * separators: a four-digit year, then two digits each for month, day, 24-hour hour, minute and
     * second. Other fields use Gson defaults, so null fields are left out because serializeNulls
     * is not set. The JSON is logged before it is returned.
     */
    private String json2Str(Object object) {
        Gson gson = new GsonBuilder()
                .setDateFormat("yyyyMMddHHmmss")
                .create();
        String strData = gson.toJson(object);
        Log.i(TAG, "gson data:" + strData);
        return strData;
    }

    /**
     * 上传实时步数
     *
     * @param view
     */
    public void upload_real_steps(View view) {
        // The three numbers are passed through unchanged. No callback is given, so the outcome is
        // not observed here.
        HttpHelper.getInstance().uploadRealSteps(10000, 1000, 100000);
    }

    /**
     * 获取实时步数
     *
     * @param view
     */
    public void load_real_steps(View view) {
        // Success and failure are logged with separate labels, so the two outcomes can be told
        // apart in the log.
        HttpHelper.getInstance().getRealSteps(new Observer<BaseResponse<RealStepsModel>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseResponse<RealStepsModel> realStepsModelBaseResponse) {
                Log.i(TAG, "下载实时步数：" + realStepsModelBaseResponse.toString());
            }

            @Override
            public void onError(Throwable e) {
                Log.i(TAG, "下载实时步数失败：" + e.toString());
            }

            @Override
            public void onComplete() {

            }
        });
    }


    /**
     * 1、加载用户习惯
     *
     * @param view
     */
    public void habbit_1(View view) {
        HttpHelper.getInstance().loadUserHabbitConfig(new Observer<BaseResponse<List<UserHabbitConfigModel>>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseResponse<List<UserHabbitConfigModel>> listBaseResponse) {
                Log.i(TAG, "加载用户习惯:" + listBaseResponse.toString());
                // Only a successful response replaces mHabbits. A failed response, or an error in
                // onError, leaves the earlier list in place.
                if (listBaseResponse.isSuccess()) {
                    mHabbits = listBaseResponse.getData();
                }
            }

            @Override
            public void onError(Throwable e) {
                Log.i(TAG, "加载用户习惯失败:" + e.toString());
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * 2、保存用户习惯
     *
     * @param view
     */
    public void habbit_2(View view) {
        HttpHelper.getInstance().saveUserHabbit("游泳", new Observer<BaseResponse<UserHabbitCustomModel>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseResponse<UserHabbitCustomModel> userHabbitModelBaseResponse) {
                Log.i(TAG, "保存用户习惯:" + userHabbitModelBaseResponse.toString());

            }

            @Override
            public void onError(Throwable e) {
                Log.i(TAG, "保存用户习惯失败:" + e.toString());

            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * 3、添加用户习惯
     *
     * @param view
     */
    public void habbit_3(View view) {
        // This guard avoids indexing an empty mHabbits, so nothing happens before habbit_1 has
        // succeeded. The lookup below also needs the first config to hold at least one habit, and
        // that habit must be a UserHabbitCustomModel, because it is cast.
        if (mHabbits.size() > 0) {
            // Takes the id of the first habit in the first config. For example, if mHabbits is [A,
            // B] and A.getHabbits() returns [h1, h2], then h1's id is sent.
            long id = ((UserHabbitCustomModel) mHabbits.get(0).getHabbits().get(0)).getHabbitId();
            HttpHelper.getInstance().createUserHabbit(id, new Observer<BaseResponse<UserHabbitCustomModel>>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(BaseResponse<UserHabbitCustomModel> userHabbitCustomModelBaseResponse) {
                    Log.i(TAG, "添加习惯:" + userHabbitCustomModelBaseResponse.toString());
                }

                @Override
                public void onError(Throwable e) {
                    Log.i(TAG, "添加习惯失败:" + e.toString());
                }

                @Override
                public void onComplete() {

                }
            });
        }
    }

    /**
     * 4、删除用户习惯
     *
     * @param view
     */
    public void habbit_4(View view) {
        if (mHabbits.size() > 0) {
            // Uses the same first-habit lookup and the same preconditions as habbit_3.
            UserHabbitCustomModel model = (UserHabbitCustomModel) mHabbits.get(0).getHabbits().get(0);
            // mHabbits is not changed after a delete. Later taps on habbit_3, habbit_6 or habbit_7
            // still use the id that was just deleted, until habbit_1 reloads the list.
            HttpHelper.getInstance().deleteUserHabbit(model.getHabbitId(), new Observer<BaseResponse<String>>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(BaseResponse<String> stringBaseResponse) {
                    Log.i(TAG, "删除用户习惯:" + stringBaseResponse.toString());
                }

                @Override
                public void onError(Throwable e) {
                    Log.i(TAG, "删除用户习惯失败:" + e.toString());
                }

                @Override
                public void onComplete() {

                }
            });
        }
    }


    /**
     * 5、查询用户习惯列表
     *
     * @param view
     */
    public void habbit_5(View view) {
        // Needs no earlier state, unlike the handlers that read mHabbits, so it can run first.
        HttpHelper.getInstance().queryUserHabbitList(new Observer<BaseResponse<List<UserHabbitModel>>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseResponse<List<UserHabbitModel>> listBaseResponse) {
                Log.i(TAG, "查询用户列表:" + listBaseResponse.toString());

            }

            @Override
            public void onError(Throwable e) {
                Log.i(TAG, "查询用户列表失败:" + e.toString());
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * 6、查询详细习惯
     *
     * @param view
     */
    public void habbit_6(View view) {
        if (mHabbits.size() > 0) {
            // Uses the same lookup as habbit_3. The details request is for the first habit of the
            // first loaded config.
            UserHabbitCustomModel model = (UserHabbitCustomModel) mHabbits.get(0).getHabbits().get(0);
            HttpHelper.getInstance().queryUserHabbitListDetails(model.getHabbitId(), new Observer<BaseResponse<UserHabbitDetailsModel>>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(BaseResponse<UserHabbitDetailsModel> userHabbitDetailsModelBaseResponse) {
                    Log.i(TAG, "查询详细习惯:" + userHabbitDetailsModelBaseResponse.toString());
                }

                @Override
                public void onError(Throwable e) {
                    Log.i(TAG, "查询详细习惯失败:" + e.toString());
                }

                @Override
                public void onComplete() {

                }
            });
        }
    }

    /**
     * 7、签到习惯
     *
     * @param view
     */
    public void habbit_7(View view) {
        if (mHabbits.size() > 0) {
            // Signs in to that same first habit. Repeated taps send repeated sign-in requests for
            // the same id.
            UserHabbitCustomModel model = (UserHabbitCustomModel) mHabbits.get(0).getHabbits().get(0);
            HttpHelper.getInstance().signUserHabbit(model.getHabbitId(), new Observer<BaseResponse<UserHabbitSignModel>>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(BaseResponse<UserHabbitSignModel> userHabbitSignModelBaseResponse) {
                    Log.i(TAG, "签到习惯:" + userHabbitSignModelBaseResponse.toString());
                }

                @Override
                public void onError(Throwable e) {
                    Log.i(TAG, "签到习惯失败:" + e.toString());
                }

                @Override
                public void onComplete() {

                }
            });
        }
    }


    public void onClickBmp16to8(View view) {
        // Lists the app's external pictures directory. CollectionUtils.isEmpty treats a null list
        // and an empty list the same, so no files means no request.
        List<File> files = FileUtils.listFilesInDir(PathUtils.getExternalAppPicturesPath());
        // Only the first file in the listing is sent. The listing is not sorted, so which file
        // that is depends on the file system. All three listener callbacks are empty, so the
        // conversion result is not reported.
        if (!CollectionUtils.isEmpty(files)) {
            //上传单个文件
            HttpHelper.getInstance().bmp16Convert8BitByNetwork(files.get(0),
                    true, new DownloadMannager.DownLoadListener() {
                        @Override
                        public void onStartDownload(String url) {

                        }

                        @Override
                        public void onSuccess(String filePath, String url) {

                        }

                        @Override
                        public void onFailed(String error, String url) {

                        }
                    });
        }
    }

    public void onClickLeShareAPI(View view) {
        // Every value, numeric ones included, is stored as a fixed string, which is why the map is
        // typed Map<String, String>.
        Map<String, String> param = new HashMap<>(9);
        param.put("reqTime", "1624008199");
        param.put("unionId", "UNION_ID_PLACEHOLDER");
        param.put("manufactor", "WATCH");
        param.put("version", "SmartWatches1.0");
        param.put("signType", "RSA");
        param.put("seqNo", "G16843955567763195334017644");
        param.put("longitude", "233.34333333");
        param.put("latitude", "22.343040334433");
        param.put("cellInfo", "460,0,24679,123876613,-88");
        param.put("ip", "8.8.8.8");
        // In OkHttp, onFailure receives transport-level IOExceptions. onResponse is called for any
        // HTTP status, so a non-success reply also arrives there.
        HttpHelper.getInstance().getLeShareData(param, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Only a marker is logged. The IOException itself is not printed.
                Log.e(TAG, "onFailure: ");
            }

            @Override
            public void onResponse(Call call, Response response) {

                // Concatenating the Response logs its toString summary, meaning the protocol,
                // code, message and URL, not the body.
                Log.i(TAG, "onResponse: " + response);
            }
        });
    }

    public void onClickWuTongYun1(View view) {
    }
}
