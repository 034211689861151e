/*
 * Shows one month of notepad entries (text type 1, image type 2, voice type 3) in a list and lets
 * the user send new ones. Text goes straight to the presenter's sendNotePad. Images and voice are
 * uploaded first, and success(UploadImgBean) then sends the returned URL using the type and
 * content_ext fields. Those two fields must therefore be set before the upload starts. Pulling
 * down loads older pages and puts them in front of the list. Voice is recorded by holding a button
 * and sliding off to cancel, and is played back through one shared AudioRecoderUtils instance.
 */
package com.selletec.xhhelper.module.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selletec.xhhelper.R;
import com.selletec.xhhelper.base.BaseFragment;
import com.selletec.xhhelper.module.activity.ClientListActivity;
import com.selletec.xhhelper.module.activity.ImageActivity;
import com.selletec.xhhelper.module.adapter.NotePadAdapter;
import com.selletec.xhhelper.module.bean.ImageItem;
import com.selletec.xhhelper.module.bean.NotepadBean;
import com.selletec.xhhelper.module.bean.UploadImgBean;
import com.selletec.xhhelper.module.contact.NotePadContact;
import com.selletec.xhhelper.module.dialogs.DateDialog;
import com.selletec.xhhelper.module.presenter.NotePadPresenter;
import com.selletec.xhhelper.utils.AudioRecoderUtils;
import com.selletec.xhhelper.utils.BasisTimesUtils;
import com.selletec.xhhelper.utils.BitmapUtils;
import com.selletec.xhhelper.utils.CommonUtil;
import com.selletec.xhhelper.utils.GetImgUtils;
import com.selletec.xhhelper.utils.ImageDataSource;
import com.selletec.xhhelper.widget.AudioPlayerView;
import com.selletec.xhhelper.widget.CopyForwardPopupWindow;
import com.selletec.xhhelper.widget.RecommendPhotoPop;
import com.selletec.xhhelper.widget.dialog.MyDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RequestExecutor;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The fragment is the single receiver for the presenter's view callbacks, the copy/forward/delete
 * popup, the gallery scan and playback completion, so all of them act on the same fields below.
 */
