/*
 * Connects a client-statistics view to UserModel. Each public method forwards its arguments
 * unchanged to the UserModel method of the same name. On success it hands the returned
 * List<ClientDetailsBean> to the view's success method; on failure it hands the message to fail.
 * The single userModel field is assigned in onCreate, so onCreate must run before any request
 * method or the call throws NullPointerException. Every callback checks isAttach() before touching
 * mView, and a result arriving while it reports false is dropped. All queries report through the
 * same two view methods, so overlapping requests reach the view in callback order with nothing
 * marking which query produced which list.
 */
package com.selletec.xhhelper.module.presenter;

import android.os.Bundle;

import com.selletec.xhhelper.base.BasePresenter;
import com.selletec.xhhelper.base.DataCallback;
import com.selletec.xhhelper.module.bean.ClientDetailsBean;
import com.selletec.xhhelper.module.contact.ClientDetailsContact;
import com.selletec.xhhelper.module.model.UserModel;

import java.util.List;

/**
 * The type argument binds mView to ClientDetailsContact.View, whose
 * success(List<ClientDetailsBean>) and fail(String) are the only view methods used here.
 */
public class ClientDetailsPresenter extends BasePresenter<ClientDetailsContact.View> implements ClientDetailsContact.Presenter{


    /**
     * Shared by every request method below; it is null until onCreate assigns it.
     */
    private UserModel userModel;

    /**
     * Saves nothing: userModel is rebuilt by onCreate rather than restored from outState, and no
     * request arguments are kept between calls.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {

    }

    /**
     * Running this again replaces userModel. Callbacks already handed to the old instance still
     * reach this presenter, because each anonymous callback captures the presenter itself.
     */
    @Override
    public void onCreate() {
        userModel = new UserModel();
    }

    /**
     * uid is forwarded with no null or empty check, so the outcome of a bad uid is decided
     * entirely by UserModel.
     */
    @Override
    public void getNeverClientList(String uid) {
        userModel.getNeverClientList(uid, new DataCallback<List<ClientDetailsBean>>() {
            @Override
            public void onSuccess(List<ClientDetailsBean> result) {
                // The check runs when the result is delivered, not when the request is sent; if
                // isAttach() is false by then, the list is discarded without notice.
                if (isAttach()) {
                    mView.success(result);
                }
            }

            @Override
            public void onFailure(String msg, int errorCode) {
                // Only msg reaches the view; errorCode is dropped, so the view cannot branch on
                // the kind of error.
                if (isAttach()) {
                    mView.fail(msg);
                }
            }
        });
    }

    @Override
    public void getOneClientList(String uid) {
        // Same flow as getNeverClientList with a different model query. The list lands in the same
        // success method, so the view sees no difference in where it came from.
        userModel.getOneClientList(uid, new DataCallback<List<ClientDetailsBean>>() {
            @Override
            public void onSuccess(List<ClientDetailsBean> result) {
                if (isAttach()) {
                    mView.success(result);
                }
            }

            @Override
            public void onFailure(String msg, int errorCode) {
                if (isAttach()) {
                    mView.fail(msg);
                }
            }
        });
    }

    @Override
    public void getRepeatedClient(String uid) {
        // Takes only uid, like the two queries above, and shares their callback shape exactly.
        userModel.getRepeatedClient(uid, new DataCallback<List<ClientDetailsBean>>() {
            @Override
            public void onSuccess(List<ClientDetailsBean> result) {
                if (isAttach()) {
                    mView.success(result);
                }
            }

            @Override
            public void onFailure(String msg, int errorCode) {
                if (isAttach()) {
                    mView.fail(msg);
                }
            }
        });
    }

    @Override
    public void getLossClient(String uid) {
        // Same uid-only delegation; a change to how results are delivered has to be repeated in
        // every one of these identical callbacks.
        userModel.getLossClient(uid, new DataCallback<List<ClientDetailsBean>>() {
            @Override
            public void onSuccess(List<ClientDetailsBean> result) {
                if (isAttach()) {
                    mView.success(result);
                }
            }

            @Override
            public void onFailure(String msg, int errorCode) {
                if (isAttach()) {
                    mView.fail(msg);
                }
            }
        });
    }

    /**
     * year and month are ints and the dates are Strings. All four go to UserModel in this order
     * with no consistency check between them here, so a month outside the date range is passed on
     * as given.
     */
    @Override
    public void getYearAddClient(int year, int month, String startDate, String endDate) {
        userModel.getYearAddClient(year, month, startDate, endDate, new DataCallback<List<ClientDetailsBean>>() {
            @Override
            public void onSuccess(List<ClientDetailsBean> result) {
                if (isAttach()) {
                    mView.success(result);
                }
            }

            @Override
            public void onFailure(String msg, int errorCode) {
                if (isAttach()) {
                    mView.fail(msg);
                }
            }
        });
    }

