/*
 * Screen for setting the autoCheckOffLoanIn flag and picking team members to notify, then sending
 * both through the presenter. initData reads the amount and type from the Intent, sets the title
 * and the shown amount, and calls initView. initView asks the presenter for the member list and
 * sets up the list adapter. The members come back through teamSuccess and fill the adapter. The
 * toggle image and the select-all label change state held in this activity and in each member's
 * isSelect flag, and the top bar's save button gathers it all in save; presenter results are shown
 * as toasts.
 */
package com.selletec.xhhelper.module.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.selletec.xhhelper.R;
import com.selletec.xhhelper.base.BaseActivity;
import com.selletec.xhhelper.module.adapter.PersonAdapter;
import com.selletec.xhhelper.module.bean.ContactsBean;
import com.selletec.xhhelper.module.bean.HuoKuanSettingBean;
import com.selletec.xhhelper.module.contact.HuoKuanSettingContact;
import com.selletec.xhhelper.module.presenter.HuoKuanSettingPresenter;
import com.selletec.xhhelper.widget.TopBar;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class HuoKuanSettingActivity extends BaseActivity<HuoKuanSettingPresenter> implements HuoKuanSettingContact.View {
    @BindView(R.id.topBar)
    TopBar mTopBar;
    @BindView(R.id.weikuan_all)
    EditText mWeikuanAll;
    @BindView(R.id.dingdan_choose_yes_no)
    ImageView mDingdanChooseYesNo;
    @BindView(R.id.dingdan_out_r)
    RelativeLayout mDingdanOutR;
    @BindView(R.id.img)
    ImageView mImg;
    @BindView(R.id.tv1)
    TextView mTv1;
    @BindView(R.id.team_person_all_choose_tv)
    TextView mTeamPersonAllChooseTv;
    @BindView(R.id.team_person_rv)
    RecyclerView mTeamPersonRv;
    /**
     * Amount passed in as the "money" extra. It is only displayed in mWeikuanAll.
     */
    private String money;
    private List<ContactsBean.DataBean> commonList = new ArrayList<>();
    private PersonAdapter personAdapter;
    private int type;
    /**
     * Mirrors the selected state of mDingdanChooseYesNo. It starts false, and save sends it as it
     * stands.
     */
    private boolean autoCheckOffLoanIn = false;

    @Override
    protected HuoKuanSettingPresenter initPresenter() {
        return new HuoKuanSettingPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_huo_kuan_setting;
    }

    @Override
    protected void initData() {
        money = getIntent().getStringExtra("money");
        // A type of 1, which is also the default when the extra is missing, gives the first title.
        // Any other value gives the second.
        type = getIntent().getIntExtra("type", 1);
        if (type == 1) {
            mTopBar.setTitle("应收设置");
        } else {
            mTopBar.setTitle("应付设置");
        }
        mWeikuanAll.setText(money);
        initView();
    }

    private void initView() {
        // The member list arrives later through teamSuccess, which fills personAdapter.
        mPresenter.getMemberList(  );

        personAdapter = new PersonAdapter(R.layout.item_ku_person);
        mTeamPersonRv.setLayoutManager(new LinearLayoutManager(this));
        mTeamPersonRv.setAdapter(personAdapter);
    }

    @Override
    protected void initListener() {
        mTopBar.setLeftButtonListener(R.mipmap.back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mTopBar.setRightButtonListener("保存", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
        mDingdanChooseYesNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap flips both the image's selected state and the flag, so the two stay
                // equal.
                if (mDingdanChooseYesNo.isSelected()) {
                    autoCheckOffLoanIn = false;
                    mDingdanChooseYesNo.setSelected(false);
                } else {
                    autoCheckOffLoanIn = true;
                    mDingdanChooseYesNo.setSelected(true);
                }
            }
        });
        mTeamPersonAllChooseTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Marks every loaded member selected, and notifyDataSetChanged redraws all rows to
                // show it.
                List<ContactsBean.DataBean> data = personAdapter.getData();
                for (int i = 0; i < data.size(); i++) {
                    data.get(i).isSelect = true;
                }
                personAdapter.notifyDataSetChanged();
            }
        });
    }

    private void save() {
        // Builds one HuoKuanSettingBean per selected member, carrying only its user_id, then
        // serializes the list with Gson. With three members of which the first and third are
        // selected, the JSON array has two entries. With none selected it is "[]".
        List<HuoKuanSettingBean> list = new ArrayList<>();
        List<ContactsBean.DataBean> data = personAdapter.getData();
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).isSelect) {
                HuoKuanSettingBean huoKuanSettingBean = new HuoKuanSettingBean();
                huoKuanSettingBean.setUser_id(data.get(i).user_id);
                list.add(huoKuanSettingBean);
            }
        }
        String notifyUserIds = new Gson().toJson(list);
        mPresenter.yingShouSetting(autoCheckOffLoanIn, notifyUserIds);
    }

    @Override
    public void teamSuccess(ContactsBean bean) {
        // Clearing first means a reload replaces the old entries instead of appending to them. The
        // same commonList instance is then handed to the adapter.
        commonList.clear();
        for (ContactsBean.DataBean dataBean : bean.list) {
            commonList.add(dataBean);
        }
        personAdapter.setNewData(commonList);
    }

    @Override
    public void teamFail(String msg) {
        toast(msg);
    }

    @Override
    public void yingShouSettingSuccess(String msg) {
        toast(msg);
    }

    @Override
    public void yingShouSettingFail(String msg) {
        toast(msg);
    }
    /**
     * Left empty, so presenter requests to show or hide a dialog have no visible effect on this
     * screen.
     */
    @Override
    public void hideDialog() {

    }

    @Override
    public void showDialog() {

    }
}
