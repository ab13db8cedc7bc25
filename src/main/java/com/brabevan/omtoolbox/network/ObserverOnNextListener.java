/*
 * Callback pair that receives either a result value or the failure's throwable.
 */
package com.brabevan.omtoolbox.network;

/**
* 实现相应的回调功能
*/
public interface ObserverOnNextListener<T> {
    void onNext(T t);
    void onError(Throwable e);
}
