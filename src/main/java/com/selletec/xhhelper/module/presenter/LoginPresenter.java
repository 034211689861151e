/*
 * Drives login-related flows through one LoginModel built in onCreate: requesting and checking a
 * message code, login, logout and registration. Every callback reaches the view only if isAttach()
 * is true. For NoDataModel replies, a successful call is not enough: status 0 selects the success
 * path, and any other status sends the reply's msg to a failure method, so onSuccess can still end
 * in a failure on the view. getCode, login and logOutUser show a dialog first and hide it on both
 * outcomes, while verify_code and register show none.
 */
package com.selletec.xhhelper.module.presenter;

import android.os.Bundle;

import com.selletec.xhhelper.base.BasePresenter;
import com.selletec.xhhelper.base.DataCallback;
import com.selletec.xhhelper.base.NoDataModel;
import com.selletec.xhhelper.module.bean.RegistBean;
import com.selletec.xhhelper.module.contact.LoginContact;
import com.selletec.xhhelper.module.model.LoginModel;

public class LoginPresenter extends BasePresenter<LoginContact.View> implements LoginContact.Presenter {
    /**
     * Package-private, and null until onCreate runs.
     */
    LoginModel loginModel;

    @Override
    public void onCreate() {
        loginModel = new LoginModel();
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {

    }

    /**
     * A reply with status 0 calls success(msg). Status 1, or any other non-zero value, calls
     * fail(msg), which is the same method a failed call reaches, so the view cannot tell the two
     * apart.
     */
    @Override
    public void getCode(String mobile, String messageType) {
        mView.showDialog();
        loginModel.getCode(mobile, messageType, new DataCallback<NoDataModel>() {
            @Override
            public void onSuccess(NoDataModel indexBean) {
                if (isAttach()){
                    mView.hideDialog();
                    if (indexBean.getStatus()==0){
                        mView.success(indexBean.getMsg());
                    }else {
                        mView.fail(indexBean.getMsg());
                    }
                }
            }

            @Override
            public void onFailure(String message, int code) {
                if (isAttach()){
                    mView.hideDialog();
                    mView.fail(message);
                }
            }
        });
    }

    /**
     * Uses the same status test as getCode, but a zero status goes to verifySuccess, so success
     * stays reserved for the code request. No dialog is shown here, so none is hidden.
     */
    @Override
    public void verify_code(String mobile, String messageType, String messageCode) {
        loginModel.verify_code(mobile, messageType, messageCode, new DataCallback<NoDataModel>() {
            @Override
            public void onSuccess(NoDataModel indexBean) {
                if (isAttach()){
                    if (indexBean.getStatus()==0){
                        mView.verifySuccess(indexBean.getMsg());
                    }else {
                        mView.fail(indexBean.getMsg());
                    }
                }
            }

            @Override
            public void onFailure(String message, int code) {
                if (isAttach()){
                    mView.fail(message);
                }
            }
        });
    }


    /**
     * Hands the RegistBean over whole, with no status check. Failures go to loginFail rather than
     * fail, which keeps login errors apart from code errors.
     */
    @Override
    public void login(String mobile, String password, String pushToken) {
        mView.showDialog();
        loginModel.login(mobile, password, pushToken, new DataCallback<RegistBean>() {
            @Override
            public void onSuccess(RegistBean indexBean) {
                if (isAttach()){
                    mView.hideDialog();
                    mView.success(indexBean);
                }
            }

            @Override
            public void onFailure(String message, int code) {
                if (isAttach()){
                    mView.hideDialog();
                    mView.loginFail(message);
                }
            }
        });
    }

    /**
     * Both a non-zero status and a failed call end in logOutUserFail, carrying the reply's msg or
     * the failure message respectively.
     */
    @Override
    public void logOutUser(String user_id, String mobile) {
        mView.showDialog();
        loginModel.logOutUser(user_id, mobile, new DataCallback<NoDataModel>() {
            @Override
            public void onSuccess(NoDataModel indexBean) {
                if (isAttach()){
                    mView.hideDialog();
                    if (indexBean.getStatus()==0){
                        mView.logOutUserSuccess(indexBean.getMsg());
                    }else {
                        mView.logOutUserFail(indexBean.getMsg());
                    }
                }
            }

            @Override
            public void onFailure(String message, int code) {
                if (isAttach()){
                    mView.hideDialog();
                    mView.logOutUserFail(message);
                }
            }
        });
    }

    /**
     * Returns the RegistBean on success without a status check, and shows no dialog.
     */
    @Override
    public void register(String mobile, String password, String messageCode) {
        loginModel.register(mobile, password, messageCode, new DataCallback<RegistBean>() {
            @Override
            public void onSuccess(RegistBean registBean) {
                if (isAttach()){
                    mView.registerSuccess(registBean);
                }
            }

            @Override
            public void onFailure(String msg, int code) {
                if (isAttach()){
                    mView.registerFail(msg);
                }
            }
        });
    }

}
