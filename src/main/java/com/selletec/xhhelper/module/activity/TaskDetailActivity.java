/*
 * Shows a swipeable pager of task detail pages with a chat-style input bar that posts text, images
 * and voice clips to whichever task is selected. Pages come from the presenter's task_details
 * call, num entries at a time; success(TaskDetailBean) appends one TaskDetailFragment per entry,
 * and reaching the last loaded page asks for the next page while fewer than total are loaded. The
 * selected page sets the shared fields task_id, currentBean, mStatus and taskDetailFragment, which
 * the top-bar action, chat sending and result handlers all read. Images go from camera or gallery
 * to the crop screen, then to a saved file and uploadImageFile. Voice goes from press-and-hold
 * recording to uploadFile. An upload result arriving in success(UploadImgBean) is posted as a chat
 * message using the type set before the upload.
 */
package com.selletec.xhhelper.module.activity;

import android.Manifest;
import android.animation.LayoutTransition;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.selletec.xhhelper.R;
import com.selletec.xhhelper.base.BaseActivity;
import com.selletec.xhhelper.module.adapter.ViewPagerAdapter;
import com.selletec.xhhelper.module.bean.ContactsBean;
import com.selletec.xhhelper.module.bean.ImageItem;
import com.selletec.xhhelper.module.bean.MsgEvent;
import com.selletec.xhhelper.module.bean.NotepadBean;
import com.selletec.xhhelper.module.bean.SampleHistoryBean;
import com.selletec.xhhelper.module.bean.SampleTaskBean;
import com.selletec.xhhelper.module.bean.TaskDetailBean;
import com.selletec.xhhelper.module.bean.UploadImgBean;
import com.selletec.xhhelper.module.contact.TaskDetailContact;
import com.selletec.xhhelper.module.dialogs.ConfirmDialog;
import com.selletec.xhhelper.module.fragment.TaskDetailFragment;
import com.selletec.xhhelper.module.presenter.TaskDetailPresenter;
import com.selletec.xhhelper.utils.AudioRecoderUtils;
import com.selletec.xhhelper.utils.BitmapUtils;
import com.selletec.xhhelper.utils.DensityUtil;
import com.selletec.xhhelper.utils.ImageDataSource;
import com.selletec.xhhelper.utils.IntentUtil;
import com.selletec.xhhelper.utils.TextUtil;
import com.selletec.xhhelper.utils.UnitUtil;
import com.selletec.xhhelper.widget.RecommendPhotoPop;
import com.selletec.xhhelper.widget.TopBar;
import com.selletec.xhhelper.widget.dialog.PermissionsDialog;
import com.yanzhenjie.permission.AndPermission;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 任务详情页
 */
