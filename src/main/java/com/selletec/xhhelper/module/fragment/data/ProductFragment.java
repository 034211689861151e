/*
 * Shows product analysis for a chosen person or role over a chosen number of months: three summary
 * figures and a product list that can be sorted. onActivityCreated calls initData, which sends the
 * first productAnalysis request with role "-1" and 3 months, builds the person picker from team
 * JSON in SharedPreferences, and then creates the adapter and the listeners. The presenter replies
 * through productAnalysisSuccess, which stores the result in bean and fills the screen. The sort
 * buttons and detail screens read only that stored bean. Picking a person or a time span updates
 * user or product_time and sends a new request.
 */
package com.selletec.xhhelper.module.fragment.data;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.selletec.xhhelper.R;
import com.selletec.xhhelper.base.BaseFragment;
import com.selletec.xhhelper.module.activity.data.ProductClickDetailsActivity;
import com.selletec.xhhelper.module.activity.data.ProductDetailsActivity;
import com.selletec.xhhelper.module.adapter.ProductFragmentAdapter;
import com.selletec.xhhelper.module.bean.ProductDataBean;
import com.selletec.xhhelper.module.bean.RoleBean;
import com.selletec.xhhelper.module.contact.ProductContact;
import com.selletec.xhhelper.module.dialogs.ChangePersonPopWindow;
import com.selletec.xhhelper.module.dialogs.SettingTimePopupWindow;
import com.selletec.xhhelper.module.presenter.ProductPresenter;
import com.selletec.xhhelper.utils.TimeUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.util.List;

public class ProductFragment extends BaseFragment<ProductPresenter> implements ProductContact.View {


    @BindView(R.id.product_all_num_tv)
    TextView mProductAllNumTv;
    @BindView(R.id.product_all_num_c)
    ConstraintLayout mProductAllNumC;
    @BindView(R.id.time_tip_tv)
    TextView mTimeTipTv;
    @BindView(R.id.time_arrow_img)
    ImageView mTimeArrowImg;
    @BindView(R.id.product_screen_time_tv)
    TextView mProductScreenTimeTv;
    @BindView(R.id.product_screen_c)
    ConstraintLayout mProductScreenC;
    @BindView(R.id.new_product_num_tv)
    TextView mNewProductNumTv;
    @BindView(R.id.new_product_num_c)
    ConstraintLayout mNewProductNumC;
    @BindView(R.id.new_product_money_tv)
    TextView mNewProductMoneyTv;
    @BindView(R.id.new_product_money_c)
    ConstraintLayout mNewProductMoneyC;
    @BindView(R.id.money_img)
    ImageView mMoneyImg;
    @BindView(R.id.money_l)
    LinearLayout mMoneyL;
    @BindView(R.id.out_img)
    ImageView mOutImg;
    @BindView(R.id.out_l)
    LinearLayout mOutL;
    @BindView(R.id.sign_l)
    LinearLayout mSignL;
    @BindView(R.id.product_rv)
    RecyclerView mProductRv;
    @BindView(R.id.normal_l)
    TextView mNormalL;
    @BindView(R.id.product_time_l)
    TextView mProductTimeL;
    @BindView(R.id.change_person_img)
    ImageView mChangePersonImg;

    /**
     * This is the team list read in initData. It is null when no "teamData" entry has been saved,
     * because Gson returns null for a null string.
     */
    private List<RoleBean> roleBeans;
    /**
     * This is the last successful result. It stays null until the first productAnalysisSuccess,
     * and every handler that reads it returns early while it is null.
     */
    private ProductDataBean bean;
    private ChangePersonPopWindow changePersonPopWindow;
    /**
     * year and month are read once in initData and reused in every later request, so they stay
     * fixed for as long as this fragment instance lives.
     */
    private int year;
    private int month;
    private ProductFragmentAdapter productFragmentAdapter;//产品表的adapter
    private String product_time = "3";//筛选时间默认近3个月
    /**
     * This is the id of the selected person, where -1 means no single person. It is sent as text,
     * so -1 becomes "-1" in requests and detail screens.
     */
    private int user = -1;
    /**
     * This role value is sent in the first request and in startDetails. Nothing in this class
     * assigns it again.
     */
    private String analysisRoll = "-1";



