/*
 * Defines the contract example contract. Both Presenter requests take a string map, and the View
 * receives a ContractExampleBean, any Object or a failure text.
 */
package com.selletec.xhhelper.module.contact;

import com.selletec.xhhelper.base.BaseView;
import com.selletec.xhhelper.module.bean.ContractExampleBean;

import java.util.Map;

public interface SetContractContact {
    interface View extends BaseView {
        void success(ContractExampleBean b);

        /**
         * Any argument not statically typed as ContractExampleBean, a String included, binds to
         * this Object overload.
         */
        void success(Object o);

        void fail(String msg);
    }

    interface Presenter {
        void outMpdf(Map<String, String> params);

        void getRegulations(Map<String, String> params);
    }
}
