/*
 * Lets the user choose which task or management modules appear. A top three-column grid shows the
 * chosen modules (mChecked), and a bottom grid shows the available ones (taskTabBean.unchecked).
 * The data comes from the launching intent's TaskTabBean or, if there is none, from the
 * presenter's task_module call, which answers through success. In edit mode, tapping an item moves
 * it between the two lists and a long-press drag reorders the top grid; each of these sets
 * isSelect. Leaving edit mode after a change serializes the bean to JSON and sends it with
 * modify_module, and modifySuccess then returns to view mode and posts the bean on EventBus.
 */
package com.selletec.xhhelper.module.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selletec.xhhelper.R;
import com.selletec.xhhelper.base.BaseActivity;
import com.selletec.xhhelper.module.adapter.TaskManagerAdapter;
import com.selletec.xhhelper.module.bean.TaskTabBean;
import com.selletec.xhhelper.module.contact.TaskManagerContact;
import com.selletec.xhhelper.module.presenter.TaskManagerPresenter;
import com.selletec.xhhelper.utils.CommonUtil;
import com.selletec.xhhelper.widget.TopBar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class TabManagerActivity extends BaseActivity<TaskManagerPresenter> implements TaskManagerContact.View {

    @BindView(R.id.topBar)
    TopBar topBar;
    @BindView(R.id.tv_add_task)
    TextView tvAddTask;
    @BindView(R.id.recy_task)
    RecyclerView recyTask;
    @BindView(R.id.recy_task_add)
    RecyclerView recyTaskAdd;
    @BindView(R.id.tv_task_title)
    TextView tvTaskTitle;
    @BindView(R.id.tv_add_title)
    TextView tvAddTitle;

    /**
     * Holds both module lists. The click handlers read taskTabBean.unchecked, so this must be set,
     * from the intent or by success, before either grid is tapped.
     */
    private TaskTabBean taskTabBean;
    private TaskManagerAdapter selectAdapter;
    private TaskManagerAdapter adapter_add;
    /**
     * Backing list of the top grid. Taps and drags change it in place, and it is copied into
     * taskTabBean.checked before submitting.
     */
    private List<TaskTabBean.DataBean> mChecked = new ArrayList<>();
    /**
     * True while the grids are in edit mode; the touch helper also uses it to allow long-press
     * dragging.
     */
    private boolean isEdit = false;
    /**
     * Set by any move or reorder and cleared by a successful save or by leaving edit mode with no
     * change; it decides whether leaving edit mode submits to the server.
     */
    private boolean isSelect = false;
    private String currModId = "";

    private String type="0";// 0 任务，1 管理

    @Override
    protected TaskManagerPresenter initPresenter() {
        return new TaskManagerPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_task_mannager;
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        currModId=intent.getStringExtra("mod_id");
        type=intent.getStringExtra("type");
        taskTabBean = (TaskTabBean) intent.getSerializableExtra("task_module");
        initAdapter();
        initAddAdapter();
        if(taskTabBean!=null){
            // A null unchecked list is replaced with an empty one because both click handlers add
            // to and remove from it directly.
            if(taskTabBean.unchecked==null)
                taskTabBean.unchecked=new ArrayList<>();
            List<TaskTabBean.DataBean> checked = taskTabBean.checked;
            List<TaskTabBean.DataBean> unchecked = taskTabBean.unchecked;
            type.equals("0");
            // The handlers change mChecked and taskTabBean.unchecked in place and then only notify
            // the adapters, so these same list objects are what each grid is given.
            mChecked.addAll(checked);
            selectAdapter.setNewData(mChecked);
            adapter_add.setNewData(taskTabBean.unchecked);
        }else{
            // With no bean in the intent, the grids stay empty and taskTabBean stays null until
            // the presenter calls success.
            mPresenter.task_module(type);
        }

        // Dragging is attached only to the top grid, so only chosen modules can be reordered.
        helper.attachToRecyclerView(recyTask);

    }

    private void initAdapter() {
        recyTask.setLayoutManager(new GridLayoutManager(this, 3));
        selectAdapter = new TaskManagerAdapter(R.layout.item_task_add,currModId);
        recyTask.setAdapter(selectAdapter);
        selectAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // Only the iv_edit child removes an item. The item is read before removal and
                // appended to the bottom list; for example, with mChecked [A,B,C] and edit tapped
                // on B at position 1, unchecked gains B at its end and mChecked becomes [A,C].
                if (view.getId() == R.id.iv_edit) {
                    isSelect = true;
                    TaskTabBean.DataBean dataBean = mChecked.get(position);
                    taskTabBean.unchecked.add(dataBean);
                    adapter_add.notifyDataSetChanged();
                    mChecked.remove(position);
                    selectAdapter.notifyDataSetChanged();
                }
            }

        });
    }


    private void initAddAdapter() {
        recyTaskAdd.setLayoutManager(new GridLayoutManager(this, 3));
        adapter_add = new TaskManagerAdapter(R.layout.item_task_add, "");
        recyTaskAdd.setAdapter(adapter_add);
        adapter_add.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // Any child click here moves the item, with no view id check, and appends it to
                // the end of mChecked.
                isSelect = true;
                TaskTabBean.DataBean dataBean = taskTabBean.unchecked.get(position);
                mChecked.add(dataBean);
                selectAdapter.notifyDataSetChanged();
                taskTabBean.unchecked.remove(position);
                adapter_add.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void initListener() {
        // Only type "1" picks the management titles; any other value, including null, falls
        // through to the task titles.
        topBar.setTitle(getString("1".equals(type)?R.string.my_mannage:R.string.task_manage));
        tvAddTitle.setText("1".equals(type)?"可添加的管理模块":"可添加的任务模块");
        tvTaskTitle.setText("1".equals(type)?"当前管理模块":"我的任务");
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
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and wires the tv_add_task click through
        // TabManagerActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.tv_add_task)
    public void onViewClicked() {
        toggleEditMode();
    }

    private void toggleEditMode() {
        isEdit = !isEdit;
        // Entering edit mode switches both adapters to edit status and relabels the button as
        // done.
        if (isEdit) {
            selectAdapter.setStatus(isEdit);
            adapter_add.setStatus(isEdit);
            tvTaskTitle.setText("1".equals(type) ? "可添加的管理模块" : "可点击下方按钮隐藏相关任务");
            tvAddTitle.setText("1".equals(type) ? "可添加的管理模块" : "可添加的任务模块");
            tvAddTask.setText("完成");
        } else {
            // 如果有改变，请求接口修改
            if (isSelect) {
                // The possibly reordered mChecked becomes the bean's checked list, so the JSON
                // sent matches what the top grid shows.
                taskTabBean.checked=mChecked;
                String s = CommonUtil.toJson(taskTabBean);
                spl("提交接口修改=" + s);
                // isEdit goes back to true so the grids stay editable and dragging stays on until
                // modifySuccess resets it. On fail only a toast appears, so tapping the button
                // again resubmits the same changes.
                isEdit = true;
                mPresenter.modify_module(s,type);
            } else {
                // Nothing changed, so edit mode ends locally without a request.
                selectAdapter.setStatus(isEdit);
                adapter_add.setStatus(isEdit);
                tvTaskTitle.setText("1".equals(type) ? "当前管理模块" : "我的任务");
                tvAddTask.setText("编辑");
                isSelect = false;
            }

        }
    }

    private void enterEditMode() {
        if (isEdit) {
            return;
        }
        isEdit = !isEdit;
        selectAdapter.setStatus(isEdit);
        adapter_add.setStatus(isEdit);
        tvTaskTitle.setText("1".equals(type) ? "可添加的管理模块" : "可点击下方按钮隐藏相关任务");
        tvAddTitle.setText("1".equals(type) ? "可添加的管理模块" : "可添加的任务模块");
        tvAddTask.setText("完成");
    }

    @Override
    public void success(TaskTabBean data) {
        // mChecked is cleared and refilled rather than replaced, keeping the same list object that
        // the top grid, the click handlers and the drag callback work on.
        List<TaskTabBean.DataBean> checked = data.checked;
        List<TaskTabBean.DataBean> unchecked = data.unchecked;
        type.equals("0");
        mChecked.clear();
        mChecked.addAll(checked);
        selectAdapter.setNewData(mChecked);
        adapter_add.setNewData(unchecked);
        // Stored last; from here the click handlers work on data.unchecked, the same list the
        // bottom grid was given.
        taskTabBean=data;
    }

    private void sort(List<TaskTabBean.DataBean> data) {
        Collections.sort(data, new Comparator<TaskTabBean.DataBean>() {
            @Override
            public int compare(TaskTabBean.DataBean dataBean, TaskTabBean.DataBean t1) {
                int sort1 = Integer.parseInt(dataBean.mod_id);
                int sort2 = Integer.parseInt(t1.mod_id);
                if (sort1 > sort2) {
                    return 1;
                } else if (sort1 == sort2) {
                    return 0;
                } else {
                    return -1;
                }
            }
        });
    }

    @Override
    public void modifySuccess(String msg) {
        toast(msg);
        // Clears both flags, which returns the screen to view mode once the server has accepted
        // the change.
        isEdit = false;
        isSelect = false;
        selectAdapter.setStatus(isEdit);
        adapter_add.setStatus(isEdit);
        tvTaskTitle.setText("1".equals(type) ? "当前管理模块" : "我的任务");
        tvAddTask.setText("编辑");
        // The bean carries the current type when it is posted on the default EventBus to
        // TaskTabBean subscribers.
        taskTabBean.type=type;
        EventBus.getDefault().post(taskTabBean);
    }


    /**
     * Created along with the activity and attached to recyTask in initData. It supplies drag
     * reordering only, since no swipe directions are ever returned.
     */
    ItemTouchHelper helper = new ItemTouchHelper(new ItemTouchHelper.Callback() {

        @Override
        public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
            //首先回调的方法 返回int表示是否监听该方向
            int dragFlags = recyclerView.getLayoutManager() instanceof GridLayoutManager
                    ? ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT:
                    recyclerView.getLayoutManager() instanceof LinearLayoutManager
                            ? ItemTouchHelper.UP | ItemTouchHelper.DOWN
                            : 0;
            int swipeFlags = 0;
            return makeMovementFlags(dragFlags, swipeFlags);
        }

        /**
         * 拖动excuted
         */
        @Override
        public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
            //拖动时调用
            int fromPosition = viewHolder.getAdapterPosition();
            int toPosition = target.getAdapterPosition();
            // Adjacent swaps shift every item in between by one place instead of exchanging only
            // the two ends. For example, [A,B,C] dragged from 0 to 2 gives [B,A,C] and then
            // [B,C,A].
            if (fromPosition < toPosition) {
                //分别把中间所有的itme的位置重新交换
                for (int i = fromPosition; i < toPosition; i++) {
                    Collections.swap(mChecked, i, i + 1);
                }
            } else {
                for (int i = fromPosition; i > toPosition; i--) {
                    Collections.swap(mChecked, i, i - 1);
                }
            }
            // Marks the list as changed and links it back into the bean.
            isSelect = true;
            taskTabBean.checked=mChecked;
            selectAdapter.notifyItemMoved(fromPosition, toPosition);
            return true;
        }

        @Override
        public boolean isLongPressDragEnabled() {
            // Long-press dragging works only in edit mode.
            return isEdit?true:false;
        }

        @Override
        public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
            super.onSelectedChanged(viewHolder, actionState);
            //这个方法不是必须的，如果你想在拖动或者滑动一个item的时候改变他的颜色属性
        }

        @Override
        public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            // Once a drag ends, a changed list triggers a full rebind of the top grid so every
            // item view reflects the final order.
            super.clearView(recyclerView, viewHolder);
            //将viewHolder的属性恢复，之前是选中状态(跟随手指在动，要恢复回去)，拖动结束也需要恢复
            if (isSelect)
                selectAdapter.notifyDataSetChanged();
        }

        // Never reached, because getMovementFlags sets no swipe directions.
        @Override
        public void onSwiped(RecyclerView.ViewHolder viewHolder, int i) {

        }
    });

    @Override
    public void fail(String msg) {
        // Only reports the message; isEdit and isSelect keep their values.
        toast(msg);
    }

}
