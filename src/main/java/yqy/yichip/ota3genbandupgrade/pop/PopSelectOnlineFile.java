/*
 * Shows a full-screen popup listing firmware files fetched from a remote server, and hands the
 * chosen file on to a download popup. The constructor builds the window and starts the request at
 * once, so the list can fill in before or after showPop is called. RequestUtil's callbacks never
 * touch views directly: each one posts a message to mHandler, which toggles the progress layout,
 * fills the ListView, or closes the popup with a toast on failure. fileNames and list are kept
 * index-aligned, so the click handler reads the same position from both.
 */
package yqy.yichip.ota3genbandupgrade.pop;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import yqy.yichip.lib_pro_common.listener.OnFileSelectedListener;
import yqy.yichip.ota3genbandupgrade.R;
import yqy.yichip.ota3genbandupgrade.request.RequestCallback;
import yqy.yichip.ota3genbandupgrade.request.RequestUtil;
import yqy.yichip.ota3genbandupgrade.request.dataFile;

public class PopSelectOnlineFile {
    private PopupWindow popupWindow;
    private Context context;
    private ListView lvFileName;

    // 加载文件列表时显示的进度布局
    private LinearLayout llLoadFileList;

    /**
     * Display labels, one per entry in list at the same index; null until the first REQUEST_DATA
     * message arrives.
     */
    private String[] fileNames;


    private static final String TAG = "PopSelectOnlineFile";


    /**
     * Retrofit resolves the endpoint path against this base, and Retrofit rejects a base URL that
     * does not end in '/'.
     */
    private static final String dataUrl = "https://ota-files.example/";



    /**
     * Starts empty and is replaced wholesale by each successful response, so click positions
     * always refer to the latest list.
     */
    private List<dataFile.ResultBean> list = new ArrayList<>();

    /**
     * Message codes that carry request progress from the network callback to mHandler.
     */
    private static final int START_REQUEST  = 1;
    private static final int REQUEST_DATA   = 2;
    private static final int REQUEST_FAILURE   = 3;
    private static final int REQUEST_FINISH   = 4;
    /**
     * The no-argument Handler binds to the Looper of the thread that constructs this object, so
     * construction must happen on a thread with a Looper, normally the UI thread.
     */
    private  Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case START_REQUEST:
                    llLoadFileList.setVisibility(View.VISIBLE);

                    break;
                case REQUEST_DATA:
                    llLoadFileList.setVisibility(View.GONE);

                    // Unchecked cast of the list that onSuccess put in msg.obj; it becomes the
                    // source for both the labels and the click URLs.
                    list = (List<dataFile.ResultBean>) msg.obj;
                    fileNames = new String[list.size()];
                    for (int i = 0; i < list.size(); i++) {
                        Log.d(TAG, "开始请求获取文件列表...");

                        // The label is prefixed with the 1-based position, e.g. index 0 with file
                        // name a.bin gives "文件1：a.bin".
                        fileNames[i] = ("文件" + (i + 1) + "：" + list.get(i).getFileName());
                    }
                    ArrayAdapter<String> adapter = new ArrayAdapter<>(
                            context,
                            android.R.layout.simple_list_item_1,
                            fileNames
                    );
                    lvFileName.setAdapter(adapter);
                    break;

                case REQUEST_FAILURE:

                    llLoadFileList.setVisibility(View.GONE);
                    // The popup is dismissed before the toast is shown, so a failed load leaves
                    // the user with no list to pick from.
                    close();
                    Toast.makeText(context, "请求文件列表失败，请求检查网络状态是否正常", Toast.LENGTH_SHORT).show();
                    break;
                case REQUEST_FINISH:
                    llLoadFileList.setVisibility(View.GONE);


                    break;
            }
        }
    };


    /**
     * RequestUtil reports a body with a null result through onFailure.
     */
    private RequestCallback requestCallback = new RequestCallback() {
        @Override
        public void onStart() {
            Log.d(TAG, "开始请求获取文件列表...");
            Message msg = new Message();
            msg.what = START_REQUEST;
            mHandler.sendMessage(msg);
        }

        @Override
        public void onSuccess(List<dataFile.ResultBean> obj) {

            Log.w(TAG, "请求到文件列表 " + "\n" + "" );
            Message msg = new Message();
            msg.what = REQUEST_DATA;
            // The result list rides in msg.obj so the handler thread can read it.
            msg.obj = obj;
            mHandler.sendMessage(msg);

        }
        @Override
        public void onFailure(String msg) {
            Log.e(TAG, "请求文件列表失败："+msg);
            Message msg2 = new Message();
            msg2.what = REQUEST_FAILURE;
            // The failure text is only logged here; the handler shows a fixed message instead.
            mHandler.sendMessage(msg2);

        }
    };


    /**
     * Inflates the layout, wires the item click, and fires the network request immediately.
     */
    public PopSelectOnlineFile(Context context, final OnFileSelectedListener onFileSelectedListener) {
        this.context = context;
        View view = View.inflate(context, R.layout.layout_pop_select_online_file, null);

        // The final true makes the window focusable, so it takes touch and key input while shown.
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);

        lvFileName = (ListView) view.findViewById(R.id.lv_file_name);
        llLoadFileList = (LinearLayout)view.findViewById(R.id.ll_load_file_list) ;

        lvFileName.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The same position indexes fileNames and list, which stay aligned because both
                // are rebuilt together in REQUEST_DATA.
                final String fileName = fileNames[position];
                String url = list.get(position).getUrl();
                Log.d(TAG, "选择下载文件" + (position + 1) + "，文件名：" + fileName + "-->文件路径：" + url);

                if (onFileSelectedListener != null) {
                    // The listener receives the numbered display label, not the raw file name from
                    // the server.
                    onFileSelectedListener.onServiceFileSelected(fileName);
                }
                new PopDownload(context, url, onFileSelectedListener).showPop();
                // The list popup closes 500 ms after the download popup opens, via the same
                // handler.
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        close();
                    }
                }, 500);
            }
        });

        RequestUtil.RequestGson(dataUrl, requestCallback);
    }

    public void showPop() {
        if (popupWindow == null) {
            return;
        }
        // The context must be an Activity, or this cast throws ClassCastException; the window is
        // centred on its decor view.
        popupWindow.showAtLocation(((Activity) context).getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }


    public void close() {
        if (popupWindow == null) {
            return;
        }
        popupWindow.dismiss();
    }


    public boolean isShowing() {
        if (popupWindow == null) {
            return false;
        }
        return popupWindow.isShowing();
    }
}
