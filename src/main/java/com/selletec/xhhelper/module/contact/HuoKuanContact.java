/*
 * Pairs a View for a HuoKuanBean or a failure message with a Presenter whose one request takes no
 * arguments.
 */
package com.selletec.xhhelper.module.contact;

import com.selletec.xhhelper.base.BaseView;
import com.selletec.xhhelper.module.bean.HuoKuanBean;

public interface HuoKuanContact {

    interface View extends BaseView {

        void huokuanFail(String msg);
        void huokuanSuccess(HuoKuanBean huoKuanBean);
    }

    interface Presenter {
        void huokuanData();

    }
}
