/*
 * Presenter for one team member's details: it loads the member info, sets a note name and deletes
 * the member, each through a MannagerModel call. Each call sits between a showDialog and a
 * hideDialog in either callback. Callbacks touch the view only while isAttach() holds, and
 * onCreate must run first to create the model.
 */
package com.selletec.xhhelper.module.presenter;

import android.os.Bundle;

import com.selletec.xhhelper.base.BasePresenter;
import com.selletec.xhhelper.base.DataCallback;
import com.selletec.xhhelper.base.NoDataModel;
import com.selletec.xhhelper.module.bean.MemberInfoBean;
import com.selletec.xhhelper.module.contact.MemberInfoContact;
import com.selletec.xhhelper.module.model.MannagerModel;

/**
 * @Description: pressenter
 */
public class MemberInfoPresenter extends BasePresenter<MemberInfoContact.View> implements MemberInfoContact.Presenter {

    /**
     * Null until onCreate runs; every request method dereferences it.
     */
    MannagerModel mannagerModel ;

    @Override
    public void onCreate(){
    	mannagerModel = new MannagerModel();

    }

    @Override
    public void team_user_info(String id){
        mView.showDialog();
        // The full MemberInfoBean goes to success. setting_note_name sends only a message string
        // to success, so the view tells the two apart by argument type.
        mannagerModel.team_user_info(id,new DataCallback<MemberInfoBean>() {
            @Override
            public void onSuccess(MemberInfoBean data) {
                if(isAttach()) {
                    mView.hideDialog();
                    mView.success(data);
                }

            }

            @Override
            public void onFailure(String msg, int type) {
                if(isAttach()) {
                    mView.hideDialog();
                    mView.fail(msg);
                }

            }


        });
    }

	@Override
	public void setting_note_name(String id,String name) {
        mView.showDialog();
        // id and name are passed to the model unchanged.
        mannagerModel.setting_note_name(id,name,new DataCallback<NoDataModel>() {
            @Override
            public void onSuccess(NoDataModel data) {
                if(isAttach())
                {
                    mView.hideDialog();
                    mView.success(data.getMsg());
                }

            }

            @Override
            public void onFailure(String msg, int type) {
                if(isAttach()) {
                    mView.hideDialog();
                    mView.fail(msg);
                }

            }


        });
	}

	@Override
	public void del_member(String id) {
        mView.showDialog();
        mannagerModel.del_member(id,new DataCallback<NoDataModel>() {
            @Override
            public void onSuccess(NoDataModel data) {
                if(isAttach()) {
                    mView.hideDialog();
                    // Deletion success goes to deletesuccess, not success, so the view can react
                    // to removal separately from loading or renaming.
                    mView.deletesuccess(data.getMsg());
                }
            }

            @Override
            public void onFailure(String msg, int type) {
                if(isAttach()) {
                    mView.hideDialog();
                    mView.fail(msg);
                }

            }


        });
	}

	/**
	 * Nothing is saved; state is only the model made in onCreate.
	 */
	@Override
	public void onSaveInstanceState(Bundle outState) {

    }
}
