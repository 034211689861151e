/*
 * This activity shows payment accounts in one of two modes, chosen by the "shou_Type" intent
 * extra: mode 1 uses the receivable labels, icon and presenter calls, and any other value uses the
 * payable ones. The first panel has an expired list and an unexpired list, and the second panel
 * has a list of settled entries; a ViewPager with two HuoKuanDetailsFragment tabs is set up beside
 * them. initData sets up the views, loads the team roles for a person filter and asks the
 * presenter for both lists; the presenter answers through the View callbacks, which fill the three
 * adapters. The fields analysisRoll, keyword and year_month hold the current filter and are sent
 * again on every reload, type records which panel is showing, and dialogType records which entry
 * dialog was opened last, so shared callbacks reach that dialog. Dialog submissions go to the
 * presenter, and createSuccess reloads both lists.
 */
package com.selletec.xhhelper.module.activity;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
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

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selletec.xhhelper.R;
import com.selletec.xhhelper.base.BaseActivity;
import com.selletec.xhhelper.module.adapter.ViewPagerAdapterTab;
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
import com.selletec.xhhelper.module.fragment.HuoKuanDetailsFragment;
import com.selletec.xhhelper.module.presenter.HuoKuanDetailsPresenter;
import com.selletec.xhhelper.utils.TimeUtils;
import com.selletec.xhhelper.widget.TopBar;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * The presenter is created through initPresenter and reports back through the
 * HuoKuanDetailsContact.View methods below.
 */
public class HuoKuanDetailsActivity extends BaseActivity<HuoKuanDetailsPresenter> implements HuoKuanDetailsContact.View {

    @BindView(R.id.topBar)
    TopBar mTopBar;
    @BindView(R.id.yingshou_tv)
    TextView mYingshouTv;
    @BindView(R.id.yingshou_v)
    View mYingshouV;
    @BindView(R.id.yingshou_change)
    ImageView mYingshouChange;
    @BindView(R.id.yingshou_create)
    ImageView mYingshouCreate;
    @BindView(R.id.yingshou_add)
    ImageView mYingshouAdd;
    @BindView(R.id.yingshou_l)
    LinearLayout mYingshouL;
    @BindView(R.id.daoqishou_tv)
    TextView mDaoqishouTv;
    @BindView(R.id.daoqi_rv)
    RecyclerView mDaoqiRv;
    @BindView(R.id.weidaoqishou_tv)
    TextView mWeidaoqishouTv;
    @BindView(R.id.weidaoaqi_rv)
    RecyclerView mWeidaoaqiRv;
    @BindView(R.id.ll_expire)
    LinearLayout mLlExpire;
    @BindView(R.id.ll_no_expire)
    LinearLayout mLlNoExpire;
    @BindView(R.id.yishou_tv)
    TextView mYishouTv;
    @BindView(R.id.yishou_v)
    View mYishouV;
    @BindView(R.id.yishou_tv_time)
    TextView mYishouTvTime;
    @BindView(R.id.yishou_edit)
    EditText mYishouEdit;
    @BindView(R.id.yishou_rv)
    RecyclerView mYishouRv;
    @BindView(R.id.yishou_l)
    LinearLayout mYishouL;
    @BindView(R.id.tab_l)
    LinearLayout mTabL;
    @BindView(R.id.tablayout)
    TabLayout mTablayout;
    @BindView(R.id.vp_view)
    ViewPager mVpView;
    @BindView(R.id.yishou_data)
    LinearLayout mYishouData;
    @BindView(R.id.yingshou_scroll)
    NestedScrollView mYingshouScroll;

    /**
     * Fills the expired list in mDaoqiRv from getLoanExpiredList.
     */
    private YingShouAdapter yingShouAdapter;
    /**
     * Fills the unexpired list in mWeidaoaqiRv from getLoanList.
     */
    private YingShouAdapter2 yingShouAdapter2;
    private YiShouAdapter yiShouAdapter;
    /**
     * Built again on each tap of mYishouTvTime in initTimeClick; the previous instance is
     * replaced.
     */
    private TimePickerView pvTime;
    private ChangePersonPopWindow changePersonPopWindow;
    /**
     * Parsed from the "teamData" JSON in initData and handed to changePersonPopWindow.
     */
    private List<RoleBean> roleBeans;
    /**
     * Person filter sent to the mode-1 list requests. An empty string means no single person is
     * picked; getPersonData sets it to the chosen id in decimal, and getAllData clears it.
     */
    private String analysisRoll = "";
    /**
     * Taken from mYishouEdit only when the keyboard's search action fires.
     */
    private String keyword = "";
    /**
     * Empty until a date is picked, then the exact text TimeUtils.getTime returned for that date.
     */
    private String year_month = "";
    private ShouKuanDialog shouKuanDialog;
    private AddZhangKuanDialog addZhangKuanDialog;

