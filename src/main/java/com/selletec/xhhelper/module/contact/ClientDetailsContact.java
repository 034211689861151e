/*
 * Pairs a View that has one success callback, taking a ClientDetailsBean list, and one fail
 * callback with a Presenter holding a long run of queries. Each query takes time bounds, a year, a
 * member id or a supplier id. Every query reports through the same two callbacks, so a view that
 * issues several must itself track which result belongs to which request.
 */
package com.selletec.xhhelper.module.contact;

import com.selletec.xhhelper.base.BaseView;
import com.selletec.xhhelper.module.bean.ClientDetailsBean;

import java.util.List;

public interface ClientDetailsContact {

    interface View extends BaseView{
        void success(List<ClientDetailsBean> clientDetailsBeans);
        void fail(String msg);
    }
    interface Presenter{

        void getLashMonthClientMoney(String startTime,String stopTime);
        void getLashMonthOldClientMoney(String startTime,String stopTime);
        void getNewOrderNum(String startTime,String stopTime);
        void getNewOrderMoney(String startTime,String stopTime);
        void getAlreadyOrderNum(String time);
        void getOldClientNum(String startTime,String stopTime);
        void getNewClientNum(String startTime,String stopTime);
        /**
         * Mixes parameter types: the two bounds are ints here, while most range queries take both
         * bounds as strings.
         */
        void getYearAddClient(int startTime, int stopTime,String time,String tags);
        void getContinuedOrderNum(String time);
        void getLostOrder(String supplier_id);
        void getLongTimeNoVisitClient(String startTime,String stopTime);
        void getRepeatedClient(String supplier_id);
        void getYearVisitNum(int year,String member_id);
        void getLossClient(String supplier_id);
        void getOneOrder(String supplier_id);
        void getNeverClientList(String supplier_id);
        void alreadySampleNum(String startTime,String stopTime);
        void getOneClientList(String member_id);
        void noSampleNum(String startTime,String stopTime);
        /**
         * Takes year and month as ints, plus a separate time string.
         */
        void getLastMonthVisitNum(int year,int month,String time);
        void yearSampleNum(String year,String member_id);
        void getOrderLashMonthMoney(String time);
    }
}
