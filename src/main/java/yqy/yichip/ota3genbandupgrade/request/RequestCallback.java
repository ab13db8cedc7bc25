/*
 * Callback for RequestUtil's file-list request: onStart, then one result.
 */
package yqy.yichip.ota3genbandupgrade.request;

import java.util.List;

public interface RequestCallback {

    void onSuccess(List<dataFile.ResultBean> obj);
    void onFailure(String msg);
    void onStart();
}