    /**
     * Passed to the popup through setUserId on each open; getPersonData stores the picked id here
     * and getAllData sets it to 10000.
     */
    private int user = 100000;
    /**
     * 1 while the first panel is showing and 2 after mYishouL is tapped; showChangePerson reloads
     * only the list for this panel.
     */
    private int type = 1;

    /**
     * Read once from the intent with a default of 0. Each check compares it with 1, so 0 or any
     * other value takes the payable branch.
     */
    private int shou_type;

    /**
     * Set before a dialog is built and read by searchKeHuSuccess, searchSuccess and
     * onActivityResult. Routing relies on the dialog for the current value having been created.
     */
    private int dialogType = 1; //1：收款  2：记账
    private ViewPagerAdapterTab viewPagerAdapter;
    /**
     * Kept in the same order as tabTitle, so page 0 pairs with the first title and page 1 with the
     * second.
     */
    private List<Fragment> mFragment = new ArrayList<>();
    private List<String> tabTitle = new ArrayList<>();

    @Override
    protected HuoKuanDetailsPresenter initPresenter() {
        return new HuoKuanDetailsPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_huo_kuan_details;
    }

    @Override
    protected void initData() {

        // The key is "shou_Type" with a capital T; choosePerson sends the lowercase "shou_type" to
        // the next screen.
        shou_type = getIntent().getIntExtra("shou_Type", 0);

        // Each fragment gets the mode and its list index, 1 then 2, matching the two titles added
        // below.
        mFragment.add(HuoKuanDetailsFragment.newInstance(shou_type, 1));
        mFragment.add(HuoKuanDetailsFragment.newInstance(shou_type, 2));
        // Only mode 1 shows mYingshouChange, so the person filter popup can be opened in this mode
        // alone.
        if (shou_type == 1) {
            tabTitle.add("应收列表");
            tabTitle.add("已收列表");
            mTopBar.setTitle("应收货款");
            mYingshouTv.setText("应收列表");
            mYishouTv.setText("已收列表");
            mDaoqishouTv.setText("到期应收");
            mWeidaoqishouTv.setText("未到期应收");

            mYingshouChange.setVisibility(View.VISIBLE);
            mYingshouCreate.setImageResource(R.mipmap.yingshou_icon);
        } else {
            tabTitle.add("应付列表");
            tabTitle.add("已付列表");
            mTopBar.setTitle("应付货款");
            mYingshouTv.setText("应付列表");
            mYishouTv.setText("已付列表");
            mDaoqishouTv.setText("到期应付");
            mWeidaoqishouTv.setText("未到期应付");

            mYingshouChange.setVisibility(View.GONE);
            mYingshouCreate.setImageResource(R.mipmap.yingfu_icon);
        }

        viewPagerAdapter = new ViewPagerAdapterTab(getSupportFragmentManager(), mFragment, tabTitle);
        mVpView.setAdapter(viewPagerAdapter);

        // The tabs are built from the pager adapter, so their labels come from the tabTitle list
        // passed to it.
        mTablayout.setupWithViewPager(mVpView);

        // If "teamData" was never stored, getString returns null and Gson's fromJson gives null,
        // so roleBeans may be null here.
        SharedPreferences sp = getSharedPreferences("team", MODE_PRIVATE);
        String teamData = sp.getString("teamData", null);
        roleBeans = new Gson().fromJson(teamData, new TypeToken<List<RoleBean>>() {
        }.getType());
        // mYingshouChange is passed in along with the roles.
        changePersonPopWindow = new ChangePersonPopWindow(this, roleBeans, mYingshouChange);

        // At start analysisRoll, keyword and year_month are all empty, so mode 1 asks for the
        // unfiltered lists. The payable calls take no arguments, so the filters never reach them.
        if (shou_type == 1) {
            mPresenter.yingshouData(analysisRoll);
            mPresenter.yishouData(analysisRoll, keyword, year_month);
        } else {
            mPresenter.yingfuData();
            mPresenter.yifuData();
        }

        // All three adapters share the item_yingshou row layout and get the mode so they can
        // adjust each row.
        yingShouAdapter = new YingShouAdapter(R.layout.item_yingshou, shou_type);
        mDaoqiRv.setLayoutManager(new LinearLayoutManager(this));
        mDaoqiRv.setAdapter(yingShouAdapter);

        yingShouAdapter2 = new YingShouAdapter2(R.layout.item_yingshou, shou_type);
        mWeidaoaqiRv.setLayoutManager(new LinearLayoutManager(this));
        mWeidaoaqiRv.setAdapter(yingShouAdapter2);

        yiShouAdapter = new YiShouAdapter(R.layout.item_yingshou, shou_type);
        mYishouRv.setLayoutManager(new LinearLayoutManager(this));
        mYishouRv.setAdapter(yiShouAdapter);
    }

