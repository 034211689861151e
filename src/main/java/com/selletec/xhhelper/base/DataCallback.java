/*
 * Asynchronous result contract: onSuccess delivers the payload, and onFailure delivers a message
 * and an error code.
 */
package com.selletec.xhhelper.base;

public interface DataCallback<T> {
    public void onSuccess(T data);
    public void onFailure(String msg, int errorCode);
}