    @Override
    public void getNewClientNum(String startDate, String endDate) {
        // The date strings are not parsed or compared here. Their expected format is whatever
        // UserModel expects, and a startDate later than endDate is passed on as is.
        userModel.getNewClientNum(startDate, endDate, new DataCallback<List<ClientDetailsBean>>() {
            @Override
            public void onSuccess(List<ClientDetailsBean> result) {
                if (isAttach()) {
                    mView.success(result);
                }
            }

            @Override
            public void onFailure(String msg, int errorCode) {
                if (isAttach()) {
                    mView.fail(msg);
                }
            }
        });
    }

    @Override
    public void getOldClientNum(String startDate, String endDate) {
        // Same startDate/endDate pass-through as getNewClientNum, with a different model query.
        userModel.getOldClientNum(startDate, endDate, new DataCallback<List<ClientDetailsBean>>() {
            @Override
            public void onSuccess(List<ClientDetailsBean> result) {
                if (isAttach()) {
                    mView.success(result);
                }
            }

            @Override
            public void onFailure(String msg, int errorCode) {
                if (isAttach()) {
                    mView.fail(msg);
                }
            }
        });
    }

    @Override
    public void getLashMonthClientMoney(String startDate, String endDate) {
        // Although this is a money query, the result type is still List<ClientDetailsBean> and
        // reaches the same success method as the count queries.
        userModel.getLashMonthClientMoney(startDate, endDate, new DataCallback<List<ClientDetailsBean>>() {
            @Override
            public void onSuccess(List<ClientDetailsBean> result) {
                if (isAttach()) {
                    mView.success(result);
                }
            }

            @Override
            public void onFailure(String msg, int errorCode) {
                if (isAttach()) {
                    mView.fail(msg);
                }
            }
        });
    }

    @Override
    public void getLashMonthOldClientMoney(String startDate, String endDate) {
        // Mirrors getLashMonthClientMoney for the model's old-client variant; the arguments and
        // callbacks are the same.
        userModel.getLashMonthOldClientMoney(startDate, endDate, new DataCallback<List<ClientDetailsBean>>() {
            @Override
            public void onSuccess(List<ClientDetailsBean> result) {
                if (isAttach()) {
                    mView.success(result);
                }
            }

            @Override
            public void onFailure(String msg, int errorCode) {
                if (isAttach()) {
                    mView.fail(msg);
                }
            }
        });
    }

    /**
     * Unlike the other money queries, this one takes a uid instead of a date range.
     */
    @Override
    public void getOrderLashMonthMoney(String uid) {
        userModel.getOrderLashMonthMoney(uid, new DataCallback<List<ClientDetailsBean>>() {
            @Override
            public void onSuccess(List<ClientDetailsBean> result) {
                if (isAttach()) {
                    mView.success(result);
                }
            }

            @Override
            public void onFailure(String msg, int errorCode) {
                if (isAttach()) {
                    mView.fail(msg);
                }
            }
        });
    }

    @Override
    public void getNewOrderNum(String startDate, String endDate) {
        // Takes a start and end date pair, like the client-count queries above.
        userModel.getNewOrderNum(startDate, endDate, new DataCallback<List<ClientDetailsBean>>() {
            @Override
            public void onSuccess(List<ClientDetailsBean> result) {
                if (isAttach()) {
                    mView.success(result);
                }
            }

            @Override
            public void onFailure(String msg, int errorCode) {
                if (isAttach()) {
                    mView.fail(msg);
                }
            }
        });
    }

    @Override
    public void getNewOrderMoney(String startDate, String endDate) {
        // Same date-pair delegation as getNewOrderNum; the model method chosen is the only
        // difference.
        userModel.getNewOrderMoney(startDate, endDate, new DataCallback<List<ClientDetailsBean>>() {
            @Override
            public void onSuccess(List<ClientDetailsBean> result) {
                if (isAttach()) {
                    mView.success(result);
                }
            }

            @Override
            public void onFailure(String msg, int errorCode) {
                if (isAttach()) {
                    mView.fail(msg);
                }
            }
        });
    }

    /**
     * Only a start date is passed to UserModel; this group of order queries takes no end date.
     */
    @Override
    public void getAlreadyOrderNum(String startDate) {
        userModel.getAlreadyOrderNum(startDate, new DataCallback<List<ClientDetailsBean>>() {
            @Override
            public void onSuccess(List<ClientDetailsBean> result) {
                if (isAttach()) {
                    mView.success(result);
                }
            }

            @Override
            public void onFailure(String msg, int errorCode) {
                if (isAttach()) {
                    mView.fail(msg);
                }
            }
        });
    }

