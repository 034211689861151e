/*
 * Hosts the task screen: a tab strip and ViewPager of per-module child fragments, above a
 * chat-style input bar whose text, photo or voice input becomes a new task or visitor entry. Tabs
 * are first built from the "tab" cache in setCacheTab and then rebuilt from the presenter's
 * task_module result or from a TaskTabBean event. The shared mod_id field, set by tab selection,
 * decides which child fragment gets updates, which input controls show and where each send goes.
 * Photos move through camera or album, then crop, then upload. Voice moves through
 * press-to-record, then upload. Both end in success(UploadImgBean), where picType chooses the
 * target screen.
 */
package com.selletec.xhhelper.module.fragment;

import android.Manifest;
import android.animation.LayoutTransition;
import android.app.Activity;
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
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.SPUtils;
import com.selletec.xhhelper.MainActivity;
import com.selletec.xhhelper.R;
import com.selletec.xhhelper.base.BaseFragment;
import com.selletec.xhhelper.common.AppConst;
import com.selletec.xhhelper.module.activity.AddContactActivity;
import com.selletec.xhhelper.module.activity.AddVisiteActivity;
import com.selletec.xhhelper.module.activity.CreateModifyTaskActivity;
import com.selletec.xhhelper.module.activity.TabManagerActivity;
import com.selletec.xhhelper.module.activity.TaskDetailActivity;
import com.selletec.xhhelper.module.activity.VisiteDetailActivity;
import com.selletec.xhhelper.module.adapter.ViewPagerAdapterTab;
import com.selletec.xhhelper.module.bean.ImageItem;
import com.selletec.xhhelper.module.bean.MsgEvent;
import com.selletec.xhhelper.module.bean.PushSettingBean;
import com.selletec.xhhelper.module.bean.SampleTaskBean;
import com.selletec.xhhelper.module.bean.TaskChartLogBean;
import com.selletec.xhhelper.module.bean.TaskListBean;
import com.selletec.xhhelper.module.bean.TaskTabBean;
import com.selletec.xhhelper.module.bean.UploadImgBean;
import com.selletec.xhhelper.module.contact.TaskListContact;
import com.selletec.xhhelper.module.presenter.TaskListPresenter;
import com.selletec.xhhelper.utils.AudioRecoderUtils;
import com.selletec.xhhelper.utils.BitmapUtils;
import com.selletec.xhhelper.utils.CacheUtil;
import com.selletec.xhhelper.utils.CommonUtil;
import com.selletec.xhhelper.utils.DensityUtil;
import com.selletec.xhhelper.utils.ImageDataSource;
import com.selletec.xhhelper.utils.IntentUtil;
import com.selletec.xhhelper.utils.SharedPreUtil;
import com.selletec.xhhelper.utils.TextUtil;
import com.selletec.xhhelper.utils.UnitUtil;
import com.selletec.xhhelper.widget.RecommendPhotoPop;
import com.selletec.xhhelper.widget.TopBar;
import com.selletec.xhhelper.widget.dialog.PermissionsDialog;
import com.example.zhouwei.library.CustomPopWindow;
import com.google.android.material.tabs.TabLayout;
import com.yanzhenjie.permission.AndPermission;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the presenter's view (task modules, uploads, loading dialog) and as the receiver of the
 * newest gallery image from ImageDataSource.
 */
public class TaskMainFragment extends BaseFragment<TaskListPresenter> implements TaskListContact.View, ImageDataSource.OnImagesLoadedListener {

