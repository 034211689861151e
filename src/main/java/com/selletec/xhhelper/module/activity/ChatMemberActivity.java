/*
 * Shows the members of one task, loaded by ChatMemberPresenter with the mod_id and task_id taken
 * from the "mapkey" map. Each reply refills memberList, the list the adapter holds, and the
 * adapter is then notified. The open/close switches, the delete icon and the search box each send
 * a request keyed by taskMap, and the replies come back in success or successSet. When a
 * stuff_name is given, the same RecyclerView instead shows that item's history tasks and the
 * search box is hidden. A pick from either list is posted on EventBus and the screen closes.
 */
package com.selletec.xhhelper.module.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selletec.xhhelper.R;
import com.selletec.xhhelper.base.BaseActivity;
import com.selletec.xhhelper.module.adapter.ChatMemberAdapter;
import com.selletec.xhhelper.module.adapter.SampleHistoryAdapter;
import com.selletec.xhhelper.module.bean.ContactsBean;
import com.selletec.xhhelper.module.bean.MsgEvent;
import com.selletec.xhhelper.module.bean.SampleHistoryBean;
import com.selletec.xhhelper.module.contact.ChatMemberContact;
import com.selletec.xhhelper.module.dialogs.ConfirmDialog;
import com.selletec.xhhelper.module.presenter.ChatMemberPresenter;
import com.selletec.xhhelper.utils.SharedPreUtil;
import com.selletec.xhhelper.utils.TextUtil;
import com.selletec.xhhelper.utils.UnitUtil;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 任务成员：打开/关闭、删除、搜索成员；flag 2 时点选成员"@"给输入框；带 stuff_name 时显示该物料的历史任务
 */
public class ChatMemberActivity extends BaseActivity<ChatMemberPresenter> implements ChatMemberContact.View {

