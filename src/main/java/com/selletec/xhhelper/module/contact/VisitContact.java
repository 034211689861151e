/*
 * Defines the visit analysis contract, whose result arrives as a VisitDataBean.
 */
package com.selletec.xhhelper.module.contact;

import com.selletec.xhhelper.base.BaseView;
import com.selletec.xhhelper.module.bean.VisitDataBean;

public interface VisitContact {
    interface View extends BaseView {
        void visitAnalysisSuccess(VisitDataBean visitDataBean);

        void visitAnalysisFail(String msg);
    }

    interface Presenter {
        /**
         * Takes month before year, the reverse of the order and sample analysis methods.
         */
        void visitAnalysis(String time, int month, int year,String type);
    }
}
