/*
 * Defines the product analysis contract. productAnalysis takes a time string, year, month and
 * type, and the result comes back as a ProductDataBean.
 */
package com.selletec.xhhelper.module.contact;

import com.selletec.xhhelper.base.BaseView;
import com.selletec.xhhelper.module.bean.ProductDataBean;

public interface ProductContact {
    interface View extends BaseView {
        void productAnalysisSuccess(ProductDataBean productDataBean);

        void productAnalysisFail(String msg);
    }

    interface Presenter {
        void productAnalysis(String time, int year, int month,String type);
    }
}
