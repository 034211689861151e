/*
 * Base class for MVP screens. onCreate inflates the layout from getLayoutId, styles the status
 * bar, locks portrait, binds views, creates and attaches the presenter from initPresenter, and
 * then calls init, initData and initListener in that order, so subclass setup can already use
 * bound views and mPresenter. onDestroy closes the presenter and any loading dialog. The class
 * also offers centered toasts, empty-state views, a loading dialog that can appear after a delay,
 * a GPS check and a string store in the sp_string preferences file; subclasses supply BaseView's
 * showDialog and hideDialog.
 */
package com.selletec.xhhelper.base;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ToastUtils;
import com.selletec.xhhelper.R;
import com.selletec.xhhelper.utils.RxTimerUtil;
import com.selletec.xhhelper.widget.TopBar;
import com.selletec.xhhelper.widget.dialog.CustomLoadDialog;
import com.gyf.immersionbar.ImmersionBar;

public abstract class BaseActivity<T extends BasePresenter> extends AppCompatActivity implements BaseActivityVIew {
    protected View mRootView;
    private Unbinder mBind;
    protected Activity activity;
    protected T mPresenter;
    /**
     * Shared toast builder; every toast helper resets its gravity to center before showing.
     */
    private ToastUtils make;
    protected View statusBarView = null;
    /**
     * Loading dialog, created on first use by getDialog and dropped by dissmissDialog.
     */
    private CustomLoadDialog dialog;


