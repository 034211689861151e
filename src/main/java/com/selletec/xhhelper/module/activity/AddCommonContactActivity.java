/*
 * Lets the user manage the company's frequent contacts. The upper list shows the current frequent
 * contacts, each with a delete action behind a confirmation dialog; the lower list shows other
 * contacts that can be ticked. The whole list is reloaded through contacts_list on every resume
 * and after each add or delete, and success fills both adapters and recounts the ticks. Confirming
 * sends the ticked user_ids as a JSON array to add_top_contacts, and after an add or delete
 * succeeds, an EventBus event with is_exist set to 1 is posted. The search button opens
 * AddContactActivity with type 2, for a result with request code 1.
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
import com.selletec.xhhelper.module.adapter.AddCommonContactListAdapter;
import com.selletec.xhhelper.module.adapter.AddContactListAdapter;
import com.selletec.xhhelper.module.bean.ContactsBean;
import com.selletec.xhhelper.module.bean.MannagerContactListBean;
import com.selletec.xhhelper.module.contact.AddCommonContactContact;
import com.selletec.xhhelper.module.presenter.AddCommonContactPresenter;
import com.selletec.xhhelper.utils.CommonUtil;
import com.selletec.xhhelper.widget.TopBar;
import com.selletec.xhhelper.widget.dialog.MyDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AddCommonContactActivity extends BaseActivity<AddCommonContactPresenter> implements AddCommonContactContact.View {
    @BindView(R.id.recy_common_item)
    RecyclerView recy_common_item;
    @BindView(R.id.iv_common_up_down)
    ImageView iv_common_up_down;
    @BindView(R.id.recy_contact_item)
    RecyclerView recy_contact_item;
    @BindView(R.id.iv_contact_up_down)
    ImageView iv_contact_up_down;
    @BindView(R.id.tv_select_num)
    TextView tvSelectNum;
    @BindView(R.id.tv_sure)
    TextView tvSure;
    @BindView(R.id.topBar)
    TopBar topBar;
    private AddCommonContactListAdapter commonContactAdapter;
    private AddContactListAdapter ordinaryAdapter;
    private MyDialog myDialog;
    /**
     * Ticked contacts from the lower list; selectNum rebuilds it, and the confirm click reads it.
     */
    private List<MannagerContactListBean.DataBean> selectList = new ArrayList<>();
    /**
     * The frequent contact the dialog will delete; it is set on each delete tap and read both when
     * the dialog is confirmed and on delete success.
     */
    private MannagerContactListBean.DataBean deleteBean;

    @Override
    protected AddCommonContactPresenter initPresenter() {
        return new AddCommonContactPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_common_contact;
    }

    @Override
    protected void initData() {
        headBack();
        setHeadName("添加企业联系人");
        commonContactAdapter();
        ordinaryAdapter();
    }

    private void selectNum() {
        // Counts only the lower list's isSelect flags; e.g. two ticked out of five enables the
        // button and shows 2 in the label.
        selectList.clear();
        List<MannagerContactListBean.DataBean> list = ordinaryAdapter.getData();
        for (MannagerContactListBean.DataBean bean : list) {
            if (bean.isSelect)
                selectList.add(bean);
        }
        tvSure.setEnabled(selectList.size() > 0);
        tvSelectNum.setText("已选择：" + selectList.size() + "人");
    }

    private void commonContactAdapter() {
        recy_common_item.setLayoutManager(new LinearLayoutManager(this));
        commonContactAdapter = new AddCommonContactListAdapter(R.layout.item_add_contact_item);
        recy_common_item.setAdapter(commonContactAdapter);
        commonContactAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The dialog is created on the first delete tap and reused afterwards.
                if (myDialog == null) {
                    myDialog = new MyDialog();
                    myDialog.createBooleanDialog(AddCommonContactActivity.this, "确定删除该企业联系人?", "删除", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            myDialog.dismiss();
                            // deleteBean is read when the dialog is confirmed, so the delete
                            // targets the item tapped most recently, not the one tapped when the
                            // dialog was created.
                            mPresenter.del_top_contacts(deleteBean.user_id);
                        }
                    }, false);
                }
                // The dialog is reused, so remember the item clicked this time
                deleteBean = (MannagerContactListBean.DataBean) adapter.getData().get(position);
                myDialog.show();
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
                MannagerContactListBean.DataBean bean = ordinaryAdapter.getData().get(position);
                // Flips the item's tick and recounts before redrawing, so the label and button
                // match the list.
                bean.isSelect = !bean.isSelect;
                selectNum();
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void initListener() {
        topBar.setRightButtonListener(R.mipmap.search_icon, new ClickUtils.OnDebouncingClickListener() {
            @Override
            public void onDebouncingClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putInt("type", 2);
                ActivityUtils.startActivityForResult(bundle, AddCommonContactActivity.this, AddContactActivity.class, 1);
            }
        });
    }

    @Override
    protected void onResume() {
        // Reloading on each resume refreshes both lists whenever the screen returns to the
        // foreground, e.g. after the search screen closes.
        super.onResume();
        mPresenter.contacts_list("");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.iv_common_up_down, R.id.iv_contact_up_down, R.id.tv_sure})
    public void onViewClicked(View view) {
        //防重复点击
        boolean isClickEnable = CommonUtil.throttleFirst();
        if (!isClickEnable) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_common_up_down:
                // Each arrow toggles its list between visible and gone, showing the up arrow while
                // the list is hidden.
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
                // Checked in addition to tvSure's enabled state, so an empty selection never sends
                // a request.
                if (selectList.size() > 0) {
                    List<String> list = new ArrayList<>();
                    for (MannagerContactListBean.DataBean bean : selectList) {
                        list.add(bean.user_id);
                    }
                    // E.g. two ticked contacts give a JSON array of their two user_id strings.
                    String jsonParam = GsonUtils.toJson(list);
                    mPresenter.add_top_contacts(jsonParam);
                }
                break;

        }
    }


    @Override
    public void success(MannagerContactListBean bean) {
        commonContactAdapter.setNewData(bean.commonly);
        ordinaryAdapter.setNewData(bean.ordinary);
        // Recounts after new data, so the label and button reflect the reloaded lower list.
        selectNum();
    }

    @Override
    public void deleteSuccess(String msg) {
        // The item is removed locally at once; the reload that follows then replaces both lists.
        commonContactAdapter.getData().remove(deleteBean);
        commonContactAdapter.notifyDataSetChanged();
        mPresenter.contacts_list("");
        toast(msg);
        // A ContactsBean.DataBean with is_exist 1 is posted to EventBus subscribers; the add path
        // posts the same event.
        ContactsBean.DataBean bean=new ContactsBean.DataBean();
        bean.is_exist=1;
        EventBus.getDefault().post(bean);
    }

    @Override
    public void addSuccess(String msg) {
        // Both lists are reloaded after adding, the same as after deleting.
        mPresenter.contacts_list("");
        toast(msg);
        ContactsBean.DataBean bean=new ContactsBean.DataBean();
        bean.is_exist=1;
        EventBus.getDefault().post(bean);
    }

    @Override
    public void fail(String msg) {
        toast(msg);
    }

    @Override
    public void hideDialog() {

    }

    @Override
    public void showDialog() {

    }

}
