/*
 * Shows one customer's details and a paged chat log. The detail bean comes from the constructor,
 * from setBean or from the serialized "bean" argument. showData fills the text views, the
 * collaborator names and the contact rows; the last two are parsed from JSON strings in the bean.
 * Log pages are requested through the presenter, and success and fail move page and the adapter's
 * load-more state, with isLoadingLog blocking overlapping requests. Tapping a log entry opens a
 * task or an image or plays a voice clip on the shared AudioRecoderUtils player, whose completion
 * callback stops the entry's animation.
 */
package com.selletec.xhhelper.module.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BusUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selletec.xhhelper.BaseApplication;
import com.selletec.xhhelper.R;
import com.selletec.xhhelper.base.BaseFragment;
import com.selletec.xhhelper.common.AppConst;
import com.selletec.xhhelper.module.activity.ImageActivity;
import com.selletec.xhhelper.module.activity.QuotationActivity;
import com.selletec.xhhelper.module.activity.TaskDetailActivity;
import com.selletec.xhhelper.module.activity.VisiteDetailActivity;
import com.selletec.xhhelper.module.adapter.ClientDetailChatLogAdapter;
import com.selletec.xhhelper.module.bean.AddressBean;
import com.selletec.xhhelper.module.bean.ClientDetailBean;
import com.selletec.xhhelper.module.bean.ContactBean;
import com.selletec.xhhelper.module.bean.ContactsBean;
import com.selletec.xhhelper.module.bean.NotepadBean;
import com.selletec.xhhelper.module.bean.SampleTaskBean;
import com.selletec.xhhelper.module.bean.TaskChartLogBean;
import com.selletec.xhhelper.module.contact.ClientDetailFragmentContact;
import com.selletec.xhhelper.module.presenter.ClientDetailFragmentPresenter;
import com.selletec.xhhelper.utils.AudioRecoderUtils;
import com.selletec.xhhelper.utils.CommonUtil;
import com.selletec.xhhelper.utils.IntentUtil;
import com.selletec.xhhelper.utils.UnitUtil;
import com.selletec.xhhelper.widget.AudioPlayerView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.io.File;
import java.lang.reflect.Type;
import java.util.List;

/**
 * Acts as the presenter's view, as the adapter's load-more listener and as the completion listener
 * of the shared audio player.
 */
public class ClientlDetailFragment extends BaseFragment<ClientDetailFragmentPresenter> implements ClientDetailFragmentContact.View, BaseQuickAdapter.RequestLoadMoreListener, AudioRecoderUtils.OnMediaPlayerComplationListen {
    @BindView(R.id.rl_chat)
    View rl_chat;
    @BindView(R.id.tv_client_name)
    TextView tvClientName;
    @BindView(R.id.tv_client_phone)
    TextView tvClientPhone;
    @BindView(R.id.tv_client_fax)
    TextView tvClientFax;
    @BindView(R.id.tv_client_address)
    TextView tvClientAddress;
    @BindView(R.id.tv_client_desc)
    TextView tvClientDesc;
    @BindView(R.id.tv_client_payment)
    TextView tvClientPayment;
    @BindView(R.id.tv_client_deadline)
    TextView tvClientDeadline;
    @BindView(R.id.tv_invoice_name)
    TextView tvInvoiceName;
    @BindView(R.id.tv_legal_represent)
    TextView tvLegalRepresent;
    @BindView(R.id.tv_entrust_agent)
    TextView tvEntrustAgent;
    @BindView(R.id.tv_account)
    TextView tvAccount;
    @BindView(R.id.tv_bank)
    TextView tvBank;
    @BindView(R.id.tv_tax_certificate_number)
    TextView tvTaxCertificateNumber;
    @BindView(R.id.ll_contact)
    LinearLayout ll_contact;
    @BindView(R.id.ll_address)
    LinearLayout ll_address;
    @BindView(R.id.iv_focus)
    ImageView iv_focus;
    @BindView(R.id.tv_focus)
    TextView tvFocus;
    @BindView(R.id.tv_head_name)
    TextView tvHeadName;
    @BindView(R.id.recy_chart_log)
    RecyclerView recyChatLog;
    @BindView(R.id.smart_refresh_view)
    SmartRefreshLayout smartRefreshView;
    @BindView(R.id.ll_client_info)
    LinearLayout llClientInfo;
    @BindView(R.id.tv_associates_name)
    TextView tvAssociatesName;
    @BindView(R.id.tv_show_more)
    TextView tvShowMore;
    @BindView(R.id.scrollView)
    NestedScrollView osvRoot;

