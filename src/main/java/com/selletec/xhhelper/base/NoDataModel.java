package com.selletec.xhhelper.base;

/**
 * 没有 data 的返回：只有 code 和 msg
 */
public class NoDataModel extends BaseModel<Object> {

    public NoDataModel() {
        super(null);
    }

    public String getMsg() {
        return getMessage();
    }
}
