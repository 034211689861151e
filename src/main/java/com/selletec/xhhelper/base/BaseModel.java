/*
 * Generic server response envelope with a status code, a message and a payload; a code of 0 means
 * success, and because code starts at 0, a model built with the constructor counts as successful
 * until setErrorCode changes it.
 */
package com.selletec.xhhelper.base;

import java.io.Serializable;

/**
 * 服务器返回数据的标准格式
 */
public class BaseModel<T> implements Serializable {

    public BaseModel(T data) {
        this.data = data;
    }

    private int code;
    private String msg;
    private T data;

    public boolean isSuccess() {
        return code == 0 ? true : false;
    }

    public int getErrorCode() {
        return code;
    }
    public void setErrorCode(int code){
        this.code = code;
    }

    public boolean isDataNull() {
        return data == null ? true : false;
    }

    public String getMessage() {
        return msg;
    }

    public T getData() {
        return data;
    }

    @Override
    public String toString() {
        return "BaseModel{" +
                "msg='" + msg + '\'' +
                ", status=" + code +
                ", data=" + data +
                '}';
    }

    public int getStatus(){
        return code;
    }
}