    @Override
    protected int getContentViewId() {

        return R.layout.fragment_product;
    }

    @Override
    public ProductPresenter initPresenter() {
        return new ProductPresenter();
    }

    /**
     * Loading starts here because getContext() and getActivity(), which initData and its helpers
     * use, are non-null once the hosting activity exists.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initData();
    }

    private void initData() {
        // showProductData uses productFragmentAdapter, which initAdapter creates later in this
        // method, so the presenter must not deliver its reply synchronously inside the request
        // call.
        year = TimeUtils.getYear();
        month = TimeUtils.getMonth();
        //默认全部角色，近3个月
        mPresenter.productAnalysis(analysisRoll,year,month,product_time);

        //换一个人弹框
        SharedPreferences teamLoad = getContext().getSharedPreferences("team", Context.MODE_PRIVATE);
        String teamJson = teamLoad.getString("teamData", null);
        Gson gson = new Gson();
        // The anonymous TypeToken subclass keeps the generic type List<RoleBean>, so Gson builds
        // RoleBean elements rather than plain maps.
        roleBeans = gson.fromJson(teamJson, new TypeToken<List<RoleBean>>() {
        }.getType());

        changePersonPopWindow = new ChangePersonPopWindow(getContext(),roleBeans,mChangePersonImg);

        //初始化产品表的adapter
        initAdapter();

        // This must come after initAdapter, because it registers a listener on
        // productFragmentAdapter; in the reverse order that call would throw NullPointerException.
        initListener();
    }

    private void initAdapter() {
        productFragmentAdapter = new ProductFragmentAdapter(getActivity());
        mProductRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        mProductRv.setAdapter(productFragmentAdapter);
    }

    /**
     * The three summary panels open the details screen, each with its own title. The four list
     * headers swap the adapter's data and set the two sort icons so that the active column shows
     * down_sort.
     */
    private void initListener() {

        //产品总数
        mProductAllNumC.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startDetails("当前产品总数");
            }
        });

        //新增产品数量累计
        mNewProductNumC.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startDetails("新增产品数量累计");
            }
        });

        //新增产品营收累计
        mNewProductMoneyC.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startDetails("新增产品营收累计");
            }
        });

        //默认
        mNormalL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Default makes the same adapter call as the revenue sort and differs only in
                // resetting both icons to up_sort.
                if (bean == null) return;
                productFragmentAdapter.addRevenueData(bean.getProductListByRevenue(),2);
                mMoneyImg.setImageResource(R.mipmap.up_sort);
                mOutImg.setImageResource(R.mipmap.up_sort);
            }
        });

        //营收排序
        mMoneyL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bean == null) return;
                productFragmentAdapter.addRevenueData(bean.getProductListByRevenue(),2);
                mMoneyImg.setImageResource(R.mipmap.down_sort);
                mOutImg.setImageResource(R.mipmap.up_sort);
            }
        });

        //新品销量排序
        mOutL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bean == null) return;
                // This switches to the list ordered by quantity. The money icon goes back to
                // up_sort and the out icon shows down_sort.
                productFragmentAdapter.addQuanData(bean.getProductListByQuantity(),3);
                mMoneyImg.setImageResource(R.mipmap.up_sort);
                mOutImg.setImageResource(R.mipmap.down_sort);
            }
        });

        //新品周期排序
        mProductTimeL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bean == null) return;
                // The time header has no icon of its own, so both bound icons are reset to
                // up_sort.
                productFragmentAdapter.addTimeData(bean.getProductListByTime(),4);
                mMoneyImg.setImageResource(R.mipmap.up_sort);
                mOutImg.setImageResource(R.mipmap.up_sort);
            }
        });


        //筛选时间
        mProductScreenC.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //弹出一个界面(列表)
                //设置选择时间
                showSettingTime();
            }
        });

        //点击头像
        mChangePersonImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //弹出一个列表展示组织人员
                showChangePerson();


            }
        });

        //item
        productFragmentAdapter.setOnProductClickListener(new ProductFragmentAdapter.OnProductClickListener() {
            @Override
            public void productClick(String title, String name) {
                // The details screen gets the current span and person for the tapped product. For
                // example, with product_time "6" and user 12, the extras are time "6",
                // analysisRoll "12" and the item name.
                Intent intent = new Intent(getActivity(), ProductDetailsActivity.class);
                intent.putExtra("time", product_time);
                intent.putExtra("analysisRoll", String.valueOf(user));
                intent.putExtra("name", name);
                startActivity(intent);
            }
        });
    }

    /**
     * The current user is passed to the popup before the listener is set. Both callbacks send a
     * new request with the stored year, month and product_time, and then close the popup.
     */
    private void showChangePerson() {

        changePersonPopWindow.show();
        changePersonPopWindow.setUserId(user);
        changePersonPopWindow.setChangePersonListener(new ChangePersonPopWindow.ChangePersonListener() {

            @Override
            public void getPersonData(int userId) {
                // Storing the id means later changes of time span and later detail screens use
                // this person.
                user = userId;
                mPresenter.productAnalysis(String.valueOf(userId),year,month,product_time);
                changePersonPopWindow.dismiss();
            }

            @Override
            public void getAllData(String roll) {
                // user goes back to -1, while this one request sends the role string that the
                // popup supplied.
                user = -1;
                mPresenter.productAnalysis(roll,year,month,product_time);
                changePersonPopWindow.dismiss();
            }
        });
    }

    /**
     * A new popup is created on each tap and shown at the bottom, anchored to the filter area.
     */
    private void showSettingTime() {
        //选择时间
        SettingTimePopupWindow settingTimePopupWindow = new SettingTimePopupWindow(getActivity());
        settingTimePopupWindow.showAtLocation(mProductScreenC, Gravity.BOTTOM, 0, 0);
        settingTimePopupWindow.setSettingTime(new SettingTimePopupWindow.SettingTimeListener() {
            @Override
            public void settingTime(String time) {
                // For example, a choice of "6" shows "6个月". product_time is updated before the
                // request, so later detail screens use the same span.
                mProductScreenTimeTv.setText(time+"个月");
                product_time = time;
                mPresenter.productAnalysis(String.valueOf(user),year,month,product_time);
                settingTimePopupWindow.dismiss();
            }
        });
    }


    /**
     * Taps are ignored until the first result arrives. The new-product revenue list is cast to
     * Serializable at run time, so the list object the bean returns must implement it, or the cast
     * throws.
     */
    public void startDetails(String title) {

        if (bean == null) return;
        Intent intent = new Intent(getActivity(), ProductClickDetailsActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("time", product_time);
        intent.putExtra("analysisRoll", analysisRoll);
        intent.putExtra("data", (Serializable) bean.getXinProductRevenueList());
        intent.putExtra("analysisRoll", String.valueOf(user));
        startActivity(intent);
    }

    @Override
    public void showDialog() {

    }

    @Override
    public void hideDialog() {

    }

    @Override
    public void showError(String msg) {

    }

    @Override
    public void productAnalysisSuccess(ProductDataBean bean) {
        showProductData(bean);
    }

    @Override
    public void productAnalysisFail(String m) {

    }

    /**
     * The bean is stored first because the click handlers read this.bean. Concatenating with ""
     * turns each value into text; passing an int straight to setText would select the overload
     * that treats it as a string resource id.
     */
    private void showProductData(ProductDataBean bean){
        this.bean = bean;
        mProductAllNumTv.setText(""+bean.getProductTotalCount());
        mNewProductNumTv.setText(""+bean.getXinProductCount());
        mNewProductMoneyTv.setText(""+bean.getXinProductRevenueTotal());

        // The list starts in revenue order with the same call as the revenue button. The sort
        // icons are not touched, so they keep the state left by the last sort tap.
        productFragmentAdapter.addRevenueData(this.bean.getProductListByRevenue(),2);
    }



}
