/*
 * Searches contacts by name or phone and lets the user add one of the results, choosing endpoints
 * by how the screen was opened. With no extras bundle, searches use invite_contacts_search and
 * adds use add_general_contacts. With a bundle, type 1 uses invite_contacts_search and add_member,
 * and any other type uses get_contacts_search and add_top_contacts. The presenter reports back
 * through success, addSuccess and fail, and addSuccess updates the row last tapped, refreshes the
 * list and posts that row on EventBus.
 */
package com.selletec.xhhelper.module.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selletec.xhhelper.R;
import com.selletec.xhhelper.base.BaseActivity;
import com.selletec.xhhelper.module.adapter.SearchContactListAdapter;
import com.selletec.xhhelper.module.bean.ContactsBean;
import com.selletec.xhhelper.module.contact.AddContactContact;
import com.selletec.xhhelper.module.presenter.AddContactPresenter;
import com.selletec.xhhelper.widget.IconCenterEditText;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AddContactActivity extends BaseActivity<AddContactPresenter> implements AddContactContact.View {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.edit_search)
    IconCenterEditText editSearch;
    @BindView(R.id.iv_search_del)
    ImageView ivSearchDel;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.recy_contact_list)
    RecyclerView recyContactList;
    /**
     * Null when the activity starts without extras; that null, not the value of type, selects the
     * general-contacts path.
     */
    private Bundle bundle;
    private SearchContactListAdapter adapter;
    /**
     * The row whose child view was last tapped; addSuccess changes it, so it must be set before an
     * add call reports back.
     */
    private ContactsBean.DataBean addBean;
    private String value;
    /**
     * Bundle.getInt returns 0 when the "type" key is missing, so such a bundle behaves like any
     * type other than 1.
     */
    private int type;

    @Override
    protected AddContactPresenter initPresenter() {
        return new AddContactPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_contact;
    }

    @Override
    protected void initData() {
        bundle = getIntent().getExtras();
        if (bundle != null) {
            type = bundle.getInt("type");
        }
        // initAdapter passes type to the adapter, so it must run after the bundle is read.
        initAdapter();
        editSearch.setHint("请输入联系人姓名/手机号");
    }

    @Override
    protected void initListener() {
        editSearch.setOnEditorActionListener(editorActionListener);
    }

    private void initAdapter() {
        recyContactList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SearchContactListAdapter(R.layout.item_search_add_contact);
        recyContactList.setAdapter(adapter);
        adapter.setType(type);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Remembers the tapped row for addSuccess; for example, position 2 stores the
                // third bean of the adapter's current data.
                addBean = (ContactsBean.DataBean) adapter.getData().get(position);
                if (bundle != null) {
                    if (type == 1) {
                        // Member and top-contact adds wrap the id in brackets, so user_id 42 is
                        // sent as "[42]", while the general add below sends the bare "42".
                        mPresenter.add_member("[" + addBean.user_id + "]");
                    } else {
                        mPresenter.add_top_contacts("[" + addBean.user_id + "]");
                    }
                } else {
                    mPresenter.add_general_contacts(addBean.user_id + "");
                }
            }
        });
    }

    private TextView.OnEditorActionListener editorActionListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            // Only the keyboard's search action is consumed; returning false for other actions
            // leaves their default handling in place.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                value = v.getText().toString().trim();
                KeyboardUtils.hideSoftInput(AddContactActivity.this);
                search();
                return true;
            }
            return false;
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.iv_back, R.id.iv_search_del, R.id.tv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_search_del:
                // Clearing value together with the text stops a later search from reusing the old
                // query.
                value = "";
                editSearch.setText(null);
                break;
            case R.id.tv_search:
                value = editSearch.getText().toString().trim();
                search();
                break;
        }
    }

    private void search() {
        // The query is trimmed before it gets here, so input of only spaces also ends in the toast
        // instead of a request.
        if (!TextUtils.isEmpty(value)) {
            if (bundle != null) {
                if (type == 1) {
                    mPresenter.invite_contacts_search(value);
                } else {
                    mPresenter.get_contacts_search(value, "0");
                }
            } else {
                mPresenter.invite_contacts_search(value);
            }
        } else {
            ToastUtils.showShort("请输入联系人姓名/手机号");
        }
    }

    @Override
    public void success(List<ContactsBean.DataBean> data) {
        // An empty result installs the empty-state view, and setNewData still runs so that earlier
        // results are replaced.
        if (data.size() == 0) {
            adapter.setEmptyView(getEmptyView(R.layout.empty_view));
        }
        adapter.setNewData(data);
    }

    @Override
    public void addSuccess(String msg) {
        toast(msg);
        // Marks the added row in place by setting is_exist, team_id and is_team to 1 before the
        // list redraws; the same object is then posted, so EventBus subscribers receive the
        // updated bean.
        addBean.is_exist = 1;
        addBean.team_id=1;
        addBean.is_team=1;
        adapter.notifyDataSetChanged();
        EventBus.getDefault().post(addBean);
    }

    @Override
    public void fail(String msg) {
        toast(msg);
    }

    @Override
    public void showDialog() {
        displayDialog();
    }

    @Override
    public void hideDialog() {
        dissmissDialog();
    }

    @OnTextChanged(R.id.edit_search)
    void onTextChanged(CharSequence s, int start, int before, int count) {
        // The delete icon is shown only while the box holds text and hidden once it is emptied.
        if (s != null) {
            if (s.length() > 0) {
                ivSearchDel.setVisibility(View.VISIBLE);
            } else {
                ivSearchDel.setVisibility(View.GONE);
            }
        }
    }
}
