/*
 * Lets the user pick one contact from two lists and, depending on how the screen was opened,
 * either sets that contact as the account's agent or returns it to the caller. initData reads the
 * mode and any preselected contact from the intent, builds both list adapters and asks the
 * presenter for the member list. The presenter answers through success, fail and the dialog
 * methods. The bean field holds the current pick and is shared by the row click handlers, the
 * confirm button and the verification-code result. In agent mode, confirming first opens a
 * code-entry screen, and its result triggers the setAgent request.
 */
package com.selletec.xhhelper.module.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selletec.xhhelper.R;
import com.selletec.xhhelper.base.BaseActivity;
import com.selletec.xhhelper.common.AppConst;
import com.selletec.xhhelper.module.adapter.ContactListAdapter;
import com.selletec.xhhelper.module.bean.MannagerContactListBean;
import com.selletec.xhhelper.module.contact.SetAgentContact;
import com.selletec.xhhelper.module.presenter.SetAgentPresenter;
import com.selletec.xhhelper.widget.TopBar;

/**
 * function : 设置全权代理人 / 选择业务代表
 */
public class SetAgentActivity extends BaseActivity<SetAgentPresenter> implements SetAgentContact.View {

    @BindView(R.id.recy_commonused)
    RecyclerView recy_commonused;
    @BindView(R.id.recy_contact)
    RecyclerView recyContact;
    @BindView(R.id.topBar)
    TopBar topBar;
    @BindView(R.id.tv_next)
    TextView tv_next;
    @BindView(R.id.tv_select_num)
    TextView tv_select_num;
    private ContactListAdapter commonlyListAdapter;
    private ContactListAdapter contactListAdapter;
    private MannagerContactListBean.DataBean bean;
    private String type;

