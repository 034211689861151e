package com.selletec.xhhelper.module.contact;

import com.selletec.xhhelper.base.BaseView;
import com.selletec.xhhelper.module.bean.ProductDetailsBean;

public interface ProductDetailsContact {
    interface View extends BaseView {
        void productDetailsSuccess(ProductDetailsBean productDetailsBean);

        void productDetailsFail(String msg);
    }

    /**
     * goods_type is a String, so the 0 or 1 described below must be passed as text. Page size
     * comes before the current page.
     */
    interface Presenter {
        /**
         * @param sortName          朋友圈sort_name 则为空
         * @param paginationSize    每页显示条数
         * @param paginationCurrent 当前第几页
         * @param goods_type        样品goods_type为0    订单goods_type 1
         */
        void productDetails(String sortName, int paginationSize, int paginationCurrent,String goods_type, String productId);
    }
}
