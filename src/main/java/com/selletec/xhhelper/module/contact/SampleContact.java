/*
 * Defines the sample analysis contract. sampleAnalysis takes time, year, month and type, and the
 * result arrives as a SampleDataBean.
 */
package com.selletec.xhhelper.module.contact;

import com.selletec.xhhelper.base.BaseView;
import com.selletec.xhhelper.module.bean.SampleDataBean;

public interface SampleContact {
    interface View extends BaseView {
        void sampleAnalysisSuccess(SampleDataBean sampleDataBean);
        void sampleAnalysisFail(String msg);
    }

    interface Presenter {
        void sampleAnalysis(String time,int year, int month,String type);
    }
}
