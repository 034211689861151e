/*
 * Defines the member detail contract. The Presenter loads a member's info, sets a note name or
 * deletes the member. The View receives the bean, a message or a deletion message.
 */
package com.selletec.xhhelper.module.contact;

import com.selletec.xhhelper.base.BaseView;
import com.selletec.xhhelper.module.bean.MemberInfoBean;

public interface MemberInfoContact {
    interface View extends BaseView {
        void success(MemberInfoBean memberInfoBean);
        /**
         * success(String) and success(MemberInfoBean) are overloads, so the argument's static type
         * decides which one runs.
         */
        void success(String msg);
        void deletesuccess(String msg);
        void fail(String msg);
    }

    interface Presenter {
        void team_user_info(String user_id);
        void setting_note_name(String user_id, String nickname);
        void del_member(String user_id);
    }
}
