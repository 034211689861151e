/*
 * Shows one task's details and its paged chat log for one of five module kinds picked by mod_id
 * (the notify keys map 1 to sample, 2 to proofing, 3 to develop, 4 to complain and 5 to order),
 * and lets the user manage collaborators, the notification switch, send info, voice playback and
 * chat messages. Requests go out through the presenter from onActivityCreated, refresh and
 * load-more, dialogs and onResume, and replies come back through the success overloads and fail.
 * showData redraws the whole header from the shared bean field, while chat pages are appended into
 * chatLists, which backs the chat adapter. The fields msgType, chatPos, delPos, page and
 * loadingMore record what is in flight, so success(String) knows what to remove and fail knows
 * whether to roll the page back. The adapters must be created before showData runs, because
 * showData writes through them.
 */
package com.selletec.xhhelper.module.fragment;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selletec.xhhelper.BaseApplication;
import com.selletec.xhhelper.R;
import com.selletec.xhhelper.base.BaseFragment;
import com.selletec.xhhelper.common.AppConst;
import com.selletec.xhhelper.module.activity.ChatMemberActivity;
import com.selletec.xhhelper.module.activity.ClientDetailActivity;
import com.selletec.xhhelper.module.activity.ClientListActivity;
import com.selletec.xhhelper.module.activity.CreateModifyTaskActivity;
import com.selletec.xhhelper.module.activity.HistoryTaskActivity;
import com.selletec.xhhelper.module.activity.ImageActivity;
import com.selletec.xhhelper.module.activity.LookMoreSampleActivity;
import com.selletec.xhhelper.module.activity.LookProofingActivity;
import com.selletec.xhhelper.module.activity.OutActivity;
import com.selletec.xhhelper.module.activity.PhotoBrowserActivity;
import com.selletec.xhhelper.module.activity.SelectContactActivity;
import com.selletec.xhhelper.module.activity.SendWayActivity;
import com.selletec.xhhelper.module.activity.ShareContractActivity;
import com.selletec.xhhelper.module.adapter.ChatLogAdapter;
import com.selletec.xhhelper.module.adapter.DetailSelectContactAdapter;
import com.selletec.xhhelper.module.adapter.DevelopPicAdapter;
import com.selletec.xhhelper.module.adapter.SelectContactAdapter;
import com.selletec.xhhelper.module.bean.ContactsBean;
import com.selletec.xhhelper.module.bean.NotepadBean;
import com.selletec.xhhelper.module.bean.ProofingBean;
import com.selletec.xhhelper.module.bean.PushSettingBean;
import com.selletec.xhhelper.module.bean.SampleListBean;
import com.selletec.xhhelper.module.bean.SampleTaskBean;
import com.selletec.xhhelper.module.bean.TaskChartLogBean;
import com.selletec.xhhelper.module.bean.TaskDetailBean;
import com.selletec.xhhelper.module.contact.TaskDetailFragmentContact;
import com.selletec.xhhelper.module.dialogs.ConfirmDialog;
import com.selletec.xhhelper.module.presenter.TaskDetailFragmentPresenter;
import com.selletec.xhhelper.utils.AudioRecoderUtils;
import com.selletec.xhhelper.utils.CommonUtil;
import com.selletec.xhhelper.utils.DensityUtil;
import com.selletec.xhhelper.utils.IntentUtil;
import com.selletec.xhhelper.utils.SharedPreUtil;
import com.selletec.xhhelper.utils.TextUtil;
import com.selletec.xhhelper.utils.UnitUtil;
import com.selletec.xhhelper.widget.AudioPlayerView;
import com.selletec.xhhelper.widget.AudioPlayerViewLeft;
import com.selletec.xhhelper.widget.CopyForwardPopupWindow;
import com.selletec.xhhelper.widget.dialog.CustomDialog;
import com.selletec.xhhelper.widget.dialog.CustomDialog2;
import com.selletec.xhhelper.widget.dialog.MyDialog;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TaskDetailFragment extends BaseFragment<TaskDetailFragmentPresenter>
        implements TaskDetailFragmentContact.View, CopyForwardPopupWindow.CopyForwardListener, AudioRecoderUtils.OnMediaPlayerComplationListen {
    /**
     * Collaborator row adapter bound to selectList; redrawn after showData rebuilds selectList,
     * after a member deletion reply and after the contact picker returns.
     */
    private DetailSelectContactAdapter selectAdapter;
    @BindView(R.id.recy_contact)
    RecyclerView recyContact;
    @BindView(R.id.recy_stuff_type)
    RecyclerView recyStuffType;
    @BindView(R.id.recy_chart_log)
    RecyclerView recyChatLog;
    @BindView(R.id.recy_develop_detail_image)
    RecyclerView recy_develop_detail_image;
    @BindView(R.id.cb_show_hide)
    CheckBox cb_show_hide;
    @BindView(R.id.ll_detail_info)
    LinearLayout llDetailInfo;

    @BindView(R.id.tv_contract_create)
    TextView tvContractCreate;
    /**
     * user_id holds the author id of the chat item being tapped and userId the current user's id
     * from AppConst; comparing them picks the left (other person) or right (own) view of a bubble.
     */
    private int userId, user_id;
    @BindView(R.id.ll_stuff_name)
    LinearLayout llStuffName;
    @BindView(R.id.tv_addressee)
    TextView tv_addressee;
    @BindView(R.id.tv_express_num)
    TextView tv_express_num;
    @BindView(R.id.tv_send_remark)
    TextView tv_send_remark;
    @BindView(R.id.ll_address_num)
    LinearLayout ll_address_num;
    @BindView(R.id.ll_send_remark)
    LinearLayout ll_send_remark;
    @BindView(R.id.iv_more)
    ImageView iv_more;
    /**
     * An ImageView used as a switch through its selected state; success(PushSettingBean),
     * pushSetSuccess and pushMessage all set it.
     */
    @BindView(R.id.cb_notify)
    ImageView cbNotify;
    @BindView(R.id.tv_group_name)
    TextView tv_group_name;
    @BindView(R.id.tv_copy_sn)
    TextView tv_copy_sn;
    @BindView(R.id.tv_develop_describe)
    TextView tv_develop_describe;
    @BindView(R.id.tv_describe_title)
    TextView tv_describe_title;
    @BindView(R.id.ll_about_pic)
    LinearLayout ll_about_pic;
    /**
     * Grid adapter over devPicLists2, used for the images of modules 3 and 4.
     */
    private DevelopPicAdapter developPicAdapter2;
    @BindView(R.id.smart_refresh_view)
    SmartRefreshLayout smartRefreshView;
    /**
     * Shared player from AudioRecoderUtils.getInstance(); on each voice tap this fragment
     * registers itself as the player's completion listener.
     */
    private AudioRecoderUtils utils;
    @BindView(R.id.tv_duty_name)
    TextView tvDutyName;
    @BindView(R.id.tv_aside)
    TextView tvAside;
    /**
     * Back-to-top button, shown by the scroll listener past half the screen height and by
     * addChatBean after a new message.
     */
    @BindView(R.id.tv_back_top)
    TextView tv_back_top;
    @BindView(R.id.tv_add)
    TextView tv_add;

    private int type;
    /**
     * One-based chat page index. Refresh, onResume and updataSendInfo reset it to 1, load-more
     * raises it, and fail lowers it again when the failed request was a load-more.
     */
    private int page = 1;
    /**
     * True only between a load-more request and its reply, so fail can tell whether page must be
     * rolled back.
     */
    private boolean loadingMore;
    /**
     * Page size sent as the "num" parameter to both the chat log and the details requests.
     */
    private String num = "10";
    @BindView(R.id.ll_cooperate)
    LinearLayout ll_cooperate;
    @BindView(R.id.ll_stuff)
    LinearLayout llStuffItem;
    @BindView(R.id.ll_mid_info)
    LinearLayout llMidInfo;
    @BindView(R.id.ll_develop_img_describe)
    LinearLayout ll_develop_img_describe;
    @BindView(R.id.tv_cooperate)
    TextView tv_cooperate;
    @BindView(R.id.ll_send_way)
    LinearLayout llSendWay;
    /**
     * send_ordernum_type for courier sends; when it is 2, sampleNumUrl holds a photo that
     * tv_express_num opens instead of a number shown as text.
     */
    private int picType;
    /**
     * Request code for SelectContactActivity, matched in onActivityResult.
     */
    private final int selectContact = 4;  //  选取协作人
    private int picPos = -1; //刷新图片
    private String customer = "", customerId = "";
    @BindView(R.id.ll_chat_title)
    LinearLayout ll_chat_title;
    @BindView(R.id.ll_delivery_date)
    LinearLayout ll_delivery_date;
    @BindView(R.id.tv_delivery_date)
    TextView tvDeliveryDate;
    @BindView(R.id.tv_stuff_title)
    TextView tv_stuff_title;
    @BindView(R.id.tv_stuff_title2)
    TextView tv_stuff_title2;
    @BindView(R.id.tv_stuff_type)
    TextView tvStuffType;
    private String sample_name = "", sample_num = "";
    /**
     * sampleNumUrl holds the courier number, or the receipt photo address when picType is 2;
     * showData sets it to "无" when it is empty and not a photo, and copyInfo appends it as is.
     */
    private String addressee = "", address = "", phone = "", sendNum = "", devDescribe = "", sampleNumUrl = "";
    /**
     * Task status taken from bean; 3 is treated as a history task, which hides editing, adding and
     * the delete options in the chat popup.
     */
    private int mStatus;
    private String duty_user_id = "";
    /**
     * Passed to chatLogAdapter.setNewData, so clearing it or adding to it and then notifying
     * updates the chat list directly.
     */
    private List<TaskChartLogBean.ListsBean> chatLists = new ArrayList<>();
    private List<SampleListBean.SampleBean> sampleList = new ArrayList<>();
    /**
     * Collaborators rebuilt by showData from the collaborators JSON, or replaced by the contact
     * picker result.
     */
    private List<ContactsBean.DataBean> selectList = new ArrayList<>();
    /**
     * Labels for the stuff chips; for modId 2 it is filled in the same loop as proofingLists, so
     * the two share indexes.
     */
    private List<ContactsBean.DataBean> stuffLists = new ArrayList<>();
    private List<ProofingBean> proofingLists = new ArrayList<>();
    /**
     * Image beans for modules 3 and 4; openImage and copyInfo read it in order.
     */
    private List<ProofingBean> devPicLists2 = new ArrayList<>();
    private SelectContactAdapter stuffAdapter;
    private boolean isTop;
    @BindView(R.id.ll_chat)
    LinearLayout llChat;
    private ChatLogAdapter chatLogAdapter;
    @BindView(R.id.tv_out)
    TextView tvOut;
    /**
     * Kind of the pending generic request: 2 for a member deletion, 3 for a chat message
     * withdrawal; success(String) branches on it.
     */
    private int msgType;
    /**
     * Decor view of the host activity, used both to read the visible frame and to host the global
     * layout listener.
     */
    private View flRoots;
    private ViewTreeObserver.OnGlobalLayoutListener layoutListener;
    /**
     * Screen height in px; half of it is the scroll offset at which the back-to-top button
     * appears.
     */
    private int screenHeight;
    private int scroHeight;
    /**
     * Last keyboard height measured by the layout listener, read when the chat area is resized.
     */
    private int softKeyboardHeight;
    /**
     * Position of the long-pressed chat item, removed from the adapter when the withdrawal reply
     * arrives.
     */
    private int chatPos;
    /**
     * Current notification state for this module, set from the server and flipped by
     * pushSetSuccess.
     */
    private boolean isOpen;
    /**
     * Preference key sent with pushSetting, chosen from mod_id when the switch is tapped.
     */
    private String key;
    /**
     * modId and taskId are the int forms of mod_id and task_id, parsed through UnitUtil.toInt.
     */
    private int modId;
    private int taskId;
    /**
     * Index into selectList removed when a msgType 2 reply arrives.
     */
    private int delPos;
    private int send_type;
    private int fromType;
    private int proofingNum;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.osv_root)
    NestedScrollView osvRoot;
    @BindView(R.id.tv_customer)
    TextView tv_customer;
    @BindView(R.id.tv_stuff_name)
    TextView tv_stuff_name;
    @BindView(R.id.tv_stuff_num)
    TextView tv_stuff_num;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.tv_notify_title)
    TextView tvNotifyTitle;
    @BindView(R.id.tv_send_type)
    TextView tv_send_type;
    @BindView(R.id.tv_send_type_show)
    TextView tvSendTypeShow;
    @BindView(R.id.tv_edit)
    TextView tv_edit;


    @Override
    public void showError(String errorMsg) {

    }

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_task_detail;
    }

    @Override
    public TaskDetailFragmentPresenter initPresenter() {
        return new TaskDetailFragmentPresenter();
    }

    /**
     * showDialog and hideDialog forward the presenter's loading state to the base class dialog
     * helpers.
     */
    @Override
    public void showDialog() {
        displayDialog();
    }

    @Override
    public void hideDialog() {
        dissmissDialog();
    }

    /**
     * Replaces the shown task and redraws the header without requesting the chat log, since
     * showData gets false; the views and adapters must already exist.
     */
    public void setBean(TaskDetailBean.ListsBean bean) {
        this.bean = bean;
        showData(false);
    }

    public TaskDetailBean.ListsBean getBean() {
        return bean;
    }

    /**
     * The task being shown; every header field in showData reads from it, and it is replaced by
     * setBean or by the first item of a details reply.
     */
    private TaskDetailBean.ListsBean bean;
    private String mod_id;
    private String task_id;
    /**
     * Height of the host page in px, used when sizing the chat area while the keyboard is open.
     */
    private int pageHeight;

    /**
     * Needed when the platform re-creates the fragment; fields then come back from the arguments
     * in onActivityCreated.
     */
    public TaskDetailFragment() {
    }

    /**
     * Sets the fields directly for immediate use and also stores them as arguments, so an instance
     * re-created through the no-arg constructor can restore them.
     */
    public TaskDetailFragment(TaskDetailBean.ListsBean lists, String mod_id, String task_id, int pageHeight) {
        this.bean = lists;
        this.mod_id = mod_id;
        this.task_id = task_id;
        this.pageHeight = pageHeight;
        modId = UnitUtil.toInt(mod_id);
        taskId = UnitUtil.toInt(task_id);
        // The bean goes in as Serializable and comes back out by the same key "bean" in
        // onActivityCreated.
        Bundle args = new Bundle();
        args.putSerializable("bean", lists);
        args.putString("mod_id", mod_id);
        args.putString("task_id", task_id);
        args.putInt("pageHeight", pageHeight);
        setArguments(args);
    }

    /**
     * Only hides the edit button; mStatus is overwritten from bean the next time showData runs.
     */
    public void setStatus(int status) {
        this.mStatus = status;
        tv_edit.setVisibility(View.GONE);
    }

    /**
     * Turns a notepad entry into a chat item and inserts it at adapter index 0, then scrolls to
     * the chat block.
     */
    public void addChatBean(NotepadBean.DataBean bean) {
        TaskChartLogBean.ListsBean listsBean = new TaskChartLogBean.ListsBean();
        listsBean.setAdd_time(bean.add_time);
        listsBean.setContent(bean.content);
        listsBean.setChart_id(UnitUtil.toInt(bean.chart_id));
        listsBean.setContent_ext(bean.content_ext);
        // Integer.parseInt throws NumberFormatException on a non-numeric user_id, while chart_id
        // goes through UnitUtil.toInt instead.
        listsBean.setUser_id(Integer.parseInt(bean.user_id));
        listsBean.setType(bean.type);
        listsBean.setInfo_type(bean.info_type);
        // addData on the adapter both inserts into chatLists, the backing list, and notifies the
        // view.
        chatLogAdapter.addData(0, listsBean);
        smartRefreshView.setVisibility(View.VISIBLE);
        osvRoot.scrollTo(0, llChat.getTop());
        // A second scroll after 1000 ms lands on the chat block once the new item has been laid
        // out, since the first scroll runs before layout.
        BaseApplication.getMainHandle().postDelayed(new Runnable() {
            @Override
            public void run() {
                tv_back_top.setVisibility(View.VISIBLE);
                osvRoot.scrollTo(0, llChat.getTop());
            }
        }, 1000);
    }

    /**
     * Resizes the chat area and scrolls to the last message; only type 1 changes the height, and
     * any other type re-applies the current params unchanged.
     */
    private void getScroHeight(int type) {
        tv_back_top.getHeight();
        ViewGroup.LayoutParams params2 = smartRefreshView.getLayoutParams();
        if (type == 1) {
            // Example: pageHeight 1600, title 100, keyboard 700 and 20dp at density 3 (60 px) give
            // 1600 - 100 - 700 - 60 = 740 px.
            params2.height = pageHeight - ll_chat_title.getHeight() - softKeyboardHeight - DensityUtil.dip2px(mContext, 20);
        }
        // With an empty adapter this asks for position -1.
        recyChatLog.smoothScrollToPosition(chatLogAdapter.getItemCount() - 1);
        // params2 is the live params object, but the new height only takes effect when
        // setLayoutParams runs 3000 ms later; the catch keeps a failure at that point from
        // escaping the posted Runnable.
        BaseApplication.getMainHandle().postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    smartRefreshView.setLayoutParams(params2);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, 3000);
    }

    /**
     * Getter with a side effect: it refreshes task_id from bean before returning it, and logs it.
     */
    public String getTask_id() {
        task_id = String.valueOf(bean.getTask_id());
        spl("滑动切换1task_id=" + task_id);
        return task_id;
    }

    /**
     * Refreshes mStatus from bean before returning it.
     */
    public int getStatus() {
        mStatus = bean.getStatus();
        spl("滑动切换2mStatus=" + mStatus);
        return mStatus;
    }

    /**
     * Reads is_read from bean each time without storing it.
     */
    public int getIsRead() {
        int is_read = bean.getIs_read();
        spl("滑动切换3isRead=" + is_read);
        return is_read;
    }

    /**
     * Order matters here: bean is restored first because initStuffAdapter reads bean.getIs_open(),
     * and the adapters are built before showData writes through them.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // A null bean means the instance came from the no-arg constructor, so every value is read
        // back from the saved arguments.
        if (bean == null) {
            bean = (TaskDetailBean.ListsBean) mBundle.getSerializable("bean");
            mod_id = mBundle.getString("mod_id");
            task_id = mBundle.getString("task_id");
            pageHeight = mBundle.getInt("pageHeight");
            modId = UnitUtil.toInt(mod_id);
            taskId = UnitUtil.toInt(task_id);
        }
        // Clears the stored "dateTime" string each time the detail is opened.
        SharedPreUtil.clearString(mContext, "dateTime");
        flRoots = getActivity().getWindow().getDecorView();
        screenHeight = DensityUtil.getScreenHeight(mContext);
        utils = AudioRecoderUtils.getInstance();
        // Each initialiser binds its RecyclerView to a field list, so later changes to those lists
        // only need a notify call.
        initCooperatorAdapter();
        initStuffAdapter();
        initChatLogAdapter();
        initDevelopPicAdapter2();
        initListener();
        // true makes showData also request the current chat page.
        showData(true);
        // The reply lands in success(PushSettingBean), which sets isOpen and the switch.
        mPresenter.getPushSetting();
        // Registered here and unregistered in onDestroy.
        BusUtils.register(this);
        // Re-requests the task details even though bean is already shown; the reply redraws
        // through success(TaskDetailBean).
        HashMap<String, String> params = new HashMap<>();
        params.put("mod_id", mod_id);
        params.put("task_id", task_id);
        params.put("num", num);
        mPresenter.task_details(params);
    }

    /**
     * Changes only the switch's look; isOpen keeps its value.
     */
    public void pushMessage(boolean open) {
        cbNotify.setSelected(open);
    }

    /**
     * Pairs with BusUtils.register in onActivityCreated.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        BusUtils.unregister(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }
    /**
     * Four-column image grid; tapping a picture with an empty address records its position in
     * picPos, and any other picture opens full screen.
     */
    private void initDevelopPicAdapter2() {
        recy_develop_detail_image.setLayoutManager(new GridLayoutManager(mContext, 4));
        developPicAdapter2 = new DevelopPicAdapter(R.layout.item_develop_pic2, 2);
        // ImageActivity receives the image address under "img" and the flag "is_open" set to "10",
        // the same extras the chat and receipt images use.
        developPicAdapter2.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.iv_pic:
                        String image = developPicAdapter2.getData().get(position).image;
                        if (image.isEmpty()) {
                            picPos = position;
                        } else {
                            Bundle bundle = new Bundle();
                            bundle.putString("img", image);
                            bundle.putString("is_open", "10");
                            ActivityUtils.startActivity(bundle, ImageActivity.class);
                        }
                        break;
                }
            }
        });
        recy_develop_detail_image.setAdapter(developPicAdapter2);
        developPicAdapter2.setNewData(devPicLists2);
    }

    /**
     * Reused buffer for the photo browser extras; each open method clears it first.
     */
    private List<String> urlList = new ArrayList<>();

    /**
     * Opens the browser over every image in devPicLists2, in list order, with url as the current
     * one.
     */
    private void openImage(String url) {
        Intent intent = new Intent();
        urlList.clear();
        for (ProofingBean bean2 : devPicLists2) {
            urlList.add(bean2.image);
        }
        intent.putExtra("imageUrls", urlList.toArray(new String[urlList.size()]));
        intent.putExtra("curImageUrl", url);
        intent.setClass(mContext, PhotoBrowserActivity.class);
        startActivity(intent);
    }

    /**
     * Opens the browser over just the one image.
     */
    private void openImageSingle(String url) {
        Intent intent = new Intent();
        urlList.clear();
        urlList.add(url);
        intent.putExtra("imageUrls", urlList.toArray(new String[urlList.size()]));
        intent.putExtra("curImageUrl", url);
        intent.setClass(mContext, PhotoBrowserActivity.class);
        startActivity(intent);
    }

    /**
     * Horizontal collaborator row; its child click listener is empty, so taps on members do
     * nothing here.
     */
    private void initCooperatorAdapter() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyContact.setLayoutManager(layoutManager);
        selectAdapter = new DetailSelectContactAdapter(R.layout.item_select_teamworker_detail, 2);
        selectAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
        recyContact.setAdapter(selectAdapter);
        selectAdapter.setNewData(selectList);
    }

    /**
     * Asks before removing a collaborator; the confirm sends the deletion with member_id.
     */
    private void showSureDeleteCooper(int member_id) {
        ConfirmDialog dialog = new ConfirmDialog(mContext);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show(getString(R.string.sure_delete_member), getString(R.string.sure));
        dialog.setOnConfirmClickListener(new ConfirmDialog.onConfirmListener() {
            @Override
            public void onConfirmClick() {
                Map<String, String> memberParam = new HashMap<>();
                memberParam.put("mod_id", mod_id);
                memberParam.put("task_id", task_id);
                memberParam.put("member_id", member_id + "");
                // Set before the request so success(String) treats the reply as a member removal.
                msgType = 2;
                mPresenter.del_task_member(memberParam);
            }
        });
    }

    /**
     * Wrapping chip rows for stuff items; vertical scrolling is switched off so the outer
     * NestedScrollView scrolls instead.
     */
    private void initStuffAdapter() {
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(mContext, FlexDirection.ROW, FlexWrap.WRAP) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        recyStuffType.setLayoutManager(layoutManager);
        // Built from bean.getIs_open(), so bean must be set before this runs.
        stuffAdapter = new SelectContactAdapter(R.layout.item_stuff, 3, bean.getIs_open(), modId);
        stuffAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                ContactsBean.DataBean dataBean = stuffLists.get(position);
                // Modules 1, 4 and 5 open the history list for that item name. The "(num)" suffix
                // added by showData is stripped first, so "Bolt(20)" becomes "Bolt".
                if (modId == 1 || modId == 4 || modId == 5) {
                        String subStr = dataBean.real_name;
                        if (!TextUtils.isEmpty(subStr)) {
                            // The cut is made at the first "(", so a name that itself holds "(" is
                            // shortened there too.
                            if (subStr.contains("(")) {
                                subStr = subStr.substring(0, subStr.indexOf("("));
                            }
                        } else {
                            subStr = "";
                        }
                        spl("任务材料关联历史任务subName="+subStr);
                        jumpChatMember(subStr,3);
                } else {
                    // Module 2 relies on proofingLists having the same index as the tapped chip,
                    // and opens the proofing viewer over the whole list at that position.
                    ProofingBean proofingBean = proofingLists.get(position);
                    spl("查看客版图片=" + proofingBean.toString());
                    IntentUtil.jump(LookProofingActivity.class, proofingLists, position);
                }
            }
        });
        recyStuffType.setAdapter(stuffAdapter);
        stuffAdapter.setNewData(stuffLists);
    }

    /**
     * Wires the out button, the expand toggle, the back-to-top threshold and keyboard detection.
     */
    private void initListener() {
        // Module 3 tasks hide the out button, though it is still wired below.
        if (modId == 3) {
            tvOut.setVisibility(View.GONE);//开发单任务不要外出按钮
        }
        // Request code 101; a result code of 1001 closes the host activity in onActivityResult.
        tvOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), OutActivity.class);
                intent.putExtra("modId", mod_id);
                intent.putExtra("collaborators", bean.getCollaborators());
                intent.putExtra("taskId", bean.getTask_id());
                intent.putExtra("orderName", bean.getOrder_name());
                intent.putExtra("orderNum", bean.getOrder_num());
                intent.putExtra("data", bean.getStuff_json());
                startActivityForResult(intent, 101);
            }
        });
        // Modules 3 and 4 keep their details in the image and description block and the others in
        // the middle block, so the toggle shows or hides only the matching one.
        cb_show_hide.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    llDetailInfo.getLayoutParams();
                    cb_show_hide.setText(R.string.pack_up);
                    if (modId == 3 || modId == 4) {
                        ll_develop_img_describe.setVisibility(View.VISIBLE);
                    } else {
                        llMidInfo.setVisibility(View.VISIBLE);
                    }
                } else {
                    llDetailInfo.getLayoutParams();
                    cb_show_hide.setText(R.string.spread);
                    if (modId == 3 || modId == 4) {
                        ll_develop_img_describe.setVisibility(View.GONE);
                    } else {
                        llMidInfo.setVisibility(View.GONE);
                    }
                }
            }
        });
        // Shows the button past half the screen height: with screenHeight 2000 it hides up to
        // scrollY 1000 and shows from 1001.
        osvRoot.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                if (scrollY <= screenHeight / 2) {
                    tv_back_top.setVisibility(View.GONE);
                } else {
                    tv_back_top.setVisibility(View.VISIBLE);
                }
            }
        });
        // Keyboard detection: the gap between the root view height and the bottom of the visible
        // frame counts as keyboard height only above 200 px. A smaller gap is treated as closed,
        // which resets the chat area to wrap_content (when it isn't, or each layout would ask for
        // the next) and scrolls to the last message when there is more than one.
        layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                flRoots.getWindowVisibleDisplayFrame(r);
                // The local screenHeight shadows the field and holds the gap between the root
                // height and the visible bottom, for example 2400 - 1500 = 900 px with the
                // keyboard open.
                int screenHeight = flRoots.getRootView().getHeight() - r.bottom;
                if (screenHeight > 200) {
                    softKeyboardHeight = screenHeight;
                } else {
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    if (smartRefreshView != null && smartRefreshView.getLayoutParams().height != params.height) {
                        smartRefreshView.setLayoutParams(params);
                    }
                    if(recyChatLog!=null&&chatLogAdapter!=null&&chatLogAdapter.getItemCount()>1) {
                        recyChatLog.smoothScrollToPosition(chatLogAdapter.getItemCount() - 1);
                    }
                }
            }
        };
        // Removed again in onDestroyView, so the listener does not outlive the views it touches.
        flRoots.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
    }

    /**
     * Requests the page held in page; the reply goes to success(TaskChartLogBean) or fail.
     */
    private void getChatLog() {
        Map<String, String> params = new HashMap<>();
        params.put("mod_id", mod_id);
        params.put("task_id", task_id);
        params.put("page", page + "");
        params.put("num", num);
        mPresenter.chatLog(params);
    }

    /**
     * Sets up the chat list with pull-to-refresh and load-more, tap handling for images and voice,
     * and long-press copy, forward and withdraw.
     */
    private void initChatLogAdapter() {
        smartRefreshView.setDragRate(0.9f);
        smartRefreshView.setHeaderMaxDragRate(5);
        smartRefreshView.setOnRefreshLoadMoreListener(onRefreshLoadMoreListener);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        // stackFromEnd keeps the content anchored to the bottom when it is shorter than the view.
        manager.setStackFromEnd(true);
        manager.setSmoothScrollbarEnabled(true);   //以平滑的方式滚动
        recyChatLog.setNestedScrollingEnabled(true);
        manager.setAutoMeasureEnabled(true);
        recyChatLog.setLayoutManager(manager);
        chatLogAdapter = new ChatLogAdapter(R.layout.item_chat_log);
        // Items with info_type 3 ignore taps; of the others, type 1 does nothing, type 2 opens the
        // image and type 3 plays voice.
        chatLogAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                TaskChartLogBean.ListsBean bean = chatLogAdapter.getData().get(position);
                if (bean.getInfo_type() != 3) {
                    switch (bean.getType()) {
                        case 1: //文字
                            break;
                        case 2: //图片
                            Bundle bundle = new Bundle();
                            bundle.putString("img", bean.getContent());
                            bundle.putString("is_open", "10");
                            ActivityUtils.startActivity(bundle, ImageActivity.class);
                            break;
                        // Stops both remembered bubbles' animations before the tapped one becomes
                        // current, so two bubbles are never shown playing.
                        case 3: //录音
                            //设置播放完成的监听，完成后恢复界面
                            utils.setMediaPlayerComplationListen(TaskDetailFragment.this);
                            if (tvDurationLeft != null) {
                                tvDurationLeft.stopAnim();
                            }
                            if (tvDuration != null) {
                                tvDuration.stopAnim();
                            }
                            // Another person's message uses the left bubble and the user's own
                            // uses the right one; the chosen view is kept for onCompletion and
                            // onDestroyView.
                            user_id = bean.getUser_id();
                            userId = UnitUtil.toInt(AppConst.getUserId());
                            if (user_id != userId) {
                                tvDurationLeft = (AudioPlayerViewLeft) adapter.getViewByPosition(recyChatLog, position, R.id.tv_duration_left);
                                if (tvDurationLeft.isHasprepared()) {
                                    tvDurationLeft.stopAnim();
                                } else {
                                    tvDurationLeft.startAnim();
                                }
                            } else {
                                tvDuration = (AudioPlayerView) adapter.getViewByPosition(recyChatLog, position, R.id.tv_duration_right);
                                if (tvDuration.isHasprepared()) {
                                    tvDuration.stopAnim();
                                } else {
                                    tvDuration.startAnim();
                                }
                            }
                            // Tapping the item that is already playing stops it, which works as a
                            // pause toggle.
                            if (utils.isPlayer() && voicePos == position) {
                                utils.playerStop();
                                if (tvDurationLeft != null) {
                                    tvDurationLeft.stopAnim();
                                }
                                if (tvDuration != null) {
                                    tvDuration.stopAnim();
                                }
                                voicePos = position;
                            } else {
                                // Any other tap records the new position and stops the current
                                // playback before starting the new one.
                                voicePos = position;
                                if (utils.isPlayer()) {
                                    utils.playerStop();
                                }
                                String audioUrl = bean.getContent();
                                // The cache name is the last path segment including its slash, so
                                // ".../voice/123.mp3" gives "/123.mp3"; with no "/" in the address
                                // nothing is played, though voicePos was already updated.
                                int start = audioUrl.lastIndexOf("/");
                                if (start != -1) {
                                    String strTmp = audioUrl.substring(start, audioUrl.length());
                                    File file = utils.getFile(strTmp);
                                    // Playback starts on a new thread so preparing the file or
                                    // stream does not block the UI thread.
                                    if (file.exists()) {//本地已有该文件则直接播放
                                        new Thread(new Runnable() {
                                            @Override
                                            public void run() {
                                                utils.playerStart(file.getAbsolutePath());
                                            }
                                        }).start();
                                        spl("读的是手机内存的文件=" + audioUrl);
                                    } else {
                                        new Thread(new Runnable() {
                                            @Override
                                            public void run() {
                                                utils.playerStart(audioUrl);
                                            }
                                        }).start();
                                        spl("异步在线播放mp3=" + audioUrl);
                                    }
                                }
                            }
                            break;
                        default:
                            break;
                    }
                }
            }
        });
        // Long-press opens the copy, forward and withdraw popup anchored on the bubble's content
        // view.
        chatLogAdapter.setOnItemChildLongClickListener(new BaseQuickAdapter.OnItemChildLongClickListener() {
            @Override
            public boolean onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {
                TaskChartLogBean.ListsBean bean = chatLogAdapter.getData().get(position);
                CopyForwardPopupWindow copyPw = new CopyForwardPopupWindow(getActivity());
                copyPw.setListener(TaskDetailFragment.this);
                // History tasks never offer withdrawal.
                if (mStatus == 3) {
                    copyPw.notShowDel(true);
                }
                // Kept so success(String) can remove this row once the withdrawal reply arrives.
                chatPos = position;
                user_id = bean.getUser_id();
                userId = UnitUtil.toInt(AppConst.getUserId());
                final String content = bean.getContent();
                final int type = bean.getType();
                switch (type) {
                    case 1:
                        // Text and image messages from someone else can be copied or forwarded but
                        // not withdrawn.
                        if (user_id != userId) {
                            view = view.findViewById(R.id.tv_content_left);
                            copyPw.notShowDel(true);
                        } else {
                            view = view.findViewById(R.id.tv_content_right);
                        }
                        copyPw.setContent(content, type, bean.getChart_id() + "");
                        copyPw.showPopupWindow(view);
                        break;
                    case 2:
                        if (user_id != userId) {
                            view = view.findViewById(R.id.iv_img_left);
                            copyPw.notShowDel(true);
                        } else {
                            view = view.findViewById(R.id.iv_img_right);
                        }
                        copyPw.setContent(content, type, bean.getChart_id() + "");
                        copyPw.showPopupWindow(view);
                        break;
                    // Voice offers only withdrawal, only on the user's own message and only while
                    // the task is not in history; otherwise no popup appears.
                    case 3:
                        if (user_id == userId) {
                            if (mStatus != 3) {
                                view = view.findViewById(R.id.tv_duration_right);
                                copyPw.onlyShowDel(true);
                                copyPw.setContent(content, type, bean.getChart_id() + "");
                                copyPw.showPopupWindow(view);
                            }
                        }
                        break;
                    default:
                        break;
                }
                // Consumed, so the release doesn't also run the child click.
                return true;
            }
        });
        recyChatLog.setAdapter(chatLogAdapter);
        chatLogAdapter.setNewData(chatLists);
    }

    /**
     * Load-more raises the page and requests it; refresh returns to page 1, folds the detail
     * blocks, and reloads both the chat and the task details.
     */
    private OnRefreshLoadMoreListener onRefreshLoadMoreListener = new OnRefreshLoadMoreListener() {
        @Override
        public void onLoadMore(RefreshLayout refreshLayout) {
            // If this request fails, fail lowers page again because loadingMore is true.
            page++;
            loadingMore = true;
            getChatLog();
        }

        @Override
        public void onRefresh(RefreshLayout refreshLayout) {
            // page 1 makes success(TaskChartLogBean) clear chatLists before adding the new items.
            page = 1;
            loadingMore = false;
            getChatLog();
            cb_show_hide.setChecked(false);
            cb_show_hide.setText(R.string.spread);
            if (modId == 3 || modId == 4) {
                ll_develop_img_describe.setVisibility(View.GONE);
            } else {
                llMidInfo.setVisibility(View.GONE);
            }
            spl("刷新page=" + page);
            HashMap<String, String> params = new HashMap<>();
            params.put("mod_id", mod_id);
            params.put("task_id", task_id);
            params.put("num", num);
            mPresenter.task_details(params);
        }
    };

    /**
     * The last left and right voice bubbles touched, kept so a later tap or playback completion
     * can stop their animation and onDestroyView can release them.
     */
    private AudioPlayerView tvDuration;
    private AudioPlayerViewLeft tvDurationLeft;
    /**
     * Adapter position of the voice message last started or stopped; -1 until the first tap.
     */
    private int voicePos = -1;

    /**
     * One handler for the header's buttons, dispatched by view id.
     */
    @OnClick({ R.id.tv_customer, R.id.tv_contract_create, R.id.cb_notify, R.id.ll_send_way,
            R.id.tv_express_num, R.id.tv_back_top, R.id.tv_copy_sn, R.id.tv_look,
            R.id.tv_edit, R.id.iv_more, R.id.tv_add})
    public void onViewClicked(final View v) {
        // CommonUtil.throttleFirst decides whether a click goes ahead; on false the handler
        // returns before doing anything.
        if (!CommonUtil.throttleFirst()){
            return;
        }
        switch (v.getId()) {
            // History tasks open the member screen with source 13, others with source 1.
            case R.id.iv_more:
                if(mStatus== 3) {
                    jumpChatMember("",13);
                }else{
                    jumpChatMember("",1);
                }
                break;
            case R.id.tv_edit:
                jumpTaskEdit();  //编辑任务
                break;
            case R.id.tv_add:
                // The tip dialog appears unless the "remind_tips" preference is true; both paths
                // end in jumpSelectContact.
                if (!SPUtils.getInstance().getBoolean("remind_tips", false)) {
                    CustomDialog2.Builder builder = new CustomDialog2.Builder(getContext());
                    builder.setNegativeButton(getResources().getString(R.string.back), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).setPositiveButton(getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            jumpSelectContact();//选取协作人
                        }
                    }).create(R.layout.dialog_tip).show();
                } else {
                    jumpSelectContact();//选取协作人
                }
                break;
            case R.id.tv_contract_create:
                Bundle mapBundle = new Bundle();
                mapBundle.putString("mod_id", mod_id);
                mapBundle.putString("task_id", task_id);
                mapBundle.putString("customer_id", bean.getCustomer_id() + "");
                ActivityUtils.startActivity(mapBundle, ShareContractActivity.class);
                break;
            case R.id.tv_copy_sn:
                copyInfo();
                break;
            case R.id.tv_back_top:
                tv_back_top.setVisibility(View.GONE);
                osvRoot.fullScroll(NestedScrollView.FOCUS_UP);
                break;
            case R.id.tv_customer:
                Bundle customerBundle = new Bundle();
                customerBundle.putString("customer_id", bean.getCustomer_id() + "");
                customerBundle.putString("type", "3");
                ActivityUtils.startActivity(customerBundle, ClientDetailActivity.class);
                break;
            case R.id.tv_express_num:
                // Only a photo receipt (picType 2) is opened; for a text number the tap does
                // nothing.
                if (picType == 2) {
                    if (TextUtils.isEmpty(sampleNumUrl)) {
                        toast("未拍摄上传有快递单照片！");
                        return;
                    }
                    Bundle bundle = new Bundle();
                    bundle.putString("img", sampleNumUrl);
                    bundle.putString("is_open", "10");
                    ActivityUtils.startActivity(bundle, ImageActivity.class);
                }
                break;
            case R.id.tv_look:
                Bundle stuffBundle = new Bundle();
                stuffBundle.putString("stuff", bean.getStuff_json());
                // Picks the sample viewer's string key by module (5 gives 35, 4 gives 34, 1 gives
                // 3); modules 2 and 3 send none.
                if (Integer.parseInt(mod_id) == 5) {
                    stuffBundle.putInt("stringkey", 35);
                } else if (Integer.parseInt(mod_id) == 4) {
                    stuffBundle.putInt("stringkey", 34);
                } else if (Integer.parseInt(mod_id) == 1) {
                    stuffBundle.putInt("stringkey", 3);
                }
                ActivityUtils.startActivity(stuffBundle, LookMoreSampleActivity.class);
                break;
            case R.id.cb_notify:
                // key and text keep their old values if mod_id is outside 1 to 5.
                switch (mod_id) {
                    case "1":
                        key = "sample_note";
                        text = "样品";
                        break;
                    case "2":
                        text = "打版";
                        key = "proofing_note";
                        break;
                    case "3":
                        text = "开发";
                        key = "develop_note";
                        break;
                    case "4":
                        text = "客诉";
                        key = "complain_note";
                        break;
                    case "5":
                        text = "订单";
                        key = "order_note";
                        break;
                }
                // Turning notifications off needs confirmation, while turning them on is sent at
                // once.
                if (isOpen) {
                    CustomDialog.Builder builder = new CustomDialog.Builder(getContext());
                    builder.setTitle(String.format(getResources().getString(R.string.close_notify), text, text)).setNegativeButton(getResources().getString(R.string.back), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).setPositiveButton(getResources().getString(R.string.confirm), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            // isOpen is true on this branch, so "0" is sent.
                            mPresenter.pushSetting(key, isOpen ? "0" : "1");
                        }
                    }).create(R.layout.custom_dialog_layout).show();
                } else {
                    // When the request succeeds, pushSetSuccess flips isOpen to match.
                    mPresenter.pushSetting(key, "1");
                }
                break;
            case R.id.ll_send_way:
                Bundle bundle = new Bundle();
                bundle.putInt("send_type", bean.getSend_type());
                bundle.putInt("mod_id", Integer.parseInt(mod_id));
                bundle.putString("send_ordernum", bean.getSend_ordernum());
                bundle.putString("task_id", bean.getTask_id() + "");
                // Started from the host activity with request code 10, so the result goes to that
                // activity's onActivityResult rather than to this fragment's.
                ActivityUtils.startActivityForResult(bundle, TaskDetailFragment.this.getActivity(), SendWayActivity.class, 10);
                break;
        }
    }

    /**
     * 选取协作人
     */
    private void jumpSelectContact() {
        /*选取员工面板*/
        for (ContactsBean.DataBean bean : selectList) {
            bean.is_exist = 1;  //进入时存在协作人
        }
        // The fragment itself is passed as the source, so the picked members return to this
        // onActivityResult under request code selectContact, with type 100 in the parameter map.
        Bundle bundles = new Bundle();
        bundles.putSerializable("mapkey", (Serializable) selectList);
        Map<String, Object> param = new HashMap<>();
        param.put("mod_id", mod_id);
        param.put("task_id", task_id);
        param.put("value", "选择协作人");
        param.put("type", 100);
        bundles.putSerializable("stringkey", (HashMap) param);
        ActivityUtils.startActivityForResult(bundles, this, SelectContactActivity.class, selectContact);
    }

    /**
     * Opens the history list when source is 3, adding the customer id, and the member screen for
     * any other source; stuff_name is added only when non-empty.
     */
    private void jumpChatMember(String stuffName,int source){
        Map<String,Object> memberParam = new HashMap<>();
        memberParam.put("mod_id",mod_id);
        memberParam.put("task_id",task_id);
        memberParam.put("status",mStatus);
        if(!TextUtils.isEmpty(stuffName)) {
            memberParam.put("stuff_name", stuffName);
        }
        if(source==3){
            memberParam.put("customer_id",bean.getCustomer_id());
            IntentUtil.jump(HistoryTaskActivity.class,memberParam,source);
        }else {
            IntentUtil.jump(ChatMemberActivity.class, memberParam, source);
        }
    }

    /**
     * Builds a bean holding only the two ids and opens the editor with code 0.
     */
    private void jumpTaskEdit(String taskId, String modId) {
        SampleTaskBean taskBean = new SampleTaskBean();
        taskBean.setMod_id(modId);
        taskBean.setTask_id(taskId);
        IntentUtil.jump(CreateModifyTaskActivity.class, taskBean, 0);
    }

    /**
     * Opens the editor with the full current bean and code 99, after writing modId into it.
     */
    private void jumpTaskEdit() {
        bean.setMod_id(modId);
        IntentUtil.jump(CreateModifyTaskActivity.class, bean, 99);
    }

    /**
     * Builds the clipboard text from the header as displayed on screen, one labelled line per
     * field, with the fields chosen by module.
     */
    private void copyInfo() {
        String copyInfo = "客户名称：" + tv_customer.getText().toString().trim();
        if (modId == 1) {
            copyInfo += "\n样品名称：" + tv_stuff_name.getText().toString() + "\n样品数量：" +
                    tv_stuff_num.getText().toString() +
                    "\n收件人：" + tv_addressee.getText().toString() +
                    "\n联系电话：" + tv_phone.getText().toString() +
                    "\n发送方式：" + tv_send_type.getText().toString() +
                    "\n收件地址：" + tv_address.getText().toString().trim() +
                    "\n快递单号：" + sampleNumUrl;
        } else if (modId == 2) {
            copyInfo += "\n客版个数：" + tv_stuff_num.getText().toString().trim() +
                    "\n收件人：" + tv_addressee.getText().toString() +
                    "\n联系电话：" + tv_phone.getText().toString() +
                    "\n发送方式：" + tv_send_type.getText().toString() +
                    "\n收件地址：" + tv_address.getText().toString().trim() +
                    "\n快递单号：" + sampleNumUrl;
        } else if (modId == 3) {
            String develop_name = tv_stuff_num.getText().toString().trim();
            String develop_describe = tv_develop_describe.getText().toString().trim();
            // Each image address is followed by a full-width comma and a newline, so images a and
            // b give "a，\nb，\n"; with none, a single newline takes their place.
            String pic_urls = "";
            for (ProofingBean bean : devPicLists2) {
                pic_urls += bean.image + "，" + "\n";
            }
            copyInfo += "\n开发标题：" + develop_name + "\n相关照片：" + (TextUtils.isEmpty(pic_urls) ? "\n" : pic_urls) + "开发描述：" + develop_describe;
        } else if (modId == 4) {
            String complain_name = tv_stuff_name.getText().toString().trim();
            String complain_num = tv_stuff_num.getText().toString().trim();
            String complain_describe = tv_develop_describe.getText().toString().trim();
            String pic_urls = "";
            for (ProofingBean bean : devPicLists2) {
                pic_urls += bean.image + "，" + "\n";
            }
            copyInfo += "\n相关货品：" + complain_name + "\n货品数量：" + complain_num + "\n相关照片：" + (TextUtils.isEmpty(pic_urls) ? "\n" : pic_urls) + "客诉内容：" + complain_describe;
        } else if (modId == 5) {
            copyInfo += "\n产品名称：" + tv_stuff_name.getText().toString().trim() +
                    "\n产品数量：" + tv_stuff_num.getText().toString().trim() +
                    "\n交货日期：" + tvDeliveryDate.getText().toString().trim() +
                    "\n收件人：" + tv_addressee.getText().toString().trim() +
                    "\n联系电话：" + tv_phone.getText().toString().trim() +
                    "\n发送方式：" + tv_send_type.getText().toString().trim()+
                    "\n收件地址：" + tv_address.getText().toString().trim()+
                    "\n快递单号：" + sampleNumUrl;
        }
        spl("复制顶部信息框所有信息=\n" + copyInfo);
        // Puts the built text on the system clipboard as plain text and tells the user it was
        // copied.
        ClipData clipData = ClipData.newPlainText("Label", copyInfo);
        ClipboardManager clipboardManager = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboardManager.setPrimaryClip(clipData);
        toastLong(R.string.copy_aleady);
    }

    /**
     * Reads only this module's flag; any non-zero value counts as on.
     */
    @Override
    public void success(PushSettingBean bean) {
        switch (mod_id) {
            case "1":
                text = "样品";
                isOpen = bean.sample_note == 0 ? false : true;
                break;
            case "2":
                text = "打版";
                isOpen = bean.proofing_note == 0 ? false : true;
                break;
            case "3":
                text = "开发";
                isOpen = bean.develop_note == 0 ? false : true;
                break;
            case "4":
                text = "客诉";
                isOpen = bean.complain_note == 0 ? false : true;
                break;
            case "5":
                text = "订单";
                isOpen = bean.order_note == 0 ? false : true;
                break;
        }
        tvNotifyTitle.setText(text + "记事通知");
        cbNotify.setSelected(isOpen);
    }

    private String text;

    /**
     * Flips the local state instead of reading it back, which holds because both branches of the
     * switch request the opposite of isOpen.
     */
    @Override
    public void pushSetSuccess(String TAG) {
        isOpen = !isOpen;
        cbNotify.setSelected(isOpen);
        // Tells other bus subscribers the new state.
        BusUtils.post("change_push_setting", isOpen);
    }

    /**
     * Handles a chat page; loadingMore is cleared first so a later fail does not roll back a page
     * that already arrived.
     */
    @Override
    public void success(TaskChartLogBean logBean) {
        List<TaskChartLogBean.ListsBean> logItemList = logBean.getLists();
        loadingMore = false;
        if (logItemList != null) {
            // Page 1 replaces the list and later pages append to it; a null list leaves the
            // current items in place.
            if (page == 1) {
                chatLists.clear();
            }
            setChatLogs(logItemList);
        }
        // Both indicators are finished, since this reply can answer either a refresh or a
        // load-more.
        smartRefreshView.finishRefresh(200);
        smartRefreshView.finishLoadMore(200);
    }

    /**
     * Answer to a member deletion (msgType 2) or a message withdrawal (msgType 3); any other
     * msgType changes nothing.
     */
    @Override
    public void success(String s) {
        if (msgType == 2) {
            selectList.remove(delPos);
            selectAdapter.notifyDataSetChanged();
        } else if (msgType == 3) {
            chatLogAdapter.remove(chatPos);
        }
    }

    /**
     * Appends one page and shows the chat; the members button is hidden only for task_id "-1".
     */
    private void setChatLogs(List<TaskChartLogBean.ListsBean> chatList) {
        if (!task_id.equals("-1")) {
            iv_more.setVisibility(View.VISIBLE);
        } else {
            iv_more.setVisibility(View.GONE);
        }
        // An empty page leaves the list and its visibility unchanged.
        if (chatList != null && chatList.size() > 0) {
            chatLists.addAll(chatList);
            chatLogAdapter.notifyDataSetChanged();
            smartRefreshView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * A picker result replaces the collaborators with the "member_id" extra; without RESULT_OK,
     * request 101 with result 1001 closes the host activity.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == selectContact) {
                selectList.clear();
                // The extra is cast unchecked to a member list; a different payload fails only
                // when the items are used.
                List<ContactsBean.DataBean> members = (List<ContactsBean.DataBean>) data.getSerializableExtra("member_id");
                selectList.addAll(members);
                selectAdapter.notifyDataSetChanged();
            }
        } else if (requestCode == 101 && resultCode == 1001) {
            // Result code 1001 from the out screen closes the host activity along with this
            // fragment.
            getActivity().finish();
        }
    }

    /**
     * Example: a load-more from page 2 to 3 that fails sets page back to 2, so the next load-more
     * asks for page 3 again.
     */
    @Override
    public void fail(String msg) {
        toast(msg);
        if (loadingMore) {
            loadingMore = false;
            page--;
        }
        smartRefreshView.finishRefresh(200);
        smartRefreshView.finishLoadMore(200);
    }

    /**
     * List from the last details reply; only its first item is shown.
     */
    private List<TaskDetailBean.ListsBean> lists;


    /*显示任务详情信息*/
    @Override
    public void success(TaskDetailBean detailBean) {
        // An empty list keeps the current bean and skips the redraw; only the refresh indicator is
        // finished here.
        lists = detailBean.getLists();
        if (lists.size() > 0) {
            bean = lists.get(0);
            showData(false);
        }
        smartRefreshView.finishRefresh(200);
    }

    /**
     * Redraws the header from bean: status and buttons, helpers, the send method, the module's
     * fields, collaborators, stuff chips and images.
     */
    private void showData(boolean initData) {
        // The detail block is hidden when is_open is not 1, and nothing in this method shows it
        // again.
        if(bean.getIs_open()!=1){
            llDetailInfo.setVisibility(View.GONE);
        }
        // Kept in step with bean so requests and popups use the shown task.
        mStatus = bean.getStatus();
        task_id = String.valueOf(bean.getTask_id());
        // Only the first draw and updataSendInfo request the chat log from here; setBean and
        // details replies do not.
        if(initData) {
            getChatLog();
            spl("闪动");
        }
       // History status hides editing, adding and going out, and tells the collaborator adapter.
       if(mStatus== 3){//历史任务状态
           tv_edit.setVisibility(View.GONE);
           tv_add.setVisibility(View.GONE);
           tvOut.setVisibility(View.GONE);
           selectAdapter.setStatus(mStatus);
           tv_add.setVisibility(View.GONE);
       }

        tvDutyName.setText(bean.duty_user_name);
        // Joins helper names, falling back to phone, with a trailing comma that is then cut:
        // "A,B," shows as "A,B"; with no helpers tvAside keeps its old text.
        StringBuffer sb = new StringBuffer();
        for (TaskDetailBean.ListsBean.AideBean bean : bean.aide_list) {
            sb.append((TextUtil.isEmpty(bean.real_name) ? bean.phone : bean.real_name) + ",");
        }
        String aside = sb.toString().trim();
        if (aside.length() > 0) {
            tvAside.setText(aside.substring(0, aside.length() - 1));
        }

        tv_customer.setText(bean.getCustomer());
        tv_address.setText(bean.getAddress());
        String send_type_show = "";
        send_type = bean.getSend_type();
        // Send types 1 and 10 are courier; 2 and 3 hide the number row; any other value leaves
        // send_type_show empty.
        switch (send_type) {
            case 1:
            case 10:  //快递物流
                picType = bean.getSend_ordernum_type();
                sampleNumUrl = bean.getSend_ordernum();
                tv_send_remark.setText("");
                // A photo receipt shows an icon instead of text.
                if (picType == 2) {
                    tv_express_num.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_sendnum_url, 0, 0, 0);
                    tv_express_num.setText("");
                } else {
                    // An empty number shows "无" and clears the icon; a non-empty text number keeps
                    // whatever icon was set before.
                    if (TextUtils.isEmpty(sampleNumUrl)) {
                        sampleNumUrl = "无";
                        tv_express_num.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    }
                    tv_express_num.setText(sampleNumUrl);
                }
                ll_address_num.setVisibility(View.VISIBLE);
                ll_send_remark.setVisibility(View.GONE);
                send_type_show = "快递物流";
                break;
            // Self pickup clears and hides both the number row and the remark row.
            case 2:
                tv_express_num.setText("");
                tv_send_remark.setText("");
                ll_address_num.setVisibility(View.GONE);
                ll_send_remark.setVisibility(View.GONE);
                send_type_show = "自取";
                break;
            // Other methods show the send_ordernum value as a remark instead of a number.
            case 3:
                tv_express_num.setText("");
                tv_send_remark.setText(bean.getSend_ordernum());
                ll_address_num.setVisibility(View.GONE);
                ll_send_remark.setVisibility(View.VISIBLE);
                send_type_show = "其他方式";
                break;
        }
        // Each module fills the shared stuff and number views with its own fields and labels.
        if (modId == 1) {
            setTextAndVisible(tv_stuff_name, bean.getSample_name(), true);
            setTextAndVisible(tv_stuff_num, bean.getSample_num(), true);
            setTextAndVisible(tv_addressee, bean.getAddressee(), true);
            setTextAndVisible(tv_phone, bean.getPhone(), true);
            setTextAndVisible(tv_send_type, send_type_show, true);
            llSendWay.setVisibility(View.VISIBLE);
        } else if (modId == 2) {
            // Module 2 shows only a count, and hides the expand toggle and the copy button.
            llStuffName.setVisibility(View.GONE);
            setTextAndVisible(tv_stuff_title2, "客版个数：", true);
            setTextAndVisible(tv_stuff_num, bean.getProofing_num() + "", true);
            setTextAndVisible(tv_addressee, bean.getAddressee(), true);
            setTextAndVisible(tv_phone, bean.getPhone(), true);
            setTextAndVisible(tv_send_type, send_type_show, true);
            setTextAndVisible(tvStuffType, "客版：", true);
            llMidInfo.setVisibility(View.GONE);  //收起中间部分
            cb_show_hide.setVisibility(View.GONE);
            tv_copy_sn.setVisibility(View.GONE);
            tv_group_name.setText("打版记事");
        } else if (modId == 3) {
            llStuffName.setVisibility(View.GONE);
            setTextAndVisible(tv_stuff_title2, "开发标题：", true);
            setTextAndVisible(tv_stuff_num, bean.getTitle() + "", true);
            setTextAndVisible(tv_develop_describe, bean.getDescribe() + "", true);
            llMidInfo.setVisibility(View.GONE);  //收起中间部分
            ll_develop_img_describe.setVisibility(View.GONE);
            tv_copy_sn.setVisibility(View.GONE);
            tv_group_name.setText("开发记事");
        } else if (modId == 4) {
            setTextAndVisible(tv_stuff_title, "相关货品：", true);
            setTextAndVisible(tv_stuff_name, bean.getComplain_name(), true);
            setTextAndVisible(tv_stuff_title2, "货品数量：", true);
            setTextAndVisible(tv_stuff_num, bean.getComplain_num(), true);
            tv_describe_title.setText("客诉内容：");
            tv_develop_describe.setText(bean.getDescribe());
            llMidInfo.setVisibility(View.GONE);  //收起中间部分
            ll_develop_img_describe.setVisibility(View.GONE);
            tv_copy_sn.setVisibility(View.GONE);
            tv_group_name.setText("客诉记事");
        } else if (modId == 5) {
            llSendWay.setVisibility(View.VISIBLE);
            setTextAndVisible(tv_stuff_title, "产品名称：", true);
            setTextAndVisible(tv_stuff_name, bean.getOrder_name(), true);
            setTextAndVisible(tv_stuff_title2, "订单数量：", true);
            setTextAndVisible(tv_stuff_num, bean.getOrder_num(), true);
            setTextAndVisible(tv_addressee, bean.getAddressee(), true);
            setTextAndVisible(tv_phone, bean.getPhone(), true);
            setTextAndVisible(tv_send_type, send_type_show, true);
            /*设置交货日期*/
            String delivery_time_tip = bean.getDelivery_time();
            if (TextUtils.isEmpty(delivery_time_tip)) {
                delivery_time_tip = "无";
            }
            tvDeliveryDate.setText(delivery_time_tip);
            ll_delivery_date.setVisibility(View.VISIBLE);
            tvStuffType.setText("订单：");
            tv_group_name.setText("订单记事");
        }
        // Both send type views are set again for every module, including those whose rows are
        // hidden.
        tv_send_type.setText(send_type_show);
        tvSendTypeShow.setText(send_type_show);

        /*标记负责人、店长、代理人和助手为不可编辑的协作人*/
        String json = bean.getCollaborators();
        // Parses the collaborators JSON; on malformed JSON the exception is caught before
        // selectList is cleared, so the old list stays.
        try {
            List<ContactsBean.DataBean> list = new Gson().fromJson(json, new TypeToken<List<ContactsBean.DataBean>>() {
            }.getType());
            selectList.clear();
            for (ContactsBean.DataBean dataBean : list) {
                // The duty user, boss, agent and every helper are marked unEdited, so the adapter
                // cannot remove them.
                if (dataBean.user_id == bean.duty_user || dataBean.user_id == bean.boss_id||dataBean.user_id == bean.agent_id) {
                    dataBean.unEdited = true;
                }
                List<TaskDetailBean.ListsBean.AideBean> aideList = bean.aide_list;
                if (aideList != null && aideList.size() > 0) {
                    for (TaskDetailBean.ListsBean.AideBean aideBean : aideList) {
                        if (dataBean.user_id == aideBean.user_id) {
                            dataBean.unEdited = true;
                        }
                    }
                }
                selectList.add(dataBean);
            }
            selectAdapter.notifyDataSetChanged();
            // The collaborator row is hidden only for a history task with no collaborators.
            if (!(mStatus == 3 && selectList.size() <= 0)) {
                ll_cooperate.setVisibility(View.VISIBLE);
            } else {
                ll_cooperate.setVisibility(View.GONE);
            }
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }

        // Modules 1, 2, 4 and 5 turn the stuff JSON into chips; both chip lists are cleared first,
        // so a redraw replaces them.
        String stuff_json = bean.getStuff_json();
        if (modId == 1 || modId == 2 || modId == 4 || modId == 5) {
            String name = "", num = "";
            String proofing = "", image = "", remark = "";
            stuffLists.clear();
            proofingLists.clear();
            // An empty stuff JSON leaves the cleared lists empty without changing the block's
            // visibility.
            if (!TextUtils.isEmpty(stuff_json)) {  //样品材料
                try {
                    List<SampleListBean.SampleBean> mList = new Gson().fromJson(stuff_json, new TypeToken<List<SampleListBean.SampleBean>>() {
                    }.getType());
                    for (SampleListBean.SampleBean itemBean : mList) {
                        ContactsBean.DataBean dataBean = new ContactsBean.DataBean();
                        if (modId == 1 || modId == 4 || modId == 5) {
                            name = itemBean.name;
                            num = itemBean.num;
                            // Items with both name and number empty are skipped; with a number the
                            // label is "name(num)", otherwise just the name.
                            if (TextUtils.isEmpty(name) && TextUtils.isEmpty(num)) {
                                continue;
                            } else {
                                if (!TextUtils.isEmpty(num)) {
                                    dataBean.real_name = name + "(" + num + ")";
                                } else {
                                    dataBean.real_name = name;
                                }
                                sampleList.add(itemBean);
                                stuffLists.add(dataBean);
                            }
                        } else if (modId == 2) {
                            // Module 2 adds a chip and a proofing bean in the same step, which
                            // keeps their indexes equal for the chip click.
                            dataBean.real_name = itemBean.name;
                            name = itemBean.name;
                            proofing = itemBean.sample;
                            image = itemBean.image;
                            remark = itemBean.remark;
                            ProofingBean proofingBean = new ProofingBean(name, proofing, image, remark);
                            proofingLists.add(proofingBean);
                            stuffLists.add(dataBean);
                        }
                    }
                    // The block is shown only for modules other than 4 and only when some chips
                    // exist; this method never hides it.
                    if (modId != 4 && stuffLists.size() > 0) {
                        stuffAdapter.setModId(modId);
                        llStuffItem.setVisibility(View.VISIBLE);
                    }
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
            }
        }
        // Module 3 reads images from the stuff JSON and module 4 from images_json.
        if (modId == 3 || modId == 4) {
            if (modId == 4) {
                stuff_json = bean.getImages_json();
            }
            spl("开发、客诉stuff_json2=" + stuff_json);
            if (!TextUtils.isEmpty(stuff_json)) {
                // Input that is not a JSON array is split on commas, so "a.jpg,b.jpg" gives two
                // images; otherwise it is parsed as a list of strings.
                if (!stuff_json.startsWith("[")) {
                    String[] bodys = null;
                    bodys = stuff_json.split(",");
                    imageList = Arrays.asList(bodys);
                } else {
                    imageList = new Gson().fromJson(stuff_json, new TypeToken<List<String>>() {
                    }.getType());
                }
                // Cleared only when there is input, so an empty value keeps the previous images;
                // blank entries are skipped.
                devPicLists2.clear();
                for (int i = 0; i < imageList.size(); i++) {
                    String image = imageList.get(i);
                    if (!TextUtils.isEmpty(image)) {
                        spl("image=" + image);
                        ProofingBean proofingBean = new ProofingBean("", "", image, "");
                        devPicLists2.add(proofingBean);
                    }
                }
            }
            // The block always starts folded; the expand toggle shows it.
            ll_develop_img_describe.setVisibility(View.GONE);
            developPicAdapter2.notifyDataSetChanged();
        }
    }

    /**
     * Image addresses parsed by showData before being wrapped in beans.
     */
    private List<String> imageList;

    /*不可见则隐藏，否则更新文字*/
    private void setTextAndVisible(TextView view, String text, boolean visible) {
        // Every call in showData passes true, so it only sets text; false would hide the view and
        // leave its text as it was.
        if (!visible) {
            view.setVisibility(View.GONE);
        } else {
            view.setText(text);
        }
    }

    /**
     * Called by the player when a clip ends; stops both remembered bubbles, since the one that was
     * playing is not tracked separately.
     */
    @Override
    public void onCompletion() {
        spl("voicePos=" + voicePos + "|||" + userId);
        if (tvDurationLeft != null) {
            tvDurationLeft.stopAnim();
        }
        if (tvDuration != null) {
            tvDuration.stopAnim();
        }
    }

    /**
     * The "addMember" preference asks for a chat reload from page 1 on return; it is reset to
     * false afterwards whether or not it was set.
     */
    @Override
    public void onResume() {
        super.onResume();
        // page is set to 1 first, so the reply replaces the list instead of adding to it.
        boolean addMember = SharedPreUtil.getBoolean(mContext, "addMember", false);
        if (addMember) {
            page = 1;
            getChatLog();
        }
        SharedPreUtil.setBoolean(mContext, "addMember", false);
    }

    /**
     * Removes the layout listener added in initListener and releases the remembered voice bubbles.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (flRoots != null && layoutListener != null) {
            flRoots.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
        }
        if (tvDurationLeft != null) {
            tvDurationLeft.release();
        }
        if (tvDuration != null) {
            tvDuration.release();
        }
    }

    /**
     * Puts the popup's message on the clipboard as plain text.
     */
    @Override
    public void onCopyListener(String message) {
        ClipboardManager clipboardManager = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clipData = ClipData.newPlainText("Label", message);
        clipboardManager.setPrimaryClip(clipData);
        toast(R.string.copy_aleady);
    }

    /**
     * Forwards through the client list screen with type 3, passing the message and its content
     * type.
     */
    @Override
    public void onForwardListener(String message, int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", 3);
        bundle.putString("content", message);
        bundle.putInt("contentType", type);
        ActivityUtils.startActivity(bundle, ClientListActivity.class);
    }

    /**
     * Created on first withdrawal and reused afterwards.
     */
    private MyDialog myDialog;

    /**
     * Asks before withdrawing; id is the chat id the popup got from setContent.
     */
    @Override
    public void onDeleteListener(final String id) {
        if (myDialog == null) {
            myDialog = new MyDialog();
        }
        myDialog.createBooleanDialog(getActivity(), "确定撤回该内容?", "撤回", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                myDialog.dismiss();
                // Set before the request so success(String) removes the row at chatPos.
                msgType = 3;
                HashMap<String, String> delParams = new HashMap<>();
                delParams.put("mod_id", mod_id);
                delParams.put("task_id", task_id);
                delParams.put("chart_id", id);
                mPresenter.del_chart_content(delParams);
            }
        }, false);
        myDialog.show();
    }

    /**
     * Applies send info returned from the send-way screen, then redraws and reloads the chat from
     * the first page.
     */
    public void updataSendInfo(int send_type, String sendNum) {
        bean.setSend_type(send_type);
        bean.setSend_ordernum(sendNum);
        // page 1 makes the chat reply replace chatLists, so showData(true) does not add a second
        // copy of the messages.
        page = 1;
        showData(true);
    }
}