    private EditText etSearch;
    private RecyclerView recyMember;
    private ChatMemberAdapter memberAdapter;
    private List<ContactsBean.DataBean> memberList = new ArrayList<>();
    /**
     * All three come from the intent map; stuff_name decides which of the two modes initData sets
     * up.
     */
    private String mod_id, task_id, stuff_name;
    /**
     * 1 成员列表，13 历史任务的成员（不可删除），2 选择"@"的成员
     */
    private int flag;
    /**
     * Passed to ChatMemberAdapter when it is built; it is forced to 3 when flag is 13.
     */
    private int status;
    /**
     * Row index saved when a delete is confirmed; success(String) removes this row once the server
     * agrees.
     */
    private int delPos;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_chat_member;
    }

    @Override
    protected ChatMemberPresenter initPresenter() {
        return new ChatMemberPresenter();
    }

    @Override
    protected void initData() {
        headBack();
        etSearch = findViewById(R.id.et_search);
        recyMember = findViewById(R.id.recy_member);
        recyMember.setLayoutManager(new LinearLayoutManager(this));
        // flag falls back to 1 when "stringkey" is missing, which gives the plain member list.
        Map data = (Map) getIntent().getSerializableExtra("mapkey");
        flag = getIntent().getIntExtra("stringkey", 1);
        mod_id = TextUtil.getData(data, "mod_id");
        task_id = TextUtil.getData(data, "task_id");
        stuff_name = TextUtil.getData(data, "stuff_name");
        status = flag == 13 ? 3 : UnitUtil.toInt(TextUtil.getData(data, "status"));
        if (!TextUtils.isEmpty(stuff_name)) {
            // 物料的历史任务：点选后由任务详情页切换到该任务
            setHeadName(stuff_name);
            etSearch.setVisibility(View.GONE);
            Map<String, String> map = taskMap();
            map.put("stuff_name", stuff_name);
            mPresenter.task_stuff_record(map);
            // Returns before initMemberAdapter, so in this mode only successHis fills the
            // RecyclerView.
            return;
        }
        setHeadName(flag == 2 ? "选择提醒的人" : "任务成员");
        initMemberAdapter();
        mPresenter.task_member(taskMap());
    }

    /**
     * Every request carries these two keys, and each caller adds its own key to the fresh map it
     * gets back.
     */
    private Map<String, String> taskMap() {
        Map<String, String> map = new HashMap<>();
        map.put("mod_id", mod_id);
        map.put("task_id", task_id);
        return map;
    }

    private void initMemberAdapter() {
        // super.convert binds the row first; with flag 2, the code after it hides delete and
        // replaces the row click with a pick.
        memberAdapter = new ChatMemberAdapter(R.layout.item_chat_member, status) {
            @Override
            protected void convert(BaseViewHolder helper, final ContactsBean.DataBean item) {
                super.convert(helper, item);
                if (flag == 2) {
                    // "@"时点成员即选中，不再展开打开/关闭
                    helper.setVisible(R.id.iv_delete, false);
                    helper.getView(R.id.ll_info).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // is_exist 0 makes the task screen append the name to its input.
                            item.is_exist = 0;
                            EventBus.getDefault().post(item);
                            finish();
                        }
                    });
                }
            }
        };
        // Any child click other than iv_delete counts as the open/close switch: rb_open sends
        // is_open 1 and every other child id sends 0.
        memberAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes memberList because the adapter was given that very list
                // through setNewData.
                ContactsBean.DataBean bean = memberList.get(position);
                if (view.getId() == R.id.iv_delete) {
                    showSureDelete(position, bean.user_id);
                } else {
                    Map<String, String> map = taskMap();
                    map.put("member_id", bean.user_id + "");
                    map.put("is_open", view.getId() == R.id.rb_open ? "1" : "0");
                    mPresenter.task_member_open(map);
                }
            }
        });
        recyMember.setAdapter(memberAdapter);
        // Because the adapter keeps memberList itself, success(List) only has to clear it, refill
        // it and notify.
        memberAdapter.setNewData(memberList);
    }

    /**
     * The row is not removed here; it is removed only in success(String) after the server confirms
     * the delete.
     */
    private void showSureDelete(final int pos, final int memberId) {
        ConfirmDialog dialog = new ConfirmDialog(this);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show(getString(R.string.sure_delete_member), getString(R.string.sure));
        dialog.setOnConfirmClickListener(new ConfirmDialog.onConfirmListener() {
            @Override
            public void onConfirmClick() {
                delPos = pos;
                Map<String, String> map = taskMap();
                map.put("member_id", memberId + "");
                mPresenter.del_task_member(map);
            }
        });
    }

    @Override
    protected void initListener() {
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every keystroke sends a request, and whichever reply arrives refills the list
                // through success(List).
                String value = s.toString().trim();
                // An emptied search shows the whole member list again.
                if (TextUtils.isEmpty(value)) {
                    mPresenter.task_member(taskMap());
                } else {
                    Map<String, String> map = taskMap();
                    map.put("value", value);
                    mPresenter.get_member_search(map);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    public void successSet(String msg) {
        toast(msg);
        // The addMember flag is stored in shared preferences after an open/close change and again
        // after a delete, where other screens can read it.
        SharedPreUtil.setBoolean(this, "addMember", true);
    }

    @Override
    public void success(List<ContactsBean.DataBean> list) {
        // Clearing and then refilling keeps the adapter's list object; a null reply leaves the
        // list empty.
        memberList.clear();
        if (list != null) {
            memberList.addAll(list);
        }
        memberAdapter.notifyDataSetChanged();
    }

    @Override
    public void successHis(List<SampleHistoryBean> list) {
        // Each history reply builds a fresh adapter that replaces whatever the RecyclerView was
        // showing.
        SampleHistoryAdapter historyAdapter = new SampleHistoryAdapter(R.layout.item_history_task2);
        historyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // TaskDetailActivity reloads its pages starting from the picked task.
                EventBus.getDefault().post(adapter.getData().get(position));
                finish();
            }
        });
        recyMember.setAdapter(historyAdapter);
        historyAdapter.setNewData(list);
    }

    /**
     * 删除成员成功：移除该行，并通知任务页刷新
     */
    @Override
    public void success(String msg) {
        toast(msg);
        memberList.remove(delPos);
        memberAdapter.notifyDataSetChanged();
        SharedPreUtil.setBoolean(this, "addMember", true);
        // MsgEvent carries task_id, so the task screens listening on EventBus can refresh this
        // task.
        EventBus.getDefault().post(new MsgEvent(true, task_id));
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
}