    @Override
    public void getOneOrder(String startDate) {
        // Same single-date delegation as getAlreadyOrderNum.
        userModel.getOneOrder(startDate, new DataCallback<List<ClientDetailsBean>>() {
            @Override
            public void onSuccess(List<ClientDetailsBean> result) {
                if (isAttach()) {
                    mView.success(result);
                }
            }

            @Override
            public void onFailure(String msg, int errorCode) {
                if (isAttach()) {
                    mView.fail(msg);
                }
            }
        });
    }

    @Override
    public void getContinuedOrderNum(String startDate) {
        // Single startDate again. Every failure here, as elsewhere, surfaces to the view only as
        // its message string.
        userModel.getContinuedOrderNum(startDate, new DataCallback<List<ClientDetailsBean>>() {
            @Override
            public void onSuccess(List<ClientDetailsBean> result) {
                if (isAttach()) {
                    mView.success(result);
                }
            }

            @Override
            public void onFailure(String msg, int errorCode) {
                if (isAttach()) {
                    mView.fail(msg);
                }
            }
        });
    }

    @Override
    public void getLostOrder(String startDate) {
        // Last of the single-date order queries, with the same callback shape.
        userModel.getLostOrder(startDate, new DataCallback<List<ClientDetailsBean>>() {
            @Override
            public void onSuccess(List<ClientDetailsBean> result) {
                if (isAttach()) {
                    mView.success(result);
                }
            }

            @Override
            public void onFailure(String msg, int errorCode) {
                if (isAttach()) {
                    mView.fail(msg);
                }
            }
        });
    }

    /**
     * year is an int here, while the date-range queries use Strings; it is forwarded before uid.
     */
    @Override
    public void getYearVisitNum(int year, String uid) {
        userModel.getYearVisitNum(year, uid, new DataCallback<List<ClientDetailsBean>>() {
            @Override
            public void onSuccess(List<ClientDetailsBean> result) {
                if (isAttach()) {
                    mView.success(result);
                }
            }

            @Override
            public void onFailure(String msg, int errorCode) {
                if (isAttach()) {
                    mView.fail(msg);
                }
            }
        });
    }

    @Override
    public void getLastMonthVisitNum(int day, int year, String uid) {
        // The argument order is day, year, uid. Since day and year are both ints, swapping them at
        // a call site compiles without complaint.
        userModel.getLastMonthVisitNum(day, year, uid, new DataCallback<List<ClientDetailsBean>>() {
            @Override
            public void onSuccess(List<ClientDetailsBean> result) {
                if (isAttach()) {
                    mView.success(result);
                }
            }

            @Override
            public void onFailure(String msg, int errorCode) {
                if (isAttach()) {
                    mView.fail(msg);
                }
            }
        });
    }

    /**
     * uid comes first here, and day is a String, unlike the int day of getLastMonthVisitNum.
     */
    @Override
    public void getLongTimeNoVisitClient(String uid, String day) {
        userModel.getLongTimeNoVisitClient(uid, day, new DataCallback<List<ClientDetailsBean>>() {
            @Override
            public void onSuccess(List<ClientDetailsBean> result) {
                if (isAttach()) {
                    mView.success(result);
                }
            }

            @Override
            public void onFailure(String msg, int errorCode) {
                if (isAttach()) {
                    mView.fail(msg);
                }
            }
        });
    }

    @Override
    public void yearSampleNum(String day, String time) {
        // day and time are both Strings forwarded in that order, so the compiler will not catch
        // them being swapped.
        userModel.yearSampleNum(day, time, new DataCallback<List<ClientDetailsBean>>() {
            @Override
            public void onSuccess(List<ClientDetailsBean> result) {
                if (isAttach()) {
                    mView.success(result);
                }
            }

            @Override
            public void onFailure(String msg, int errorCode) {
                if (isAttach()) {
                    mView.fail(msg);
                }
            }
        });
    }

    @Override
    public void alreadySampleNum(String day, String time) {
        // Same (day, time) signature as yearSampleNum, routed to a different model query.
        userModel.alreadySampleNum(day, time, new DataCallback<List<ClientDetailsBean>>() {
            @Override
            public void onSuccess(List<ClientDetailsBean> result) {
                if (isAttach()) {
                    mView.success(result);
                }
            }

            @Override
            public void onFailure(String msg, int errorCode) {
                if (isAttach()) {
                    mView.fail(msg);
                }
            }
        });
    }

    @Override
    public void noSampleNum(String day, String time) {
        // Last of the three sample queries sharing the (day, time) signature; its results are
        // indistinguishable at the view from every other query here.
        userModel.noSampleNum(day, time, new DataCallback<List<ClientDetailsBean>>() {
            @Override
            public void onSuccess(List<ClientDetailsBean> result) {
                if (isAttach()) {
                    mView.success(result);
                }
            }

            @Override
            public void onFailure(String msg, int errorCode) {
                if (isAttach()) {
                    mView.fail(msg);
                }
            }
        });
    }
}