    private AudioRecoderUtils utils;

    private ClientDetailChatLogAdapter chatLogAdapter;

    /**
     * Pages are numbered from 1. A load-more raises page before the request, and fail or a null
     * list lowers it again, so a failed page 3 leaves page at 2.
     */
    private int page = 1;
    /**
     * Page size, sent as a string with every log request.
     */
    private String num = "20";
    private ClientDetailBean.DataBean bean;//客户详情数据bean
    /**
     * Set while a follow request is pending, so further taps on the follow button send nothing
     * until focusSuccess or fail.
     */
    private boolean isrequest;
    /**
     * Set from requestChatLog until success or fail; both load-more paths return early while it is
     * set.
     */
    private boolean isLoadingLog;
    /**
     * Compared with the tapped position to tell "stop this clip" from "play another clip".
     */
    private int voicePos; //正在播放的语音条目位置
    /**
     * Player view of the voice entry tapped last; its animation is stopped on the next voice tap
     * and when playback completes.
     */
    private AudioPlayerView tvDuration;

    public ClientlDetailFragment() {
    }

    /**
     * The bean is also stored as the "bean" argument, so onActivityCreated can recover it after
     * the fragment is recreated through the no-argument constructor.
     */
    public ClientlDetailFragment(ClientDetailBean.DataBean bean) {
        this.bean = bean;
        Bundle args = new Bundle();
        args.putSerializable("bean", bean);
        setArguments(args);
    }

    /**
     * Re-renders at once, so the bound views must already exist.
     */
    public void setBean(ClientDetailBean.DataBean bean) {
        this.bean = bean;
        showData();
    }

    /**
     * 添加内容
     *
     * @param dataBean
     */
    public void addChatBean(NotepadBean.DataBean dataBean) {
        // Copies a just-saved note into a log entry; Integer.parseInt throws for a non-numeric
        // user_id.
        TaskChartLogBean.ListsBean listsBean = new TaskChartLogBean.ListsBean();
        listsBean.setAdd_time(dataBean.add_time);
        listsBean.setContent(dataBean.content);
        listsBean.setContent_ext(dataBean.content_ext);
        listsBean.setUser_id(Integer.parseInt(dataBean.user_id));
        listsBean.setType(dataBean.type);
        listsBean.setInfo_type(dataBean.info_type);
        chatLogAdapter.addData(listsBean);

        // After 500 ms on the main handler, scrolls the outer NestedScrollView to its bottom so
        // the appended entry shows, then posts the "EDIT_REQUESTFOCUS" bus tag.
        BaseApplication.getMainHandle().postDelayed(new Runnable() {
            @Override
            public void run() {
                osvRoot.fullScroll(NestedScrollView.FOCUS_DOWN);
                BusUtils.post("EDIT_REQUESTFOCUS");
            }
        }, 500);
    }

    /**
     * Requires bean to be set; otherwise this throws a NullPointerException.
     */
    public String getClientId() {
        return bean.customer_id;
    }




    @Override
    protected int getContentViewId() {
        return R.layout.fragment_client_detail;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Without a bean from the constructor or setBean, the serialized "bean" from mBundle is
        // used.
        if (bean == null) {
            bean = (ClientDetailBean.DataBean) mBundle.getSerializable("bean");
        }
        showData();
        initChatLogAdapter();
        // onResume requests the first page again, so the log is fetched on creation and on every
        // resume.
        requestChatLog();
        // The player is a shared instance, so registering here replaces any earlier completion
        // listener.
        utils = AudioRecoderUtils.getInstance();
        utils.setMediaPlayerComplationListen(this);
    }

    private void requestChatLog() {
        isLoadingLog = true;
        // page and num go out as strings, for example "1" and "20".
        mPresenter.customer_chartlog(bean.customer_id, page + "", num);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resetting to 1 makes success replace the list instead of appending to it.
        page = 1;
        requestChatLog();
    }

