/*
 * Creates or edits one task in one of five modules, selected by modId, on a single screen whose
 * rows are shown or hidden per module. initData reads the intent and sets up the adapters. It then
 * either opens an empty form for a new task or asks SampleTaskPresenter for the task detail and
 * its notes. Every server call goes through the presenter and comes back in an overloaded success
 * or fail callback, so fields such as upType, msgType, isCheck and isPosting must be set before a
 * call, because they decide what its reply does. Saving runs sureSave, then the customer check, an
 * optional quick customer team, save and finally done. Notes written before the task exists wait
 * in chatList and are sent one by one after it is created.
 */
package com.selletec.xhhelper.module.activity;

import android.Manifest;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.zhouwei.library.CustomPopWindow;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.selletec.xhhelper.R;
import com.selletec.xhhelper.base.BaseActivity;
import com.selletec.xhhelper.common.AppConst;
import com.selletec.xhhelper.module.adapter.AddressListAdapter;
import com.selletec.xhhelper.module.adapter.ChatLogAdapter;
import com.selletec.xhhelper.module.adapter.CustomerListAdapter;
import com.selletec.xhhelper.module.adapter.DevelopPicAdapter;
import com.selletec.xhhelper.module.adapter.ProofingAdapter;
import com.selletec.xhhelper.module.adapter.SelectContactAdapter;
import com.selletec.xhhelper.module.bean.ContactsBean;
import com.selletec.xhhelper.module.bean.CooperatorBean;
import com.selletec.xhhelper.module.bean.CustomerBean;
import com.selletec.xhhelper.module.bean.CustomerListBean;
import com.selletec.xhhelper.module.bean.ImageItem;
import com.selletec.xhhelper.module.bean.MannagerContactListBean;
import com.selletec.xhhelper.module.bean.MsgEvent;
import com.selletec.xhhelper.module.bean.NamePhoneAddBean;
import com.selletec.xhhelper.module.bean.NotepadBean;
import com.selletec.xhhelper.module.bean.ProofingBean;
import com.selletec.xhhelper.module.bean.PushSettingBean;
import com.selletec.xhhelper.module.bean.SampleListBean;
import com.selletec.xhhelper.module.bean.SampleTaskBean;
import com.selletec.xhhelper.module.bean.TaskChartLogBean;
import com.selletec.xhhelper.module.bean.TaskDetailBean;
import com.selletec.xhhelper.module.bean.UploadImgBean;
import com.selletec.xhhelper.module.bean.UserInfoBean;
import com.selletec.xhhelper.module.contact.SampleTaskContact;
import com.selletec.xhhelper.module.dialogs.ConfirmDialog;
import com.selletec.xhhelper.module.presenter.SampleTaskPresenter;
import com.selletec.xhhelper.utils.AudioRecoderUtils;
import com.selletec.xhhelper.utils.CommonUtil;
import com.selletec.xhhelper.utils.DensityUtil;
import com.selletec.xhhelper.utils.ImageDataSource;
import com.selletec.xhhelper.utils.IntentUtil;
import com.selletec.xhhelper.utils.SharedPreUtil;
import com.selletec.xhhelper.utils.TimeUtils;
import com.selletec.xhhelper.utils.UnitUtil;
import com.selletec.xhhelper.widget.RecommendPhotoPop;
import com.selletec.xhhelper.widget.ToggleRadioButton;
import com.selletec.xhhelper.widget.TopBar;
import com.selletec.xhhelper.widget.dialog.CustomDialog;
import com.yanzhenjie.permission.AndPermission;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 新建/修改任务：1 样品、2 打版、3 开发、4 客诉、5 订单。
 * "mapkey" 为 SampleTaskBean 时新建（task_id 为空，或 "-1" 即拜访转开发），task_id 有值时打开该本地任务；
 * 为 TaskDetailBean.ListsBean 时（"stringkey" 99）修改该任务；为记事列表时（"stringkey" 为 mod_id）带着记事新建。
 */
