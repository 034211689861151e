/*
 * Both interfaces are empty, so they add nothing beyond BaseView.
 */
package com.selletec.xhhelper.module.contact;

import com.selletec.xhhelper.base.BaseView;

public interface ProductClickContact {
    interface View extends BaseView {

    }

    interface Presenter {

    }
}