    @Override
    protected void initListener() {
        mTopBar.setLeftButtonListener(R.mipmap.back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Selects the first panel: its title and underline take the accent color, the other header
        // returns to the normal colors, and the scroll view replaces the settled-entries block.
        mYingshouL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                type = 1;
                mYingshouTv.setTextColor(Color.parseColor("#0099ff"));
                mYingshouV.setBackgroundColor(Color.parseColor("#0099ff"));

                mYishouTv.setTextColor(Color.parseColor("#333333"));
                mYishouV.setBackgroundColor(Color.parseColor("#ffffff"));

                mYingshouScroll.setVisibility(View.VISIBLE);
                mYishouData.setVisibility(View.GONE);

            }
        });

        // Mirror of the handler above for the second panel; setting type to 2 makes a later person
        // change reload the settled list.
        mYishouL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                type = 2;

                mYishouTv.setTextColor(Color.parseColor("#0099ff"));
                mYishouV.setBackgroundColor(Color.parseColor("#0099ff"));

                mYingshouTv.setTextColor(Color.parseColor("#333333"));
                mYingshouV.setBackgroundColor(Color.parseColor("#ffffff"));

                mYishouData.setVisibility(View.VISIBLE);
                mYingshouScroll.setVisibility(View.GONE);


            }
        });

        // Tapping a section title collapses or expands its list, whatever the list's current
        // state.
        mDaoqishouTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mDaoqiRv.getVisibility() == View.VISIBLE) {
                    mDaoqiRv.setVisibility(View.GONE);
                } else {
                    mDaoqiRv.setVisibility(View.VISIBLE);
                }
            }
        });

        mWeidaoqishouTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mWeidaoaqiRv.getVisibility() == View.VISIBLE) {
                    mWeidaoaqiRv.setVisibility(View.GONE);
                } else {
                    mWeidaoaqiRv.setVisibility(View.VISIBLE);
                }
            }
        });

        mYishouTvTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                initTimeClick();
            }
        });

        // Only IME_ACTION_SEARCH is handled. Returning true consumes the action, and any other
        // action returns false so the default editor handling still runs.
        mYishouEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // The mode-1 request sends the new keyword together with the current person and
                // month; yifuData takes no filter.
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    keyword = mYishouEdit.getText().toString();
                    if (shou_type == 1) {
                        mPresenter.yishouData(analysisRoll, keyword, year_month);
                    } else {
                        mPresenter.yifuData();
                    }
                    return true;
                }
                return false;
            }
        });

        // mYingshouCreate opens the collect/pay dialog, and mYingshouAdd below opens the
        // bookkeeping dialog; both set dialogType before they build.
        mYingshouCreate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showShouKuanDialog();
            }
        });

        mYingshouChange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showChangePerson();
            }
        });

        mYingshouAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showAddDialog();
            }
        });

        // The cast depends on this adapter holding LoanExpiredListBean rows from yingshouSuccess.
        // The detail screen gets the row id, the current person filter under "user", and the mode.
        yingShouAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                YingShouBean.LoanExpiredListBean bean = (YingShouBean.LoanExpiredListBean) adapter.getData().get(position);
                Intent intent = new Intent(HuoKuanDetailsActivity.this, YingShouDetailsActivity.class);
                intent.putExtra("id", bean.getId());
                intent.putExtra("user", analysisRoll);
                intent.putExtra("shou_Type", shou_type);
                startActivity(intent);
            }
        });

        // Same as above for the unexpired list, whose rows are LoanListBean.
        yingShouAdapter2.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                YingShouBean.LoanListBean bean = (YingShouBean.LoanListBean) adapter.getData().get(position);
                Intent intent = new Intent(HuoKuanDetailsActivity.this, YingShouDetailsActivity.class);
                intent.putExtra("id", bean.getId());
                intent.putExtra("user", analysisRoll);
                intent.putExtra("shou_Type", shou_type);
                startActivity(intent);
            }
        });

    }

    /**
     * dialogType is set first, so customer search results and the chosen person are delivered to
     * this dialog.
     */
    private void showShouKuanDialog() {
        dialogType = 1;
        shouKuanDialog = new ShouKuanDialog(this, shou_type);
        shouKuanDialog.show();
        // A null background drops the window's default frame. Clearing FLAG_NOT_FOCUSABLE and
        // FLAG_ALT_FOCUSABLE_IM lets the dialog's inputs take focus and open the keyboard. The
        // soft input mode keeps the keyboard closed when the dialog opens and resizes the window
        // when it appears.
        shouKuanDialog.getWindow().setBackgroundDrawable(null);
        shouKuanDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        shouKuanDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        shouKuanDialog.setOnShouKuanListener(new ShouKuanDialog.OnShouKuanListener() {
            @Override
            public void clientData() {
                choosePerson();
            }

            // The mode picks shouKuan or fukuan. The dialog closes at once, without waiting for
            // the request; shouKuanSuccess only shows a toast and does not reload the lists.
            @Override
            public void sure(int id, String signTime, String amount, String skRemark) {
                if (shou_type == 1) {
                    mPresenter.shouKuan(id, signTime, amount, skRemark);
                } else {
                    mPresenter.fukuan(id, signTime, amount, skRemark);
                }
                shouKuanDialog.dismiss();
            }
        });
    }

    /**
     * Request code 1 matches the check in onActivityResult. The dialog type is sent so the picker
     * knows which dialog asked.
     */
    private void choosePerson() {
        Intent intent = new Intent(HuoKuanDetailsActivity.this, ChoosePersonActivity.class);
        intent.putExtra("shou_type", shou_type);
        intent.putExtra("dialog_type", dialogType);
        startActivityForResult(intent, 1);
    }

    private void showAddDialog() {
        dialogType = 2;
        addZhangKuanDialog = new AddZhangKuanDialog(this, shou_type);
        addZhangKuanDialog.show();
        addZhangKuanDialog.getWindow().setBackgroundDrawable(null);
        addZhangKuanDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        addZhangKuanDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        addZhangKuanDialog.setOnAddZhangKuanListener(new AddZhangKuanDialog.OnAddZhangKuanListener() {
            @Override
            public void clientData() {
                choosePerson();
            }

            // In mode 1 createYiShou is called without createTime; the payable call passes it on.
            // Both paths report through createSuccess or createFail.
            @Override
            public void sure(int id, String createTime, String amount, String remark) {
                if (shou_type == 1) {
                    mPresenter.createYiShou(id, amount, remark);
                } else {
                    mPresenter.createYingfu(id, createTime, amount, remark);
                }
                addZhangKuanDialog.dismiss();

            }
        });
    }

    /**
     * The current selection is set after show(). The listener is attached on every open and
     * replaces the one from the last open.
     */
    private void showChangePerson() {
        changePersonPopWindow.show();
        changePersonPopWindow.setUserId(user);
        changePersonPopWindow.setChangePersonListener(new ChangePersonPopWindow.ChangePersonListener() {
            @Override
            public void getPersonData(int id) {
                // The picked id becomes both the popup selection and the string filter. Only the
                // list for the panel now showing is requested again, so the other list keeps its
                // old filter until the next reload.
                user = id;
                analysisRoll = String.valueOf(id);
                if (type == 1) {
                    mPresenter.yingshouData(analysisRoll);
                } else {
                    mPresenter.yishouData(analysisRoll, keyword, year_month);
                }
                changePersonPopWindow.dismiss();
            }

            @Override
            public void getAllData(String name) {
                // The "all" choice drops the person filter by setting analysisRoll to an empty
                // string; the name argument is not used.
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
     * Nothing is shown or hidden while the presenter is loading.
     */
    @Override
    public void showDialog() {

    }

    @Override
    public void hideDialog() {

    }

    @Override
    public void yingshouSuccess(YingShouBean yingShouBean) {
        // Each sublist is replaced only when it is non-null, so a missing part leaves that
        // adapter's previous rows on screen.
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
        toast(message);
    }


    @Override
    public void yishouSuccess(List<YiShouBean> yiShouBeans) {
        // A null result keeps the rows already shown.
        if (yiShouBeans != null) {
            yiShouAdapter.setNewData(yiShouBeans);
        }
    }

    @Override
    public void yishouFail(String message) {
        toast(message);
    }

    /**
     * Customer results go to the dialog named by dialogType.
     */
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

    /**
     * The server's message is ignored in favor of a fixed text. Both lists are then requested
     * again with the current filters so the new entry shows up.
     */
    @Override
    public void createSuccess(String message) {
        toast("操作成功");

        if (shou_type == 1) {
            mPresenter.yingshouData(analysisRoll);
            mPresenter.yishouData(analysisRoll, keyword, year_month);
        } else {
            mPresenter.yingfuData();
            mPresenter.yifuData();
        }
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
     * Builds the month picker. Calendar months count from zero, so the range is 1 January 2000 to
     * 31 December 2100, and the starting selection is the current date.
     */
    private void initTimeClick() {
        Calendar selectedDate = Calendar.getInstance();

        Calendar startDate = Calendar.getInstance();
        startDate.set(2000, 0, 1);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2100, 11, 31);


        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {

                // The picked date is formatted once; the same string is shown in mYishouTvTime and
                // kept as the year_month filter.
                String time = TimeUtils.getTime(date);
                mYishouTvTime.setText(time);

                year_month = time;

                // Mode 1 resends the person, keyword and new month; the payable request takes no
                // filter.
                if (shou_type == 1) {
                    mPresenter.yishouData(analysisRoll, keyword, year_month);
                } else {
                    mPresenter.yifuData();
                }

            }
        })
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
                    @Override
                    public void onTimeSelectChanged(Date date) {
                        Log.i("pvTime", "onTimeSelectChanged");
                    }
                })
                .setType(new boolean[]{true, true, true, false, false, false})
                .isDialog(true)//是否显示为对话框样式
                .addOnCancelClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Log.i("pvTime", "onCancelClickListener");
                    }
                }).setItemVisibleCount(5)
                .setLineSpacingMultiplier(2.0f)
                .isAlphaGradient(true)
                .build();

        // getDialog returns a dialog only because isDialog(true) was set. The container is then
        // made full width and bottom aligned with no side margins.
        Dialog mDialog = pvTime.getDialog();
        if (mDialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

            params.leftMargin = 0;
            params.rightMargin = 0;
            pvTime.getDialogContainerLayout().setLayoutParams(params);

            // The window uses the slide animation, sits at the bottom of the screen and dims the
            // content behind it by 30 percent.
            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                dialogWindow.setDimAmount(0.3f);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // An Intent result counts only for request 1 with result code 100. Any other result that
        // carries an Intent is ignored.
        if (data != null) {
            if (requestCode == 1 && resultCode == 100) {
                String name = data.getStringExtra("name");
                // If the picker sent no "id" the default is 0. name may be null if the extra is
                // missing.
                int id = data.getIntExtra("id", 0);
                if (dialogType == 1) {
                    shouKuanDialog.upDateView(name, id);
                } else {
                    addZhangKuanDialog.upDateView(name, id);
                }
            }
        } else {
            // Any result without an Intent, whatever its code, requests both lists again with the
            // current filters.
            if (shou_type == 1) {
                mPresenter.yingshouData(analysisRoll);
                mPresenter.yishouData(analysisRoll, keyword, year_month);
            } else {
                mPresenter.yingfuData();
                mPresenter.yifuData();
            }
        }
    }
}