public class CreateModifyTaskActivity extends BaseActivity<SampleTaskPresenter>
        implements SampleTaskContact.View, ImageDataSource.OnImagesLoadedListener {

    @BindView(R.id.topBar)
    TopBar topBar;
    @BindView(R.id.ll_sample_top)
    LinearLayout llStuffItemTop;
    @BindView(R.id.recy_sample_top)
    RecyclerView recySampleTop;
    @BindView(R.id.nsv_root)
    NestedScrollView osvRoot;
    @BindView(R.id.ll_chat)
    LinearLayout llChat;
    @BindView(R.id.ll_cooperate)
    LinearLayout ll_cooperate;
    @BindView(R.id.ll_chat_title)
    LinearLayout ll_chat_title;
    @BindView(R.id.ll_edit_detail)
    LinearLayout llEditDetail;
    @BindView(R.id.et_customer)
    EditText etCustomer;
    @BindView(R.id.et_sample_name)
    EditText etSampleName;
    @BindView(R.id.et_sample_num)
    EditText etSampleNum;
    @BindView(R.id.et_addressee)
    EditText etAddressee;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.rg_three)
    RadioGroup rgThree;
    @BindView(R.id.rb_express)
    ToggleRadioButton rbExpress;
    @BindView(R.id.rb_self)
    ToggleRadioButton rb_self;
    @BindView(R.id.rb_other)
    ToggleRadioButton rb_other;
    @BindView(R.id.ll_express)
    LinearLayout llExpress;
    @BindView(R.id.et_send_ordernum)
    EditText etSendOrdernum;
    @BindView(R.id.ll_detail_info)
    LinearLayout llDetailInfo;
    @BindView(R.id.tv_customer)
    TextView tvCustomer;
    @BindView(R.id.tv_detail_left)
    TextView tv_detail_left;
    @BindView(R.id.tv_detail_right)
    TextView tv_detail_right;
    @BindView(R.id.tv_edit)
    TextView tv_edit;
    @BindView(R.id.ll_address)
    LinearLayout llAddress;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.ll_express_sn)
    LinearLayout ll_express_sn;
    @BindView(R.id.tv_express_num)
    TextView tv_express_num;
    @BindView(R.id.recy_contact)
    RecyclerView recyContact;
    @BindView(R.id.ll_stuff)
    LinearLayout llStuffItem;
    @BindView(R.id.tv_stuff_type)
    TextView tvStuffType;
    @BindView(R.id.recy_stuff_type)
    RecyclerView recyStuffType;
    @BindView(R.id.iv_more)
    ImageView iv_more;
    @BindView(R.id.recy_chart_log)
    RecyclerView recyChatLog;
    @BindView(R.id.ll_input)
    LinearLayout llInput;
    @BindView(R.id.tv_finish)
    TextView tvFinish;
    @BindView(R.id.tv_send)
    LinearLayout tvSend;
    @BindView(R.id.ll_input_msg)
    LinearLayout ll_input_msg;
    @BindView(R.id.edt_input)
    EditText edtInput;
    @BindView(R.id.ll_photo_catch)
    LinearLayout llPhotoCatch;
    @BindView(R.id.audioRecord)
    Button audioRecord;
    @BindView(R.id.iv_voice)
    ImageView ivVoice;
    @BindView(R.id.iv_camera)
    ImageView ivCamera;
    @BindView(R.id.tv_change)
    TextView tvChange;
    @BindView(R.id.tv_photo)
    TextView tvPhoto;
    @BindView(R.id.tv_catch)
    TextView tvCatch;
    @BindView(R.id.tv_group_name)
    TextView tv_group_name;
    @BindView(R.id.ll_mid_info)
    LinearLayout llMidInfo;
    @BindView(R.id.ll_sample_name)
    LinearLayout llStuffItemName;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.tv_proofing_num)
    TextView tvProofingNum;
    @BindView(R.id.ll_add_item)
    LinearLayout llAddItem;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.recy_proofing)
    RecyclerView recyProofing;
    @BindView(R.id.ll_addressee)
    LinearLayout ll_addressee;
    @BindView(R.id.ll_develop_parent)
    LinearLayout ll_develop_parent;
    @BindView(R.id.recy_develop_image)
    RecyclerView recy_develop_image;
    @BindView(R.id.et_develop_describe)
    EditText et_develop_describe;
    @BindView(R.id.ll_develop_img_describe)
    LinearLayout ll_develop_img_describe;
    @BindView(R.id.ll_about_pic)
    LinearLayout ll_about_pic;
    @BindView(R.id.recy_develop_detail_image)
    RecyclerView recy_develop_detail_image;
    @BindView(R.id.tv_develop_describe)
    TextView tv_develop_describe;
    @BindView(R.id.tv_sample_num)
    TextView tvSampleNum;
    @BindView(R.id.tv_ke_content)
    TextView tv_ke_content;
    @BindView(R.id.tv_describe_title)
    TextView tv_describe_title;
    @BindView(R.id.tv_cooperate)
    TextView tv_cooperate;
    @BindView(R.id.ll_delivery_date)
    LinearLayout ll_delivery_date;
    @BindView(R.id.tv_delivery_date)
    TextView tvDeliveryDate;
    @BindView(R.id.timer)
    Chronometer time;
    @BindView(R.id.timer_tip)
    TextView timerTip;
    @BindView(R.id.layoutPlayAudio)
    View layoutPlayAudio;
    @BindView(R.id.timer_tip_container)
    LinearLayout timerTipContainer;
    @BindView(R.id.ll_select_customer)
    LinearLayout ll_select_customer;
    @BindView(R.id.recy_customer)
    RecyclerView recy_customer;
    @BindView(R.id.tv_show_more)
    TextView tv_show_more;
    @BindView(R.id.ll_chat_log)
    LinearLayout ll_chat_log;
    @BindView(R.id.ll_select_address)
    LinearLayout ll_select_address;
    @BindView(R.id.ll_other)
    LinearLayout llOther;
    @BindView(R.id.et_other_way)
    EditText etOtherWay;
    @BindView(R.id.tv_notify_title)
    TextView tvNotifyTitle;
    @BindView(R.id.cb_notify)
    ImageView cbNotify;

    /**
     * Request codes matched in onActivityResult; JUMP_LEADER and SELECT_CONTACT7 serve only the
     * quick customer-team popup.
     */
    private static final int MORE_SAMPLE = 1, SELECT_CONTACT = 4, JUMP_LEADER = 6, SELECT_CONTACT7 = 7,
            SCAN = 8, PHOTO_TK = 9, PHOTO_CAMERA = 10;
    /**
     * Where an uploaded file goes: a chat entry, a develop/complaint picture, or the picture of
     * proofing row picPos.
     */
    private static final int UP_CHAT = 0, UP_PIC = 1, UP_PROOF = 2;
    /**
     * Indexed by idx, so slot 0, an empty name, is used for any modId outside 1 to 5.
     */
    private static final String[] NAMES = {"", "样品", "打版", "开发", "客诉", "订单"};
    /**
     * Push-setting field names, indexed the same way as NAMES; pushSetting sends the entry for idx
     * with "1" or "0".
     */
    private static final String[] NOTE_KEYS = {"", "sample_note", "proofing_note", "develop_note", "complain_note", "order_note"};
    /**
     * task_id stays empty for a new task until success(SampleTaskBean) stores the id the server
     * created.
     */
    private String mod_id = "", task_id = "", visit_id = "";
    /**
     * idx is modId when it is 1 to 5, else 0.
     */
    private int modId, idx, status, customer_id, send_type, msgType, delPos, picPos, upType;
    /**
     * type is the chat type given to the next uploaded file: 2 for image and 3 for voice, while
     * typed text is sent as 1. content_ext holds the last recording's length in seconds.
     */
    private int type = 1, content_ext;
    /**
     * isCheck marks the next CustomerListBean reply as the answer to sureSave. isPosting sends
     * NotepadBean replies to postNextChat. isSearchCustomer stops the live customer search.
     */
    private boolean isNew, isEdit, isCheck, isSearchCustomer, isOpen, isPosting, isRecordAudio;
    /**
     * started and cancelled follow one press on the record button; cancelled is flipped only while
     * moving during a recording.
     */
    private boolean started, cancelled, touched;
    private TaskDetailBean.ListsBean detail;
    /**
     * Items of modules 1, 4 and 5. A single item is mirrored by the name and number fields; two or
     * more are shown as chips.
     */
    private List<SampleListBean.SampleBean> stuffList = new ArrayList<>();
    /**
     * Proofing rows; the list starts with one empty row, and tv_add_num caps it at 20.
     */
    private List<ProofingBean> proofingList = new ArrayList<>();
    /**
     * Pictures of the develop or complaint form, always ending with an empty cell that adds a
     * picture.
     */
    private List<ProofingBean> picList = new ArrayList<>();
    /**
     * The non-empty pictures of picList, copied for the read-only card by showDetail.
     */
    private List<ProofingBean> detailPics = new ArrayList<>();
    private List<ContactsBean.DataBean> selectList = new ArrayList<>();
    private List<ContactsBean.DataBean> selectList7 = new ArrayList<>();
    /**
     * ContactsBean.DataBean is used here only for real_name, which holds the chip label built in
     * refreshStuff.
     */
    private List<ContactsBean.DataBean> stuffChips = new ArrayList<>();
    private List<ContactsBean.DataBean> detailChips = new ArrayList<>();
    /**
     * Newest entry first; for a new task it also holds the unsent notes that postNextChat drains
     * after creation.
     */
    private List<TaskChartLogBean.ListsBean> chatList = new ArrayList<>();
    private List<CustomerBean> customerList = new ArrayList<>();
    private SelectContactAdapter selectAdapter, selectAdapter7, topStuffAdapter, detailStuffAdapter;
    private ProofingAdapter proofingAdapter;
    private DevelopPicAdapter picAdapter, detailPicAdapter;
    private ChatLogAdapter chatLogAdapter;
    private CustomerListAdapter customerAdapter;
    private CustomPopWindow popFastManager, popAddressList;
    private View fastManagerView;
    private TextView tvLeader;
    private ImageView iv_del;
    private String duty_user_id, userRealName;
    private MannagerContactListBean.DataBean leaderBean;
    /**
     * Text copied by tv_copy_sn; showDetail rebuilds it and line appends to it.
     */
    private StringBuilder copyInfo = new StringBuilder();
    private TimePickerView pvTime;
    private AudioRecoderUtils utils;
    private ImageItem latestImage;
    private File outputImage;
    /**
     * Views whose touches do not hide the keyboard or the photo panel in dispatchTouchEvent.
     */
    private List<View> excludeViews = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_create_modify_task;
    }

    @Override
    protected SampleTaskPresenter initPresenter() {
        return new SampleTaskPresenter();
    }

    @Override
    protected void initData() {
        // Registered first, so a pick from ChatMemberActivity can reach MsgEvent; onDestroy
        // unregisters.
        EventBus.getDefault().register(this);
        utils = AudioRecoderUtils.getInstance();
        Serializable data = getIntent().getSerializableExtra("mapkey");
        int flag = getIntent().getIntExtra("stringkey", 0);
        String image = "";
        if (data instanceof SampleTaskBean) {
            SampleTaskBean bean = (SampleTaskBean) data;
            mod_id = bean.getMod_id();
            task_id = bean.getTask_id();
            image = bean.getImage();
            // visite_id is stored only to be sent with a develop task in save.
            if (bean.visite_id != null) visit_id = bean.visite_id;
            et_develop_describe.setText(bean.desc);
            if (!TextUtils.isEmpty(bean.customer_name)) {
                // A given customer is taken as chosen, so it is not searched.
                isSearchCustomer = true;
                etCustomer.setText(bean.customer_name);
            }
        } else if (data instanceof TaskDetailBean.ListsBean) {
            detail = (TaskDetailBean.ListsBean) data;
            // ListsBean has no getter for mod_id; its JSON form carries the value set by the caller.
            mod_id = new Gson().toJsonTree(detail).getAsJsonObject().get("mod_id").getAsString();
            task_id = detail.getTask_id() + "";
        } else if (data instanceof List) {
            // A list extra starts a new module-flag task whose listed notes are queued in
            // chatList, to be sent after creation.
            mod_id = flag + "";
            chatList.addAll((List<TaskChartLogBean.ListsBean>) data);
        }
        modId = UnitUtil.toInt(mod_id);
        // For example, modId 7 or an unparsable mod_id gives idx 0, so the title and note key fall
        // back to the empty slot.
        idx = modId > 0 && modId < 6 ? modId : 0;
        // "-1" also means new, and task_id is then cleared so that taskMap and save send no id for
        // it.
        isNew = TextUtils.isEmpty(task_id) || "-1".equals(task_id);
        if (isNew) task_id = "";
        initAdapters();
        initModuleView();
        // Proofing always starts with one row; for a saved task, fillForm replaces this row with
        // the stored ones.
        proofingList.add(new ProofingBean("", "", "", ""));
        if (isNew) {
            if (!TextUtils.isEmpty(image)) {
                // The picture that started the task goes where the module keeps pictures.
                if (modId == 2) {
                    proofingList.get(0).image = image;
                } else if (modId == 3 || modId == 4) {
                    picList.add(0, new ProofingBean("", "", image, ""));
                } else {
                    // Other modules keep the picture as a type 2 note, which is sent once the task
                    // has been created.
                    chatList.add(0, chatBean(2, image, ""));
                }
            }
            show(llChat, chatList.size() > 0);
            // The member screen needs a task id, so its button stays hidden until the task exists.
            show(iv_more, false);
            setEdit(true);
            // The task's default collaborator comes back in success(ContactsBean.DataBean) and is
            // added unless already listed.
            mPresenter.task_collaborator(mod_id);
        } else {
            // Only stringkey 99 opens a saved task straight in the form; otherwise the read-only
            // card is shown.
            setEdit(flag == 99);
            Map<String, String> map = taskMap();
            map.put("page", "1");
            // num 1 asks for a single detail record. The same map is then reused with num 50 for
            // notes, so at most 50 notes load.
            map.put("num", "1");
            mPresenter.task_details(map);
            map.put("num", "50");
            mPresenter.chatLog(map);
        }
        mPresenter.getUserInfo();
        mPresenter.getPushSetting();
        // These are the voice, camera and photo controls of the input bar.
        excludeViews.add(ivVoice);
        excludeViews.add(ivCamera);
        excludeViews.add(tvChange);
        excludeViews.add(tvPhoto);
        excludeViews.add(tvCatch);
    }

    private Map<String, String> taskMap() {
        Map<String, String> map = new HashMap<>();
        map.put("mod_id", mod_id);
        map.put("task_id", task_id);
        return map;
    }

    /**
     * Trimmed text: for example, "  abc " gives "abc", and only spaces gives "".
     */
    private static String text(TextView view) {
        return view.getText().toString().trim();
    }

    private static String nullToEmpty(String s) {
        return s == null ? "" : s;
    }

    /**
     * GONE rather than INVISIBLE, so hidden rows take no space in the layout.
     */
    private void show(View view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Shows the form rows of the module: names and numbers (1, 4, 5), title (3), proofing rows
     * (2), pictures and description (3, 4), delivery date (5), addressee and sending (1, 2, 5).
     */
    private void initModuleView() {
        String name = NAMES[idx];
        setHeadName(name);
        tv_group_name.setText(name + "记事");
        tvNotifyTitle.setText(name + "记事通知");
        // Example: idx 3 shows the develop-title hint; proofing (2) gets an empty hint because its
        // name row is hidden.
        etSampleName.setHint(new String[]{"", "请输入样品名称", "", "请输入开发标题", "请输入相关货品", "请输入产品名称"}[idx]);
        et_develop_describe.setHint(modId == 3 ? "请输入开发描述" : "请输入客诉内容");
        show(llStuffItemName, modId != 2);
        show(etSampleNum, modId != 3);
        show(tvSampleNum, modId != 3);
        // The add-more button is hidden for proofing and develop, which do not use stuffList.
        show(findViewById(R.id.tv_add_more), modId != 2 && modId != 3);
        show(llAddItem, modId == 2);
        show(tv_ke_content, modId == 2);
        show(recyProofing, modId == 2);
        show(ll_develop_parent, modId == 3 || modId == 4);
        show(ll_delivery_date, modId == 5);
        // hasSend also decides what save, showDetail and saveAddress include.
        show(ll_addressee, hasSend());
    }

    private boolean hasSend() {
        return modId == 1 || modId == 2 || modId == 5;
    }

    /**
     * The form (edit) or the read-only card of a saved task; saving is offered only in the form.
     */
    private void setEdit(boolean edit) {
        isEdit = edit;
        show(llEditDetail, edit);
        show(llDetailInfo, !edit && detail != null);
        // The right view is the create/save button, so saving is possible only while the form is
        // shown.
        show(topBar.getRightView(), edit);
    }

    private void initAdapters() {
        recyContact.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // Collaborator chips; any child tap asks to remove that collaborator through removeCooper.
        selectAdapter = new SelectContactAdapter(R.layout.item_select_teamworker, 2);
        selectAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                removeCooper(position);
            }
        });
        recyContact.setAdapter(selectAdapter);
        selectAdapter.setNewData(selectList);

        recySampleTop.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // Chips shown when the task has several items; tapping any child opens the more-samples
        // screen.
        topStuffAdapter = new SelectContactAdapter(R.layout.item_stuff, 3, 1, modId);
        topStuffAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                openMoreSample();
            }
        });
        recySampleTop.setAdapter(topStuffAdapter);
        topStuffAdapter.setNewData(stuffChips);

        recyStuffType.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // Chips on the read-only card; in proofing, a tap opens LookProofingActivity at that row.
        detailStuffAdapter = new SelectContactAdapter(R.layout.item_stuff, 3, 1, modId);
        detailStuffAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (modId == 2) {
                    IntentUtil.jump(LookProofingActivity.class, proofingList, position);
                }
            }
        });
        recyStuffType.setAdapter(detailStuffAdapter);
        detailStuffAdapter.setNewData(detailChips);

        recyProofing.setLayoutManager(new LinearLayoutManager(this));
        proofingAdapter = new ProofingAdapter(R.layout.item_proofing);
        proofingAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Delete removes the row and pic-delete clears its picture. Tapping an empty
                // picture picks one for this row, and a filled picture opens it.
                ProofingBean bean = proofingList.get(position);
                if (view.getId() == R.id.iv_delete) {
                    proofingList.remove(position);
                    tvNum.setText(proofingList.size() + "");
                } else if (view.getId() == R.id.iv_pic_delete) {
                    bean.image = "";
                } else if (TextUtils.isEmpty(bean.image)) {
                    // picPos and UP_PROOF make success(UploadImgBean) put the uploaded address on
                    // this row.
                    picPos = position;
                    upType = UP_PROOF;
                    pickPhoto();
                } else {
                    showImage(bean.image);
                }
                proofingAdapter.notifyDataSetChanged();
            }
        });
        recyProofing.setAdapter(proofingAdapter);
        proofingAdapter.setNewData(proofingList);

        // The last cell of picList is always the empty one that adds a picture.
        picList.add(new ProofingBean("", "", "", ""));
        recy_develop_image.setLayoutManager(new GridLayoutManager(this, 4));
        picAdapter = new DevelopPicAdapter(R.layout.item_develop_pic2, 1);
        picAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // An empty image means the adder cell at the end, so tapping it picks a new
                // picture.
                String image = picList.get(position).image;
                if (view.getId() == R.id.iv_pic_delete) {
                    picList.remove(position);
                    picAdapter.notifyDataSetChanged();
                } else if (TextUtils.isEmpty(image)) {
                    upType = UP_PIC;
                    pickPhoto();
                } else {
                    showImage(image);
                }
            }
        });
        recy_develop_image.setAdapter(picAdapter);
        picAdapter.setNewData(picList);

        recy_develop_detail_image.setLayoutManager(new GridLayoutManager(this, 4));
        // The card's picture grid only opens pictures; it holds detailPics, not picList.
        detailPicAdapter = new DevelopPicAdapter(R.layout.item_develop_pic2, 2);
        detailPicAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                showImage(detailPics.get(position).image);
            }
        });
        recy_develop_detail_image.setAdapter(detailPicAdapter);
        detailPicAdapter.setNewData(detailPics);

        recyChatLog.setLayoutManager(new LinearLayoutManager(this));
        chatLogAdapter = new ChatLogAdapter(R.layout.item_chat_log);
        chatLogAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                final TaskChartLogBean.ListsBean bean = chatList.get(position);
                // Type 2 notes hold an image address and type 3 notes a voice file.
                if (bean.getType() == 2) {
                    showImage(bean.getContent());
                } else if (bean.getType() == 3) {
                    // Any voice that is playing is stopped first, and the new one starts on a
                    // separate thread.
                    if (utils.isPlayer()) {
                        utils.playerStop();
                    }
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            utils.playerStart(bean.getContent());
                        }
                    }).start();
                }
            }
        });
        recyChatLog.setAdapter(chatLogAdapter);
        chatLogAdapter.setNewData(chatList);
    }

    /**
     * Opens ImageActivity on the given address.
     */
    private void showImage(String url) {
        Bundle bundle = new Bundle();
        bundle.putString("img", url);
        bundle.putString("is_open", "10");
        ActivityUtils.startActivity(bundle, ImageActivity.class);
    }

    @Override
    protected void initListener() {
        topBar.setLeftButtonListener(R.mipmap.back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sureBack();
            }
        });
        // The label follows isNew as read in initData, and the button is shown only while editing.
        topBar.setRightButtonListener(isNew ? "建立" : "保存", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Saving runs only when CommonUtil.throttleFirst() returns true.
                if (CommonUtil.throttleFirst()) sureSave();
            }
        });
        show(topBar.getRightView(), isEdit);
        rgThree.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // 1 快递物流, 2 自取, 3 其他方式; a second tap unchecks and leaves 0.
                send_type = rbExpress.isChecked() ? 1 : rb_self.isChecked() ? 2 : rb_other.isChecked() ? 3 : 0;
                show(llExpress, send_type == 1);
                show(llOther, send_type == 3);
            }
        });
        etCustomer.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String content = text(etCustomer);
                // Any edit drops the picked customer; a pick sets its id after the text.
                customer_id = 0;
                if (TextUtils.isEmpty(content)) {
                    isSearchCustomer = false;
                    customer_id = 0;
                    show(ll_select_customer, false);
                    customerList.clear();
                    // customerAdapter stays null until the first search reply arrives.
                    if (customerAdapter != null) customerAdapter.notifyDataSetChanged();
                } else if (!isSearchCustomer) {
                    // Searches on every edit until a customer has been picked from the list.
                    mPresenter.get_customer_search(content, 3);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        edtInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String input = s.toString();
                boolean hasText = !TextUtils.isEmpty(input);
                // Typed text swaps the send button in for the voice, camera and photo-panel
                // buttons.
                show(tvSend, hasText);
                show(tvChange, !hasText);
                show(ivVoice, !hasText);
                show(ivCamera, !hasText);
                // A trailing "@" picks a member of a saved task; ChatMemberActivity posts it back.
                if (input.endsWith("@") && !isNew) {
                    Map<String, Object> param = new HashMap<>();
                    param.put("mod_id", mod_id);
                    param.put("task_id", task_id);
                    // flag 2 opens ChatMemberActivity as the "@" picker; the picked member returns
                    // through MsgEvent.
                    IntentUtil.jump(ChatMemberActivity.class, param, 2);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        audioRecord.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Down starts recording, up or cancel ends it (discarded when the finger ended
                // outside the button), move only updates the cancel tip.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    touched = true;
                    startAudioRecord();
                } else if (event.getAction() == MotionEvent.ACTION_CANCEL || event.getAction() == MotionEvent.ACTION_UP) {
                    touched = false;
                    endAudioRecord(isCancelled(v, event));
                } else if (event.getAction() == MotionEvent.ACTION_MOVE && started && cancelled != isCancelled(v, event)) {
                    cancelled = !cancelled;
                    updateTimerTip(cancelled);
                }
                // Returning false lets the button's own touch handling run as well.
                return false;
            }
        });
    }

    /**
     * 任务详情"@"选人回来：把名字接到输入框后
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void MsgEvent(ContactsBean.DataBean bean) {
        // Falls back to the phone number when there is no real name, and a tab separates the
        // appended names.
        String real_name = TextUtils.isEmpty(bean.real_name) ? bean.phone : bean.real_name;
        // ChatMemberActivity sets is_exist 0 before posting, so its picks pass; beans with
        // is_exist 1 are ignored.
        if (bean.is_exist != 1 && !TextUtils.isEmpty(real_name)) {
            edtInput.append(real_name + "\t");
        }
    }

    @OnClick({R.id.et_sample_name, R.id.et_sample_num, R.id.tv_edit, R.id.tv_express_num, R.id.iv_more,
            R.id.tv_send, R.id.iv_voice, R.id.iv_camera, R.id.tv_change, R.id.tv_photo, R.id.tv_catch,
            R.id.tv_delivery_date, R.id.ll_select_customer, R.id.ll_select_address, R.id.cb_notify,
            R.id.tv_add_more, R.id.ll_edit, R.id.tv_empty, R.id.tv_scan, R.id.tv_add, R.id.tv_copy_sn,
            R.id.tv_minus_num, R.id.tv_add_num})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.et_sample_name:
            case R.id.et_sample_num:
                // Several items are edited on the more-samples screen only.
                if (stuffList.size() > 1) openMoreSample();
                break;
            case R.id.tv_add_more:
                openMoreSample();
                break;
            case R.id.tv_edit:
            case R.id.ll_edit:
                // A finished task (status 3) cannot be switched to the form.
                if (status != 3) setEdit(true);
                break;
            case R.id.tv_express_num:
                // Type 2 means the express number is a photo of the waybill.
                if (detail != null && detail.getSend_ordernum_type() == 2) showImage(detail.getSend_ordernum());
                break;
            case R.id.iv_more:
                Map<String, Object> param = new HashMap<>();
                param.put("mod_id", mod_id);
                param.put("task_id", task_id);
                param.put("status", status);
                // Flag 13 opens the finished task's members without delete, and 1 opens the
                // editable list; status travels in the map.
                IntentUtil.jump(ChatMemberActivity.class, param, status == 3 ? 13 : 1);
                break;
            case R.id.tv_send:
                // Sends the raw, untrimmed input as a type 1 note.
                sendChat(1, edtInput.getText().toString(), "");
                break;
            case R.id.iv_voice:
                // Without the permission, only the request is made, and the user has to tap again
                // after granting it.
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                    AndPermission.with(this).runtime().permission(Manifest.permission.RECORD_AUDIO).start();
                    break;
                }
                // Toggles between the text box and the hold-to-record button, moving the keyboard
                // to match.
                isRecordAudio = !isRecordAudio;
                show(edtInput, !isRecordAudio);
                show(audioRecord, isRecordAudio);
                ivVoice.setImageResource(isRecordAudio ? R.mipmap.input_icon : R.mipmap.icon_voice);
                if (isRecordAudio) {
                    KeyboardUtils.hideSoftInput(this);
                } else {
                    KeyboardUtils.showSoftInput(this);
                    edtInput.requestFocus();
                }
                show(llPhotoCatch, false);
                break;
            case R.id.iv_camera:
                show(llPhotoCatch, false);
                // Asks for the camera permission first and opens the camera only once it is
                // granted.
                if (AndPermission.hasPermissions(this, Manifest.permission.CAMERA)) {
                    takeCamera();
                } else {
                    AndPermission.with(this).runtime().permission(Manifest.permission.CAMERA)
                            .onGranted(data -> takeCamera()).start();
                }
                break;
            case R.id.tv_change:
                KeyboardUtils.hideSoftInput(this);
                show(llPhotoCatch, llPhotoCatch.getVisibility() != View.VISIBLE);
                // The newest picture comes back through onImagesLoaded for tv_catch.
                if (llPhotoCatch.getVisibility() == View.VISIBLE) new ImageDataSource(this, null, this);
                break;
            case R.id.tv_photo:
                upType = UP_CHAT;
                type = 2;
                pickPhoto();
                break;
            case R.id.tv_catch:
                // latestImage is set by onImagesLoaded after tv_change has opened the panel; until
                // then this tap does nothing.
                if (latestImage == null) break;
                RecommendPhotoPop.recommendPhotoBottom(this, view, latestImage.path, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        upType = UP_CHAT;
                        type = 2;
                        // The recommended picture is uploaded as a chat image, and the reply sends
                        // it as a type 2 note.
                        mPresenter.uploadImageFile(new File(latestImage.path));
                    }
                });
                break;
            case R.id.tv_delivery_date:
                // The picker is built once and reused; its flags keep year, month and day only.
                if (pvTime == null) {
                    pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
                        @Override
                        public void onTimeSelect(Date date, View v) {
                            tvDeliveryDate.setText(TimeUtils.getTime(date));
                        }
                    }).setType(new boolean[]{true, true, true, false, false, false}).isDialog(true).build();
                }
                pvTime.show();
                break;
            case R.id.ll_select_customer:
                show(ll_select_customer, false);
                break;
            case R.id.tv_empty:
                etCustomer.setText("");
                break;
            case R.id.ll_select_address:
                showAddressPop();
                break;
            case R.id.cb_notify:
                // Turning the notice off needs confirmation; isOpen flips in pushSetSuccess.
                if (isOpen) {
                    new CustomDialog.Builder(this)
                            .setTitle(String.format(getString(R.string.close_notify), NAMES[idx], NAMES[idx]))
                            .setNegativeButton(getString(R.string.back), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .setPositiveButton(getString(R.string.confirm), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    // Sends "0" for this module's note key; the icon changes only
                                    // when pushSetSuccess arrives.
                                    mPresenter.pushSetting(NOTE_KEYS[idx], "0");
                                }
                            })
                            .create(R.layout.custom_dialog_layout).show();
                } else {
                    mPresenter.pushSetting(NOTE_KEYS[idx], "1");
                }
                break;
            case R.id.tv_scan:
                // The scanned text comes back under "content" and fills the waybill number.
                startActivityForResult(new Intent(this, ScanCodeActivity.class), SCAN);
                break;
            case R.id.tv_add:
                // The picks come back under SELECT_CONTACT and replace selectList.
                jumpSelectContact(selectList, "选择协作人", SELECT_CONTACT);
                break;
            case R.id.tv_copy_sn:
                ClipboardManager clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // copyInfo holds the text that showDetail built for the card.
                clipboardManager.setPrimaryClip(ClipData.newPlainText("Label", copyInfo.toString()));
                toast(R.string.copy_aleady);
                break;
            case R.id.tv_minus_num:
                // At least one proofing row is always kept.
                if (proofingList.size() > 1) {
                    proofingList.remove(proofingList.size() - 1);
                }
                tvNum.setText(proofingList.size() + "");
                proofingAdapter.notifyDataSetChanged();
                break;
            case R.id.tv_add_num:
                // Adds rows up to 20; the count label is refreshed in either case.
                if (proofingList.size() < 20) {
                    proofingList.add(new ProofingBean("", "", "", ""));
                } else {
                    toast("最多可添加20个客版");
                }
                tvNum.setText(proofingList.size() + "");
                proofingAdapter.notifyDataSetChanged();
                break;
        }
    }

    private void openMoreSample() {
        // Field edits are folded into stuffList first, so the more-samples screen starts from what
        // was typed.
        saveStuffFields();
        Intent intent = new Intent(this, MoreSampleActivity.class);
        // A new ArrayList is put so that the extra is a Serializable list.
        intent.putExtra("mapkey", new ArrayList<>(stuffList));
        // 35 订单, 34 客诉, 3 样品: the more-samples screen titles and units follow it.
        intent.putExtra("stringkey", modId == 5 ? 35 : modId == 4 ? 34 : 3);
        // The picked customer id goes along as cus_id.
        intent.putExtra("cus_id", customer_id);
        startActivityForResult(intent, MORE_SAMPLE);
    }

    /**
     * With one item or none, the name and number fields are that item.
     */
    private void saveStuffFields() {
        // With several items the fields hold joined text from refreshStuff, so they are not parsed
        // back.
        if (stuffList.size() > 1) return;
        String name = text(etSampleName), num = text(etSampleNum);
        if (stuffList.isEmpty()) {
            // Nothing is added while both fields are empty, so an untouched form sends an empty
            // item list.
            if (!TextUtils.isEmpty(name) || !TextUtils.isEmpty(num)) stuffList.add(new SampleListBean.SampleBean(name, num, ""));
        } else {
            stuffList.get(0).name = name;
            stuffList.get(0).num = num;
        }
    }

    /**
     * Several items show as chips above the fields, which then hold the joined names and numbers
     * and open the more-samples screen when tapped.
     */
    private void refreshStuff() {
        boolean more = stuffList.size() > 1;
        StringBuilder names = new StringBuilder(), nums = new StringBuilder();
        stuffChips.clear();
        for (SampleListBean.SampleBean bean : stuffList) {
            // Example: the items (A, 2) and (B, "") give the names "A,B" and the numbers "2," once
            // the leading comma is cut.
            names.append(",").append(nullToEmpty(bean.name));
            nums.append(",").append(nullToEmpty(bean.num));
            ContactsBean.DataBean chip = new ContactsBean.DataBean();
            // Chip labels: "A(2)" when there is a number, "B" when there is not.
            chip.real_name = TextUtils.isEmpty(bean.num) ? bean.name : bean.name + "(" + bean.num + ")";
            stuffChips.add(chip);
        }
        etSampleName.setText(names.length() > 0 ? names.substring(1) : "");
        etSampleNum.setText(nums.length() > 0 ? nums.substring(1) : "");
        // With several items the fields cannot take focus, so a tap only reaches onViewClicked,
        // which opens the more-samples screen.
        etSampleName.setFocusable(!more);
        etSampleName.setFocusableInTouchMode(!more);
        etSampleNum.setFocusable(!more);
        etSampleNum.setFocusableInTouchMode(!more);
        show(llStuffItemTop, more);
        topStuffAdapter.notifyDataSetChanged();
    }

    /**
     * type 99 hands the picks back under "member_id" without saving them.
     */
    private void jumpSelectContact(List<ContactsBean.DataBean> list, String value, int requestCode) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("mapkey", (Serializable) list);
        Map<String, Object> map = new HashMap<>();
        map.put("mod_id", mod_id);
        // "-1" is the same value initData treats as a new task.
        map.put("task_id", isNew ? "-1" : task_id);
        map.put("value", value);
        map.put("type", 99);
        // Cast to HashMap because Bundle needs a Serializable value.
        bundle.putSerializable("stringkey", (HashMap<String, Object>) map);
        ActivityUtils.startActivityForResult(bundle, this, SelectContactActivity.class, requestCode);
    }

    /**
     * A new task drops the collaborator at once; a saved one removes it on the server first.
     */
    private void removeCooper(final int position) {
        final ContactsBean.DataBean bean = selectList.get(position);
        // Duty user, boss and agent are marked unEdited in fillForm, and tapping them does
        // nothing.
        if (bean.unEdited) return;
        if (isNew) {
            selectList.remove(position);
            selectAdapter.notifyDataSetChanged();
            return;
        }
        ConfirmDialog dialog = new ConfirmDialog(this);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show(getString(R.string.sure_delete_member), getString(R.string.sure));
        dialog.setOnConfirmClickListener(new ConfirmDialog.onConfirmListener() {
            @Override
            public void onConfirmClick() {
                Map<String, String> map = taskMap();
                map.put("member_id", bean.user_id + "");
                // delPos and msgType 2 make success(String) remove this chip once the server
                // confirms.
                delPos = position;
                msgType = 2;
                mPresenter.del_task_member(map);
            }
        });
    }

    /**
     * Each collaborator becomes its user id as a string together with its is_open value.
     */
    private String collaboratorsJson(List<ContactsBean.DataBean> list) {
        List<CooperatorBean> cooper = new ArrayList<>();
        for (ContactsBean.DataBean bean : list) {
            cooper.add(new CooperatorBean(bean.user_id + "", bean.is_open));
        }
        return CommonUtil.toJson(cooper);
    }

    /**
     * 常用地址：之前任务填过的收件人、电话、地址，点选后填入
     */
    private void showAddressPop() {
        final List<NamePhoneAddBean> list = loadAddress();
        if (list.isEmpty()) {
            toast("暂无常用地址");
            return;
        }
        View view = LayoutInflater.from(this).inflate(R.layout.list_pop_window, null);
        RecyclerView recyList = view.findViewById(R.id.recy_list);
        recyList.setLayoutManager(new LinearLayoutManager(this));
        AddressListAdapter addressAdapter = new AddressListAdapter(R.layout.item_name_address, 2);
        // The typed addressee is handed to the adapter as its search text.
        addressAdapter.setSearchText(text(etAddressee));
        addressAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View v, int position) {
                NamePhoneAddBean bean = list.get(position);
                etAddressee.setText(bean.addressee);
                etPhone.setText(bean.phone);
                etAddress.setText(bean.address);
                // A pick fills all three fields and closes the popup.
                popAddressList.dissmiss();
            }
        });
        recyList.setAdapter(addressAdapter);
        addressAdapter.setNewData(list);
        popAddressList = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(view)
                .setOutsideTouchable(true)
                .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .create()
                .showAsDropDown(ll_select_address, 0, 0);
    }

    private List<NamePhoneAddBean> loadAddress() {
        // Gson gives null for an empty or missing stored string, which becomes an empty list
        // below.
        List<NamePhoneAddBean> list = new Gson().fromJson(SharedPreUtil.getAddress(this), new TypeToken<List<NamePhoneAddBean>>() {
        }.getType());
        return list == null ? new ArrayList<NamePhoneAddBean>() : list;
    }

    /**
     * Keeps the saved task's addressee first in the list, without repeating an equal entry.
     */
    private void saveAddress() {
        NamePhoneAddBean bean = new NamePhoneAddBean();
        bean.addressee = text(etAddressee);
        bean.phone = text(etPhone);
        bean.address = text(etAddress);
        // Only modules that send goods, and only with an addressee, are stored.
        if (!hasSend() || TextUtils.isEmpty(bean.addressee)) return;
        List<NamePhoneAddBean> list = loadAddress();
        Iterator<NamePhoneAddBean> iterator = list.iterator();
        while (iterator.hasNext()) {
            NamePhoneAddBean next = iterator.next();
            // Entries match on addressee and address only. For example, the same person and
            // address with a new phone replace the old entry, which moves to the front.
            if (bean.addressee.equals(next.addressee) && bean.address.equals(next.address)) iterator.remove();
        }
        list.add(0, bean);
        SharedPreUtil.setAddress(this, new Gson().toJson(list));
    }

    private void sureBack() {
        // Leaving asks to save only while editing with a customer name; confirm saves, and cancel
        // closes without saving.
        if (isEdit && !TextUtils.isEmpty(text(etCustomer))) {
            ConfirmDialog dialog = new ConfirmDialog(this);
            dialog.setCanceledOnTouchOutside(true);
            dialog.show(getString(R.string.sure_save), "不保存", getString(R.string.save));
            dialog.setOnConfirmClickListener(new ConfirmDialog.onConfirmListener() {
                @Override
                public void onConfirmClick() {
                    sureSave();
                }
            });
            dialog.setOnCancelClickListener(new ConfirmDialog.onCancelListener() {
                @Override
                public void onCancelClick() {
                    finish();
                }
            });
        } else {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        sureBack();
    }

    /**
     * Saving first checks that the customer exists; an unknown one is offered a quick team.
     */
    private void sureSave() {
        String name = text(etCustomer);
        if (TextUtils.isEmpty(name)) {
            toast("客户名称不能为空");
            return;
        }
        // Marks the coming CustomerListBean reply as this check, so other replies of that type are
        // ignored.
        isCheck = true;
        mPresenter.check_customer(name);
    }

    private void save() {
        Map<String, String> map = new HashMap<>();
        map.put("mod_id", mod_id);
        map.put("customer", text(etCustomer));
        // customer_id is 0 unless a customer was picked from the list, loaded with the task or
        // made by the quick team.
        map.put("customer_id", customer_id + "");
        map.put("collaborators", collaboratorsJson(selectList));
        String name = text(etSampleName), num = text(etSampleNum);
        // Folds single-item edits into stuffList before it is serialized.
        if (modId == 1 || modId == 4 || modId == 5) {
            saveStuffFields();
            map.put("stuff_json", CommonUtil.toJson(stuffList));
        }
        if (hasSend()) {
            map.put("addressee", text(etAddressee));
            map.put("phone", text(etPhone));
            map.put("address", text(etAddress));
            map.put("send_type", send_type + "");
            // send_ordernum carries the other-way text for type 3 and the waybill number for type
            // 1; it is empty for self-pickup and for none.
            map.put("send_ordernum", send_type == 3 ? text(etOtherWay) : send_type == 1 ? text(etSendOrdernum) : "");
        }
        // The empty adder cell is skipped, so only real picture addresses are sent.
        List<String> images = new ArrayList<>();
        for (ProofingBean bean : picList) {
            if (!TextUtils.isEmpty(bean.image)) images.add(bean.image);
        }
        switch (modId) {
            case 1:
                map.put("sample_name", name);
                map.put("sample_num", num);
                break;
            case 2:
                map.put("proofing_num", proofingList.size() + "");
                // Proofing sends its rows as stuff_json, with proofing_num equal to the row count.
                map.put("stuff_json", CommonUtil.toJson(proofingList));
                break;
            case 3:
                map.put("title", name);
                map.put("describe", text(et_develop_describe));
                // Develop pictures travel in stuff_json, and complaint pictures travel in
                // images_json.
                map.put("stuff_json", CommonUtil.toJson(images));
                map.put("visit_id", visit_id);
                break;
            case 4:
                map.put("complain_name", name);
                map.put("complain_num", num);
                map.put("describe", text(et_develop_describe));
                map.put("images_json", CommonUtil.toJson(images));
                break;
            case 5:
                map.put("order_name", name);
                map.put("order_num", num);
                map.put("delivery_time", text(tvDeliveryDate));
                break;
        }
        if (!isNew) map.put("task_id", task_id);
        // Each module has its own create and modify call; for any other modId nothing is sent.
        switch (modId) {
            case 1:
                if (isNew) mPresenter.create_sample(map); else mPresenter.modify_sample(map);
                break;
            case 2:
                if (isNew) mPresenter.create_proofing(map); else mPresenter.modify_proofing(map);
                break;
            case 3:
                if (isNew) mPresenter.create_develop(map); else mPresenter.modify_develop(map);
                break;
            case 4:
                if (isNew) mPresenter.create_complain(map); else mPresenter.modify_complain(map);
                break;
            case 5:
                if (isNew) mPresenter.create_order(map); else mPresenter.modify_order(map);
                break;
        }
    }

    /**
     * The task lists and the task detail refresh on this event.
     */
    private void done() {
        toast("保存成功");
        // The task lists and the task detail refresh on this event for task_id.
        EventBus.getDefault().post(new MsgEvent(true, task_id));
        finish();
    }

    private TaskChartLogBean.ListsBean chatBean(int contentType, String content, String ext) {
        TaskChartLogBean.ListsBean bean = new TaskChartLogBean.ListsBean();
        // A local note for the current user, stamped with the current time, so it can be shown
        // before the server has it.
        bean.setUser_id(UnitUtil.toInt(AppConst.getUserId()));
        bean.setAdd_time(UnitUtil.formatDate3(System.currentTimeMillis() + ""));
        bean.setContent_tips("");
        bean.setContent(content);
        bean.setContent_ext(ext);
        bean.setType(contentType);
        bean.setInfo_type(2);
        return bean;
    }

    /**
     * A saved task gets the entry at once; a new one keeps it and sends it once created.
     */
    private void sendChat(int contentType, String content, String ext) {
        if (isNew) {
            // chatList is the adapter's list, so adding at 0 puts the note at its front and keeps
            // the newest first.
            chatLogAdapter.addData(0, chatBean(contentType, content, ext));
            show(llChat, true);
            edtInput.setText(null);
            return;
        }
        Map<String, String> map = taskMap();
        map.put("type", contentType + "");
        map.put("content", content);
        map.put("content_ext", ext);
        // The reply, with the server's values, arrives in success(NotepadBean.DataBean).
        mPresenter.chat_content(map);
    }

    /**
     * Oldest first: the list holds the newest entry at 0.
     */
    private void postNextChat() {
        if (chatList.isEmpty()) {
            done();
            return;
        }
        // Example: with [c, b, a], a is sent first, then b, then c; each reply comes back here
        // while isPosting is set, and an empty list ends in done.
        TaskChartLogBean.ListsBean bean = chatList.remove(chatList.size() - 1);
        sendChat(bean.getType(), bean.getContent(), nullToEmpty(bean.getContent_ext()));
    }

    private void pickPhoto() {
        // The gallery result returns as PHOTO_TK; upType, set by the caller, decides where the
        // upload goes.
        Intent intent = new Intent(Intent.ACTION_PICK, null);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(intent, PHOTO_TK);
    }

    private void takeCamera() {
        upType = UP_CHAT;
        type = 2;
        // A file named by the current time in milliseconds under TaskDetailActivity.getFileRoot
        // receives the photo.
        outputImage = new File(TaskDetailActivity.getFileRoot(this), System.currentTimeMillis() + ".jpg");
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        // The FileProvider address, with the write grant, lets the camera app write into
        // outputImage; the authority must match the app's declared provider.
        Uri imageUri = FileProvider.getUriForFile(this, "com.selletec.xhhelper.fileprovider", outputImage);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        startActivityForResult(intent, PHOTO_CAMERA);
    }

    private void startAudioRecord() {
        // The recorder writes to utils.getFilePath(), and endAudioRecord reads the file back
        // through getCurrentFilePath.
        utils.startRecord(utils.getFilePath());
        started = true;
        cancelled = false;
        // Keeps the screen on while recording.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        audioRecord.setText(R.string.record_audio_end);
        updateTimerTip(false);
        layoutPlayAudio.setVisibility(View.VISIBLE);
        // The chronometer counts from this moment.
        time.setBase(SystemClock.elapsedRealtime());
        time.start();
    }

    private void endAudioRecord(boolean cancel) {
        started = false;
        // setFlags with 0 and this mask clears the keep-screen-on flag.
        getWindow().setFlags(0, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Whole seconds: 3450 ms gives 3.
        content_ext = (int) utils.stopRecord() / 1000;
        audioRecord.setText(R.string.record_audio);
        layoutPlayAudio.setVisibility(View.GONE);
        time.stop();
        File file = new File(utils.getCurrentFilePath());
        if (cancel) {
            // A cancelled recording is deleted and nothing is uploaded.
            FileUtils.delete(file);
        } else {
            upType = UP_CHAT;
            type = 3;
            // The reply in success(UploadImgBean) sends a type 3 note carrying content_ext.
            mPresenter.uploadFile(file);
        }
    }

    /**
     * Cancel when the finger leaves the button sideways or rises more than 40 px above it.
     */
    private static boolean isCancelled(View view, MotionEvent event) {
        int[] location = new int[2];
        // Example: for a button at x 100, width 200 and top y 500, rawX 320 or rawY 450 cancels,
        // while rawY 470 does not; moving below the button never cancels.
        view.getLocationOnScreen(location);
        return event.getRawX() < location[0] || event.getRawX() > location[0] + view.getWidth()
                || event.getRawY() < location[1] - 40;
    }

    private void updateTimerTip(boolean cancel) {
        timerTip.setText(cancel ? R.string.recording_cancel_tip : R.string.recording_cancel);
        // A background resource of 0 removes the red background.
        timerTipContainer.setBackgroundResource(cancel ? R.drawable.nim_cancel_record_red_bg : 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored for every request code.
        if (resultCode != RESULT_OK) return;
        switch (requestCode) {
            case MORE_SAMPLE:
                stuffList.clear();
                // "content" holds the edited item list, which replaces stuffList whole.
                stuffList.addAll((List<SampleListBean.SampleBean>) data.getSerializableExtra("content"));
                refreshStuff();
                break;
            case SELECT_CONTACT:
                selectList.clear();
                // Picks return under "member_id". A saved task sends them to the server at once,
                // while a new task keeps them for save.
                selectList.addAll((List<ContactsBean.DataBean>) data.getSerializableExtra("member_id"));
                selectAdapter.notifyDataSetChanged();
                if (!isNew) {
                    Map<String, String> map = taskMap();
                    map.put("collaborators", collaboratorsJson(selectList));
                    msgType = 1;
                    mPresenter.add_collaborator(map);
                }
                break;
            case JUMP_LEADER:
                leaderBean = (MannagerContactListBean.DataBean) data.getSerializableExtra("bean");
                // The leader's id is what fastManager sends as duty_user.
                duty_user_id = leaderBean.user_id;
                tvLeader.setText(TextUtils.isEmpty(leaderBean.real_name) ? leaderBean.phone : leaderBean.real_name);
                tvLeader.setHint("");
                iv_del.setVisibility(View.VISIBLE);
                break;
            case SELECT_CONTACT7:
                selectList7.clear();
                selectList7.addAll((List<ContactsBean.DataBean>) data.getSerializableExtra("member_id"));
                // selectAdapter7 exists only after the quick-team popup has been built once.
                if (selectAdapter7 != null) selectAdapter7.notifyDataSetChanged();
                break;
            case SCAN:
                etSendOrdernum.setText(data.getStringExtra("content"));
                break;
            case PHOTO_TK:
                // The gallery gives a content address, so the picture is copied into a local file
                // before it is uploaded.
                File file = new File(TaskDetailActivity.getFileRoot(this), System.currentTimeMillis() + ".jpg");
                try {
                    FileIOUtils.writeFileFromIS(file, getContentResolver().openInputStream(data.getData()));
                    mPresenter.uploadImageFile(file);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                    toast("图片读取失败");
                }
                break;
            case PHOTO_CAMERA:
                // outputImage was filled by the camera app at the address given in takeCamera.
                mPresenter.uploadImageFile(outputImage);
                break;
        }
    }

    /**
     * 快速添加客户管理成员（客户不存在时）
     */
    private void showFastManager() {
        CommonUtil.closeSoftInputMethod(this);
        // The popup view is inflated once and reused, and handleFastManager rebinds it on every
        // showing.
        if (fastManagerView == null) {
            fastManagerView = LayoutInflater.from(this).inflate(R.layout.pop_fast_manager, null);
        }
        handleFastManager(fastManagerView);
        popFastManager = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(fastManagerView)
                .enableBackgroundDark(true)
                .setOutsideTouchable(true)
                .setBgDarkAlpha(0.5f)
                .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .create()
                .showAtLocation(topBar, Gravity.CENTER, 0, 0);
    }

    private void handleFastManager(View view) {
        // Assistants start as a copy of the current collaborators each time the popup opens.
        selectList7.clear();
        selectList7.addAll(selectList);
        tvLeader = view.findViewById(R.id.tv_customer_leader);
        iv_del = view.findViewById(R.id.iv_del);
        // The leader defaults to the current user whenever a display name is known.
        if (!TextUtils.isEmpty(userRealName)) {
            duty_user_id = AppConst.getUserId();
            tvLeader.setText(userRealName);
            tvLeader.setHint("");
            iv_del.setVisibility(View.VISIBLE);
        }
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.iv_add_leader:
                        Bundle bundle = new Bundle();
                        bundle.putString("add", "1");
                        bundle.putSerializable("bean", leaderBean);
                        // The chosen leader returns under JUMP_LEADER as "bean".
                        ActivityUtils.startActivityForResult(bundle, CreateModifyTaskActivity.this, SetAgentActivity.class, JUMP_LEADER);
                        break;
                    case R.id.ll_add_cooper:
                        jumpSelectContact(selectList7, "选择业务助理", SELECT_CONTACT7);
                        break;
                    case R.id.btn_cancel:
                        // Cancel closes both the popup and the screen without saving.
                        popFastManager.dissmiss();
                        finish();
                        break;
                    case R.id.btn_sure:
                        // No leader and no assistants: nothing to build, the task is saved directly.
                        if (TextUtils.isEmpty(duty_user_id) && selectList7.size() <= 0) {
                            save();
                        } else {
                            fastManager();
                        }
                        popFastManager.dissmiss();
                        break;
                    case R.id.ll_leader_name:
                        // Tapping the leader row clears the leader.
                        tvLeader.setText(null);
                        tvLeader.setHint("请选择业务代表");
                        iv_del.setVisibility(View.GONE);
                        duty_user_id = "";
                        break;
                }
            }
        };
        view.findViewById(R.id.iv_add_leader).setOnClickListener(onClickListener);
        view.findViewById(R.id.ll_leader_name).setOnClickListener(onClickListener);
        view.findViewById(R.id.ll_add_cooper).setOnClickListener(onClickListener);
        view.findViewById(R.id.btn_cancel).setOnClickListener(onClickListener);
        view.findViewById(R.id.btn_sure).setOnClickListener(onClickListener);
        RecyclerView recyCooper = view.findViewById(R.id.recy_cooper);
        recyCooper.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // Built once and bound to selectList7, which is cleared and refilled in place on each
        // showing.
        if (selectAdapter7 == null) {
            selectAdapter7 = new SelectContactAdapter(R.layout.item_select_teamworker, 2);
            selectAdapter7.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    selectList7.remove(position);
                    selectAdapter7.notifyDataSetChanged();
                }
            });
            selectAdapter7.setEmptyView(getEmptyView("请选择业务助理", Gravity.CENTER_VERTICAL));
            selectAdapter7.setNewData(selectList7);
        }
        recyCooper.setAdapter(selectAdapter7);
        selectAdapter7.notifyDataSetChanged();
    }

    /**
     * 快速建立客户管理团队; the assistants go as a JSON array of user ids.
     */
    private void fastManager() {
        HashMap<String, String> map = new HashMap<>();
        map.put("customer_name", text(etCustomer));
        // A missing leader is sent as an empty string.
        map.put("duty_user", duty_user_id == null ? "" : duty_user_id);
        List<Integer> idList = new ArrayList<>();
        for (ContactsBean.DataBean dataBean : selectList7) {
            idList.add(dataBean.user_id);
        }
        // With no assistants the literal "[]" is sent.
        map.put("collaborators", idList.size() > 0 ? CommonUtil.toJson(idList) : "[]");
        // The reply in success(CustomerBean) stores the new customer id and then saves.
        mPresenter.fast_customer_member(map);
    }

    /**
     * Fills the form from the saved task; the card is drawn by showDetail.
     */
    private void fillForm() {
        status = detail.getStatus();
        // isSearchCustomer is set before setText, so the watcher does not search for the loaded
        // name.
        isSearchCustomer = true;
        etCustomer.setText(detail.getCustomer());
        // The id is set after setText because the text watcher resets customer_id to 0.
        customer_id = detail.getCustomer_id();
        etAddressee.setText(detail.getAddressee());
        etPhone.setText(detail.getPhone());
        etAddress.setText(detail.getAddress());
        int sendType = detail.getSend_type();
        // Clearing first drops the previous choice, and the change listener recomputes send_type
        // from the button that is checked next.
        rgThree.clearCheck();
        // The code treats send type 10 the same as 1.
        if (sendType == 1 || sendType == 10) {
            rbExpress.setChecked(true);
            etSendOrdernum.setText(detail.getSend_ordernum());
        } else if (sendType == 2) {
            rb_self.setChecked(true);
        } else if (sendType == 3) {
            rb_other.setChecked(true);
            etOtherWay.setText(detail.getSend_ordernum());
        }
        Gson gson = new Gson();
        String stuff = detail.getStuff_json();
        // Develop (3) keeps picture addresses in stuff_json, so its items are not parsed here.
        if (modId != 3 && !TextUtils.isEmpty(stuff)) {
            List<SampleListBean.SampleBean> list = gson.fromJson(stuff, new TypeToken<List<SampleListBean.SampleBean>>() {
            }.getType());
            if (modId == 2) {
                proofingList.clear();
                for (SampleListBean.SampleBean bean : list) {
                    // Item fields map to a row as name, sample, image and remark, with nulls
                    // turned into "".
                    proofingList.add(new ProofingBean(nullToEmpty(bean.name), nullToEmpty(bean.sample), nullToEmpty(bean.image), nullToEmpty(bean.remark)));
                }
                tvNum.setText(proofingList.size() + "");
                proofingAdapter.notifyDataSetChanged();
            } else {
                stuffList.clear();
                stuffList.addAll(list);
            }
        }
        // Develop pictures are kept in stuff_json, complaint pictures in images_json.
        picList.clear();
        // Modules other than 3 and 4 get no pictures, but the adder cell is still added.
        for (String image : parseImages(modId == 3 ? stuff : modId == 4 ? detail.getImages_json() : "")) {
            picList.add(new ProofingBean("", "", image, ""));
        }
        picList.add(new ProofingBean("", "", "", ""));
        picAdapter.notifyDataSetChanged();
        // refreshStuff fills the fields from stuffList, and the saved names and numbers below then
        // overwrite them.
        if (modId == 1 || modId == 4 || modId == 5) refreshStuff();
        if (modId == 1) {
            etSampleName.setText(detail.getSample_name());
            etSampleNum.setText(detail.getSample_num());
        } else if (modId == 3) {
            etSampleName.setText(detail.getTitle());
        } else if (modId == 4) {
            etSampleName.setText(detail.getComplain_name());
            etSampleNum.setText(detail.getComplain_num());
        } else if (modId == 5) {
            etSampleName.setText(detail.getOrder_name());
            etSampleNum.setText(detail.getOrder_num());
            tvDeliveryDate.setText(detail.getDelivery_time());
        }
        et_develop_describe.setText(detail.getDescribe());
        // The duty user, boss and agent stay on the task and cannot be removed here.
        List<ContactsBean.DataBean> list = gson.fromJson(detail.getCollaborators(), new TypeToken<List<ContactsBean.DataBean>>() {
        }.getType());
        selectList.clear();
        if (list != null) {
            for (ContactsBean.DataBean bean : list) {
                // These users are marked unEdited, so removeCooper ignores them.
                bean.unEdited = bean.user_id == detail.duty_user || bean.user_id == detail.boss_id || bean.user_id == detail.agent_id;
                selectList.add(bean);
            }
        }
        selectAdapter.notifyDataSetChanged();
    }

    /**
     * "a.jpg,b.jpg" or a JSON string array; empty entries are dropped.
     */
    private List<String> parseImages(String json) {
        List<String> images = new ArrayList<>();
        if (TextUtils.isEmpty(json)) return images;
        // Example: "a.jpg,,b.jpg" gives [a.jpg, b.jpg]; text starting with "[" is read by Gson as
        // a string array.
        List<String> list = json.startsWith("[") ? new Gson().<List<String>>fromJson(json, new TypeToken<List<String>>() {
        }.getType()) : Arrays.asList(json.split(","));
        for (String image : list) {
            if (!TextUtils.isEmpty(image)) images.add(image);
        }
        return images;
    }

    private void line(StringBuilder left, StringBuilder right, String label, String value) {
        // An empty value shows as "无" on the card, and the same text goes into copyInfo.
        value = TextUtils.isEmpty(value) ? "无" : value;
        left.append(label).append("\n");
        right.append(value).append("\n");
        // copyInfo puts label and value on one line, while the card splits them into two columns.
        copyInfo.append("\n").append(label).append(value);
    }

    /**
     * The read-only card of a saved task, with the copy text of tv_copy_sn.
     */
    private void showDetail() {
        tvCustomer.setText(detail.getCustomer());
        // copyInfo starts again on every call, so repeated detail replies do not stack.
        copyInfo = new StringBuilder("客户名称：" + nullToEmpty(detail.getCustomer()));
        int sendType = detail.getSend_type();
        // Types 1 and 10 both read as express; any other type gives an empty text.
        String send = sendType == 1 || sendType == 10 ? "快递物流" : sendType == 2 ? "自取" : sendType == 3 ? "其他方式" : "";
        StringBuilder left = new StringBuilder(), right = new StringBuilder();
        switch (modId) {
            case 1:
                line(left, right, "样品名称：", detail.getSample_name());
                line(left, right, "样品数量：", detail.getSample_num());
                break;
            case 2:
                line(left, right, "客版个数：", detail.getProofing_num());
                break;
            case 3:
                line(left, right, "开发标题：", detail.getTitle());
                break;
            case 4:
                line(left, right, "相关货品：", detail.getComplain_name());
                line(left, right, "货品数量：", detail.getComplain_num());
                break;
            case 5:
                line(left, right, "产品名称：", detail.getOrder_name());
                line(left, right, "订单数量：", detail.getOrder_num());
                line(left, right, "交货日期：", detail.getDelivery_time());
                break;
        }
        if (hasSend()) {
            line(left, right, "收件人：", detail.getAddressee());
            line(left, right, "联系电话：", detail.getPhone());
            line(left, right, "发送方式：", send);
            copyInfo.append("\n收件地址：").append(nullToEmpty(detail.getAddress()));
            if (sendType == 3) copyInfo.append("\n").append(nullToEmpty(detail.getSend_ordernum()));
        }
        // trim drops the trailing newline that line added.
        tv_detail_left.setText(left.toString().trim());
        tv_detail_right.setText(right.toString().trim());
        show(llAddress, hasSend());
        tvAddress.setText(detail.getAddress());
        boolean express = hasSend() && (sendType == 1 || sendType == 10);
        show(ll_express_sn, express);
        // Waybill type 2 shows an icon instead of the number, and the number is not copied.
        if (detail.getSend_ordernum_type() == 2) {
            tv_express_num.setText("");
            tv_express_num.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_sendnum_url, 0, 0, 0);
        } else {
            tv_express_num.setText(TextUtils.isEmpty(detail.getSend_ordernum()) ? "无" : detail.getSend_ordernum());
            if (express) copyInfo.append("\n快递单号：").append(tv_express_num.getText());
        }
        detailChips.clear();
        if (modId == 2) {
            for (int i = 0; i < proofingList.size(); i++) {
                ContactsBean.DataBean chip = new ContactsBean.DataBean();
                // Unnamed rows are labelled by position, so the second row without a name shows
                // "客版2".
                chip.real_name = TextUtils.isEmpty(proofingList.get(i).name) ? "客版" + (i + 1) : proofingList.get(i).name;
                detailChips.add(chip);
            }
        } else if (modId != 4) {
            // Complaints show no chips; develop adds stuffChips, which it never fills.
            detailChips.addAll(stuffChips);
        }
        tvStuffType.setText(modId == 2 ? "客版：" : modId == 5 ? "订单：" : "样品：");
        show(llStuffItem, detailChips.size() > 0);
        detailStuffAdapter.notifyDataSetChanged();
        detailPics.clear();
        // Only non-empty pictures reach the card, so the adder cell is left out.
        for (ProofingBean bean : picList) {
            if (!TextUtils.isEmpty(bean.image)) detailPics.add(bean);
        }
        detailPicAdapter.notifyDataSetChanged();
        show(ll_about_pic, detailPics.size() > 0);
        show(ll_develop_img_describe, modId == 3 || modId == 4);
        tv_describe_title.setText(modId == 3 ? "开发描述：" : "客诉内容：");
        tv_develop_describe.setText(detail.getDescribe());
        if (modId == 3 || modId == 4) copyInfo.append("\n").append(tv_describe_title.getText()).append(nullToEmpty(detail.getDescribe()));
        show(llChat, true);
        // A finished task (status 3) is read only.
        boolean finished = status == 3;
        show(llInput, !finished);
        show(tvFinish, finished);
        show(tv_edit, !finished);
        show(findViewById(R.id.tv_add), !finished);
    }

    @Override
    public void success(SampleTaskBean taskBean) {
        // Keeps the created id so MsgEvent and the queued notes refer to the new task.
        if (taskBean != null && !TextUtils.isEmpty(taskBean.getTask_id())) {
            task_id = taskBean.getTask_id();
        }
        saveAddress();
        // Notes gathered before the task existed are sent now, one by one, then the screen closes.
        if (isNew && !chatList.isEmpty()) {
            // Clearing isNew makes sendChat post each note to the server instead of queueing it
            // again.
            isNew = false;
            isPosting = true;
            postNextChat();
        } else {
            done();
        }
    }

    @Override
    public void success(UserInfoBean userInfoBean) {
        // An empty real name falls back to the stored phone for the quick team's leader.
        userRealName = userInfoBean.real_name;
        SharedPreUtil.putString(this, "realName", userInfoBean.real_name);
        if (TextUtils.isEmpty(userRealName)) {
            userRealName = SPUtils.getInstance().getString("phone");
        }
    }

    @Override
    public void success(TaskDetailBean taskDetailBean) {
        List<TaskDetailBean.ListsBean> lists = taskDetailBean.getLists();
        if (lists != null && lists.size() > 0) {
            detail = lists.get(0);
            fillForm();
            showDetail();
            // Reapplied because detail is now set and the card may be shown.
            setEdit(isEdit);
        }
    }

    @Override
    public void success(PushSettingBean bean) {
        // Example: idx 2 reads proofing_note, and slot 0 is 0, so an unknown module shows the
        // notice as off.
        int[] notes = {0, bean.sample_note, bean.proofing_note, bean.develop_note, bean.complain_note, bean.order_note};
        isOpen = notes[idx] != 0;
        cbNotify.setSelected(isOpen);
    }

    @Override
    public void pushSetSuccess(String msg) {
        // Flips only after the server confirms, so a failed request leaves the icon as it was.
        isOpen = !isOpen;
        cbNotify.setSelected(isOpen);
    }

    /**
     * 客户是否存在：is_exist 1 only counts when a returned name equals the entered one.
     */
    @Override
    public void success(CustomerListBean bean) {
        // Replies not started by sureSave are ignored, and the flag is cleared for the next check.
        if (!isCheck) return;
        isCheck = false;
        int isExist = bean.getIs_exist();
        // Example: the entered name "ABC" with only "ABC Ltd" returned turns is_exist 1 into 0,
        // and the quick-team popup opens.
        if (isExist == 1) {
            isExist = 0;
            String customerName = text(etCustomer);
            if (bean.getLists() != null) {
                for (CustomerListBean.ListsBean listsBean : bean.getLists()) {
                    if (customerName.equals(listsBean.getCustomer_name())) isExist = 1;
                }
            }
        }
        if (isExist == 0) {
            showFastManager();
        } else {
            save();
        }
    }

    /**
     * 任务的默认协作人
     */
    @Override
    public void success(ContactsBean.DataBean data) {
        // A missing collaborator or user id 0 is ignored, and ids already in the list are not
        // added twice.
        if (data == null || data.user_id == 0) return;
        for (ContactsBean.DataBean bean : selectList) {
            if (bean.user_id == data.user_id) return;
        }
        selectList.add(data);
        selectAdapter.notifyDataSetChanged();
    }

    /**
     * 记事记录：the newest entry comes first.
     */
    @Override
    public void success(TaskChartLogBean taskChartLogBean) {
        // A reply without a list leaves the current notes in place.
        if (taskChartLogBean.getLists() != null) {
            chatList.clear();
            chatList.addAll(taskChartLogBean.getLists());
            chatLogAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 记事已发出
     */
    @Override
    public void success(NotepadBean.DataBean data) {
        // While the queue drains, each reply only triggers the next send.
        if (isPosting) {
            postNextChat();
            return;
        }
        edtInput.setText(null);
        // The note is rebuilt with the server's time, id, user and info type and put first.
        TaskChartLogBean.ListsBean bean = chatBean(data.type, data.content, data.content_ext);
        bean.setAdd_time(data.add_time);
        bean.setChart_id(UnitUtil.toInt(data.chart_id));
        bean.setUser_id(UnitUtil.toInt(data.user_id));
        bean.setInfo_type(data.info_type);
        chatLogAdapter.addData(0, bean);
        show(llChat, true);
    }

    @Override
    public void success(List<CustomerBean> list) {
        customerList.clear();
        if (list == null || list.size() == 0) {
            show(ll_select_customer, false);
            return;
        }
        customerList.addAll(list);
        // At most 9 rows of 51dp show; more results show the hint to type more.
        ViewGroup.LayoutParams layoutParams = recy_customer.getLayoutParams();
        // Example: 12 results give 9 × 51 = 459 dp and show the hint; 3 results give 153 dp.
        layoutParams.height = DensityUtil.dip2px(this, Math.min(customerList.size(), 9) * 51);
        recy_customer.setLayoutParams(layoutParams);
        show(tv_show_more, customerList.size() > 9);
        if (customerAdapter == null) {
            recy_customer.setLayoutManager(new LinearLayoutManager(this));
            customerAdapter = new CustomerListAdapter(R.layout.item_customer, 1);
            customerAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    // Picking stops the search until the name is cleared.
                    isSearchCustomer = true;
                    CustomerBean bean = customerList.get(position);
                    etCustomer.setText(bean.getCustomer_name());
                    customer_id = bean.getCustomer_id();
                    etCustomer.setSelection(etCustomer.getText().length());
                    show(ll_select_customer, false);
                }
            });
            recy_customer.setAdapter(customerAdapter);
            customerAdapter.setNewData(customerList);
        }
        customerAdapter.setSearchText(text(etCustomer));
        customerAdapter.notifyDataSetChanged();
        // The name may have been cleared while the search was running.
        show(ll_select_customer, !TextUtils.isEmpty(text(etCustomer)));
    }

    /**
     * 快速建立客户管理团队成功，接着保存任务
     */
    @Override
    public void success(CustomerBean customerBean) {
        if (customerBean != null && customerBean.getCustomer_id() != 0) {
            // A reply without a customer id keeps the current customer_id.
            customer_id = customerBean.getCustomer_id();
        }
        // The task is saved either way once the team request succeeds.
        save();
    }

    /**
     * msgType 1 collaborators added, 2 collaborator delPos removed; the task screens refresh.
     */
    @Override
    public void success(String msg) {
        toast(msg);
        // Only a confirmed delete removes the chip; an add just shows the message.
        if (msgType == 2) {
            selectList.remove(delPos);
            selectAdapter.notifyDataSetChanged();
        }
        msgType = 0;
        EventBus.getDefault().post(new MsgEvent(true, task_id));
    }

    @Override
    public void success(UploadImgBean bean) {
        if (upType == UP_PIC) {
            // New pictures go before the adder cell, so it stays last.
            picList.add(picList.size() - 1, new ProofingBean("", "", bean.url, ""));
            picAdapter.notifyDataSetChanged();
        } else if (upType == UP_PROOF) {
            proofingList.get(picPos).image = bean.url;
            proofingAdapter.notifyDataSetChanged();
        } else {
            // Voice entries carry their length in seconds.
            sendChat(type, bean.url, type == 3 ? content_ext + "" : "");
        }
        // Resets to UP_CHAT, so a later upload is treated as a chat note unless its caller sets
        // upType again.
        upType = UP_CHAT;
    }

    @Override
    public void fail(String msg) {
        toast(msg);
        // Stops the note queue; unsent notes stay in chatList.
        isPosting = false;
    }

    @Override
    public void onImagesLoaded(ImageItem latestImage) {
        this.latestImage = latestImage;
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
    public boolean dispatchTouchEvent(MotionEvent ev) {
        try {
            // Hides the keyboard or the photo panel for touches outside the input tools.
            DensityUtil.hideInputWhenTouchOtherView(this, ev, excludeViews, llPhotoCatch);
        } catch (Exception e) {
            // Exceptions are only printed, so touch dispatch always goes on.
            e.printStackTrace();
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the registration made in initData.
        EventBus.getDefault().unregister(this);
    }
}
