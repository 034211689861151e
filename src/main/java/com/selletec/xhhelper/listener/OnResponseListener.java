/*
 * Callback contract for an operation's outcome: success, failure with a message, or cancellation.
 */
package com.selletec.xhhelper.listener;

public interface OnResponseListener {

    void onSuccess();

    void onFail(String msg);

    void onCancel();
}
