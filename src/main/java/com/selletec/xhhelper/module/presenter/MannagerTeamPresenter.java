/*
 * Presenter for team management. Each request method forwards to a MannagerModel call and receives
 * the reply through a DataCallback whose callbacks update the view only while isAttach() holds.
 * The model is created in onCreate, which must run before any request method, or the field is
 * still null and the call throws NullPointerException. Except for team_list, every action shows a
 * dialog before the request and hides it in whichever callback fires, so each dialog is closed by
 * exactly one outcome. Every failure ends in mView.fail with the message, and the int type
 * argument is ignored.
 */
package com.selletec.xhhelper.module.presenter;

import android.os.Bundle;

import com.selletec.xhhelper.base.BasePresenter;
import com.selletec.xhhelper.base.DataCallback;
import com.selletec.xhhelper.base.NoDataModel;
import com.selletec.xhhelper.module.bean.CreateTeamBean;
import com.selletec.xhhelper.module.bean.MannagerTeamListBean;
import com.selletec.xhhelper.module.contact.MannagerTeamContact;
import com.selletec.xhhelper.module.model.MannagerModel;

/**
 * @Description: presenter
 */
public class MannagerTeamPresenter extends BasePresenter<MannagerTeamContact.View> implements MannagerTeamContact.Presenter {

    /**
     * Set in onCreate and shared by all request methods; null until then.
     */
    MannagerModel mannagerModel ;

    @Override
    public void onCreate(){
    	mannagerModel = new MannagerModel();

    }

    @Override
    public void team_list(){
        // Loads the team list without a progress dialog, so neither callback has a dialog to hide;
        // results go to success or fail.
        mannagerModel.team_list( new DataCallback<MannagerTeamListBean>() {
            @Override
            public void onSuccess(MannagerTeamListBean data) {
                // The reply arrives later through the callback, so the view may be gone by then;
                // the isAttach check keeps the result from reaching a detached view.
                if(isAttach())
                    mView.success(data);
            }

            @Override
            public void onFailure(String msg, int type) {
                if(isAttach())
                    mView.fail(msg);
            }


        });
    }

	@Override
	public void leave_team() {
        // Called before the request without an attach check; the matching hideDialog calls sit
        // inside the isAttach branches of both callbacks.
        mView.showDialog();
        mannagerModel.leave_team(new DataCallback<NoDataModel>() {
            @Override
            public void onSuccess(NoDataModel data) {
                if(isAttach()) {
                    mView.hideDialog();
                    // Only the message text of the NoDataModel reply reaches the view, not the
                    // object itself.
                    mView.leaveTeamSuccess(data.getMsg());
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
	public void dismiss_team() {
        mView.showDialog();
        // Same show, request and hide order as leave_team; success is reported through
        // dissolveTeamSuccess.
        mannagerModel.dismiss_team(new DataCallback<NoDataModel>() {
            @Override
            public void onSuccess(NoDataModel data) {
                if(isAttach()) {
                    mView.hideDialog();
                    mView.dissolveTeamSuccess(data.getMsg());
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
	public void create_team() {
        mView.showDialog();
        mannagerModel.create_team(new DataCallback<CreateTeamBean>() {
            @Override
            public void onSuccess(CreateTeamBean data) {
                if(isAttach()) {
                    mView.hideDialog();
                    // Unlike the other actions, the whole CreateTeamBean is passed to the view
                    // rather than only a message.
                    mView.createTeamsuccess(data);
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
        // The member id goes to the model unchanged; no null or empty check is made here.
        mannagerModel.del_member(id, new DataCallback<NoDataModel>() {
            @Override
            public void onSuccess(NoDataModel data) {
                if(isAttach()) {
                    mView.hideDialog();
                    mView.deleteMemberSuccess(data.getMsg());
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
	public void del_agent(String id) {
        mView.showDialog();
        // The id is passed through unchanged, as in del_member.
        mannagerModel.del_agent(id, new DataCallback<NoDataModel>() {
            @Override
            public void onSuccess(NoDataModel data) {
                if(isAttach()) {
                    mView.hideDialog();
                    mView.deleteAgentSuccess(data.getMsg());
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
	public void del_aide(String id) {
        mView.showDialog();
        mannagerModel.del_aide(id, new DataCallback<NoDataModel>() {
            @Override
            public void onSuccess(NoDataModel data) {
                if(isAttach()) {
                    mView.hideDialog();
                    mView.deleteAgentSuccess(data.getMsg());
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
	 * Nothing is written to the bundle, so the model is rebuilt by onCreate rather than restored.
	 */
	@Override
	public void onSaveInstanceState(Bundle outState) {

    }
}