public class TaskDetailActivity extends BaseActivity<TaskDetailPresenter> implements TaskDetailContact.View, ImageDataSource.OnImagesLoadedListener {
    @BindView(R.id.topBar)
    TopBar topBar;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.iv_voice)
    ImageView ivVoice;
    @BindView(R.id.edt_input)
    EditText edtInput;
    @BindView(R.id.audioRecord)
    Button audioRecord;
    @BindView(R.id.il_input)
    View ilInput;
    @BindView(R.id.tv_finish)
    TextView tv_finish;
    @BindView(R.id.layoutPlayAudio)
    View layoutPlayAudio;
    @BindView(R.id.timer)
    Chronometer time;
    @BindView(R.id.timer_tip_container)
    LinearLayout timerTipContainer;
    @BindView(R.id.timer_tip)
    TextView timerTip;
    @BindView(R.id.iv_camera)
    ImageView ivCamera;
    @BindView(R.id.ll_input_msg)
    LinearLayout rlInput;
    @BindView(R.id.tv_change)
    TextView tvChange;
    @BindView(R.id.tv_photo)
    TextView tvPhoto;
    @BindView(R.id.tv_catch)
    TextView tvCatch;
    @BindView(R.id.tv_send)
    LinearLayout tvSend;
    @BindView(R.id.ll_photo_catch)
    LinearLayout llPhotoCatch;
    /**
     * Built when the first page of results arrives; later pages hand it the grown fragment list
     * through setFragment.
     */
    private ViewPagerAdapter viewPagerAdapter;
    /**
     * These three come from the "mapkey" extra; task_id is overwritten on page selection and on
     * history events.
     */
    private String mod_id;
    private String task_id;
    private String customer_id;
    /**
     * Bean of the selected page. It is null until the first success, and showConfirmDialog reads
     * its is_open.
     */
    private TaskDetailBean.ListsBean currentBean;
    /**
     * One fragment per loaded task, in load order, so a pager position indexes straight into this
     * list; the adapter holds the same list.
     */
    List<Fragment> mFragment = new ArrayList<>();
    /**
     * Fragment of the selected page: the target for chat appends, status changes and bean
     * refreshes.
     */
    private TaskDetailFragment taskDetailFragment;
    /**
     * 1-based page index sent with task_details; reset to 1 by the History event.
     */
    private int page = 1;
    private String num = "10";
    /**
     * Status of the selected task. Values 0 to 2 show the leave/cancel label and values of 3 or
     * more show the reopen label; showConfirmDialog reopens only when the value is exactly 3.
     */
    private int mStatus;
    /**
     * Total task count reported by the server; paging stops once this many fragments are loaded.
     */
    private int total;
    /**
     * Request parameters reused for every page; getRequest overwrites page and num before each
     * call.
     */
    private Map mTask;
    /**
     * Set once leave or cancel is confirmed, so the next success(String) posts a MsgEvent and
     * closes the screen.
     */
    private boolean isFinish;
    private PermissionsDialog permissionDialog;
    /**
     * Newest gallery image reported by ImageDataSource; tv_catch does nothing while this is null.
     */
    private ImageItem latestImage;
    /**
     * Where the crop screen writes its output; the PHOTO_CLIP result reads it back.
     */
    private Uri uriClipUri;
    /**
     * Duration in seconds of the last voice recording, sent as content_ext with every chat
     * message.
     */
    private int content_ext;
    private Uri imageUri;
    /**
     * Timestamp-named file the camera writes to; the camera result builds its crop input from it.
     */
    private File outputImage;
    /**
     * 1 for the camera path and 0 for the gallery path; cropPhoto uses it on Android N and later
     * to pick the crop output uri.
     */
    private int TAKEPAHTO;
    private static final int PHOTO_CLIP = 2;
    private static final int PHOTO_TK = 0;
    private Uri contentUri;
    /**
     * -1 silences the toast in the next success(String) call, which then resets this to 0.
     */
    private int msgType;
    /**
     * Marks the next success(TaskDetailBean) as a single-task refresh rather than a page to
     * append.
     */
    private boolean isRequestCurr;
    /**
     * Pager height handed to each new fragment when it is created.
     */
    private int pageHeigth;
    /**
     * Position of the selected page; the isDel branch of success(String) removes the fragment at
     * this index.
     */
    private int pagePos;
    private boolean isDel;
    /**
     * Text as it was before the latest edit, restored when an emoji is typed.
     */
    private String inputAfterText;
    private AudioRecoderUtils utils;
    private boolean isRecordAudio; //是否录音
    /**
     * Kind of chat message to send: 1 for text, 2 for image, 3 for voice, set before each send or
     * upload.
     */
    private int type = 1;
    /**
     * started is true while a recording runs, cancelled tracks whether the finger is in the cancel
     * zone, and touched is true while the record button is held.
     */
    private boolean started = false;
    private boolean cancelled = false;
    private boolean touched = false;
    /**
     * Request code whose result carries send_type and send_ordernum for the current fragment.
     */
    public static final int EDIT_SEND_WAY = 0x000a;

    @Override
    protected TaskDetailPresenter initPresenter() {
        return new TaskDetailPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_task_detail;
    }

    @Override
    protected void initData() {
        //注册event
        EventBus.getDefault().register(this);
        // The decor view is used for the keyboard height check in initListener.
        flRoots = getWindow().getDecorView();
        headBack();
        topBar.setRightTextColor(getResources().getColor(R.color.colorFF4527));
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            SampleTaskBean bean = (SampleTaskBean) bundle.getSerializable("mapkey");
            mod_id = bean.getMod_id();
            task_id = bean.getTask_id();
            customer_id = bean.customer_id;
            // mTask is only built when extras exist, and getRequest writes into it, so this screen
            // must be started with the "mapkey" bean.
            mTask = new HashMap();
            mTask.put("mod_id", mod_id);
            mTask.put("task_id", task_id);
            if (!TextUtils.isEmpty(customer_id)) {
                mTask.put("customer_id", customer_id);
            }

            mTask.put("num", num);
            setTopTitle(mod_id);
        }
        // Shared recorder instance used by initAudioRecord and onEndAudioRecord.
        utils = AudioRecoderUtils.getInstance();
        // Loads page 1; the result arrives in success(TaskDetailBean).
        getRequest();
        // Touches on these views are passed to DensityUtil.hideInputWhenTouchOtherView in
        // dispatchTouchEvent as excluded views.
        excludeViews.add(ivVoice);
        excludeViews.add(ivCamera);
        excludeViews.add(tvChange);
        excludeViews.add(tvPhoto);
        excludeViews.add(tvCatch);

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void History(SampleHistoryBean bean) {
        // Switches to another task: it empties the pager, restarts paging at page 1 under the new
        // task_id, and the page-1 result then builds a fresh adapter.
        mFragment.clear();
        viewPagerAdapter.notifyDataSetChanged();
        page = 1;
        task_id = bean.getTask_id() + "";
        mTask.put("task_id", task_id);
        spl("点击样品历史回来=" + task_id);
        getRequest();
    }

    /**
     * 任务详情   选择协办人--刷新页面--触发eventBus
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void MsgEvent(ContactsBean.DataBean bean) {
        // Appends the contact's name, or the phone number when the name is empty, plus a tab to
        // the input, but only when is_exist is not 1.
        int is_exist = bean.is_exist;
        spl("刷新=" + is_exist);
        String real_name = bean.real_name;
        if (TextUtils.isEmpty(real_name)) {
            real_name = bean.phone;
        }
        if (is_exist != 1 && !TextUtils.isEmpty(real_name)) {
            edtInput.append(real_name + "\t");
        }
    }

    /**
     * 修改/删除任务    发送状态
     * 任务详情--任务卡片--点击回来---刷新页面
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void MsgEvent(MsgEvent event) {
        // Refreshes only the task named by the event's search string, through the single-task
        // request.
        boolean isclick = event.isClick();
        String task_id = event.getSearch();
        if (isclick && !task_id.isEmpty()) {
            spl("编辑回来后刷新列表删除协作人后=" + task_id);
            getRequestCurr(task_id);
        }
    }

    private void setTopTitle(String mod_id) {
        // Maps mod_id 1 to 5 to a title; any other value leaves the header unchanged.
        switch (UnitUtil.toInt(mod_id)) {
            case 1:
                setHeadName("样品");
                break;
            case 2:
                setHeadName("打版");
                break;
            case 3:
                setHeadName("开发");
                break;
            case 4:
                setHeadName("客诉");
                break;
            case 5:
                setHeadName("订单");
                break;
        }
    }

    /**
     * 任务详情
     */
    private void getRequest() {
        // Writes the current page and size into the shared map, so each call fetches the page that
        // page points at.
        mTask.put("page", page);
        mTask.put("num", num);
        mPresenter.task_details(mTask);
    }

    /**
     * 任务卡片删除--请求当前详情
     */
    private void getRequestCurr(String task_id) {
        // Uses a separate map with page 1 and size 1, so only the named task comes back;
        // customer_id is not sent here.
        final Map taskLeave = new HashMap();
        taskLeave.put("mod_id", mod_id);
        taskLeave.put("task_id", task_id);
        taskLeave.put("page", 1);
        taskLeave.put("num", 1);
        // Makes success(TaskDetailBean) swap in the returned bean on the current fragment instead
        // of appending pages.
        isRequestCurr = true;
        mPresenter.task_details(taskLeave);
    }

    private void jumpTaskDetail() {
        // Restarts this screen on the same mod_id and task_id and closes the current one, so the
        // reopened task loads from page 1.
        SampleTaskBean bean = new SampleTaskBean();
        bean.setMod_id(mod_id);
        bean.setTask_id(task_id);
        IntentUtil.jump(TaskDetailActivity.class, bean, 0);
        finish();
    }


    /**
     * 未读时标记为已读
     *
     * @param status 是否已读
     */
    private void setRead(int status) {
        // Status 0 counts as unread, so only unread tasks trigger task_read, and its toast is
        // suppressed through msgType.
        if (status == 0) {
            msgType = -1;
            mPresenter.task_read(mod_id, task_id);
        }
    }

    @Override
    protected void initListener() {
        topBar.setRightButtonListener("", new ClickUtils.OnDebouncingClickListener() {
            @Override
            public void onDebouncingClick(View v) {
                // Passes the selected task's status and id, so the dialog acts on whichever page
                // is showing.
                showConfirmDialog(mStatus, task_id);
            }
        });

        initAudioRecordButton();

        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                try {
                    spl("onPageSelected=" + position + "------" + mFragment.size());
                    // Fragment positions match list indexes, so the selected page's fragment, bean
                    // and status become the shared current state here.
                    taskDetailFragment = (TaskDetailFragment) mFragment.get(position);
                    currentBean = taskDetailFragment.getBean();
                    task_id = UnitUtil.toStr(currentBean.getTask_id());
                    int is_read = currentBean.getIs_read();
                    int is_open = currentBean.getIs_open();
                    setRead(is_read);
                    spl("滑动切换task_id=" + task_id);
                    mStatus = taskDetailFragment.getStatus();
                    // Status 0 to 2 keeps the input bar and a leave label when is_open is 0, or a
                    // cancel label otherwise; status 3 or more shows reopen, hides input and shows
                    // the finished label.
                    if (mStatus == 0) {
                        topBar.setRightText(is_open == 0 ? "离开任务" : "取消任务");
                        ilInput.setVisibility(View.VISIBLE);
                        tv_finish.setVisibility(View.GONE);
                    } else {
                        if (mStatus < 3) {
                            topBar.setRightText(is_open == 0 ? "离开任务" : "取消任务");
                            ilInput.setVisibility(View.VISIBLE);
                            tv_finish.setVisibility(View.GONE);
                        } else {
                            topBar.setRightText("重开任务");
                            ilInput.setVisibility(View.GONE);
                            tv_finish.setVisibility(View.VISIBLE);
                        }
                    }
                    // Requests the next page on reaching the last loaded page. Example: with total
                    // 25 and 10 per page, selecting position 9 gives 10 == 10 and 10 < 25, so page
                    // 2 loads; at position 24, 25 < 25 fails and paging stops.
                    if (position + 1 == mFragment.size() && position + 1 < total) {
                        page++;
                        getRequest();
                    }
                    pagePos = position;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        edtInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Keeps the pre-edit text so an emoji edit can be undone below.
                inputAfterText = s.toString();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Non-empty text swaps the voice, camera and more buttons for the send button;
                // empty text swaps them back.
                input = edtInput.getText().toString();
                if (!TextUtils.isEmpty(input)) {
                    tvSend.setVisibility(View.VISIBLE);
                    tvChange.setVisibility(View.GONE);
                    ivVoice.setVisibility(View.GONE);
                    ivCamera.setVisibility(View.GONE);
                    // Typing "@" at the end opens the member picker with request flag 2, except
                    // when task_id is "-1".
                    if ((input.equals("@") || input.endsWith("@")) && !task_id.equals("-1")) {
                        jumpChatMember("", 2);
                    }
                } else {    //无文字
                    tvSend.setVisibility(View.GONE);
                    tvChange.setVisibility(View.VISIBLE);
                    ivVoice.setVisibility(View.VISIBLE);
                    ivCamera.setVisibility(View.VISIBLE);
                }
                // Rejects emoji by restoring the text saved in beforeTextChanged.
                if (TextUtil.isEmoji(s.toString())) {
                    toast("不支持表情符号");
                    edtInput.setText(inputAfterText);
                    edtInput.setSelection(input.length());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        edtInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Runs on both focus gain and loss; after 200 ms the photo panel is hidden with a
                // CHANGING layout transition.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                            llPhotoCatch.getLayoutTransition().enableTransitionType(LayoutTransition.CHANGING);
                            llPhotoCatch.setVisibility(View.GONE);
                        }
                    }
                }, 200L);
            }
        });

        flRoots.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Compares the visible frame with the root height. Example: root 2000 px and
                // rect.bottom 1200 hides 800 px, which is above 200, so the keyboard counts as up
                // and the photo panel is hidden after 300 ms.
                Rect rect = new Rect();
                flRoots.getWindowVisibleDisplayFrame(rect);
                int rootInvisibleHeight = flRoots.getRootView().getHeight() - rect.bottom;
                if (rootInvisibleHeight > 200) {    //键盘弹起
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                                llPhotoCatch.getLayoutTransition().enableTransitionType(LayoutTransition.CHANGING);
                                llPhotoCatch.setVisibility(View.GONE);
                            }
                        }
                    }, 300);
                }
            }
        });
    }

    /**
     * Opens the member picker for this task. stuff_name is sent only when non-empty, and flag is
     * passed on to IntentUtil.jump.
     */
    private void jumpChatMember(String sendString, int flag) {
        Map param = new HashMap();
        param.put("mod_id", mod_id);
        param.put("task_id", task_id);
        if (!TextUtils.isEmpty(sendString)) {
            param.put("stuff_name", sendString);
        }
        IntentUtil.jump(ChatMemberActivity.class, param, flag);
    }

    private void showConfirmDialog(int mStatus, String task_id) {
        ConfirmDialog dialog = new ConfirmDialog(this);
        dialog.setCanceledOnTouchOutside(true);
        // Message choice: status 3 gives the reopen prompt; otherwise is_open 0 gives the leave
        // prompt and anything else the finish prompt.
        dialog.show(mStatus == 3 ? getString(R.string.sure_open_task) : getString(currentBean.getIs_open() == 0 ? R.string.sure_leave_task : R.string.sure_finish_task), getString(R.string.sure));
        dialog.setOnConfirmClickListener(new ConfirmDialog.onConfirmListener() {
            // The parameters shadow the fields, so the confirm action uses the status and id
            // captured when the dialog opened.
            @Override
            public void onConfirmClick() {
                Map taskLeave = new HashMap();
                taskLeave.put("mod_id", mod_id);
                taskLeave.put("task_id", task_id);
                if (mStatus == 3) {
                    // A reopen result goes to reOpenTaskSuccess, which restarts the screen.
                    mPresenter.reopenTask(taskLeave);
                } else {
                    // Leave and cancel both end in success(String), which sees isFinish and closes
                    // the screen.
                    isFinish = true;
                    if (currentBean.getIs_open() == 0) {
                        mPresenter.leave_task(taskLeave);
                    } else {
                        mPresenter.del_history_task(taskLeave);
                    }
                }
            }
        });
    }


    /**
     * Toggles only the send and more buttons from the text length; null text changes nothing.
     */
    void onTextChanged(CharSequence text, int start, int before,
                       int count) {
        if (text != null) {
            if (text.length() > 0) {
                tvSend.setVisibility(View.VISIBLE);
                tvChange.setVisibility(View.GONE);
            } else {    //无文字
                tvSend.setVisibility(View.GONE);
                tvChange.setVisibility(View.VISIBLE);
            }
        }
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
        // Binds the @BindView fields and the @OnClick handler to this activity's views.
        ButterKnife.bind(this);
    }


    @Override
    public void success(TaskDetailBean bean) {
        // A null result is ignored.
        if (bean != null) {
            if (isRequestCurr) {
                isRequestCurr = false;
                List<TaskDetailBean.ListsBean> mSearchBeans = bean.getLists();
                // An empty single-task result leaves the current fragment unchanged; either way
                // paging state is not touched.
                if (mSearchBeans.size() > 0) {
                    currentBean = mSearchBeans.get(0);
                    taskDetailFragment.setBean(currentBean);
                }
                return;
            }
            total = bean.getTotal();
            List<TaskDetailBean.ListsBean> mSearchBeans = bean.getLists();
            // Only page 1 sets the top bar from its first entry; later pages only add fragments.
            if (mSearchBeans.size() > 0 && page == 1) {
                currentBean = mSearchBeans.get(0);
                mStatus = currentBean.getStatus();
                int is_open = currentBean.getIs_open();

                if (mStatus == 0) {
                    topBar.setRightText(is_open == 0 ? "离开任务" : "取消任务");
                } else {
                    if (mStatus < 3) {
                        topBar.setRightText(is_open == 0 ? "离开任务" : "取消任务");
                    } else {
                        topBar.setRightText("重开任务");
                        ilInput.setVisibility(View.INVISIBLE);
                        tv_finish.setVisibility(View.VISIBLE);
                    }
                }
            }
            // The height is read at load time and would be 0 if the pager has not been laid out
            // yet.
            pageHeigth = viewpager.getHeight();
            spl("pageHeigth=" + pageHeigth);
            for (TaskDetailBean.ListsBean listBean : mSearchBeans) {
                // Each fragment gets the task_id value current at load time.
                TaskDetailFragment searchFragment = new TaskDetailFragment(listBean, mod_id, task_id, pageHeigth);
                mFragment.add(searchFragment);
            }

            // Page 1 creates the adapter over mFragment; with no entries, no adapter is created.
            // Later pages pass the grown list to the existing adapter.
            if (page == 1) {
                if (mFragment.size() > 0) {
                    taskDetailFragment = (TaskDetailFragment) mFragment.get(0);
                    viewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(), mFragment);
                    viewpager.setAdapter(viewPagerAdapter);
                }
            } else {
                viewPagerAdapter.setFragment(mFragment);
            }
        }
    }

    @Override
    public void success(UploadImgBean bean) {
        // The uploaded file's url becomes the chat content, sent with the type set before the
        // upload.
        sendTaskChat(bean.url);
    }

    private void sendTaskChat(String content) {
        // content_ext is sent with every message and holds the duration of the last recording, or
        // 0 before any recording.
        Map chatParam = new HashMap();
        chatParam.put("mod_id", mod_id);
        chatParam.put("task_id", task_id);
        chatParam.put("type", type);
        chatParam.put("content", content);
        chatParam.put("content_ext", "" + content_ext);
        mPresenter.chat_content(chatParam);
    }

    @Override
    public void success(NotepadBean.DataBean bean) {
        // A sent message clears the input, appears in the current fragment, and the input takes
        // focus again after 2 seconds.
        edtInput.setText(null);   //清空文本框
        taskDetailFragment.addChatBean(bean);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                edtInput.setFocusable(true);
                edtInput.requestFocus();
                edtInput.setFocusableInTouchMode(true);
            }
        }, 2000);

    }


    @Override
    public void success(String s) {
        // Generic success for leave, cancel, read and similar calls; msgType -1 hides the toast
        // once and is then reset.
        if (msgType != -1) {
            toast(s);
        }
        msgType = 0;
        // Branches in order: remove the selected page, or close the screen after leave or cancel,
        // or mark the current fragment with status 3.
        if (isDel) {
            isDel = false;
            mFragment.remove(pagePos);
            viewPagerAdapter.updateDate(mFragment);
        } else {
            if (isFinish) {
                // Other listeners learn that this task changed before the screen closes.
                MsgEvent event = new MsgEvent(true, task_id);
                EventBus.getDefault().post(event);
                finish();
            } else {
                taskDetailFragment.setStatus(3);
            }
        }
    }

    @Override
    public void reOpenTaskSuccess(String s) {
        jumpTaskDetail();
    }

    @Override
    public void fail(String erro) {
        toast(erro);
    }

    /**
     * Latest input text, kept up to date by the TextWatcher.
     */
    private String input = "";

    private List<View> excludeViews = new ArrayList<>();
    private View flRoots;

    @OnClick({R.id.viewpager, R.id.audioRecord, R.id.iv_camera, R.id.iv_voice, R.id.tv_change, R.id.tv_photo, R.id.tv_catch, R.id.tv_send})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // A tap on the pager closes the photo panel.
            case R.id.viewpager:
                llPhotoCatch.setVisibility(View.GONE);
                break;
            case R.id.iv_camera:
                // Marks the camera path so cropPhoto reuses the camera file as the crop output on
                // Android N and later.
                TAKEPAHTO = 1;
                llPhotoCatch.setVisibility(View.GONE);
                if (AndPermission.hasPermissions(this, Manifest.permission.CAMERA)) {
                    takeCamera();
                } else {
                    // The dialog instance is shared with the photo and audio prompts, which set
                    // their own body text.
                    if (permissionDialog == null) {
                        permissionDialog = new PermissionsDialog(TaskDetailActivity.this, "为了提供相机功能，并为您记录任务的相关进程，我们需要您的同意以访问相机");
                    }
                    permissionDialog.setPermissionClickListener(new PermissionsDialog.PermissionClickListener() {
                        @Override
                        public void sureListener() {
                            // A grant opens the camera at once; a denial does nothing.
                            AndPermission.with(TaskDetailActivity.this)
                                    .runtime()
                                    .permission(Manifest.permission.CAMERA)
                                    .onGranted(data -> {
                                        takeCamera();
                                    })
                                    .onDenied(data -> {

                                    })
                                    .start();
                            permissionDialog.dismiss();
                        }
                    });
                    permissionDialog.show();
                }
                break;
            case R.id.iv_voice:
                // With mic permission this toggles voice mode, swapping the text field for the
                // record button, changing the icon and hiding or showing the keyboard.
                if (checkPermission()) {
                    isRecordAudio = !isRecordAudio;
                    edtInput.setVisibility(!isRecordAudio ? View.VISIBLE : View.GONE);
                    audioRecord.setVisibility(isRecordAudio ? View.VISIBLE : View.GONE);
                    ivVoice.setImageResource(!isRecordAudio ? R.mipmap.icon_voice : R.mipmap.input_icon);
                    if (isRecordAudio) {
                        KeyboardUtils.hideSoftInput(this);
                    } else {
                        KeyboardUtils.showSoftInput(this);
                        edtInput.requestFocus();
                    }
                    llPhotoCatch.setVisibility(View.GONE);
                } else {
                    showPermissionDialog();
                }
                break;
            case R.id.tv_change:   //聊天更多
                // With the keyboard up, the keyboard is hidden first and the panel appears 200 ms
                // later.
                if (KeyboardUtils.isSoftInputVisible(this)) {
                    KeyboardUtils.hideSoftInput(this);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                                llPhotoCatch.getLayoutTransition().enableTransitionType(LayoutTransition.CHANGING);
                                llPhotoCatch.setVisibility(View.VISIBLE);
                            }
                        }
                    }, 200L);
                } else {
                    // Without the keyboard, a hidden panel is shown; a visible one is closed,
                    // voice mode is left, and typing resumes with the keyboard.
                    if (llPhotoCatch.getVisibility() == View.GONE) {
                        edtInput.setFocusable(true);
                        edtInput.setFocusableInTouchMode(true);
                        llPhotoCatch.setVisibility(View.VISIBLE);
                    } else {
                        if (isRecordAudio) {
                            edtInput.setVisibility(View.VISIBLE);
                            audioRecord.setVisibility(View.GONE);
                            ivVoice.setImageResource(R.mipmap.icon_voice);
                            isRecordAudio = false;
                        }
                        edtInput.requestFocus();
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                            llPhotoCatch.getLayoutTransition().enableTransitionType(LayoutTransition.CHANGING);
                            llPhotoCatch.setVisibility(View.GONE);
                        }
                        KeyboardUtils.showSoftInput(this);
                    }
                }
                // In the keyboard branch the panel is still hidden at this point, so no image load
                // starts.
                if (llPhotoCatch.getVisibility() == View.VISIBLE) {
                    // 加载最新图片，结果回调 onImagesLoaded
                    new ImageDataSource(this, null, this);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                        }
                    }, 200L);
                }
                break;
            case R.id.tv_photo:
                // Marks the gallery path so the crop writes to clip.jpg.
                TAKEPAHTO = 0;
                if ((ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED) && (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED)) {
                    if (permissionDialog == null) {
                        permissionDialog = new PermissionsDialog(TaskDetailActivity.this, "");
                    }
                    permissionDialog.setBody("为了提供相册功能，并为您记录任务的相关进程，我们需要您的同意以访问文件");
                    permissionDialog.setPermissionClickListener(new PermissionsDialog.PermissionClickListener() {
                        @Override
                        public void sureListener() {
                            // Asks for both storage permissions under request code 2.
                            ActivityCompat.requestPermissions(TaskDetailActivity.this, readPermissions, 2);
                            permissionDialog.dismiss();
                        }
                    });
                    permissionDialog.show();
                } else {
                    Intent intentFromGallery = new Intent(Intent.ACTION_PICK, null);
                    intentFromGallery.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*"); // 设置文件类型
                    // The picked image comes back under PHOTO_TK and goes on to crop.
                    startActivityForResult(intentFromGallery, PHOTO_TK);
                }
                break;
            case R.id.tv_send:
                String content = edtInput.getText().toString();
                // Text messages use type 1; the send button is only visible when the text is
                // non-empty.
                type = 1;
                sendTaskChat(content);
                break;
            case R.id.tv_catch:
                if (latestImage == null) {
                    break;
                }
                RecommendPhotoPop.recommendPhotoBottom(this, view, latestImage.path, new ClickUtils.OnDebouncingClickListener() {
                    @Override
                    public void onDebouncingClick(View v) {
                        // The newest gallery image is uploaded as an image message without
                        // cropping.
                        showDialog();
                        File file = new File(latestImage.path);
                        type = 2;
                        mPresenter.uploadImageFile(file);
                    }
                });
                break;
        }
    }

    String[] readPermissions = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };


    public void takeCamera() {
        // The photo goes to a timestamp-named jpg under getFileRoot.
        outputImage = new File(getFileRoot(this), System.currentTimeMillis() + ".jpg");
        Intent intentFromCapture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // On Android N and later a FileProvider content uri with write grant is used; older
        // versions use a plain file uri.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intentFromCapture.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            imageUri = FileProvider.getUriForFile(this,
                    "com.selletec.xhhelper.fileprovider",
                    outputImage);
        } else {
            imageUri = Uri.fromFile(outputImage);
        }
        //将拍照结果保存至imageUri
        intentFromCapture.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        // Request code 1 is handled in onActivityResult, which crops the photo.
        startActivityForResult(intentFromCapture, 1);
    }


    /**
     * @return 应用外部文件目录，不可用时为内部文件目录
     */
    public static String getFileRoot(Context context) {
        // The external dir is used only when storage is mounted and the dir is non-null.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            File external = context.getExternalFilesDir(null);
            if (external != null) {
                return external.getAbsolutePath();
            }
        }
        return context.getFilesDir().getAbsolutePath();
    }

    private void cropPhoto(Uri uri) {
        Log.e("uri=====", "" + uri);
        //用intent调用系统提供的剪裁功能 实现剪裁
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        //进行修剪
        intent.putExtra("crop", "true");
        //aspectX aspectY是宽高的比例,这里设置正方形
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        //outputx outputy 是剪裁图片的宽高   这里设置60*60  哪配大小自定义
        intent.putExtra("outputX", 60);
        intent.putExtra("outputY", 60);
        // Camera crops on Android N and later write back into the source uri, with read and write
        // grants attached through ClipData; all other cases write clip.jpg at the external storage
        // root.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            if (TAKEPAHTO == 1) {
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                intent.setClipData(ClipData.newRawUri(MediaStore.EXTRA_OUTPUT, uri));
                uriClipUri = uri;
            } else {
                uriClipUri = Uri.parse("file:///" + Environment.getExternalStorageDirectory().getPath() + "/clip.jpg");
            }
        } else {
            uriClipUri = Uri.parse("file:///" + Environment.getExternalStorageDirectory().getPath() + "/clip.jpg");
        }
        Log.e("uriClipUri=====", "" + uriClipUri);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uriClipUri);
        // No bitmap is returned in the result; PHOTO_CLIP reads the output from uriClipUri.
        intent.putExtra("return-data", false);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra("noFaceDetection", true); // no face detection
        startActivityForResult(intent, PHOTO_CLIP);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results with RESULT_OK are handled; cancelled pickers, camera and crop are ignored.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 5:
                    if (data != null) {
                        // Request code 5 returns an updated bean under "bean", which replaces the
                        // current fragment's bean.
                        TaskDetailBean.ListsBean taskDetailBean = (TaskDetailBean.ListsBean) data.getSerializableExtra("bean");
                        taskDetailFragment.setBean(taskDetailBean);
                        spl("闪动5");
                    }
                    break;
                case EDIT_SEND_WAY:
                    // send_type defaults to 1 when the extra is missing.
                    int send_type = data.getIntExtra("send_type", 1);
                    String send_ordernum = data.getStringExtra("send_ordernum");
                    taskDetailFragment.updataSendInfo(send_type, send_ordernum);
                    break;
                case PHOTO_TK:
                    cropPhoto(data.getData());
                    type = 2;
                    break;
                case 1:
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                        // The uri is rebuilt from outputImage for the crop request.
                        Uri uriFile = FileProvider.getUriForFile(this, "com.selletec.xhhelper.fileprovider", outputImage);
                        cropPhoto(uriFile);
                    } else {
                        imageUri = Uri.fromFile(outputImage);
                        cropPhoto(imageUri);
                    }
                    type = 2;
                    break;
                case PHOTO_CLIP:
                    try {
                        // Reads the cropped image back from the uri chosen in cropPhoto; a null
                        // bitmap stops here with a toast.
                        InputStream in = getContentResolver().openInputStream(uriClipUri);
                        Bitmap bitmap = BitmapFactory.decodeStream(in);
                        in.close();
                        if (bitmap == null) {
                            toast("图片处理失败");
                            break;
                        }
                        String fileRoot = getFileRoot(TaskDetailActivity.this);
                        File file = new File(fileRoot);
                        Log.e("file", file.getPath());

                        file.mkdirs();

                        long tt = System.currentTimeMillis();
                        // Saves the bitmap at JPEG quality 100 under a timestamp name in the files
                        // root, then uploads that copy.
                        File fileNew = new File(file.toString() + "/" + tt + ".png");
                        Log.e("fileNew", fileNew.getPath());
                        FileOutputStream fOut = new FileOutputStream(fileNew.getPath());
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fOut);
                        fOut.close();
                        BitmapUtils.bitmapToBase64(bitmap);
                        mPresenter.uploadImageFile(fileNew);
                        // Deletes fixed temp files in the external storage root after the upload
                        // call.
                        FileUtils.delete(Environment.getExternalStorageDirectory() + "/temp.jpg");
                        FileUtils.delete(Environment.getExternalStorageDirectory().getPath() + "/small.jpg");
                    } catch (IOException e) {
                        e.printStackTrace();
                        toast("图片处理失败");
                    }
                    break;
            }
        }
    }

    private void initAudioRecordButton() {
        audioRecord.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Press starts recording; release or cancel stops it, discarding the clip when the
                // finger ended in the cancel zone; move updates the cancel tip.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    touched = true;
                    initAudioRecord();
                    onStartAudioRecord();
                } else if (event.getAction() == MotionEvent.ACTION_CANCEL || event.getAction() == MotionEvent.ACTION_UP) {
                    touched = false;
                    onEndAudioRecord(isCancelled(v, event));
                } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    touched = true;
                    cancelAudioRecord(isCancelled(v, event));
                }
                // Returns false so the button still receives its normal touch handling.
                return false;
            }
        });
    }

    public boolean checkPermission() {
        return ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED;
    }

    public void showPermissionDialog() {
        if (permissionDialog == null) {
            permissionDialog = new PermissionsDialog(TaskDetailActivity.this, "");
        }
        permissionDialog.setBody("为了提供录音功能，并为您记录任务的相关进程，我们需要您的同意以访问麦克风");
        permissionDialog.setPermissionClickListener(new PermissionsDialog.PermissionClickListener() {
            @Override
            public void sureListener() {
                // A grant does nothing further here; the user taps the voice button again to
                // start.
                AndPermission.with(TaskDetailActivity.this)
                        .runtime()
                        .permission(Manifest.permission.RECORD_AUDIO)
                        .onGranted(data -> {

                        })
                        .onDenied(data -> {

                        })
                        .start();
                permissionDialog.dismiss();
            }
        });
        permissionDialog.show();
    }


    private void cancelAudioRecord(boolean cancel) {
        // Ignored unless a recording is running, and the tip only changes when the cancel state
        // flips.
        if (!started) {
            return;
        }
        if (this.cancelled == cancel) {
            return;
        }
        this.cancelled = cancel;
        updateTimerTip(cancel);
    }

    private void onStartAudioRecord() {
        // Keeps the screen on while recording; onEndAudioRecord clears the flag.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        cancelled = false;
        playAudioRecordAnim();
    }

    private void onEndAudioRecord(boolean cancel) {
        started = false;
        // A zero value under the KEEP_SCREEN_ON mask clears that flag.
        getWindow().setFlags(0, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        //结束录音
        long duration = utils.stopRecord();
        // Converts milliseconds to whole seconds with integer division: 3450 ms becomes 3.
        content_ext = (int) duration / 1000;
        audioRecord.setText(R.string.record_audio);
        stopAudioRecordAnim();
        File file = new File(utils.getCurrentFilePath());
        // A cancelled clip is deleted; otherwise it is uploaded as a type 3 message.
        if (cancel) {
            FileUtils.delete(file);
        } else {
            type = 3;
            mPresenter.uploadFile(file);
        }

    }


    private void playAudioRecordAnim() {
        layoutPlayAudio.setVisibility(View.VISIBLE);
        // Resets the chronometer base so it counts from zero for each recording.
        time.setBase(SystemClock.elapsedRealtime());
        time.start();
    }

    private void stopAudioRecordAnim() {
        layoutPlayAudio.setVisibility(View.GONE);
        time.stop();
        time.setBase(SystemClock.elapsedRealtime());
    }

    private void initAudioRecord() {
        // Starts recording to a new path from the recorder; onEndAudioRecord later reads its
        // current path.
        utils.startRecord(utils.getFilePath());   //开始录音
        started = true;
        // onTouch sets touched before calling this, so on press the label and tip are updated.
        if (!touched) {
            return;
        }
        audioRecord.setText(R.string.record_audio_end);
        updateTimerTip(false);
    }

    private static boolean isCancelled(View view, MotionEvent event) {
        int[] location = new int[2];//用来存放当前按钮在屏幕中的坐标
        view.getLocationOnScreen(location);
        // Cancel zone: left or right of the button, or more than 40 px above its top. Example: top
        // at y 1500 makes raw y 1450 cancel, since 1450 < 1460; moving below the button never
        // cancels.
        if (event.getRawX() < location[0] || event.getRawX() > location[0] + view.getWidth()
                || event.getRawY() < location[1] - 40) {
            return true;
        }
        return false;
    }


    private void updateTimerTip(boolean cancel) {
        if (cancel) {
            timerTip.setText(R.string.recording_cancel_tip);
            timerTipContainer.setBackgroundResource(R.drawable.nim_cancel_record_red_bg);
        } else {
            timerTip.setText(R.string.recording_cancel);
            // Resource 0 clears the red background.
            timerTipContainer.setBackgroundResource(0);
        }
    }


    @Override
    public void onImagesLoaded(ImageItem latestImage) {
        // Called by ImageDataSource with the newest gallery image, which tv_catch offers.
        this.latestImage = latestImage;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in initData, so events stop once the screen is gone.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        try {
            // Exceptions are caught so the touch event is still dispatched.
            DensityUtil.hideInputWhenTouchOtherView(this, ev, excludeViews, llPhotoCatch);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return super.dispatchTouchEvent(ev);
    }
}