    /**
     * Created lazily and shared by the camera, take-photo and album buttons; each click sets a new
     * confirm listener on it before showing it.
     */
    private PermissionsDialog permissionDialog;
    /**
     * Request code for the album pick result; the camera uses 1 and the crop uses PHOTO_CLIP, and
     * onActivityResult switches on these three.
     */
    private static final int PHOTO_TK = 2;
    private static final int PHOTO_CLIP = 10008;
    @BindView(R.id.topBar)
    TopBar topBar;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.vp_view)
    ViewPager vpView;
    @BindView(R.id.ib_add)
    ImageButton ibAdd;
    @BindView(R.id.tv_send)
    LinearLayout tvSend;
    @BindView(R.id.edt_input)
    EditText edtInput;
    @BindView(R.id.audioRecord)
    Button audioRecord;
    @BindView(R.id.iv_camera)
    ImageView ivCamera;
    @BindView(R.id.ib_take_photo)
    ImageButton ibTakePhoto;
    @BindView(R.id.iv_voice)
    ImageView ivVoice;
    @BindView(R.id.fl_root)
    FrameLayout flRoot;
    @BindView(R.id.tv_change)
    TextView tvChange;
    @BindView(R.id.tv_photo)
    TextView tvPhoto;
    @BindView(R.id.tv_catch)
    TextView tvCatch;
    @BindView(R.id.ll_photo_catch)
    LinearLayout ll_photo_catch;
    @BindView(R.id.ll_tab)
    LinearLayout llTab;
    @BindView(R.id.ll_bottom)
    LinearLayout ll_bottom;
    @BindView(R.id.ll_input_msg)
    LinearLayout ll_input_msg;
    /**
     * Hidden whenever tabs are rebuilt from an event and when no tab exists.
     */
    @BindView(R.id.il_chat_tool)
    View ilChatTool;//输入控件
    /**
     * Last visitor, task and collect child fragments, assigned in setTab and again on tab
     * selection; onHiddenChanged and pushMessage push mod_id to them.
     */
    private VisiteFragment visiteFragment;
    private TaskFragment selFragment;
    private CollectFragment collectFragment;
    /**
     * Inflated anew by noTabEmpty and removed from flRoot when tabs become available again.
     */
    private View emptyView;
    /**
     * Decor view of the host window, set in initView; the global layout listener measures it to
     * detect the soft keyboard.
     */
    private View flRoots;
    private ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener;

    /**
     * Toggled by iv_voice; tv_change forces it back to false and restores the text field.
     */
    private boolean isRecordAudio;//默认是否进行录音
    private ViewPagerAdapterTab viewPagerAdapter;
    private AudioRecoderUtils utils;
    @BindView(R.id.layoutPlayAudio)
    View layoutPlayAudio;
    @BindView(R.id.timer)
    Chronometer time;
    @BindView(R.id.timer_tip)
    TextView timerTip;
    @BindView(R.id.timer_tip_container)
    LinearLayout timerTipContainer;
    /**
     * Child pages in tab order. setTab adds a tab and title for every entry but a page only for
     * mod_id 1 to 7, so an entry outside that range makes positions here differ from tabList.
     */
    List<Fragment> mFragment = new ArrayList<>();
    @BindView(R.id.iv_add_icon)
    ImageView ivAddIcon;
    /**
     * Stays null until ImageDataSource reports; the tv_catch button does nothing while it is null.
     */
    private ImageItem latestImage;
    private TaskTabBean tabBean;
    private List<TaskTabBean.DataBean> tabList = new ArrayList<>();
    /**
     * Currently selected module id as a string; "6" routes to visitor screens and hides voice,
     * camera and change controls, "7" also hides the add button.
     */
    private String mod_id = "";
    /**
     * Camera output file; onActivityResult reads it back to build the crop input URI, so it must
     * outlive the camera activity.
     */
    private File outputImage;
    /**
     * uriClipUri is the crop output location that the PHOTO_CLIP branch reads the cropped bitmap
     * from.
     */
    private Uri imageUri, uriClipUri, contentUri;
    private List<String> tabTitle = new ArrayList<>();//tabLayout显示的title列表
    String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE};//权限数组
    String[] readPermissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE};
    /**
     * inputAfterText holds the field's text before each edit so an emoji edit can be rolled back;
     * imageUrl is the last URL returned by an upload.
     */
    private String inputAfterText, filePath, imageUrl;
    private String input = "";
    private List<View> excludeViews = new ArrayList<>();
    /**
     * True from initAudioRecord until onEndAudioRecord; finger moves are ignored while it is
     * false.
     */
    private boolean started = false;
    /**
     * TAKEPAHTO is 1 for camera capture and 0 for album pick; cropPhoto uses it to pick the crop
     * output URI on Android N and later.
     */
    private int TAKEPAHTO, type = 1, msgType;//图片上传完后跳转创建任务的类型值1文字2图片3语音
    /**
     * Whole seconds: stopRecord's millisecond result divided by 1000, so 4500 ms gives 4.
     */
    private int content_ext;//语音的音频时长
    private boolean touched = false; // 是否按着
    private boolean cancelled = false; // 是否想要移动到取消的区域
    private CustomPopWindow popInviteMember;
    private View inviteView;
    /**
     * picType 2 (take-photo button) or 0 sends the uploaded image to an image-only task; 1 sends
     * it as a chat-log entry, after which it resets to 0.
     */
    private int picType;//拍照俩按钮1内容跳转2拍照跳转

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_task_main;
    }

    @Override
    public TaskListPresenter initPresenter() {
        return new TaskListPresenter();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // setCacheTab runs before initView and initListener, so cached tabs are built before the
        // tab-selection listener, setupWithViewPager and the keyboard listener exist; initView
        // must precede initListener because it sets flRoots.
        super.onActivityCreated(savedInstanceState);
        setCacheTab();
        initView();
        initListener();
        topBar.setTitle("任务");

        // These input-bar controls are passed as exclusions, with ll_photo_catch, to
        // DensityUtil.hideInputWhenTouchOtherView for every touch the activity forwards.
        excludeViews.add(ivVoice);
        excludeViews.add(ivCamera);
        excludeViews.add(tvChange);
        excludeViews.add(tvPhoto);
        excludeViews.add(tvCatch);

        MainActivity.MyTouchListener myTouchListener = new MainActivity.MyTouchListener() {
            @Override
            public void onTouchEvent(MotionEvent ev) {
                DensityUtil.hideInputWhenTouchOtherView(getActivity(), ev, excludeViews, ll_photo_catch);
            }
        };
        // 传递给Activity
        ((MainActivity) getActivity()).registerMyTouchListener(myTouchListener);

    }

    /**
     * Each cached string has the form "mod_id,value", written by success(TaskTabBean); for example
     * "3,Photos" gives mod_id "3" and title "Photos". Entries without a comma are skipped, and
     * text after a second comma is dropped.
     */
    private void setCacheTab() {
        List<String> tabStr = CacheUtil.getStrArray("tab");
        if (tabStr.size() > 0) {
            tabList.clear();
            tabLayout.removeAllTabs();
            // Reading starts at index 1, and mod_id is taken from that entry only when it contains
            // a comma.
            for (int i = 1; i < tabStr.size(); i++) {
                String tab = tabStr.get(i);
                if (tab.contains(",")) {
                    String[] tabs = tab.split(",");
                    TaskTabBean.DataBean d = new TaskTabBean.DataBean();
                    d.mod_id = tabs[0];
                    d.value = tabs[1];
                    tabList.add(d);
                    if (i == 1) {
                        mod_id = tabs[0];
                    }
                }
            }
            setTab(tabList);
            if (tabList.size() > 0) {
                flRoot.removeView(emptyView);
                vpView.setVisibility(View.VISIBLE);
                ll_bottom.setVisibility(View.VISIBLE);
            } else {
                noTabEmpty();
            }
        }
        // The fresh module list is requested even when the cache was empty; any exception is
        // printed and the cached tabs stay in place.
        try {
            mPresenter.task_module("0");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Orders tabList ascending by mod_id converted with UnitUtil.toInt; for example ids "7", "2",
     * "6" become 2, 6, 7.
     */
    private void sort() {
        Collections.sort(tabList, new Comparator<TaskTabBean.DataBean>() {
            @Override
            public int compare(TaskTabBean.DataBean o1, TaskTabBean.DataBean o2) {
                int m1 = UnitUtil.toInt(o1.mod_id);
                int m2 = UnitUtil.toInt(o2.mod_id);
                if (m1 > m2) {
                    return 1;
                } else if (m1 == m2) {
                    return 0;
                } else {
                    return -1;
                }
            }
        });
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // On becoming visible again, the current mod_id goes to the visitor page when it is "6",
        // otherwise to the last task page.
        if (!hidden) {
            if ("6".equals(mod_id) && visiteFragment != null) {
                visiteFragment.setMod_id(mod_id);
            } else {
                if (selFragment != null) {
                    selFragment.setMod_id(mod_id);
                }
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        BusUtils.register(this);
    }

    /**
     * Prefers the task page and falls back to the visitor page only when no task page has been
     * assigned.
     */
    public void pushMessage() {
        if (selFragment != null) {
            selFragment.setMod_id(mod_id);
        } else if (visiteFragment != null) {
            visiteFragment.setMod_id(mod_id);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        BusUtils.unregister(this);
    }

    /**
     * Wires the pager to the tab strip, the record button, the input watcher and the keyboard
     * detector; the detector is removed again in onDestroyView.
     */
    private void initListener() {
        tabLayout.setupWithViewPager(vpView);
        initAudioRecordButton();
        edtInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
                // Captures the text before the change; onTextChanged restores it if the new text
                // holds an emoji.
                inputAfterText = s.toString();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                // Trimmed, so whitespace-only input counts as empty and keeps the send button
                // hidden.
                input = edtInput.getText().toString().trim();
                if (!TextUtils.isEmpty(input)) {
                    tvSend.setVisibility(View.VISIBLE);
                    tvChange.setVisibility(View.GONE);
                    ivVoice.setVisibility(View.GONE);
                    ivCamera.setVisibility(View.GONE);
                } else {
                    tvSend.setVisibility(View.GONE);
                    // In the visitor module the voice, camera and change controls stay hidden even
                    // when the field is empty.
                    if (!"6".equals(mod_id)) {
                        tvChange.setVisibility(View.VISIBLE);
                        ivVoice.setVisibility(View.VISIBLE);
                        ivCamera.setVisibility(View.VISIBLE);
                    }
                }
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

        // Treats the window as having a keyboard when the visible frame ends more than 200 px
        // above the root view's bottom; for example a root height of 2000 with r.bottom at 1200
        // gives 800, so the keyboard counts as shown.
        globalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                //判断窗口可见区域大小
                Rect r = new Rect();
                flRoots.getWindowVisibleDisplayFrame(r);
                //获取屏幕的高度
                int screenHeight = flRoots.getRootView().getHeight();
                //计算出被遮挡区域的高度
                int heightDifference = screenHeight - r.bottom;
                if (heightDifference > 200) {
                    spl("软键盘弹起了=" + heightDifference);
                    ll_photo_catch.setVisibility(View.GONE);
                    // Posts 200 while the keyboard is shown and 0 when hidden under the
                    // "KEYSHOWHIDE" tag for other BusUtils subscribers.
                    BusUtils.post("KEYSHOWHIDE", 200);
                } else {
                    // With the keyboard down, the bottom bar is hidden while the photo panel is
                    // open, and reshown only when tabs exist and the panel is gone.
                    if (ll_photo_catch.getVisibility() == View.VISIBLE) {
                        ll_bottom.setVisibility(View.GONE);
                    } else if (tabList.size() > 0 && ll_photo_catch.getVisibility() == View.GONE) {
                        ll_bottom.setVisibility(View.VISIBLE);
                    }
                    BusUtils.post("KEYSHOWHIDE", 0);
                }
            }
        };
        flRoots.getViewTreeObserver().addOnGlobalLayoutListener(globalLayoutListener);

    }

    public void initView() {
        // The add icon shows its unread image until the iv_add_icon click stores "click_add_task"
        // as true.
        boolean isClickAddTask = SPUtils.getInstance().getBoolean("click_add_task", false);
        ivAddIcon.setImageResource(isClickAddTask ? R.mipmap.task_add_icon : R.mipmap.task_add_unread);
        // Paired with the unregister in onDestroyView, so EventBus events reach this fragment only
        // while its view exists.
        EventBus.getDefault().register(TaskMainFragment.this);
        flRoots = this.getActivity().getWindow().getDecorView();
        utils = AudioRecoderUtils.getInstance();
        initTab();
    }

    /**
     * Rebuilds the tabs for type "0" events the same way as success(TaskTabBean), but does not
     * rewrite the tab cache; other types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void MsgEvent(TaskTabBean tabBean) {
        if ("0".equals(tabBean.type)) {
            this.tabBean = tabBean;
            tabList.clear();
            tabLayout.removeAllTabs();
            tabList.addAll(tabBean.checked);
            setTab(tabList);
            if (tabList.size() > 0) {
                flRoot.removeView(emptyView);
                vpView.setVisibility(View.VISIBLE);
                ll_bottom.setVisibility(View.VISIBLE);
                ilChatTool.setVisibility(View.GONE);
            } else {
                noTabEmpty();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void MsgEvent(MsgEvent event) {
        boolean voice = event.isClick();
        String search_key = event.getSearch();
        spl("关闭=" + search_key);
        if (voice && search_key.equals("关闭")) {
        }
    }

    /**
     * Both MsgEvent subscribers receive every MsgEvent; this one re-reads the cache and refetches
     * modules only when position and status are both 50 and the search key is the refresh key.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void MsgEventRefresh(MsgEvent event) {
        int test = event.getPosition();
        int test1 = event.getStatus();
        String search_key = event.getSearch();
        spl("刷新=" + search_key);
        if (test == 50 && test1 == 50 && search_key.equals("刷新")) {
            setCacheTab();
        }
    }

    /**
     * On selection, mod_id is updated when the position is inside tabList, otherwise the previous
     * value stays. The page at the same position is then cast by module range. For example, with
     * tabs 1, 6, 7, selecting position 1 sets mod_id "6", casts to VisiteFragment and hides voice,
     * camera and change.
     */
    private void initTab() {
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                if (position < tabList.size()) {
                    mod_id = tabList.get(position).mod_id;
                }
                int mod = UnitUtil.toInt(mod_id);
                // Only modules 3 and 4 show the separate take-photo button.
                if (mod == 3 || mod == 4) {
                    ibTakePhoto.setVisibility(View.VISIBLE);
                } else {
                    ibTakePhoto.setVisibility(View.GONE);
                }
                if (position < mFragment.size()) {
                    // The casts assume setTab created the matching type at this index:
                    // TaskFragment for 1 to 5, VisiteFragment for 6 and CollectFragment for 7.
                    if (mod < 6) {
                        ibAdd.setVisibility(View.VISIBLE);
                        selFragment = (TaskFragment) mFragment.get(position);
                        selFragment.setMod_id(mod_id);
                        ivVoice.setVisibility(View.VISIBLE);
                        ivCamera.setVisibility(View.VISIBLE);
                        tvChange.setVisibility(View.VISIBLE);
                    } else if (mod == 6) {//来访
                        ibAdd.setVisibility(View.VISIBLE);
                        visiteFragment = (VisiteFragment) mFragment.get(position);
                        visiteFragment.setMod_id(mod_id);
                        ivVoice.setVisibility(View.GONE);
                        ivCamera.setVisibility(View.GONE);
                        tvChange.setVisibility(View.GONE);
                    } else if (mod == 7) {
                        ibAdd.setVisibility(View.GONE);
                        collectFragment = (CollectFragment) mFragment.get(position);
                        collectFragment.setMod_id(mod_id);
                        ivVoice.setVisibility(View.GONE);
                        ivCamera.setVisibility(View.GONE);
                        tvChange.setVisibility(View.GONE);
                    }
                }
                spl("切换tab1=" + mod_id + position + tabList.size() + mFragment.size());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    /**
     * Callers clear tabLayout first; this method only appends tabs and resets the page and title
     * lists before refilling them.
     */
    private void setTab(List<TaskTabBean.DataBean> tabList) {
        mFragment.clear();
        tabTitle.clear();
        for (int i = 0; i < tabList.size(); i++) {
            TaskTabBean.DataBean datas = tabList.get(i);
            tabLayout.addTab(tabLayout.newTab().setText(datas.value));
            tabTitle.add(datas.value);
            int mod = UnitUtil.toInt(datas.mod_id);
            // Modules 1 to 5 each get a TaskFragment tagged with their mod_id, 6 a VisiteFragment
            // and 7 a CollectFragment.
            if (mod == 1) {
                TaskFragment fragment = new TaskFragment();
                fragment.setMod_id(datas.mod_id);
                mFragment.add(fragment);
            } else if (mod == 2) {
                TaskFragment fragment = new TaskFragment();
                fragment.setMod_id(datas.mod_id);
                mFragment.add(fragment);
            } else if (mod == 3) {
                TaskFragment fragment = new TaskFragment();
                fragment.setMod_id(datas.mod_id);
                mFragment.add(fragment);
            } else if (mod == 4) {
                TaskFragment fragment = new TaskFragment();
                fragment.setMod_id(datas.mod_id);
                mFragment.add(fragment);
            } else if (mod == 5) {
                TaskFragment fragment = new TaskFragment();
                fragment.setMod_id(datas.mod_id);
                mFragment.add(fragment);
            } else if (mod == 6) {//来访
                visiteFragment = new VisiteFragment();
                visiteFragment.setMod_id(datas.mod_id);
                mFragment.add(visiteFragment);
            } else if (mod == 7) {
                collectFragment = new CollectFragment();
                collectFragment.setMod_id(datas.mod_id);
                mFragment.add(collectFragment);
            }
        }
        // The adapter is created once and later fed the new lists; the offscreen limit equals the
        // page count, so every page is kept alive.
        if (viewPagerAdapter == null) {
            viewPagerAdapter = new ViewPagerAdapterTab(getFragmentManager(), mFragment, tabTitle);
            vpView.setAdapter(viewPagerAdapter);
            vpView.setOffscreenPageLimit(mFragment.size());
        } else {
            viewPagerAdapter.setmFragment(mFragment, tabTitle);
            vpView.setOffscreenPageLimit(mFragment.size());
        }
    }


    @Override
    public void pushSetSuccess(String msg) {

    }

    @Override
    public void success(PushSettingBean bean) {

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
    public void showError(String message) {
        toastLong(message);
    }


    @Override
    public void success(String msg) {

    }

    @Override
    public void success(TaskListBean taskListBean) {

    }

    /**
     * Replaces the tabs with the server's checked list and rewrites the cache with one
     * "mod_id,value" line per tab through CacheUtil.save100. An empty list clears the cache and
     * shows the empty view without calling setTab.
     */
    @Override
    public void success(TaskTabBean tabBean) {
        this.tabBean = tabBean;
        tabList.size();
        tabList.clear();
        tabLayout.removeAllTabs();
        List<TaskTabBean.DataBean> tabData = tabBean.checked;
        tabList.addAll(tabData);
        if (tabList.size() > 0) {
            setTab(tabList);
            CacheUtil.clear("tab");
            for (TaskTabBean.DataBean d : tabList) {
                CacheUtil.save100(d.mod_id + "," + d.value, "tab");
            }
        } else {
            CacheUtil.clear("tab");
            noTabEmpty();
        }
        // The invite popup appears only while this fragment is visible, when "firstShow" is still
        // false and the role type is "1"; showInviteMember then sets the flag, so it appears once.
        if (this.isVisible()) {
            boolean b = SharedPreUtil.getBoolean(mContext, "firstShow", false);
            String roleType = AppConst.getRoleType();
            if (!b&&roleType.equals("1")) {
                showInviteMember();
            }
        }
    }

    @Override
    public void fail(String msg) {

    }

    /**
     * Receives both image and voice uploads. picType 1 builds a chat-log task of the current type
     * (2 image, 3 voice) with the URL and duration; any other value opens an image-only task.
     */
    @Override
    public void success(UploadImgBean listbean) {
        imageUrl = listbean.url;
        spl("上传文件返回url=" + imageUrl + "content_ext=" + content_ext);
        if (picType == 1) {
            picType = 0;
            cotentJumpTask(type, imageUrl, content_ext);
        } else {
            jumpSampleTaskForImg(imageUrl);
        }
    }

    /**
     * Opens task creation for the current module with the uploaded image set on the bean.
     */
    private void jumpSampleTaskForImg(String fileName) {
        SampleTaskBean bean = new SampleTaskBean();
        bean.setMod_id(mod_id);
        bean.setImage(fileName);
        IntentUtil.jump(CreateModifyTaskActivity.class, bean, 0);
    }

    private void noTabEmpty() {
        vpView.setVisibility(View.GONE);
        ll_bottom.setVisibility(View.GONE);
        ilChatTool.setVisibility(View.GONE);
        // Each call replaces any earlier empty view in flRoot with a newly inflated one, held in
        // emptyView for removal.
        flRoot.removeView(emptyView);
        emptyView = getLayoutInflater().inflate(R.layout.task_empty_view, null);
        emptyView.findViewById(R.id.iv_add_module).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jumpTaskManager();
            }
        });
        // Copies flRoot's own layout params and centers the empty view inside flRoot.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(flRoot.getLayoutParams());
        layoutParams.gravity = Gravity.CENTER;
        flRoot.addView(emptyView, layoutParams);
    }

    /**
     * The popup content is inflated once and reused, but a new full-screen, dimmed popup is built
     * on each call; touches outside it do not close it.
     */
    private void showInviteMember() {
        if (inviteView == null) {
            inviteView = LayoutInflater.from(getContext()).inflate(R.layout.pop_invite_member, null);
        }
        handleInviteMember(inviteView);
        popInviteMember = new CustomPopWindow.PopupWindowBuilder(getContext())
                .setView(inviteView)
                .enableBackgroundDark(true)
                .setOutsideTouchable(false)
                .setBgDarkAlpha(0.5f)
                .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                .create()
                .showAtLocation(flRoot, Gravity.CENTER, 0, 0);
        SharedPreUtil.setBoolean(mContext, "firstShow", true);
    }

    /**
     * One listener serves close, invite and hand-to-assistant; invite opens AddContactActivity,
     * the assistant button only logs, and every click dismisses the popup.
     */
    private void handleInviteMember(View contentView) {
        final View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.btn_invite:
                        spl("立即邀请");
                        IntentUtil.jump(AddContactActivity.class);
                        break;
                    case R.id.btn_to_assistant:
                        spl("交给助理");
                        break;
                }
                if (popInviteMember != null){
                    popInviteMember.dissmiss();
                }
            }
        };
        contentView.findViewById(R.id.iv_close).setOnClickListener(listener);
        contentView.findViewById(R.id.btn_to_assistant).setOnClickListener(listener);
        contentView.findViewById(R.id.btn_invite).setOnClickListener(listener);
    }

    /**
     * Passes the current mod_id, the last module list received and type "0", the type value that
     * MsgEvent(TaskTabBean) reacts to; tabBean is null when only the cache has been loaded.
     */
    private void jumpTaskManager() {
        Bundle bundle = new Bundle();
        bundle.putString("mod_id", mod_id);
        bundle.putSerializable("task_module", tabBean);
        bundle.putString("type", "0");
        ActivityUtils.startActivity(bundle, TabManagerActivity.class);
    }

    /**
     * Names the photo by current milliseconds under getFileRoot. From Android N on, the target is
     * a FileProvider content URI with write permission granted; earlier versions use a file URI.
     * The result returns with request code 1.
     */
    public void takeCamera() {
        // 先创建File对象，存储拍照图片
        outputImage = new File(getFileRoot(getActivity()), System.currentTimeMillis() + ".jpg");
        Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            imageUri = FileProvider.getUriForFile(getActivity(), "com.selletec.xhhelper.fileprovider", outputImage);
        } else {
            imageUri = Uri.fromFile(outputImage);
        }
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        startActivityForResult(intent, 1);
    }

    /**
     * Uses the app-specific external files directory when storage is mounted and that directory
     * exists, otherwise internal files storage.
     */
    public static String getFileRoot(Context context) {
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            File external = context.getExternalFilesDir(null);
            if (external != null) {
                return external.getAbsolutePath();
            }
        }
        return context.getFilesDir().getAbsolutePath();
    }


    /**
     * Asks the crop activity for a square 1:1 crop scaled to 60x60 px and written as JPEG to
     * uriClipUri rather than returned as data.
     */
    private void cropPhoto(Uri uri) {
        Log.e("uri=====", "" + uri);
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 60);
        intent.putExtra("outputY", 60);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // On N and later a camera photo is cropped in place: the same content URI becomes the
            // output, with read and write access granted through ClipData; album picks and older
            // versions write clip.jpg in the external storage root.
            if (TAKEPAHTO == 1) {
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                // 将存储图片的uri读写权限授权给剪裁工具应用
                intent.setClipData(ClipData.newRawUri("output", uri));
                uriClipUri = uri;
            } else {
                uriClipUri = Uri.parse("file:///" + Environment.getExternalStorageDirectory().getPath() + "/" + "clip.jpg");
            }
        } else {
            uriClipUri = Uri.parse("file:///" + Environment.getExternalStorageDirectory().getPath() + "/" + "clip.jpg");
        }
        Log.e("uriClipUri=====", "" + uriClipUri);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uriClipUri);
        intent.putExtra("return-data", false);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra("noFaceDetection", true); // no face detection
        startActivityForResult(intent, PHOTO_CLIP);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            // The content URI is rebuilt from outputImage because imageUri is only a field and the
            // camera result carries no URI; type 2 marks the later upload as an image.
            case 1://拍照
                if (resultCode == Activity.RESULT_OK) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        cropPhoto(FileProvider.getUriForFile(getActivity(), "com.selletec.xhhelper.fileprovider", outputImage));
                    } else {
                        imageUri = Uri.fromFile(outputImage);
                        cropPhoto(imageUri);
                    }
                    type = 2;
                }
                break;
            case PHOTO_CLIP:
                // Decodes the cropped image, writes it as JPEG at quality 100 to a new timestamped
                // file and uploads that file. A null decode shows a toast and leaves the switch;
                // IOExceptions are only printed.
                if (resultCode == Activity.RESULT_OK) {
                    try {
                        Bitmap bitmap;
                        try (InputStream inputStream = getActivity().getContentResolver().openInputStream(uriClipUri)) {
                            bitmap = BitmapFactory.decodeStream(inputStream);
                        }
                        if (bitmap == null) {
                            toast("图片处理失败");
                            break;
                        }
                        String path = getFileRoot(getActivity());
                        File file = new File(path);
                        Log.e("file", file.getPath());
                        file.mkdirs();
                        long i = System.currentTimeMillis();
                        File fileNew = new File(file.toString() + "/" + i + ".png");
                        Log.e("fileNew", fileNew.getPath());
                        try (FileOutputStream fOut = new FileOutputStream(fileNew.getPath())) {
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fOut);
                        }
                        BitmapUtils.bitmapToBase64(bitmap);
                        mPresenter.uploadImageFile(fileNew);
                        // After the upload request, temp.jpg and small.jpg are deleted from the
                        // external storage root.
                        FileUtils.delete(Environment.getExternalStorageDirectory() + "/temp.jpg");
                        FileUtils.delete(Environment.getExternalStorageDirectory().getPath() + "/" + "small.jpg");
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                break;
            case PHOTO_TK: {
                //相册选图
                if (resultCode == Activity.RESULT_OK) {
                    // The picked image's URI goes straight to cropping, and type 2 marks the
                    // upload as an image.
                    Uri uri = data.getData();
                    cropPhoto(uri);
                    type = 2;
                }
            }
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Also removes the keyboard listener and nulls it so a second call does not touch the tree
        // observer again.
        EventBus.getDefault().unregister(TaskMainFragment.this);
        if (globalLayoutListener != null) {
            flRoots.getViewTreeObserver().removeOnGlobalLayoutListener(globalLayoutListener);
            globalLayoutListener = null;
        }
    }

    @OnClick({R.id.ib_add, R.id.ib_take_photo, R.id.tv_send, R.id.iv_voice, R.id.tv_change, R.id.iv_camera
            , R.id.tv_photo, R.id.tv_catch, R.id.iv_add_icon, R.id.ll_input_msg})
    public void onViewClicked(View view) {
        // CommonUtil.throttleFirst decides whether this click proceeds; when it returns false the
        // click is dropped.
        if (!CommonUtil.throttleFirst()) {
            return;
        }
        switch (view.getId()) {
            case R.id.ib_add:
                // "-1" as task id with type 1 opens the create screen for the current module.
                jumpSampleTask("-1",1);
                break;
            case R.id.ib_take_photo:
                // picType 2 sends the uploaded photo to an image-only task instead of a chat-log
                // entry.
                TAKEPAHTO = 1;//拍照
                picType = 2;
                // Without camera permission, an explanation dialog runs first; confirming starts
                // the runtime request, which opens the camera only when granted and does nothing
                // when denied.
                if (AndPermission.hasPermissions(getContext(), Manifest.permission.CAMERA)) {
                    takeCamera();
                } else {
                    if (null == permissionDialog) {
                        permissionDialog = new PermissionsDialog(getActivity(), "为了提供相机功能，并为您记录任务的相关进程，我们需要您的同意以访问相机");
                    }
                    permissionDialog.setPermissionClickListener(new PermissionsDialog.PermissionClickListener() {
                        @Override
                        public void sureListener() {
                            AndPermission.with(getActivity())
                                    .runtime()
                                    .permission(Manifest.permission.CAMERA)
                                    .onGranted(permissions -> {
                                        takeCamera();
                                    })
                                    .onDenied(permissions -> {
                                    })
                                    .start();
                            permissionDialog.dismiss();
                        }
                    });
                    permissionDialog.show();
                }
                break;
            case R.id.iv_add_icon:
                jumpTaskManager();
                // Records that the add icon was clicked so initView shows the read icon from then
                // on.
                SPUtils.getInstance().put("click_add_task", true);
                ivAddIcon.setImageResource(R.mipmap.task_add_icon);
                break;
            case R.id.tv_send:
                // Sends the untrimmed text; visitor module text opens AddVisiteActivity, any other
                // module builds a text chat-log task.
                String sendMsg = edtInput.getText().toString();
                type = 1;
                if ("6".equals(mod_id)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("content", sendMsg);
                    ActivityUtils.startActivity(bundle, AddVisiteActivity.class);
                } else {
                    cotentJumpTask(type, sendMsg, content_ext);
                }
                break;
            case R.id.iv_voice:
                // Switches between text and hold-to-record mode, hiding the keyboard when
                // recording and refocusing the field otherwise; the photo panel is closed either
                // way.
                isRecordAudio = !isRecordAudio;
                edtInput.setVisibility(isRecordAudio ? View.GONE : View.VISIBLE);
                audioRecord.setVisibility(isRecordAudio ? View.VISIBLE : View.GONE);
                ivVoice.setImageResource(isRecordAudio ? R.mipmap.input_icon : R.mipmap.icon_voice);
                if (isRecordAudio) {
                    KeyboardUtils.hideSoftInput(getActivity());
                } else {
                    edtInput.requestFocus();
                    KeyboardUtils.showSoftInput(getActivity());
                }
                ll_photo_catch.setVisibility(View.GONE);
                break;
            case R.id.iv_camera:
                ll_photo_catch.setVisibility(View.GONE);
                TAKEPAHTO = 1;
                // picType 1: the uploaded photo becomes a chat-log entry.
                picType = 1;
                if (AndPermission.hasPermissions(getContext(), Manifest.permission.CAMERA)) {
                    takeCamera();
                } else {
                    if (null == permissionDialog) {
                        permissionDialog = new PermissionsDialog(getActivity(), "为了提供相机功能，并为您记录任务的相关进程，我们需要您的同意以访问相机");
                    }
                    permissionDialog.setPermissionClickListener(new PermissionsDialog.PermissionClickListener() {
                        @Override
                        public void sureListener() {
                            AndPermission.with(getActivity())
                                    .runtime()
                                    .permission(Manifest.permission.CAMERA)
                                    .onGranted(permissions -> {
                                        takeCamera();
                                    })
                                    .onDenied(permissions -> {
                                    })
                                    .start();
                            permissionDialog.dismiss();
                        }
                    });
                    permissionDialog.show();
                }
                break;
            case R.id.tv_change:
                // Leaves voice mode first so the text field is back before the panel or keyboard
                // toggles.
                if (isRecordAudio) {
                    edtInput.setVisibility(View.VISIBLE);
                    audioRecord.setVisibility(View.GONE);
                    ivVoice.setImageResource(R.mipmap.icon_voice);
                    edtInput.requestFocus();
                    isRecordAudio = false;
                }
                // With the keyboard up, it is hidden and the photo panel is shown 200 ms later;
                // otherwise a click opens a closed panel or, on an open one, refocuses the field
                // and shows the keyboard.
                if (KeyboardUtils.isSoftInputVisible(getActivity())) {
                    KeyboardUtils.hideSoftInput(getActivity());
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                            } else {
                                ll_photo_catch.getLayoutTransition().enableTransitionType(LayoutTransition.CHANGING);
                                ll_photo_catch.setVisibility(View.VISIBLE);
                            }
                        }
                    }, 200);
                } else {
                    if (ll_photo_catch.getVisibility() == View.GONE) {
                        ll_photo_catch.setVisibility(View.VISIBLE);
                    } else {
                        edtInput.requestFocus();
                        KeyboardUtils.showSoftInput(getActivity());
                    }
                }
                // Only when the panel is already visible at this point does ImageDataSource start
                // loading, and its result reaches onImagesLoaded; in the delayed keyboard path the
                // panel is still hidden here.
                if (ll_photo_catch.getVisibility() == View.VISIBLE) {
                    new ImageDataSource(getActivity(), null, this);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                        }
                    }, 200);
                }
                break;
            case R.id.tv_photo:
                // TAKEPAHTO 0 makes the crop write to clip.jpg instead of overwriting the source.
                TAKEPAHTO = 0;
                picType = 1;
                //相册
                if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                        && ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    if (null == permissionDialog) {
                        permissionDialog = new PermissionsDialog(getActivity(), "");
                    }
                    permissionDialog.setBody("为了提供相册功能，并为您记录任务的相关进程，我们需要您的同意以访问文件");
                    permissionDialog.setPermissionClickListener(new PermissionsDialog.PermissionClickListener() {
                        @Override
                        public void sureListener() {
                            // Requests read and write storage access with request code 2 from the
                            // activity; the album picker opens only on a later click once access
                            // is held.
                            ActivityCompat.requestPermissions(getActivity(), readPermissions, 2);
                            permissionDialog.dismiss();
                        }
                    });
                    permissionDialog.show();
                } else {
                    Intent intent1 = new Intent(Intent.ACTION_PICK, null);
                    intent1.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                    startActivityForResult(intent1, PHOTO_TK);
                }
                break;
            case R.id.tv_catch:
                // Shows the newest gallery image in a popup; tapping it uploads that file
                // directly, without cropping, as an image chat-log entry.
                picType = 1;
                if (latestImage == null) {
                    break;
                }
                RecommendPhotoPop.recommendPhoto(getActivity(), view, latestImage.path, new ClickUtils.OnDebouncingClickListener() {
                    @Override
                    public void onDebouncingClick(View v) {
                        showDialog();
                        File file = new File(latestImage.path);
                        type = 2;
                        mPresenter.uploadFile(file);
                    }
                });
                break;
        }
    }

    /**
     * Builds one chat-log entry for the current user at the current time, with the text or
     * uploaded URL as content and the duration as a string. For a 4-second voice note, type 3 and
     * content_ext "4" are set. The field is cleared and the numeric mod_id is passed along.
     */
    private void cotentJumpTask(int content_type, String content, int dur) {
        List<TaskChartLogBean.ListsBean> datalist = new ArrayList<>();
        TaskChartLogBean.ListsBean bean = new TaskChartLogBean.ListsBean();
        bean.setUser_id(UnitUtil.toInt(AppConst.getUserId()));
        bean.setAdd_time(UnitUtil.formatDate3(System.currentTimeMillis() + ""));
        bean.setContent_tips("");
        bean.setContent(content);
        bean.setContent_ext(dur + "");
        bean.setType(content_type);
        bean.setInfo_type(2);
        datalist.add(bean);
        edtInput.setText("");
        IntentUtil.jump(CreateModifyTaskActivity.class, datalist, UnitUtil.toInt(mod_id));
    }


    /**
     * 根据mod_id跳转到任务或者来访模块，type为1时新建，为2时查看详情
     *
     * @param task_id 任务id
     */
    private void jumpSampleTask(String task_id, int type) {
        // Visitor screens open without the bean; other modules open create or detail with it, and
        // types other than 1 or 2 open nothing.
        SampleTaskBean bean = new SampleTaskBean();
        bean.setMod_id(mod_id);
        bean.setTask_id(task_id);
        if (mod_id.equals("6")) {
            if (type == 1) {
                ActivityUtils.startActivity(AddVisiteActivity.class);
            } else if (type == 2) {

                ActivityUtils.startActivity(VisiteDetailActivity.class);
            }
        } else {
            if (type == 1) {
                IntentUtil.jump(CreateModifyTaskActivity.class, bean, 0);
            } else if (type == 2) {
                IntentUtil.jump(TaskDetailActivity.class, bean, 0);
            }
        }
    }

    private void initAudioRecordButton() {
        // Returning false leaves the event unconsumed, so the button's own touch handling still
        // runs after recordAudio.
        audioRecord.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                recordAudio(v, event);
                return false;
            }
        });
    }

    private void recordAudio(View v, MotionEvent event) {
        // Down starts recording, move updates the cancel hint, and up or cancel stops it; whether
        // to discard is decided from the finger's final position.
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
    }

    /**
     * Acts only while recording and only when the cancel state flips, so repeated moves in the
     * same zone do not redraw the hint.
     */
    private void cancelAudioRecord(boolean cancel) {
        if (!started) {
            return;
        }
        if (cancelled == cancel) {
            return;
        }
        cancelled = cancel;
        updateTimerTip(cancel);
    }

    private void onStartAudioRecord() {
        // Keeps the screen on for the whole recording; onEndAudioRecord clears the flag.
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        cancelled = false;
        playAudioRecordAnim();
    }

    private void onEndAudioRecord(boolean cancel) {
        started = false;
        getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Integer division truncates, so a 4500 ms recording gives content_ext 4.
        int duration = (int) utils.stopRecord();
        content_ext = duration / 1000;
        audioRecord.setText(R.string.record_audio);
        stopAudioRecordAnim();
        File file = new File(utils.getCurrentFilePath());
        // A cancelled recording's file is deleted; otherwise it is uploaded with type 3 and
        // picType 1, so success(UploadImgBean) builds a voice chat-log entry.
        if (cancel) {//取消则删除录音文件
            FileUtils.delete(file);
        } else {//上传录音
            type = 3;
            picType = 1;
            mPresenter.uploadFile(file);
        }
    }

    private void playAudioRecordAnim() {
        layoutPlayAudio.setVisibility(View.VISIBLE);
        // The chronometer restarts from zero on each recording and is reset again when it stops.
        time.setBase(SystemClock.elapsedRealtime());
        time.start();
    }

    private void stopAudioRecordAnim() {
        layoutPlayAudio.setVisibility(View.GONE);
        time.stop();
        time.setBase(SystemClock.elapsedRealtime());
    }

    private void initAudioRecord() {
        // started is set only after startRecord returns, so moves arriving earlier are ignored by
        // cancelAudioRecord.
        utils.startRecord(utils.getFilePath());
        started = true;
        // 已经释放，不再更新提示
        if (!touched) {
            return;
        }
        audioRecord.setText(R.string.record_audio_end);
        updateTimerTip(false);
    }

    /**
     * Cancels when the finger leaves the button horizontally or rises more than 40 px above its
     * top; moving below it does not count. For example, a button at x 100, width 300 and top 1500
     * cancels at raw x 450 or raw y 1450, but not at raw y 1470.
     */
    private static boolean isCancelled(View view, MotionEvent event) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        if (event.getRawX() < location[0] || event.getRawX() > location[0] + view.getWidth()
                || event.getRawY() < location[1] - 40) {
            return true;
        }
        return false;
    }

    private void updateTimerTip(boolean cancelled) {
        // The cancel state shows the release-to-cancel tip on a red background; otherwise the
        // normal tip shows with the background cleared.
        if (cancelled) {
            timerTip.setText(R.string.recording_cancel_tip);
            timerTipContainer.setBackgroundResource(R.drawable.nim_cancel_record_red_bg);
        } else {
            timerTip.setText(R.string.recording_cancel);
            timerTipContainer.setBackgroundResource(0);
        }
    }


    @Override
    public void onImagesLoaded(ImageItem latestImage) {
        // Keeps whatever ImageDataSource reports, including null, for the tv_catch button.
        this.latestImage = latestImage;
    }
}