    /**
     * 初始化对话日志
     */
    private void initChatLogAdapter() {
        // Pull-to-refresh is off; only load-more of the refresh layout and of the adapter raise
        // the page.
        smartRefreshView.setEnableRefresh(false);
        smartRefreshView.setOnRefreshLoadMoreListener(onRefreshLoadMoreListener);
        recyChatLog.setLayoutManager(new LinearLayoutManager(getActivity()));
        chatLogAdapter = new ClientDetailChatLogAdapter(R.layout.item_client_detail_chat_log);
        recyChatLog.setAdapter(chatLogAdapter);
        chatLogAdapter.setOnLoadMoreListener(this, recyChatLog);
        chatLogAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                List<TaskChartLogBean.ListsBean> listsBeans = chatLogAdapter.getData();
                TaskChartLogBean.ListsBean listsBean = listsBeans.get(position);
                // info_type 3 is checked first, so a task link opens its detail whatever its type;
                // otherwise type 2 opens an image and type 3 plays a voice clip.
                if (listsBean.getInfo_type() == 3) {
                    jumpSampleTask(listsBean.task_id, listsBean.mod_id);//跳转到对应详情
                } else if (listsBean.getType() == 2) {
                    Bundle bundle = new Bundle();
                    bundle.putString("img", listsBean.getContent());
                    ActivityUtils.startActivity(bundle, ImageActivity.class);
                } else if (listsBean.getType() == 3) {
                    if (null != tvDuration)
                        tvDuration.stopAnim();

                    int intUserId = UnitUtil.toInt(AppConst.getUserId());
                    final int userId = listsBean.getUser_id();

                    // Entries by the current user show their clip on the right, others on the
                    // left, so the matching view is fetched.
                    if (userId == intUserId) {

                        tvDuration = (AudioPlayerView) adapter.getViewByPosition(recyChatLog, position, R.id.tv_duration_right);
                    } else {

                        tvDuration = (AudioPlayerView) adapter.getViewByPosition(recyChatLog, position ,R.id.tv_duration_left);
                    }


                    // The animation is toggled from the view's prepared state before playback is
                    // decided.
                    if (tvDuration.isHasprepared()){
                        tvDuration.stopAnim();
                    }else {
                        tvDuration.startAnim();
                    }

                    // A tap on the clip that is playing stops it; a tap on another clip stops the
                    // current one and starts the new one.
                    if (utils.isPlayer() && voicePos == position) {
                        utils.playerStop();
                        tvDuration.stopAnim();
                    } else {
                        if (utils.isPlayer())
                            utils.playerStop();

                        String fphh = listsBean.getContent();
                        // Everything from the last "/" onward, slash included, names the cache
                        // file; "a/b/clip.mp3" gives "/clip.mp3". Content without "/" plays
                        // nothing.
                        int last = fphh.lastIndexOf("/");
                        if (last != -1) {
                            final String path = fphh.substring(last, fphh.length());
                            final File file = utils.getFile(path);
                            // A cached copy is played from disk; otherwise the original content
                            // string is handed to the player.
                            if (file.exists()) {
                                //从缓存读

                                new Thread(new Runnable() {
                                    @Override
                                    public void run() {
                                        utils.playerStart(file.getAbsolutePath());
                                    }
                                }).start();
                                spl("读的是手机内存的文件=" + fphh);
                            } else {
                                //直接在线播放

                                new Thread(new Runnable() {
                                    @Override
                                    public void run() {
                                        utils.playerStart(fphh);
                                    }
                                }).start();
                                spl("异步在线播放mp3=" + fphh);
                            }

                        }
                        // Recorded even when nothing was started because the content had no "/".
                        voicePos = position;
                    }
                }
            }
        });
    }

    /**
     * 跳转到对应详情
     *
     * @param taskId
     * @param type
     */
    private void jumpSampleTask(String taskId, String type) {
        // mod_id "6" opens the visit detail; any other value opens the task detail with a
        // SampleTaskBean carrying the task, mod and customer ids.
        if ("6".equals(type)) {
            Bundle bundle = new Bundle();
            bundle.putString("id", taskId);
            bundle.putString("customer_id", bean.customer_id);
            ActivityUtils.startActivity(bundle, VisiteDetailActivity.class);
        } else {
            SampleTaskBean sampleTaskBean = new SampleTaskBean();
            sampleTaskBean.setMod_id(type);
            sampleTaskBean.setTask_id(taskId);
            sampleTaskBean.customer_id = bean.customer_id;
            IntentUtil.jump(TaskDetailActivity.class, sampleTaskBean, 0);
        }
    }

    /**
     * 显示数据
     */
    private void showData() {
        tvClientName.setText(bean.customer_name);
        tvClientPhone.setText(bean.company_tel);
        tvClientFax.setText(bean.company_fax);
        tvClientAddress.setText(bean.company_address);
        tvClientDesc.setText(bean.job_desc);
        tvClientPayment.setText(bean.payment);
        tvClientDeadline.setText(bean.deadline);
        tvInvoiceName.setText(bean.company_name);
        tvLegalRepresent.setText(bean.legalperson);
        tvEntrustAgent.setText(bean.mandator);
        tvAccount.setText(bean.bank_account_num);
        tvBank.setText(bean.bank_account);
        tvTaxCertificateNumber.setText(bean.taxpayer_num);
        // Falls back to duty_phone when duty_name is empty.
        tvHeadName.setText(TextUtils.isEmpty(bean.duty_name) ? bean.duty_phone : bean.duty_name);

        Type type = new TypeToken<List<ContactsBean.DataBean>>() {
        }.getType();
        Gson gson = new Gson();
        // The collaborators JSON array is joined as name-or-phone plus ",", and the last comma is
        // cut off, so entries A and B give "A,B". An empty or null list leaves the previous text
        // in place.
        List<ContactsBean.DataBean> list = gson.fromJson(bean.collaborators, type);
        if (null != list && list.size() > 0) {
            StringBuilder builder = new StringBuilder();
            for (ContactsBean.DataBean dataBean : list) {
                builder.append(TextUtils.isEmpty(dataBean.real_name) ? dataBean.phone : dataBean.real_name);
                builder.append(",");
            }
            String s = builder.substring(0, builder.length() - 1);
            tvAssociatesName.setText(s);
        }

        // Length over 2 skips an empty array such as "[]". In that case the old contact rows stay,
        // because removeAllViews runs only inside this branch.
        if (!TextUtils.isEmpty(bean.addr_json) && bean.addr_json.length() > 2) {

            Type type_list = new TypeToken<List<ContactBean>>() {
            }.getType();
            Gson address = new Gson();
            List<ContactBean> addressBeanList = address.fromJson(bean.addr_json, type_list);
            // Cleared before adding, so calling showData again through setBean does not duplicate
            // rows.
            ll_contact.removeAllViews();
            if (null != addressBeanList && addressBeanList.size() > 0) {

                for (ContactBean contactBean : addressBeanList) {
                    showContactVIew(contactBean);
                }
            }


        }
        changeFocusView();
    }

    private void showContactVIew(ContactBean contactBean) {

        View view = getLayoutInflater().inflate(R.layout.item_client_detail_contact, null);
        TextView tv_business_name = view.findViewById(R.id.tv_business_name);
        TextView tv_business_address = view.findViewById(R.id.tv_business_address);
        TextView tv_business_phone = view.findViewById(R.id.tv_business_phone);
        TextView tv_contact_remark = view.findViewById(R.id.tv_contact_remark);
        tv_business_name.setText(contactBean.addressee);
        tv_business_address.setText(contactBean.address);
        tv_business_phone.setText(contactBean.phone);
        tv_contact_remark.setText(contactBean.remark);
        ll_contact.addView(view);


    }

    private void showAddressVIew(AddressBean addressBean) {
        // Appends one recipient row to ll_address without clearing earlier rows.
        View view = getLayoutInflater().inflate(R.layout.item_client_detail_address, null);
        TextView tv_recipient_name = view.findViewById(R.id.tv_recipient_name);
        TextView tv_recipient_phone = view.findViewById(R.id.tv_recipient_phone);
        TextView tv_recipient_address = view.findViewById(R.id.tv_recipient_address);
        TextView tv_remark = view.findViewById(R.id.tv_remark);
        tv_recipient_name.setText(addressBean.addressee);
        tv_recipient_phone.setText(addressBean.phone);
        tv_recipient_address.setText(addressBean.address);
        tv_remark.setText(addressBean.remark);

        ll_address.addView(view);


    }

    /**
     * 关注状态切换
     */
    private void changeFocusView() {
        // is_follow 1 means followed; any other value shows the unfollowed text and icon.
        tvFocus.setText(bean.is_follow == 1 ? "已关注" : "关注客户");
        iv_focus.setImageResource(bean.is_follow == 1 ? R.mipmap.focus_icon : R.mipmap.unfocus_icon);
    }

    @Override
    public ClientDetailFragmentPresenter initPresenter() {
        return new ClientDetailFragmentPresenter();
    }

    //----------------------------------------------------View-------------------------------------------------------

    @Override
    public void showDialog() {
        displayDialog();
    }

    @Override
    public void hideDialog() {
        dissmissDialog();
    }

    @Override
    public void showError(String msg) {

    }

    @Override
    public void success(ClientDetailBean bean) {

    }

    @Override
    public void success(TaskChartLogBean bean) {
        // Clears the loading flag and the adapter's load-more spinner before the data is applied.
        isLoadingLog = false;
        chatLogAdapter.loadMoreComplete();

        if (page == 1) {
            // Page 1 replaces the list, and load-more is turned off when the items do not fill the
            // screen.
            chatLogAdapter.setNewData(bean.lists);
            chatLogAdapter.disableLoadMoreIfNotFullPage();
        } else {
            if (bean.lists != null)
                chatLogAdapter.addData(bean.lists);
            else {
                // A null list on a later page means there is no more data: page goes back and
                // load-more is ended.
                page--;
                chatLogAdapter.loadMoreEnd(true);
            }

        }

        // Both animations are finished, since either layout path may have started the request.
        smartRefreshView.finishRefresh(200);
        smartRefreshView.finishLoadMore(200);
    }


    @Override
    public void focusSuccess(String msg) {
        isrequest = false;
        // Flipped only after the presenter confirms; 0 becomes 1 and any other value becomes 0.
        bean.is_follow = bean.is_follow == 0 ? 1 : 0;
        changeFocusView();
    }

    @Override
    public void fail(String msg) {
        isrequest = false;
        if (isLoadingLog) {
            isLoadingLog = false;
            if (page > 1) {
                page--;
                chatLogAdapter.loadMoreComplete();
            }
        }
        smartRefreshView.finishRefresh(200);
        smartRefreshView.finishLoadMore(200);
    }


    @OnClick({R.id.tv_quotation, R.id.ll_focus, R.id.tv_show_more})
    public void onViewClicked(View view) {

        // Returns early when CommonUtil.throttleFirst() reports false, so repeated taps are
        // dropped.
        if (!CommonUtil.throttleFirst()) {
            return;
        }

        switch (view.getId()) {
            case R.id.tv_quotation:
                Bundle bundle = new Bundle();
                bundle.putString("customer_id", bean.customer_id);
                ActivityUtils.startActivity(bundle, QuotationActivity.class);
                break;
            case R.id.ll_focus:
                if (!isrequest) {
                    isrequest = true;
                    // Sends "0" to unfollow when is_follow is 1, otherwise "1".
                    mPresenter.follow_customer(bean.customer_id, 1 == bean.is_follow ? "0" : "1");
                }
                break;

            case R.id.tv_show_more:
                // The label and arrow read the visibility that was just set, so they always match
                // the new state.
                llClientInfo.setVisibility(llClientInfo.getVisibility() == View.GONE ? View.VISIBLE : View.GONE);
                tvShowMore.setText(llClientInfo.getVisibility() == View.GONE ? "展开" : "收起");
                Drawable drawable = getResources().getDrawable(llClientInfo.getVisibility() == View.GONE ? R.mipmap.zk_down : R.mipmap.zk_up);
                tvShowMore.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                break;
        }
    }

    //监听网络加载对话
    private OnRefreshLoadMoreListener onRefreshLoadMoreListener = new OnRefreshLoadMoreListener() {
        @Override
        public void onLoadMore(RefreshLayout refreshlayout) {
            // Same guard and page step as onLoadMoreRequested; the refresh layout and the adapter
            // both trigger load-more.
            if (isLoadingLog)
                return;
            ClientlDetailFragment.this.page += 1;
            requestChatLog();
        }

        @Override
        public void onRefresh(RefreshLayout refreshlayout) {

        }
    };

    //底部对话加载更多
    @Override
    public void onLoadMoreRequested() {
        // Ignored while a log page is loading; otherwise the next page is requested.
        if (isLoadingLog)
            return;
        ClientlDetailFragment.this.page += 1;
        requestChatLog();
    }

    //监听播放音频播放完成状态
    @Override
    public void onCompletion() {
        // Null before any voice entry has been tapped.
        if (null != tvDuration)
            tvDuration.stopAnim();
    }

    @Override
    public void onDestroy() {
        // Pages swiped away are destroyed too; only closing the screen stops the shared player.
        if (utils != null && getActivity().isFinishing()) {
            if (utils.isPlayer())
                utils.playerStop();
            // Unregistered so the shared player no longer calls back into this fragment.
            utils.setMediaPlayerComplationListen(null);
        }
        super.onDestroy();
    }
}
