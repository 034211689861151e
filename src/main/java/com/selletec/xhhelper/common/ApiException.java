/*
 * Carries an API error message; the numeric code travels as the cause's message.
 */
package com.selletec.xhhelper.common;

public class ApiException extends Exception {

    public ApiException(String message,int code) {
        //  Cause 对象去存取 code
        super(message,new Throwable(String.valueOf(code)));
    }
}
