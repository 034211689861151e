/*
 * Shows payment lists in one fragment, set up by two int arguments: shou_type chooses between the
 * yingshouData/yishouData presenter calls and the yingfuData/yifuData ones, along with the labels
 * and toolbar icons, and type chooses which of two SmartRefreshLayout containers is visible. On
 * activity creation it builds a date picker, reads team members from SharedPreferences, starts the
 * loads and wires the listeners. The presenter answers through the HuoKuanDetailsContact.View
 * callbacks below, which fill three adapters and stop the refresh spinners. The filters
 * analysisRoll, keyword and year_month are fields shared by every reload path. Two entry dialogs
 * share one customer-picker activity, and dialogType records which dialog opened last so search
 * results and the picked customer return to it.
 */
package com.selletec.xhhelper.module.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selletec.xhhelper.R;
import com.selletec.xhhelper.base.BaseFragment;
import com.selletec.xhhelper.module.activity.ChoosePersonActivity;
import com.selletec.xhhelper.module.activity.YingShouDetailsActivity;
import com.selletec.xhhelper.module.adapter.YiShouAdapter;
import com.selletec.xhhelper.module.adapter.YingShouAdapter;
import com.selletec.xhhelper.module.adapter.YingShouAdapter2;
import com.selletec.xhhelper.module.bean.CustomerBean;
import com.selletec.xhhelper.module.bean.GongYingSearchBean;
import com.selletec.xhhelper.module.bean.RoleBean;
import com.selletec.xhhelper.module.bean.YiShouBean;
import com.selletec.xhhelper.module.bean.YingShouBean;
import com.selletec.xhhelper.module.contact.HuoKuanDetailsContact;
import com.selletec.xhhelper.module.dialogs.AddZhangKuanDialog;
import com.selletec.xhhelper.module.dialogs.ChangePersonPopWindow;
import com.selletec.xhhelper.module.dialogs.ShouKuanDialog;
import com.selletec.xhhelper.module.presenter.HuoKuanDetailsPresenter;
import com.selletec.xhhelper.utils.TimeUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class HuoKuanDetailsFragment extends BaseFragment<HuoKuanDetailsPresenter> implements HuoKuanDetailsContact.View {

    /**
     * Holds yingShouAdapter, which is filled from getLoanExpiredList; tapping mDaoqishouTv
     * collapses or expands it.
     */
    @BindView(R.id.daoqi_rv)
    RecyclerView mDaoqiRv;
    @BindView(R.id.yingshou_change)
    ImageView mYingshouChange;
    @BindView(R.id.yingshou_add)
    ImageView mYingshouAdd;
    @BindView(R.id.yingshou_create)
    ImageView mYingshouCreate;
    @BindView(R.id.daoqishou_tv)
    TextView mDaoqishouTv;
    /**
     * Only one of the two refresh containers is visible for a given type, but both share
     * onRefreshLoadMoreListener and both are finished on every yingshou callback.
     */
    @BindView(R.id.smart_refresh_view)
    SmartRefreshLayout mSmartRefreshView;
    @BindView(R.id.normal_time)
    TextView mNormalTime;
    @BindView(R.id.yishou_tv_time)
    TextView mYishouTvTime;
    @BindView(R.id.yishou_rv)
    RecyclerView mYishouRv;
    @BindView(R.id.yishou_edit)
    EditText mYishouEdit;
    @BindView(R.id.yishou_data)
    LinearLayout mYishouData;
    @BindView(R.id.weidaoqishou_tv)
    TextView mWeidaoqishouTv;
    /**
     * Holds yingShouAdapter2, which is filled from getLoanList; mWeidaoqishouTv toggles it.
     */
    @BindView(R.id.weidaoaqi_rv)
    RecyclerView mWeidaoaqiRv;
    @BindView(R.id.smart_refresh_view2)
    SmartRefreshLayout mSmartRefreshView2;
    @BindView(R.id.ll_expire)
    LinearLayout mLlExpire;
    @BindView(R.id.ll_no_expire)
    LinearLayout mLlNoExpire;
    @BindView(R.id.yingshou_scroll)
    NestedScrollView mYingshouScroll;
    @BindView(R.id.daoqi_tv)
    TextView mDaoqiTv;
    @BindView(R.id.weidaoaqi_tv)
    TextView mWeidaoaqiTv;

    /**
     * Built once in initView from roleBeans and anchored to mYingshouChange; showChangePerson
     * replaces its listener on every open.
     */
    private ChangePersonPopWindow changePersonPopWindow;
    /**
     * Parsed from the "teamData" entry of the "team" preferences; Gson yields null when that entry
     * was never stored.
     */
    private List<RoleBean> roleBeans;
    /**
     * Built in initTimeClick, which runs before initListener, so the picker exists by the time
     * mYishouTvTime can be clicked.
     */
    private TimePickerView pvTime;
    private YingShouAdapter yingShouAdapter;
    private YingShouAdapter2 yingShouAdapter2;
    private YiShouAdapter yiShouAdapter;
    //1显示mSmartRefreshView，否则显示mSmartRefreshView2
    private int type;
    //展示列表类型，1应收款，其他应付款
    private int shou_type;
    //查询的下属用户id，空为全部
    private String analysisRoll = "";
    //已收列表搜索关键字
    private String keyword = "";
    //根据时间查询
    private String year_month = "";
    //负责人的下属
    private int user = 100000;
    //创建应收应付还是添加账期 1创建  2添加
    private int dialogType = 1;
    //应收操作弹框
    private ShouKuanDialog shouKuanDialog;
    //添加账款弹框
    private AddZhangKuanDialog addZhangKuanDialog;

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_huokuandetails;
    }

    /**
     * initView reads the arguments back under the same keys. For example, newInstance(1, 1) gives
     * the receivable labels in the first refresh container, and newInstance(2, 0) gives the
     * payable labels in the second.
     */
    public static HuoKuanDetailsFragment newInstance(int shouType, int type) {
        HuoKuanDetailsFragment huoKuanDetailsFragment = new HuoKuanDetailsFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("shouType", shouType);
        bundle.putInt("type", type);
        huoKuanDetailsFragment.setArguments(bundle);
        return huoKuanDetailsFragment;
    }

    /**
     * The order matters: initTimeClick creates pvTime, and initView reads the arguments and
     * creates the three adapters that initListener then attaches item-click listeners to.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initTimeClick();
        initView();
        initListener();
    }

    private void initView() {
        // Expects the bundle from newInstance. A missing key reads as 0, which takes the else
        // branch of both checks below.
        Bundle arguments = getArguments();
        /**
         * 展示列表类型，1应收款，其他应付款
         */
        shou_type = arguments.getInt("shouType");
        /**
         * 1显示mSmartRefreshView，否则显示mSmartRefreshView2
         */
        type = arguments.getInt("type");

        // Load-more is off on both layouts, so only pull-to-refresh reaches the listener and its
        // empty onLoadMore never runs.
        mSmartRefreshView.setEnableLoadMore(false);
        mSmartRefreshView.setDragRate(1);
        mSmartRefreshView.setHeaderHeight(50);
        mSmartRefreshView.setOnRefreshLoadMoreListener(onRefreshLoadMoreListener);
        mSmartRefreshView2.setEnableLoadMore(false);
        mSmartRefreshView2.setDragRate(1);
        mSmartRefreshView2.setHeaderHeight(50);
        mSmartRefreshView2.setOnRefreshLoadMoreListener(onRefreshLoadMoreListener);
        if (type == 1) {
            mSmartRefreshView.setVisibility(View.VISIBLE);
            mSmartRefreshView2.setVisibility(View.GONE);
        } else {
            mSmartRefreshView2.setVisibility(View.VISIBLE);
            mSmartRefreshView.setVisibility(View.GONE);
        }
        // Only shou_type 1 shows the person switcher. In both branches mYingshouAdd and
        // mYingshouCreate end up GONE, so their click listeners fire only if another path makes
        // them visible.
        if (shou_type == 1) {
            mDaoqishouTv.setText("到期应收");
            mWeidaoqishouTv.setText("未到期应收");
            mYingshouChange.setVisibility(View.VISIBLE);
            mYingshouCreate.setImageResource(R.mipmap.yingshou_icon);
            mYingshouCreate.setVisibility(View.GONE);
            mYingshouAdd.setVisibility(View.GONE);
        } else {
            mDaoqishouTv.setText("到期应付");
            mWeidaoqishouTv.setText("未到期应付");
            mYingshouChange.setVisibility(View.GONE);
            mYingshouAdd.setVisibility(View.GONE);
            mYingshouCreate.setVisibility(View.GONE);
            mYingshouCreate.setImageResource(R.mipmap.yingfu_icon);
        }
        //获取团队数据
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("team", Context.MODE_PRIVATE);
        // A null default means a missing entry produces a null roleBeans, which is still handed to
        // the pop window.
        String teamData = sharedPreferences.getString("teamData", null);
        roleBeans = new Gson().fromJson(teamData, new TypeToken<List<RoleBean>>() {
        }.getType());

        changePersonPopWindow = new ChangePersonPopWindow(getActivity(), roleBeans, mYingshouChange);
        /**
         * 1.考虑应收应付的区分
         */
        if (shou_type == 1) {
            // onResume issues these same requests right after onActivityCreated, so the lists are
            // requested on creation and again on every return.
            mPresenter.yingshouData(analysisRoll);
            mPresenter.yishouData(analysisRoll, keyword, year_month);
        } else {
            mPresenter.yingfuData();
            mPresenter.yifuData();
        }
        // All three adapters share the item_yingshou layout and receive shou_type. Each gets an
        // empty-state view that is shown while its data is empty.
        yingShouAdapter = new YingShouAdapter(R.layout.item_yingshou, shou_type);
        yingShouAdapter.setEmptyView(getEmptyView("暂无数据", 17));
        mDaoqiRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        mDaoqiRv.setAdapter(yingShouAdapter);

        yingShouAdapter2 = new YingShouAdapter2(R.layout.item_yingshou, shou_type);
        yingShouAdapter2.setEmptyView(getEmptyView("暂无数据", 17));
        mWeidaoaqiRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        mWeidaoaqiRv.setAdapter(yingShouAdapter2);

        yiShouAdapter = new YiShouAdapter(R.layout.item_yingshou, shou_type);
        yiShouAdapter.setEmptyView(getEmptyView("暂无数据", 17));
        mYishouRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        mYishouRv.setAdapter(yiShouAdapter);
    }

    /**
     * Reloads with whatever analysisRoll, keyword and year_month currently hold, so the lists
     * match the filters each time the fragment becomes visible again.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (shou_type == 1) {
            mPresenter.yingshouData(analysisRoll);
            mPresenter.yishouData(analysisRoll, keyword, year_month);
        } else {
            mPresenter.yingfuData();
            mPresenter.yifuData();
        }
    }

    private void initListener() {
        // The list's own visibility is the toggle state: a visible list is hidden and gets the
        // right arrow, and a hidden one is shown with the down arrow.
        mDaoqishouTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mDaoqiRv.getVisibility() == View.VISIBLE) {
                    mDaoqiRv.setVisibility(View.GONE);
                    Drawable drawable = getResources().getDrawable(R.mipmap.arrow_right_icon);
                    mDaoqishouTv.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                } else {
                    mDaoqiRv.setVisibility(View.VISIBLE);
                    Drawable drawable = getResources().getDrawable(R.mipmap.arrow_down_black);
                    mDaoqishouTv.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                }
            }
        });
        mWeidaoqishouTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mWeidaoaqiRv.getVisibility() == View.VISIBLE) {
                    mWeidaoaqiRv.setVisibility(View.GONE);
                    Drawable drawable = getResources().getDrawable(R.mipmap.arrow_right_icon);
                    mWeidaoqishouTv.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                } else {
                    mWeidaoaqiRv.setVisibility(View.VISIBLE);
                    Drawable drawable = getResources().getDrawable(R.mipmap.arrow_down_black);
                    mWeidaoqishouTv.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                }
            }
        });

        //time选择
        mYishouTvTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the picker; its onTimeSelect callback in initTimeClick sets year_month and
                // reloads.
                pvTime.show();
            }
        });
        //清除时间条件重新查询
        mNormalTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Resets the label and the date filter before reloading. The payable path calls
                // yifuData without arguments, so the cleared filter only affects yishouData.
                mYishouTvTime.setText("选择时间");
                year_month = "";
                if (shou_type == 1) {
                    mPresenter.yishouData(analysisRoll, keyword, year_month);
                } else {
                    mPresenter.yifuData();
                }
            }
        });

        //已收回款客户搜索
        mYishouEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                /*判断是否是搜索键*/
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // The keyword is taken only on the IME search action, not on every keystroke,
                    // so editing the text alone does not change the query.
                    keyword = mYishouEdit.getText().toString();
                    if (shou_type == 1) {
                        mPresenter.yishouData(analysisRoll, keyword, year_month);
                    } else {
                        mPresenter.yifuData();
                    }
                    // Returning true consumes the search action. Any other action returns false so
                    // the default editor handling still runs.
                    return true;
                }
                return false;
            }
        });

        /**应收操作*/
        mYingshouCreate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showShouKuanDialog();
            }
        });
        /**切换人员*/
        mYingshouChange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showChangePerson();
            }
        });
        /**添加账款*/
        mYingshouAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showAddDialog();
            }
        });

        yingShouAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The cast matches this adapter's element type; the second adapter casts to
                // LoanListBean. The extras keys must match what YingShouDetailsActivity reads,
                // including "shou_Type" with a capital T, which differs from the "shou_type" key
                // sent to ChoosePersonActivity.
                YingShouBean.LoanExpiredListBean data = (YingShouBean.LoanExpiredListBean) adapter.getData().get(position);
                Intent intent = new Intent(getActivity(), YingShouDetailsActivity.class);
                intent.putExtra("id", data.getId());
                intent.putExtra("user", analysisRoll);
                intent.putExtra("shou_Type", shou_type);
                startActivity(intent);
            }
        });
        yingShouAdapter2.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                YingShouBean.LoanListBean data = (YingShouBean.LoanListBean) adapter.getData().get(position);
                Intent intent = new Intent(getActivity(), YingShouDetailsActivity.class);
                intent.putExtra("id", data.getId());
                intent.putExtra("user", analysisRoll);
                intent.putExtra("shou_Type", shou_type);
                startActivity(intent);
            }
        });
    }

    /*应收弹框*/
    private void showShouKuanDialog() {
        // Set before the dialog exists so that searchKeHuSuccess, searchSuccess and
        // onActivityResult route to shouKuanDialog. A new dialog instance replaces the field on
        // every open.
        dialogType = 1;
        shouKuanDialog = new ShouKuanDialog(getActivity(), shou_type);
        shouKuanDialog.show();
        // Runs after show() so getWindow has a window to change. The transparent background,
        // cleared focus flags and resize mode let the dialog's text fields take the keyboard,
        // which starts hidden.
        shouKuanDialog.getWindow().setBackgroundDrawable(null);
        shouKuanDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        shouKuanDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        shouKuanDialog.setOnShouKuanListener(new ShouKuanDialog.OnShouKuanListener() {
            @Override
            public void clientData() {
                // The chosen customer comes back later through onActivityResult, not through this
                // callback.
                choosePerson();
            }

            @Override
            public void sure(int id, String keyWord, String time, String money) {
                /**应收还是应付*/
                if (shou_type == 1) {
                    mPresenter.shouKuan(id, keyWord, time, money);
                } else {
                    mPresenter.fukuan(id, keyWord, time, money);
                }
                shouKuanDialog.dismiss();
            }
        });
    }


    /**
     * Request code 1 and the result code 100 are the pair onActivityResult checks. dialog_type
     * tells the picker which dialog asked.
     */
    private void choosePerson() {
        Intent intent = new Intent(getActivity(), ChoosePersonActivity.class);
        intent.putExtra("shou_type", shou_type);
        intent.putExtra("dialog_type", dialogType);
        startActivityForResult(intent, 1);
    }

    private void showAddDialog() {
        // Switches routing to addZhangKuanDialog for search results and the picked customer.
        dialogType = 2;
        addZhangKuanDialog = new AddZhangKuanDialog(getActivity(),shou_type);
        addZhangKuanDialog.show();
        addZhangKuanDialog.getWindow().setBackgroundDrawable(null);
        addZhangKuanDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        addZhangKuanDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        addZhangKuanDialog.setOnAddZhangKuanListener(new AddZhangKuanDialog.OnAddZhangKuanListener() {
            @Override
            public void clientData() {
                choosePerson();
            }

            @Override
            public void sure(int id, String keyWord, String time, String money) {
                // On the receivable path createYiShou receives only id, time and money. The
                // payable path also passes keyWord.
                if (shou_type == 1) {
                    mPresenter.createYiShou(id, time, money);
                } else {
                    mPresenter.createYingfu(id, keyWord, time, money);
                }
                addZhangKuanDialog.dismiss();
            }
        });
    }

    /**
     * Passes the current user value to the pop window before attaching a fresh listener that
     * updates the filters.
     */
    private void showChangePerson() {
        changePersonPopWindow.show();
        changePersonPopWindow.setUserId(user);
        changePersonPopWindow.setChangePersonListener(new ChangePersonPopWindow.ChangePersonListener() {
            @Override
            public void getPersonData(int userid) {
                user = userid;
                analysisRoll = String.valueOf(userid);
                if (type == 1) {
                    mPresenter.yingshouData(analysisRoll);
                } else {
                    mPresenter.yishouData(analysisRoll, keyword, year_month);
                }
                changePersonPopWindow.dismiss();
            }

            @Override
            public void getAllData(String roles) {
                user = 10000;
                analysisRoll = "";
                if (type == 1) {
                    mPresenter.yingshouData(analysisRoll);
                } else {
                    mPresenter.yishouData(analysisRoll, keyword, year_month);
                }
                changePersonPopWindow.dismiss();
            }
        });
    }

    /**
     * Shared by both refresh layouts. A pull reloads both lists for the current shou_type, and
     * only the yingshou callbacks end the spinner.
     */
    private OnRefreshLoadMoreListener onRefreshLoadMoreListener = new OnRefreshLoadMoreListener() {
        @Override
        public void onRefresh(@NonNull RefreshLayout refreshLayout) {
            if (shou_type == 1) {
                mPresenter.yingshouData(analysisRoll);
                mPresenter.yishouData(analysisRoll, keyword, year_month);
            } else {
                mPresenter.yingfuData();
                mPresenter.yifuData();
            }
        }

        @Override
        public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

        }
    };

    @Override
    public HuoKuanDetailsPresenter initPresenter() {
        return new HuoKuanDetailsPresenter();
    }

    /**
     * Loading indicators and generic errors from the presenter are ignored here; failures appear
     * only through the toasts of the specific Fail callbacks.
     */
    @Override
    public void showDialog() {

    }

    @Override
    public void hideDialog() {

    }

    @Override
    public void showError(String message) {

    }

    /**
     * Finishes both layouts because the callback does not track which one started the refresh;
     * finishing the hidden one is harmless. A null list leaves that adapter's previous rows in
     * place.
     */
    @Override
    public void yingshouSuccess(YingShouBean yingShouBean) {
        mSmartRefreshView.finishRefresh();
        mSmartRefreshView2.finishRefresh();
        if (yingShouBean != null) {
            if (yingShouBean.getLoanExpiredList() != null) {
                yingShouAdapter.setNewData(yingShouBean.getLoanExpiredList());
            }
            if (yingShouBean.getLoanList() != null) {
                yingShouAdapter2.setNewData(yingShouBean.getLoanList());
            }
        }
    }

    @Override
    public void yingshouFail(String message) {
        mSmartRefreshView.finishRefresh();
        mSmartRefreshView2.finishRefresh();
        toast(message);
    }

    @Override
    public void yishouSuccess(List<YiShouBean> yiShouBeans) {
        if (yiShouBeans != null) {
            yiShouAdapter.setNewData(yiShouBeans);
        }
    }

    @Override
    public void yishouFail(String message) {
        toast(message);
    }

    @Override
    public void searchKeHuSuccess(List<CustomerBean> data) {
        if (data != null) {
            if (dialogType == 1) {
                shouKuanDialog.addKeHuData(data);
            } else {
                addZhangKuanDialog.addKeHuData(data);
            }
        }
    }

    @Override
    public void searchSuccess(List<GongYingSearchBean> data) {
        if (data != null) {
            if (dialogType == 1) {
                shouKuanDialog.addSearchData(data);
            } else {
                addZhangKuanDialog.addSearchData(data);
            }
        }
    }

    @Override
    public void searchFail(String message) {
        toast(message);
    }

    @Override
    public void createSuccess(String message) {
        toast(message);
    }

    @Override
    public void createFail(String message) {
        toast(message);
    }

    @Override
    public void shouKuanSuccess(String message) {
        toast(message);
    }

    @Override
    public void shouKuanFail(String message) {
        toast(message);
    }


    /**
     * Limits the picker to 2000-01-01 through 2100-12-31 and starts it on today. Calendar months
     * are zero-based, so 0 is January and 11 is December.
     */
    private void initTimeClick() {
        //时间选择器
        //时间选择初始化设置
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        Calendar startDate = Calendar.getInstance();
        startDate.set(2000, 0, 1);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2100, 11, 31);
        pvTime = new TimePickerBuilder(getActivity(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // Whatever string TimeUtils.getTime produces becomes both the visible label and
                // the year_month filter passed to yishouData.
                String time = TimeUtils.getTime(date);
                mYishouTvTime.setText(time);
                year_month = time;
                if (shou_type == 1) {
                    mPresenter.yishouData(analysisRoll, keyword, year_month);
                } else {
                    mPresenter.yifuData();
                }
            }
        }).setDate(selectedDate).setRangDate(startDate, endDate)
                .setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
                    @Override
                    public void onTimeSelectChanged(Date date) {
                        Log.i("pvTime", "onTimeSelectChanged");
                    }
                })
                .setType(new boolean[]{true, true, true, false, false, false})//年月日
                .isDialog(true)//是否显示为对话框样式
                .addOnCancelClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Log.i("pvTime", "onCancelClickListener");
                    }
                })
                .setItemVisibleCount(5)
                .setLineSpacingMultiplier(2.0f)
                .isAlphaGradient(true)//是否开启透明度渐变
                .build();

        // The dialog is only looked up after build(), and the null checks skip the layout changes
        // if the picker did not create a dialog or window.
        Dialog mDialog = pvTime.getDialog();
        if (mDialog != null) {
            // Stretches the picker container to full width at the bottom with no side margins, so
            // it looks like a bottom sheet.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            pvTime.getDialogContainerLayout().setLayoutParams(params);
            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                // Dims the screen behind the picker to 30 percent.
                dialogWindow.setDimAmount(0.3f);
            }
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only on request code 1 with result code 100, the pair started in choosePerson. An
        // absent "id" extra reads as 0.
        if (data != null) {
            if (requestCode == 1) {
                if (resultCode == 100) {
                    String name = data.getStringExtra("name");
                    int id = data.getIntExtra("id", 0);
                    /**客户id*/
                    if (dialogType == 1) {
                        shouKuanDialog.upDateView(name, id);
                    } else {
                        addZhangKuanDialog.upDateView(name, id);
                    }
                }
            }
        }
    }
}
