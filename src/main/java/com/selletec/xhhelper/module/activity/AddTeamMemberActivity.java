/*
 * Lets the user pick people from two contact lists, the commonly and ordinary groups, and submit
 * them as new members. initData sets the header, wires one AddContactListAdapter per RecyclerView
 * and then asks the presenter for contacts; the presenter answers through success, which fills
 * both adapters. Tapping a row flips its isSelect flag, and selectNum rebuilds selectList from
 * both adapters, which drives the count label and the confirm button. Confirm sends the chosen
 * user ids as a JSON array to the presenter, and addSuccess shows the reply and closes the screen.
 */
package com.selletec.xhhelper.module.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selletec.xhhelper.R;
import com.selletec.xhhelper.base.BaseActivity;
import com.selletec.xhhelper.module.adapter.AddContactListAdapter;
import com.selletec.xhhelper.module.bean.MannagerContactListBean;
import com.selletec.xhhelper.module.contact.AddMemberContact;
import com.selletec.xhhelper.module.presenter.AddMemberPresenter;
import com.selletec.xhhelper.utils.CommonUtil;
import com.selletec.xhhelper.widget.TopBar;
import com.selletec.xhhelper.widget.dialog.MyDialog;

import java.util.ArrayList;
import java.util.List;

public class AddTeamMemberActivity extends BaseActivity<AddMemberPresenter> implements AddMemberContact.View {

    @BindView(R.id.topBar)
    TopBar topBar;
    @BindView(R.id.iv_common_up_down)
    ImageView iv_common_up_down;
    @BindView(R.id.recy_common_item)
    RecyclerView recy_common_item;
    @BindView(R.id.iv_contact_up_down)
    ImageView iv_contact_up_down;
    @BindView(R.id.recy_contact_item)
    RecyclerView recy_contact_item;
    @BindView(R.id.tv_select_num)
    TextView tvSelectNum;
    @BindView(R.id.tv_sure)
    TextView tvSure;

    private AddContactListAdapter commonContactAdapter, ordinaryAdapter;
    /**
     * Beans currently marked isSelect in either list; selectNum clears and rebuilds it on every
     * toggle, so a row is never counted twice, and confirm reads user ids from it.
     */
    private List<MannagerContactListBean.DataBean> selectList = new ArrayList<>();
    private MyDialog myDialog;
    private MannagerContactListBean.DataBean deleteBean;

    @Override
    protected AddMemberPresenter initPresenter() {
        return new AddMemberPresenter();
    }

    @Override
    public void showDialog() {

    }

    @Override
    public void hideDialog() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_common_contact;
    }

    @Override
    protected void initData() {
        headBack();
        setHeadName("添加成员");
        commonContactAdapter();
        ordinaryAdapter();
        // The adapters must already exist before this request, because success writes straight
        // into them.
        mPresenter.contacts_list("");
    }

    /**
     * 选择人数
     */
    private void selectNum() {
        // Rescans both adapters from scratch rather than adding or removing one bean, so the list
        // always matches the flags on screen.
        selectList.clear();
        for (MannagerContactListBean.DataBean bean : commonContactAdapter.getData()) {
            if (bean.isSelect) {
                selectList.add(bean);
            }
        }
        for (MannagerContactListBean.DataBean bean : ordinaryAdapter.getData()) {
            if (bean.isSelect) {
                selectList.add(bean);
            }
        }
        // For example, two selected rows in the commonly list and one in the ordinary list give
        // the label "已选择：3人" and an enabled button, while no selection gives 0 and a disabled
        // button.
        tvSure.setEnabled(selectList.size() > 0);
        tvSelectNum.setText("已选择：" + selectList.size() + "人");
    }

    private void commonContactAdapter() {
        recy_common_item.setLayoutManager(new LinearLayoutManager(this));
        commonContactAdapter = new AddContactListAdapter(R.layout.item_add_contact_item);
        recy_common_item.setAdapter(commonContactAdapter);
        commonContactAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Flips the flag on the bean object itself, so the next selectNum scan sees the
                // new state; the full refresh afterwards redraws the rows with the changed flag.
                commonContactAdapter.getData().get(position).isSelect = !commonContactAdapter.getData().get(position).isSelect;
                selectNum();
                adapter.notifyDataSetChanged();
            }
        });
    }

    private void ordinaryAdapter() {
        recy_contact_item.setLayoutManager(new LinearLayoutManager(this));
        ordinaryAdapter = new AddContactListAdapter(R.layout.item_add_contact_item);
        recy_contact_item.setAdapter(ordinaryAdapter);
        ordinaryAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Same toggle as the commonly list, but against the ordinary adapter's own data,
                // so positions index only into this list.
                ordinaryAdapter.getData().get(position).isSelect = !ordinaryAdapter.getData().get(position).isSelect;
                selectNum();
                adapter.notifyDataSetChanged();

            }
        });
    }

    @Override
    protected void initListener() {
        // The search icon opens AddContactActivity with type 1 under request code 1.
        topBar.setRightButtonListener(R.mipmap.search_icon, new ClickUtils.OnDebouncingClickListener() {
            @Override
            public void onDebouncingClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putInt("type", 1);
                ActivityUtils.startActivityForResult(bundle, AddTeamMemberActivity.this, AddContactActivity.class, 1);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fields marked @BindView stay null until this call, so any use of them has to come after
        // it.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.iv_common_up_down, R.id.iv_contact_up_down, R.id.tv_sure})
    public void onViewClicked(View view) {
        // Taps that CommonUtil.throttleFirst rejects are dropped before any branch runs.
        if (!CommonUtil.throttleFirst()) return;
        switch (view.getId()) {
            case R.id.iv_common_up_down:
                // Collapsing hides the list and shows the up arrow; expanding shows it again with
                // the down arrow.
                if (recy_common_item.getVisibility() == View.VISIBLE) {
                    recy_common_item.setVisibility(View.GONE);
                    iv_common_up_down.setImageResource(R.mipmap.arrow_gray_up);
                } else {
                    recy_common_item.setVisibility(View.VISIBLE);
                    iv_common_up_down.setImageResource(R.mipmap.arrow_gray_down);
                }
                break;
            case R.id.iv_contact_up_down:
                if (recy_contact_item.getVisibility() == View.VISIBLE) {
                    recy_contact_item.setVisibility(View.GONE);
                    iv_contact_up_down.setImageResource(R.mipmap.arrow_gray_up);
                } else {
                    recy_contact_item.setVisibility(View.VISIBLE);
                    iv_contact_up_down.setImageResource(R.mipmap.arrow_gray_down);
                }
                break;
            case R.id.tv_sure:
                // Repeats the emptiness check that already disables the button, so an empty
                // selection never reaches the presenter.
                if (selectList.size() > 0) {
                    List<String> ids = new ArrayList<>();
                    for (MannagerContactListBean.DataBean data : selectList) {
                        ids.add(data.user_id);
                    }
                    // Two selected beans with user ids "a" and "b" are sent as the string
                    // ["a","b"].
                    mPresenter.add_member(GsonUtils.toJson(ids));
                }
                break;
        }
    }

    @Override
    public void success(MannagerContactListBean bean) {
        // Replaces both adapters' data with the groups from the reply; row taps then index into
        // these new lists.
        commonContactAdapter.setNewData(bean.commonly);
        ordinaryAdapter.setNewData(bean.ordinary);
    }

    @Override
    public void addSuccess(String s) {
        toast(s);
        // Closes the screen only after the server confirms the add; on failure, fail just shows
        // the message and the screen stays open.
        finish();
    }

    @Override
    public void fail(String msg) {
        toast(msg);
    }
}
