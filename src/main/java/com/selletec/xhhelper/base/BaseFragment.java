/*
 * Base class for MVP fragments that spreads setup over the lifecycle: onAttach keeps the context,
 * onCreate restores mBundle and creates the presenter, onCreateView inflates and binds the layout,
 * and onActivityCreated attaches the presenter and calls its onCreate. Teardown runs the other
 * way: onDestroyView calls the presenter's onDestroy and unbinds views, and onDetach clears the
 * presenter's view, so mView stays set between the two. The class also offers navigation, toasts,
 * empty views, a delayed loading dialog and the sp_string store; subclasses supply showDialog,
 * hideDialog and showError.
 */
package com.selletec.xhhelper.base;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ToastUtils;
import com.selletec.xhhelper.R;
import com.selletec.xhhelper.utils.RxTimerUtil;
import com.selletec.xhhelper.widget.dialog.CustomLoadDialog;
import com.gyf.immersionbar.ImmersionBar;

public abstract class BaseFragment<T extends BasePresenter> extends Fragment implements
        BaseFragmentVIew {
    /**
     * Holds the arguments or the restored state, and is never null after onCreate.
     */
    protected Bundle mBundle;
    private View mRootView;
    protected Context mContext;
    protected T mPresenter;
    private ToastUtils make;
    public int GPS_REQUEST_CODE = 10;
    private Unbinder mBind;
    private CustomLoadDialog dialog;
    /**
     * Host activity, cast from mContext in onCreate; dialogs, finishing checks and preferences go
     * through it.
     */
    private Activity activity;

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved under the key bundle, which onCreate reads back when the fragment is recreated.
        if (mBundle != null)
            outState.putBundle("bundle", mBundle);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.mContext = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Saved state wins over arguments; with neither, an empty Bundle is used, so getBundle
        // never returns null after onCreate.
        if (savedInstanceState != null)
            mBundle = savedInstanceState.getBundle("bundle");
        else
            mBundle = getArguments() == null ? new Bundle() : getArguments();
        make = ToastUtils.make();

        // The host context must be an Activity, or this cast throws ClassCastException.
        activity = (Activity) mContext;
        // Created here, but attached only in onActivityCreated.
        mPresenter = initPresenter();
    }

    protected abstract int getContentViewId();

    public abstract T initPresenter();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        int contentViewId = getContentViewId();
        // With -1 nothing is inflated, onCreateView returns null and mBind stays null.
        if (contentViewId != -1) {
            mRootView = inflater.inflate(contentViewId, container, false);
            mBind = ButterKnife.bind(this, mRootView);
        }
        return mRootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (mPresenter != null) {
            mPresenter.onAttch(this);
            mPresenter.onCreate();
        }
    }

    @Override
    public void onDestroyView() {
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
        // mBind is null when no layout was inflated.
        if (mBind != null) {
            mBind.unbind();
        }
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        if (mPresenter != null)
            mPresenter.onDetach();
        super.onDetach();
    }

    /**
     * White status bar with dark icons; setMainStatus uses colorAccent with light icons.
     */
    public void setWhiteStatus() {
        ImmersionBar
                .with(this)
                .statusBarColor(R.color.white)     //状态栏颜色，不写默认透明色
                .statusBarDarkFont(true)
                .init();
    }
    public void setMainStatus() {
        ImmersionBar
                .with(this)
                .statusBarColor(R.color.colorAccent)     //状态栏颜色，不写默认透明色
                .statusBarDarkFont(false)
                .init();
    }

    @Override
    public void startFragment(Fragment fragment) {
        startFragment(fragment, null);
    }

    @Override
    public void startFragment(Fragment fragment, String tag) {
        // Hides this fragment rather than replacing it, so its view and state stay beneath the new
        // one; the tag names both the fragment and the back stack entry, and onBack pops it to
        // show this fragment again.
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        transaction.hide(this).add(android.R.id.content, fragment, tag);
        transaction.addToBackStack(tag);
        // commitAllowingStateLoss does not throw after onSaveInstanceState, but a transaction
        // committed then can be lost when the activity is restored.
        transaction.commitAllowingStateLoss();
    }

    @Override
    public Context getContext() {
        return mContext;
    }

    @Override
    public Bundle getBundle() {
        return mBundle;
    }

    @Override
    public BaseFragment getFragment() {
        return this;
    }

    public void onBack() {
        getFragmentManager().popBackStack();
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

    /**
     * 空数据页面
     */
    public View getEmptyView() {

        View view = getLayoutInflater().inflate(R.layout.empty_view, null);
        return view;
    }

    /**
     * 空数据页面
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

    public View getEmptyView(int layoutId, int imgRes, String text) {

        View view = getLayoutInflater().inflate(layoutId, null);
        ImageView iv_add_module = view.findViewById(R.id.iv_add_module);
        if (imgRes != -1)
            iv_add_module.setImageResource(imgRes);
        TextView tv_tips = view.findViewById(R.id.tv_tips);
        tv_tips.setText(text);
        return view;
    }

    public View getEmptyView(String text,int gravity) {

        View view = getLayoutInflater().inflate(R.layout.empty_view, null);
        TextView tv_tips = view.findViewById(R.id.tv_tips);
        tv_tips.setHint(text);
        tv_tips.setGravity(gravity);
        return view;
    }


    /**
     * 判断gps是否打开
     */
    public boolean checkGPSIsOpen() {
        boolean isOpen;
        LocationManager locationManager = (LocationManager) mContext
                .getSystemService(Context.LOCATION_SERVICE);
        isOpen = locationManager
                .isProviderEnabled(android.location.LocationManager.GPS_PROVIDER);
        return isOpen;
    }

    public CustomLoadDialog getDialog(String msg) {
        if (dialog == null) {
            // Built on the host activity only once; later msg values are ignored until
            // dissmissDialog clears the dialog.
            dialog = CustomLoadDialog.instance(activity, msg);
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
        // activity is set in onCreate, so this must not be called earlier.
        if (!activity.isFinishing()) {
            getDialog(msg).show();
        }
    }

    public void displayDialog() {
        if (!activity.isFinishing()) {
            // Shows the dialog after 1000 ms unless dissmissDialog ran first or the activity is closing.
            hasFinish = false;
            //延迟一秒显示，期间已隐藏则不再显示
            RxTimerUtil.timer(1000, new RxTimerUtil.IRxNext() {
                @Override
                public void doNext(long number) {
                    if (!hasFinish && !activity.isFinishing()) {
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

    public void dissmissDialog() {
        hasFinish = true;
        // Only a showing dialog is cleared; a hidden one is reused.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;
        }
    }

    public void setString(String string, String content) {
        //1.创建一个保存数据的xml文件
        SharedPreferences sharedPreferences = activity.getSharedPreferences("sp_string",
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
        SharedPreferences sharedPreferences = activity.getSharedPreferences("sp_string",
                Context.MODE_PRIVATE);
        // A missing key reads as an empty string; the same sp_string file backs BaseActivity's
        // store, so keys written there are visible here.
        return sharedPreferences.getString(key, "");
    }

    public void clearString(String string){
        //1.创建一个保存数据的xml文件
        SharedPreferences sharedPreferences = activity.getSharedPreferences("sp_string",
                Context.MODE_PRIVATE);

        //2 获取可以编辑的对象
        SharedPreferences.Editor editor = sharedPreferences.edit();

        // Removes the key and writes synchronously.
        editor.remove(string).commit();
    }

}