    @Override
    protected void initData() {
        // An empty or missing "add" extra selects agent-setting mode. Any other value selects
        // pick-and-return mode, which changes the title, the bottom bar text and what confirming
        // does.
        type = getIntent().getStringExtra("add");
        bean = (MannagerContactListBean.DataBean) getIntent().getSerializableExtra("bean");

        // A contact passed in by the caller counts as already picked, so the confirm button is
        // enabled before the list loads. setDefaultSelect highlights it later if it appears in the
        // loaded list.
        if (bean != null) {
            String name;
            if (!TextUtils.isEmpty(bean.real_name)) {
                name = bean.real_name;
            } else {
                name = bean.phone;
            }
            showBottomView(name, "确定");
        }
        mPresenter.member_list();
        spl("type=" + type);
        topBar.setTitle(TextUtils.isEmpty(type) ? "设置全权代理人" : "选择业务代表");
        initLocalAdapter();
        initProgressAdapter();
        commonlyListAdapter.setEmptyView(getEmptyView());
        contactListAdapter.setEmptyView(getEmptyView());

        // Only pick-and-return mode offers the permission-view button in the top bar.
        if (!TextUtils.isEmpty(type)) {
            topBar.setRightButtonListener("查看权限", new ClickUtils.OnDebouncingClickListener() {
                @Override
                public void onDebouncingClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("type", "1");
                    ActivityUtils.startActivity(bundle, LookPremissionActivity.class);
                }
            });
        }
    }

    private void initLocalAdapter() {
        commonlyListAdapter = new ContactListAdapter(R.layout.item_mannager_contact_item1);
        recy_commonused.setAdapter(commonlyListAdapter);
        recy_commonused.setLayoutManager(new LinearLayoutManager(SetAgentActivity.this));
        commonlyListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                selectCommonContact(adapter, position);
            }
        });
    }

    /**
     * Picking in one list clears the highlight in the other (position -1), so at most one row
     * across both lists looks selected, and that row is the one held in bean.
     */
    private void selectCommonContact(BaseQuickAdapter adapter, int position) {
        bean = (MannagerContactListBean.DataBean) adapter.getData().get(position);
        commonlyListAdapter.setSelectPositon(position);
        contactListAdapter.setSelectPositon(-1);
        // Falls back to the phone number when the real name is empty, so a contact without a real
        // name is shown by its phone.
        String name;
        if (!TextUtils.isEmpty(bean.real_name)) {
            name = bean.real_name;
        } else {
            name = bean.phone;
        }
        showBottomView(name, "确定");
    }

    /**
     * Same steps as selectCommonContact with the two lists swapped: this list gets the highlight
     * and the commonly-used list is cleared.
     */
    private void selectContact(BaseQuickAdapter adapter, int position) {
        bean = (MannagerContactListBean.DataBean) adapter.getData().get(position);
        contactListAdapter.setSelectPositon(position);
        commonlyListAdapter.setSelectPositon(-1);
        String name;
        if (!TextUtils.isEmpty(bean.real_name)) {
            name = bean.real_name;
        } else {
            name = bean.phone;
        }
        showBottomView(name, "确定");
    }

    /**
     * In agent mode the button keeps its layout label and the name is not shown, so btname and
     * name only matter in pick-and-return mode.
     */
    private void showBottomView(String name, String btname) {
        if (TextUtils.isEmpty(type)) {
            tv_next.setEnabled(true);
            tv_select_num.setText("已选择");
        } else {
            tv_next.setEnabled(true);
            tv_next.setText(btname);
            tv_select_num.setText("已选择：" + name);
        }
    }

    private void initProgressAdapter() {
        contactListAdapter = new ContactListAdapter(R.layout.item_mannager_contact_item1);
        recyContact.setAdapter(contactListAdapter);
        recyContact.setLayoutManager(new LinearLayoutManager(SetAgentActivity.this));
        contactListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                selectContact(adapter, position);

            }
        });

    }

    @Override
    protected void initListener() {
        topBar.setLeftButtonListener(R.mipmap.back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


    @Override
    public void showDialog() {
        displayDialog();
    }

    @Override
    public void hideDialog() {
        dissmissDialog();
    }


    @Override
    protected SetAgentPresenter initPresenter() {
        return new SetAgentPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_set_agent;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(SetAgentActivity.this);
    }


    @OnClick(R.id.tv_next)
    public void onViewClicked() {
        // Confirming does nothing until a contact has been picked or passed in.
        if (bean != null) {
            if (TextUtils.isEmpty(type)) {
                // The agent id kept in shared preferences is compared with the pick, so the
                // current agent cannot be set again.
                String id = SPUtils.getInstance().getString("agent_id");
                if (bean.user_id.equals(id)) {
                    ToastUtils.showShort("该用户已经是代理人了");
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("phone", bean.phone);
                bundle.putString("type", "3");
                // This screen's result comes back to onActivityResult, which sends the agent
                // request with the code it returns.
                ActivityUtils.startActivityForResult(bundle, SetAgentActivity.this, RegiestInPutCodeActivity.class, 1);
            } else {
                // Pick-and-return mode hands the chosen contact back to the caller and closes.
                Intent data = new Intent();
                data.putExtra("bean", bean);
                setResult(RESULT_OK, data);
                finish();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any OK result, whatever its request code, is read as the code-entry screen's answer.
        // bean must still hold the contact that was picked before confirming.
        if (resultCode == RESULT_OK) {
            String code = data.getStringExtra("code");
            mPresenter.setAgent(AppConst.getPhone(), bean.user_id, code);
        }
    }

    /**
     * The member list fills only the commonly-used list, then restores the highlight for a
     * passed-in contact.
     */
    @Override
    public void success(MannagerContactListBean bean) {
        commonlyListAdapter.setNewData(bean.list);
        setDefaultSelect(bean);
    }

    /**
     * The parameter shadows the field, so this.bean is the current pick. The method highlights the
     * first row with the same user_id and leaves nothing highlighted if no row matches.
     */
    private void setDefaultSelect(MannagerContactListBean bean) {
        if (this.bean == null) {
            return;
        }
        for (int i = 0; i < bean.list.size(); i++) {
            if (bean.list.get(i).user_id.equals(this.bean.user_id)) {
                commonlyListAdapter.setSelectPositon(i);
                return;
            }
        }
    }

    /**
     * A string result shows its message and then closes the screen.
     */
    @Override
    public void success(String msg) {
        toast(msg);
        finish();
    }

    @Override
    public void fail(String msg) {
        toast(msg);
    }


}
