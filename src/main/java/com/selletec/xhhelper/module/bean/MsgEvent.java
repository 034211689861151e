/*
 * Event whose two constructors fill different fields. One sets the click flag and the search text;
 * the other sets position, status and search.
 */
package com.selletec.xhhelper.module.bean;

/**
 * EventBus事件：刷新任务
 */
public class MsgEvent {

    private int position;
    private int status;
    private String search;
    private boolean isClick;

    /**
     * position and status stay 0 for events built with this constructor.
     */
    public MsgEvent(boolean isClick, String search) {
        this.isClick = isClick;
        this.search = search;
    }

    /**
     * isClick stays false for events built with this constructor.
     */
    public MsgEvent(int position, int status, String search) {
        this.position = position;
        this.status = status;
        this.search = search;
    }

    public int getPosition() {
        return position;
    }

    public int getStatus() {
        return status;
    }

    public String getSearch() {
        return search;
    }

    public boolean isClick() {
        return isClick;
    }
}