    @SuppressLint("InlinedApi")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        make = ToastUtils.make();
        int contentViewId = getLayoutId();
        // A layout id of -1 skips inflation and leaves mRootView null.
        if (contentViewId != -1) {
            mRootView = this.getLayoutInflater().inflate(contentViewId, null);
            this.setContentView(mRootView);
        }
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)     //状态栏颜色，不写默认透明色
                .statusBarDarkFont(true)
                .init();

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        mBind = ButterKnife.bind(this, mRootView);
        activity = this;
        // The presenter is attached and created before init, initData and initListener run, so
        // those hooks can call it.
        this.mPresenter = initPresenter();
        if (this.mPresenter != null) {
            this.mPresenter.onAttch(this);
            this.mPresenter.onCreate();
        }

        init();
        initData();
        initListener();

    }

    /**
     * 简单的后退键
     */
    protected void headBack() {
        ((TopBar) findViewById(R.id.topBar)).setLeftButtonListener(R.mipmap.back, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * 设置自定义的header Tittle
     *
     * @param title
     */
    protected void setHeadName(String title) {
        ((TopBar) findViewById(R.id.topBar)).setTitle(title);
    }

    protected abstract int getLayoutId();

    protected abstract void initData();

    protected abstract void initListener();

    protected abstract T initPresenter();

    protected void init() {

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Lets the presenter add its own state to the same bundle.
        if (this.mPresenter != null)
            this.mPresenter.onSaveInstanceState(outState);
    }

    protected void setStatusColr() {
    }

    public void spl(String msg){
    }

    public void toast(String info) {
        make.setGravity(Gravity.CENTER, 0, 0);
        make.setDurationIsLong(false).show(info);

    }

    public void toast(int id) {
        make.setGravity(Gravity.CENTER, 0, 0);
        make.setDurationIsLong(false).show(id);

    }

    public void toastLong(String info) {
        make.setGravity(Gravity.CENTER, 0, 0);
        make.setDurationIsLong(true).show(info);
    }

    public void toastLong(int info) {
        make.setGravity(Gravity.CENTER, 0, 0);
        make.setDurationIsLong(true).show(info);
    }

    @Override
    public void showError(String msg) {
        toastLong(msg);
    }

    /**
     * 空数据页面
     */
    public View getEmptyView() {
        View view = getLayoutInflater().inflate(R.layout.empty_view, null);
        return view;
    }

    /**
     * Puts text into tv_tips as its hint rather than its text, and applies gravity to it.
     */
    public View getEmptyView(String text, int gravity) {
        View view = getLayoutInflater().inflate(R.layout.empty_view, null);
        TextView tv_tips = view.findViewById(R.id.tv_tips);
        tv_tips.setHint(text);
        tv_tips.setGravity(gravity);
        return view;
    }

    /**
     * A layoutId of -1 falls back to the shared empty_view layout.
     */
    public View getEmptyView(int layoutId) {
        View view;
        if (layoutId != -1) {
            view = getLayoutInflater().inflate(layoutId, null);
        } else {
            view = getLayoutInflater().inflate(R.layout.empty_view, null);
        }
        return view;
    }

    /**
     * The given layout must contain iv_add_module and tv_tips; an imgRes of -1 keeps the layout's
     * own image.
     */
    public View getEmptyView(int layoutId, int imgRes, String text) {
        View view = getLayoutInflater().inflate(layoutId, null);
        ImageView iv_add_module = view.findViewById(R.id.iv_add_module);
        if (imgRes != -1) {
            iv_add_module.setImageResource(imgRes);
        }
        TextView tv_tips = view.findViewById(R.id.tv_tips);
        tv_tips.setText(text);
        return view;
    }

    @Override
    protected void onDestroy() {
        // The presenter gets onDestroy before onDetach, so its cleanup can still reach the view.
        if (this.mPresenter != null) {
            this.mPresenter.onDestroy();
            this.mPresenter.onDetach();
        }
        // This also sets hasFinish, so a delayed show scheduled by displayDialog() does not appear
        // after destroy.
        dissmissDialog();
        super.onDestroy();
    }

    /**
     * Creates the dialog only once, and while it exists msg is ignored: displayDialog("A") then
     * displayDialog("B") shows the dialog built with A until dissmissDialog clears it.
     */
    public CustomLoadDialog getDialog(String msg) {
        if (dialog == null) {
            dialog = CustomLoadDialog.instance(this, msg);
            dialog.setCancelable(true);
        }
        return dialog;
    }

    /**
     * 开始加载loading dialog
     *
     * @param msg
     */
    public void displayDialog(String msg) {
        if (!isFinishing()) {
            getDialog(msg).show();
        }
    }

    public void displayDialog() {
        if (!isFinishing()) {
            // hasFinish is one flag for all calls: a second displayDialog() resets it, so a
            // dismiss between the two calls no longer stops the first timer.
            hasFinish = false;
            //延迟一秒显示，期间已隐藏则不再显示
            RxTimerUtil.timer(1000, new RxTimerUtil.IRxNext() {
                @Override
                public void doNext(long number) {
                    if (!hasFinish) {
                        getDialog("").show();
                    }
                }
            });

        }
    }


    /**
     * 隐藏
     */
    private boolean hasFinish = false;
    /**
     * Nulls the dialog only when it was showing; a created but hidden dialog is reused by the next
     * getDialog.
     */
    public void dissmissDialog() {
        hasFinish = true;
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;
        }

    }



    /**
     * 判断gps是否打开
     */
    public boolean checkGPSIsOpen() {
        boolean isOpen;
        LocationManager locationManager = (LocationManager) this.getSystemService(Context
                .LOCATION_SERVICE);
        // True when the GPS location provider is enabled in system settings.
        isOpen = locationManager.isProviderEnabled(android.location.LocationManager.GPS_PROVIDER);
        return isOpen;
    }


    /**
     * commit writes synchronously on the calling thread; the value is stored under key string in
     * the private sp_string file.
     */
    public void setString(String string, String content) {
        //1.创建一个保存数据的xml文件
        SharedPreferences sharedPreferences = getSharedPreferences("sp_string",
                Context.MODE_PRIVATE);
        //2 获取可以编辑的对象
        SharedPreferences.Editor editor = sharedPreferences.edit();

        //3.存放数据
        editor.putString(string, content);

        //4.提交数据到内存
        editor.commit();
    }

    public String getString(String key) {
        //1.创建一个保存数据的xml文件
        SharedPreferences sharedPreferences = getSharedPreferences("sp_string",
                Context.MODE_PRIVATE);
        // A missing key reads as an empty string.
        return sharedPreferences.getString(key, "");
    }

    public void clearString(String string){
        //1.创建一个保存数据的xml文件
        SharedPreferences sharedPreferences = getSharedPreferences("sp_string",
                Context.MODE_PRIVATE);

        //2 获取可以编辑的对象
        SharedPreferences.Editor editor = sharedPreferences.edit();

        // Removes the key and writes synchronously.
        editor.remove(string).commit();

    }

}
