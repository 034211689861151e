/*
 * Pairs the view callbacks with the presenter requests for creating, editing and loading clients
 * and suppliers. A presenter takes one of the request calls and answers through the matching
 * success method or through fail. Most request parameters are positional Strings, so argument
 * order is the only thing that tells them apart.
 */
package com.selletec.xhhelper.module.contact;

import com.selletec.xhhelper.base.BaseView;
import com.selletec.xhhelper.module.bean.ClientDetailBean;
import com.selletec.xhhelper.module.bean.GongYingShangDetailsBean;

/**
 * Groups a View and a Presenter for adding and editing clients and suppliers.
 */
public interface AddClientContact {
    /**
     * Each add or edit request answers with a message string, while the two detail requests answer
     * with their bean. fail carries a message for any of them.
     */
    interface View extends BaseView {

        void addClientSuccess(String msg);
        void editClientSuccess(String msg);
        void editSupplierSuccess(String msg);
        /**
         * The answer to customer_detail.
         */
        void success(ClientDetailBean clientDetailBean);
        void gongyingSuccess(GongYingShangDetailsBean gongYingShangDetailsBean);
        void fail(String msg);
    }
    /**
     * Apart from the int in bianji_gongyingshang and gongYingDetails, every parameter is a String.
     * Swapping two arguments still compiles and sends the wrong values.
     */
    interface Presenter {
        /**
         * Seventeen Strings, with token first. is_tax_payer and is_open_ding are flags passed as
         * text.
         */
        void add_customer(String token, String company, String tag, String producttag, String contact, String tel, String address, String store_location, String delivery_time, String pic, String bank, String tax_number, String is_tax_payer, String fa_ding, String remark, String thirdid, String is_open_ding);
        void add_gongyingshang(String token, String uid, String company, String producttag, String contact, String tel, String address, String store_location, String pic, String bank, String tax_number, String is_tax_payer, String fa_ding, String remark, String position);
        /**
         * Keyed by an int id and carries shenhe_token near the end instead of a leading token.
         * Callers must follow this order exactly.
         */
        void bianji_gongyingshang(int id, String company, String producttag, String contact, String tel, String address, String store_location, String pic, String bank, String tax_number, String is_open_ding, String fa_dingid, String shenhe_token, String is_tax_payer, String custom_tag, String thirdid);
        void modify_customer(String token, String customer_id, String company, String tag, String producttag, String contact, String tel, String address, String store_location, String delivery_time, String pic, String bank, String tax_number, String is_tax_payer, String position, String remark, String fa_ding_id, String custom_tag);
        void customer_detail(String token, String customer_id, String tag, String product_id, String keywords, String page, String type);
        /**
         * type is an int here, while customer_detail passes its type as a String.
         */
        void gongYingDetails(String id, int type);
    }
}