public class NotePadFragment extends BaseFragment<NotePadPresenter> implements NotePadContact.View,
        CopyForwardPopupWindow.CopyForwardListener, ImageDataSource.OnImagesLoadedListener, AudioRecoderUtils.OnMediaPlayerComplationListen {
    @BindView(R.id.iv_camera)
    ImageView ivCamerta;
    @BindView(R.id.tv_change)
    TextView tvChange;
    @BindView(R.id.audioRecord)
    Button audioRecord;
    @BindView(R.id.iv_voice)
    ImageView ivVoice;
    @BindView(R.id.edt_input)
    EditText edtInput;
    @BindView(R.id.tv_send)
    LinearLayout tvSend;
    @BindView(R.id.recy_notepad)
    RecyclerView recyNotepad;
    @BindView(R.id.timer_tip)
    TextView timerTip;
    @BindView(R.id.timer_tip_container)
    LinearLayout timerTipContainer;
    @BindView(R.id.timer)
    Chronometer time;
    @BindView(R.id.layoutPlayAudio)
    View layoutPlayAudio;
    @BindView(R.id.ll_date)
    LinearLayout llDate;
    @BindView(R.id.tv_date)
    TextView tv_date;
    @BindView(R.id.tv_catch)
    TextView tv_catch;
    @BindView(R.id.ll_photo_catch)
    View ll_photo_catch;
    @BindView(R.id.ll_input_msg)
    LinearLayout ll_input_msg;
    @BindView(R.id.smart_refresh_view)
    SmartRefreshLayout smartRefreshView;
    private NotePadAdapter mAdapter;
    /**
     * True while the bottom bar shows the hold-to-record button instead of the text field;
     * iv_voice toggles it.
     */
    private boolean isRecordAudio;
    /**
     * Whether the running recording is in the slide-out cancel state; cancelAudioRecord compares
     * against it so the tip changes only when the state flips.
     */
    private boolean cancelled = false;
    private boolean touched = false; // down事件是否传递到该view
    private boolean started = false; // 录音是否真正开始
    private AudioRecoderUtils utils;
    /**
     * Request code for the gallery pick; the camera result is handled under request code 10 in
     * onActivityResult.
     */
    private static final int PHOTO_TK = 0;
    /**
     * 1 means the newest page; onRefresh raises it to fetch older entries, and fail lowers it
     * again when that fetch fails.
     */
    private int page = 1;
    private String num = "20";
    /**
     * Entry type for the next send: 1 text, 2 image, 3 voice. It is read after an upload finishes,
     * so each upload path assigns it first.
     */
    private int type = 1;
    /**
     * Month being shown and queried; initView and DateDialog set it, and success(DataBean) can
     * reset it to the current month.
     */
    private String date;
    /**
     * Length of the last recording in whole seconds; it is sent as the extra value with every
     * upload-based send.
     */
    private int content_ext;
    /**
     * Same list instance the adapter holds; it is changed in place and followed by
     * notifyDataSetChanged, so it must not be reassigned after initView.
     */
    private List<NotepadBean.DataBean> data;
    private MyDialog myDialog;
    /**
     * Adapter position of the last tapped voice item; together with utils.isPlayer() it decides
     * whether a tap stops or plays.
     */
    private int voicePos;
    /**
     * URI returned when the camera was launched; onActivityResult reads it on Android N and later.
     */
    private Uri contentUri;
    private ImageItem latestImage;
    /**
     * Player view of the last tapped voice item; its animation is stopped on completion, when the
     * fragment is hidden and when the view is destroyed.
     */
    private AudioPlayerView tvDuration;

    @Override
    public NotePadPresenter initPresenter() {
        return new NotePadPresenter();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initView must run before initListener because the listeners attach to mAdapter, which
        // initView creates.
        initView();
        initListener();
        catchNewImage();
    }

    private void initView() {
        // The date must be set before request(), which sends it to the presenter.
        date = BasisTimesUtils.getDeviceTimeOfYM();
        tv_date.setText(date);
        data = new ArrayList<>();
        // The first page is requested before the adapter exists; the data list is already created,
        // so the callback can fill it.
        request();
        recyNotepad.setLayoutManager(new LinearLayoutManager(getContext()));
        // Load-more is off. Only the pull-down header is used, and it pages backwards through
        // older entries.
        smartRefreshView.setEnableLoadMore(false);
        smartRefreshView.setDragRate(1f);
        smartRefreshView.setHeaderHeight(50);
        smartRefreshView.setOnRefreshLoadMoreListener(onRefreshLoadMoreListener);

        mAdapter = new NotePadAdapter(data);
        recyNotepad.setAdapter(mAdapter);
        utils = AudioRecoderUtils.getInstance();
        utils.setMediaPlayerComplationListen(this);
        AndPermission.with(getActivity())
                .runtime()
                .permission(Manifest.permission.RECORD_AUDIO)
                .rationale(new Rationale<List<String>>() {
                    @Override
                    public void showRationale(Context context, List<String> permissions, RequestExecutor executor) {
                        executor.execute();
                    }
                }).start();
    }

    private void initListener() {
        initAudioRecordButton();
        // An image item opens ImageActivity with its URL. A voice item toggles playback. Other
        // types do nothing on a child click.
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                NotepadBean.DataBean bean = (NotepadBean.DataBean) adapter.getData().get(position);
                if (bean.type == 2) {
                    Bundle bundle = new Bundle();
                    bundle.putString("img", bean.content);
                    ActivityUtils.startActivity(bundle, ImageActivity.class);
                } else if (bean.type == 3) {
                    // Stops the previously tapped item's animation before switching to this one.
                    if (tvDuration != null) tvDuration.stopAnim();
                    tvDuration = (AudioPlayerView) adapter.getViewByPosition(recyNotepad, position, R.id.tv_duration);
                    if (tvDuration.isHasprepared()) {
                        tvDuration.stopAnim();
                    } else {
                        tvDuration.startAnim();
                    }
                    // Tapping the item that is playing stops it. Any other tap stops whatever is
                    // playing and starts this item.
                    if (utils.isPlayer() && voicePos == position) {
                        //当前正在播放的语音
                        utils.playerStop();
                        tvDuration.stopAnim();
                    } else {
                        //要播放的语音
                        if (utils.isPlayer()) {//如果正在播放其他的语音，先停止播放
                            utils.playerStop();
                        }
                        final String path = bean.content;
                        // Takes the file name with its leading slash, so ".../a/x.mp3" gives
                        // "/x.mp3". A local copy with that name is played if it exists; otherwise
                        // the URL is streamed. A path with no slash plays nothing.
                        int index = path.lastIndexOf("/");
                        if (index != -1) {
                            String fileName = path.substring(index, path.length());
                            final File file = utils.getFile(fileName);
                            if (file.exists()) {
                                //读的是手机内存的文件
                                new Thread(new Runnable() {
                                    @Override
                                    public void run() {
                                        utils.playerStart(file.getAbsolutePath());
                                    }
                                }).start();
                                spl("读的是手机内存的文件=" + path);
                            } else {
                                //异步在线播放网络mp3
                                new Thread(new Runnable() {
                                    @Override
                                    public void run() {
                                        utils.playerStart(path);
                                    }
                                }).start();
                                spl("异步在线播放mp3=" + path);
                            }
                        }
                    }
                    // Recorded even when nothing started playing, so the next tap on this item
                    // goes to the else branch.
                    voicePos = position;
                }
            }
        });

        mAdapter.setOnItemChildLongClickListener(new BaseQuickAdapter.OnItemChildLongClickListener() {
            @Override
            public boolean onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {
                NotepadBean.DataBean bean = (NotepadBean.DataBean) adapter.getData().get(position);
                CopyForwardPopupWindow popupWindow = new CopyForwardPopupWindow(getActivity());
                popupWindow.setListener(NotePadFragment.this);
                String content = bean.content;
                // Only text and image items get the copy/forward/delete popup. Long presses on
                // voice items show nothing but are still consumed.
                switch (bean.type) {
                    case 1:
                        View tv_content = view.findViewById(R.id.tv_content);
                        popupWindow.setContent(content, bean.type, bean.notepad_id);
                        popupWindow.showPopupWindow(tv_content);
                        break;
                    case 2:
                        View iv_img = view.findViewById(R.id.iv_img);
                        popupWindow.setContent(content, bean.type, bean.notepad_id);
                        popupWindow.showPopupWindow(iv_img);
                        break;
                }
                // Consumed, so the release doesn't also run the child click.
                return true;
            }
        });

        KeyboardUtils.registerSoftInputChangedListener(getActivity(), new KeyboardUtils.OnSoftInputChangedListener() {
            @Override
            public void onSoftInputChanged(int height) {
                spl("高度=" + height);
                // When the keyboard opens, the list jumps to the newest entry, the photo panel
                // closes and height 200 is posted on "KEYSHOWHIDE". When it closes, 0 is posted.
                if (height > 0) {
                    recyNotepad.scrollToPosition(mAdapter.getItemCount() - 1);
                    ll_photo_catch.setVisibility(View.GONE);
                    BusUtils.post("KEYSHOWHIDE", 200);
                } else
                    BusUtils.post("KEYSHOWHIDE", 0);
            }
        });

        // Any touch on the list hides the keyboard and the photo panel. Returning false leaves
        // scrolling and item clicks working.
        recyNotepad.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                KeyboardUtils.hideSoftInput(getActivity());
                ll_photo_catch.setVisibility(View.GONE);
                return false;
            }
        });
    }

    /**
     * Shows the send button when there is text and tv_change when the text is empty; null input
     * leaves both unchanged.
     */
    void onTextChanged(CharSequence s, int start, int before, int count) {
        if (s != null) {
            if (s.length() > 0) {
                tvSend.setVisibility(View.VISIBLE);
                tvChange.setVisibility(View.GONE);
            } else {
                tvSend.setVisibility(View.GONE);
                tvChange.setVisibility(View.VISIBLE);
            }
        }
    }

    private void request() {
        // Page number and page size are passed as strings.
        mPresenter.getNotePadList(date, page + "", num);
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
    public void showError(String error) {

    }

    @Override
    public void success(String msg) {
        toast(msg);
    }

    /**
     * Reloads from page 1 so the deleted entry disappears. Any older pages loaded earlier are
     * dropped.
     */
    @Override
    public void deleteSuccess(String msg) {
        toast(msg);
        page = 1;
        request();
    }

    @Override
    public void success(NotepadBean bean) {
        // Page 1 replaces the list and scrolls to its end, where the newest entry sits. Later
        // pages hold older entries, so they are inserted at index 0.
        if (page == 1) {
            data.clear();
            data.addAll(bean.list);
            mAdapter.notifyDataSetChanged();
            recyNotepad.scrollToPosition(bean.list.size() - 1);
        } else {
            data.addAll(0, bean.list);
            mAdapter.notifyDataSetChanged();
        }
        // Closes the pull-down header after 200 ms in both cases.
        smartRefreshView.finishRefresh(200);
    }

    @Override
    public void success(UploadImgBean bean) {
        //发送速记
        mPresenter.sendNotePad(type + "", bean.url, content_ext + "");
    }

    @Override
    public void success(NotepadBean.DataBean bean) {
        // If the shown month is not the device's current month, the list switches to the current
        // month and reloads page 1 instead of appending. The new entry then comes back with that
        // reload.
        if (!date.equals(BasisTimesUtils.getDeviceTimeOfYM())) {
            date = BasisTimesUtils.getDeviceTimeOfYM();
            page = 1;
            tv_date.setText(date);
            request();
        } else {
            data.add(bean);
            mAdapter.notifyDataSetChanged();
            recyNotepad.scrollToPosition(data.size() - 1);
        }
        // Clears the input after either branch. The send button is swapped back through
        // onTextChanged.
        edtInput.setText(null);
    }

    @Override
    public void fail(String error) {
        toast(error);
        // Undoes onRefresh's page++ so the next pull retries the same page. Page 1 is never
        // lowered.
        if (smartRefreshView.getState() == RefreshState.Refreshing && page > 1) page--;
        smartRefreshView.finishRefresh(200);
    }

    @OnClick({R.id.tv_catch, R.id.audioRecord, R.id.tv_photo, R.id.iv_voice, R.id.iv_camera, R.id.tv_change, R.id.ll_date, R.id.tv_send})
    public void onViewClicked(View view) {
        // Rapid repeat clicks are dropped before the switch.
        if (!CommonUtil.throttleFirst()) return;
        switch (view.getId()) {
            case R.id.iv_voice:
                // Toggles between voice and text input. Leaving voice mode reopens the keyboard on
                // the text field.
                isRecordAudio = !isRecordAudio;
                edtInput.setVisibility(isRecordAudio ? View.GONE : View.VISIBLE);
                audioRecord.setVisibility(isRecordAudio ? View.VISIBLE : View.GONE);
                ivVoice.setImageResource(isRecordAudio ? R.mipmap.input_icon : R.mipmap.icon_voice);
                if (isRecordAudio) {
                    KeyboardUtils.hideSoftInput(getActivity());
                } else {
                    KeyboardUtils.showSoftInput(getActivity());
                    edtInput.requestFocus();
                }
                ll_photo_catch.setVisibility(View.GONE);
                break;
            case R.id.iv_camera:
                // With camera permission the camera opens at once; otherwise it opens only after
                // the grant. A denial does nothing.
                if (AndPermission.hasPermissions(getContext(), Manifest.permission.CAMERA)) {
                    contentUri = CommonUtil.startSystemCamera2(getActivity());
                } else {
                    AndPermission.with(this)
                            .runtime()
                            .permission(Manifest.permission.CAMERA)
                            .onGranted(
                                    permissions -> {
                                        contentUri = CommonUtil.startSystemCamera2(getActivity());
                                    })
                            .onDenied(permissions -> {

                            })
                            .start();
                }
                break;
            case R.id.tv_send:
                //发送文本信息
                String content = edtInput.getText().toString();
                type = 1;
                mPresenter.sendNotePad(type + "", content, "");
                break;
            case R.id.ll_date:
                // On a chosen time, the date label and query month are updated and page 1 is
                // reloaded.
                new DateDialog(getActivity(), "选择日期", 4, new DateDialog.InterfaceDateDialog() {
                    @Override
                    public void getTime(String time) {
                        tv_date.setText(time);
                        date = time;
                        page = 1;
                        request();
                    }
                }).show();
                break;
            case R.id.tv_change:
                KeyboardUtils.hideSoftInput(getActivity());
                // Toggles the photo panel. Opening it starts an ImageDataSource scan whose result
                // arrives in onImagesLoaded.
                ll_photo_catch.setVisibility(ll_photo_catch.getVisibility() == View.GONE ? View.VISIBLE : View.GONE);
                if (ll_photo_catch.getVisibility() == View.VISIBLE) {
                    new ImageDataSource(getActivity(), null, this);
                }
                break;
            case R.id.tv_photo:
                // The picked image comes back in onActivityResult under PHOTO_TK.
                Intent intent4 = new Intent("android.intent.action.PICK", null);
                intent4.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                startActivityForResult(intent4, PHOTO_TK);
                break;

            case R.id.tv_catch:
                catchNewImage();
                break;
        }
    }

    private void catchNewImage() {
        try {
            List<GetImgUtils.ImgBean> imgList = GetImgUtils.getLatestPhoto(getActivity());
            if (imgList != null && imgList.size() > 0) {
                // Offers the newest photo only when compareTime returns false for its time and
                // that time differs from the one saved under "lastImgtime". Saving the time first
                // means each photo is offered once.
                GetImgUtils.ImgBean imgBean = GetImgUtils.getLatestPhoto(getActivity()).get(0);
                long oldTime = SPUtils.getInstance().getLong("lastImgtime");
                if (!BasisTimesUtils.compareTime(imgBean.mTime) && oldTime != imgBean.mTime) {
                    SPUtils.getInstance().put("lastImgtime", imgBean.mTime);
                    RecommendPhotoPop.recommendPhoto(getActivity(), tv_catch, imgBean.imgUrl, new ClickUtils.OnDebouncingClickListener() {
                        @Override
                        public void onDebouncingClick(View v) {
                            // Tapping the suggestion uploads the file with uploadFile, unlike the
                            // gallery and camera paths, which use uploadImageFile.
                            showDialog();
                            final File file = new File(imgBean.imgUrl);
                            type = 2;
                            mPresenter.uploadFile(file);
                        }
                    });
                }
            }
        } catch (Exception e) {
            // Any exception is printed and no suggestion is shown.
            e.printStackTrace();
        }
    }


    private OnRefreshLoadMoreListener onRefreshLoadMoreListener = new OnRefreshLoadMoreListener() {
        @Override
        public void onRefresh(RefreshLayout refreshLayout) {
            // An empty list reloads page 1. Otherwise the next older page is requested, for
            // example going from page 2 to 3.
            if (data != null && data.size() == 0) {
                page = 1;
            } else {
                page++;
            }
            request();
        }

        @Override
        public void onLoadMore(RefreshLayout refreshLayout) {

        }
    };

    //语音
    private void initAudioRecordButton() {
        // Returns false so the button's own touch handling still runs after recording is handled.
        audioRecord.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                recordAudio(v, event);
                return false;
            }
        });
    }

    private void recordAudio(View v, MotionEvent event) {
        // Without RECORD_AUDIO nothing happens. Down starts recording, up or cancel ends it, and
        // move updates the cancel state from the finger position.
        if (AndPermission.hasPermissions(this, Manifest.permission.RECORD_AUDIO)) {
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
    }

    private void cancelAudioRecord(boolean cancel) {
        // Ignored until recording has started and when the cancel state has not changed.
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
        getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        cancelled = false;
        playAudioRecordAnim();

    }

    private void onEndAudioRecord(boolean cancel) {
        started = false;
        getActivity().getWindow().setFlags(0, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // The cast applies before the integer division, so 2500 gives 2 and 900 gives 0. Under 1
        // shows "too short" and uploads nothing, but the file is kept.
        content_ext = (int) utils.stopRecord() / 1000;
        audioRecord.setText(R.string.record_audio);
        stopAudioRecordAnim();
        File file = new File(utils.getCurrentFilePath());
        if (cancel) {
            // A cancelled recording deletes its file and never reaches the presenter.
            FileUtils.delete(file);
        } else {
            type = 3;
            if (content_ext >= 1) {
                mPresenter.uploadFile(file);
            } else {
                toast("说话时间太短");
            }
        }
    }

    private void playAudioRecordAnim() {
        layoutPlayAudio.setVisibility(View.VISIBLE);
        // Resets the chronometer base to now so the visible timer counts from zero.
        time.setBase(SystemClock.elapsedRealtime());
        time.start();
    }

    private void stopAudioRecordAnim() {
        layoutPlayAudio.setVisibility(View.GONE);
        time.stop();
        time.setBase(SystemClock.elapsedRealtime());
    }

    private void initAudioRecord() {
        utils.startRecord(utils.getFilePath());
        started = true;
        // 真正开始录音时，View可能已经释放
        if (!touched) {
            return;
        }
        audioRecord.setText(R.string.record_audio_end);
        updateTimerTip(false);
    }

    @Override
    public void onCopyListener(String data) {
        // Copies the text as plain clipboard data and confirms with a toast.
        ClipboardManager clip = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE); // 获取剪贴板管理器
        ClipData mClipData = ClipData.newPlainText("Label", data);
        clip.setPrimaryClip(mClipData);
        toast(R.string.copy_aleady);
    }

    @Override
    public void onForwardListener(String content, int type) {
        //转发
        Bundle bundle = new Bundle();
        // The "type" key is always 3, and the entry's own type travels under "contentType".
        bundle.putInt("type", 3);
        bundle.putString("content", content);
        bundle.putInt("contentType", type);
        ActivityUtils.startActivity(bundle, ClientListActivity.class);
    }

    @Override
    public void onDeleteListener(String notepadId) {
        // One dialog instance is created lazily and reused for every delete confirmation.
        if (myDialog == null)
            myDialog = new MyDialog();
        myDialog.createBooleanDialog(getActivity(), "确定删除该内容?", "删除", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myDialog.dismiss();
                mPresenter.deleteNotePad(notepadId);
            }
        }, false);
        myDialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case PHOTO_TK:
                    // The picked URI is resolved to a file path before the upload.
                    Uri uri = data.getData();
                    File pickedFile = new File(BitmapUtils.getRealFilePath(getActivity(), uri));
                    type = 2;
                    mPresenter.uploadImageFile(pickedFile);
                    break;
                case 10:
                    File file;
                    // On N and later the camera wrote to contentUri. On earlier versions the photo
                    // is read from temp.jpg at the external storage root.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        file = new File(BitmapUtils.getRealFilePath(getActivity(), contentUri));
                    } else {
                        file = new File(Environment.getExternalStorageDirectory() + "/temp.jpg");
                    }
                    type = 2;
                    mPresenter.uploadImageFile(file);
                    break;
            }
        }
    }

    /**
     * 超出按钮范围外取消录音和发送
     *
     * @param v     View
     * @param event MotionEvent
     * @return boolean
     */
    private static boolean isCancelled(View v, MotionEvent event) {
        int[] location = new int[2];
        v.getLocationOnScreen(location);
        // A finger left of the button, right of it or more than 40 px above its top cancels;
        // moving below the button never does. With the top at y=1800, rawY 1750 cancels and 1770
        // does not.
        return event.getRawX() < location[0] || event.getRawX() > location[0] + v.getWidth() || event.getRawY() < location[1] - 40;
    }

    /**
     * 设置滑动取消录音的提示:变红
     *
     * @param cancel boolean
     */
    private void updateTimerTip(boolean cancel) {
        if (cancel) {
            timerTip.setText(R.string.recording_cancel_tip);
            timerTipContainer.setBackgroundResource(R.drawable.nim_cancel_record_red_bg);
        } else {
            timerTip.setText(R.string.recording_cancel);
            timerTipContainer.setBackgroundResource(0); // 取消底色
        }
    }

    @Override
    public void onImagesLoaded(ImageItem imageItems) {
        // Keeps the item delivered by the scan started when the photo panel opens.
        latestImage = imageItems;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Leaving the user's view stops the playing item's animation; playback itself is not
        // stopped here.
        if (!isVisibleToUser) {
            spl("onPause()voicePos=" + voicePos);
            if (tvDuration != null) tvDuration.stopAnim();
        }
    }

    @Override
    public void onCompletion() {
        spl("onCompletion()nvoicePos=" + voicePos);
        // Called when playback finishes; only the animation of the last tapped item is stopped.
        if (tvDuration != null) tvDuration.stopAnim();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the last player view and removes the keyboard listener registered in
        // initListener.
        if (tvDuration != null) tvDuration.release();
        KeyboardUtils.unregisterSoftInputChangedListener(getActivity().getWindow());
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Showing the fragment again checks for a new photo to suggest.
        if (!hidden) {
            catchNewImage();
        }
    }

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_notepad;
    }

}
