/*
 * Shows a swipeable pager of customer records, one ClientlDetailFragment per record, loaded page
 * by page through ClientDetailPresenter, and lets the user post text, photo and voice entries to
 * the customer on screen. initData reads the intent extras and requests the first page;
 * success(ClientDetailBean) appends fragments, and onPageSelected switches the active customer and
 * asks for the next page when the last one is reached. Photos go from camera or gallery through a
 * crop step to an upload, and voice notes are recorded while the button is held and then uploaded.
 * When an upload succeeds, the shared fields type and content_ext decide what chat entry is sent,
 * and success(NotepadBean.DataBean) appends that entry to the active fragment.
 */
package com.selletec.xhhelper.module.activity;

import android.Manifest;
import android.content.ClipData;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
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

import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.SPUtils;
import com.selletec.xhhelper.R;
import com.selletec.xhhelper.base.BaseActivity;
import com.selletec.xhhelper.module.adapter.ViewPagerAdapter;
import com.selletec.xhhelper.module.bean.ClientDetailBean;
import com.selletec.xhhelper.module.bean.ImageItem;
import com.selletec.xhhelper.module.bean.NotepadBean;
import com.selletec.xhhelper.module.bean.TaskDetailBean;
import com.selletec.xhhelper.module.bean.UploadImgBean;
import com.selletec.xhhelper.module.contact.ClientDetailContact;
import com.selletec.xhhelper.module.fragment.ClientlDetailFragment;
import com.selletec.xhhelper.module.presenter.ClientDetailPresenter;
import com.selletec.xhhelper.utils.AudioRecoderUtils;
import com.selletec.xhhelper.utils.BasisTimesUtils;
import com.selletec.xhhelper.utils.BitmapUtils;
import com.selletec.xhhelper.utils.GetImgUtils;
import com.selletec.xhhelper.utils.ImageDataSource;
import com.selletec.xhhelper.widget.AddTaskSelectPopupWindow;
import com.selletec.xhhelper.widget.RecommendPhotoPop;
import com.selletec.xhhelper.widget.TopBar;
import com.selletec.xhhelper.widget.dialog.CustomDialog;
import com.selletec.xhhelper.widget.dialog.PermissionsDialog;
import com.yanzhenjie.permission.AndPermission;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the view side of ClientDetailContact: the presenter reports back through the success,
 * fail and focusSuccess overloads. ImageDataSource reports to this activity through
 * onImagesLoaded.
 */
public class ClientDetailActivity extends BaseActivity<ClientDetailPresenter> implements ClientDetailContact.View, ImageDataSource.OnImagesLoadedListener {

    @BindView(R.id.iv_voice)
    ImageView ivVoice;

    @BindView(R.id.edt_input)
    EditText edtInput;

    @BindView(R.id.tv_send)
    LinearLayout tvSend;

    @BindView(R.id.audioRecord)
    Button audioRecord;

    @BindView(R.id.ll_input_msg)
    LinearLayout rlInput;

    @BindView(R.id.tv_photo)
    TextView tvPhoto;

    @BindView(R.id.iv_camera)
    ImageView ivCamerta;

    @BindView(R.id.viewpager)
    ViewPager viewpager;
    /**
     * Created once when the first page arrives; later pages pass the same grown fragment list to
     * setFragment.
     */
    private ViewPagerAdapter viewPagerAdapter;

    /**
     * Set by onImagesLoaded after the photo panel is opened through tv_change.
     */
    private ImageItem latestImage;
    @BindView(R.id.ll_photo_catch)
    LinearLayout llPhotoCatch;

    @BindView(R.id.layoutPlayAudio)
    View layoutPlayAudio;

    @BindView(R.id.timer)
    Chronometer time;

    @BindView(R.id.timer_tip)
    TextView timerTip;

    @BindView(R.id.timer_tip_container)
    LinearLayout timerTipContainer;

    @BindView(R.id.tv_change)
    TextView tvChange;
    @BindView(R.id.tv_catch)
    TextView tvCatch;

    @BindView(R.id.topBar)
    TopBar topBar;
    @BindView(R.id.tv_add_task)
    TextView tvAddTask;


    /**
     * Request codes: PHOTO_TK (0) is the gallery pick, the literal 1 is the camera, PHOTO_CLIP (2)
     * is the crop and the literal 5 is the edit screen; onActivityResult switches on all four.
     */
    private static final int PHOTO_TK = 0x00;

    private static final int PHOTO_CLIP = 0x02;
    /**
     * imageUri is the camera output target; uriClipUri is where the crop writes, and the
     * PHOTO_CLIP branch reads the image back from it.
     */
    private Uri imageUri, uriClipUri, contentUri;
    /**
     * Created in takeCamera and read again in the camera branch of onActivityResult, so the
     * capture must start through takeCamera.
     */
    private File outputImage;
    private PermissionsDialog permissionDialog;
    private AudioRecoderUtils utils;
    /**
     * Flips on each iv_voice tap between text input mode and hold-to-record mode.
     */
    private boolean isRecordAudio;
    /**
     * 1 after the camera button and 0 after the gallery button; cropPhoto reads it to pick the
     * crop output target on Android N and later.
     */
    private int TAKEPAHTO;

    /**
     * mFragment and mBeans grow together in success, so index i in one matches index i in the
     * other and the pager position.
     */
    List<Fragment> mFragment = new ArrayList<>();
    private ClientlDetailFragment clientlDetailFragment;

    private int pageHeigth;

    /**
     * One-based page number sent to customer_detail; it grows by one each time the last loaded
     * page is selected.
     */
    private int page = 1;
    /**
     * customer_id starts as the intent's customer and then follows the selected page. num is the
     * fixed page size, sent as text.
     */
    private String customer_id, team_id, member_id, num = "10", from, value;
    /**
     * type is the chat kind sent after an upload: 1 for text, 2 for image, 3 for voice.
     * content_ext holds the last recording length in seconds and goes out as the extra field.
     */
    private int type = 1, content_ext;

    /**
     * Gesture state for hold-to-record: started is true between initAudioRecord and
     * onEndAudioRecord, cancelled tracks whether the finger is in the cancel zone, and touched
     * tracks whether the finger is still down.
     */
    private boolean started = false;
    private boolean cancelled = false;
    private boolean touched = false;

    /**
     * Requested with request code 2 from the gallery button when read access is not granted.
     */
    String[] readPermissions = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_client_detail;
    }

    @Override
    protected ClientDetailPresenter initPresenter() {
        return new ClientDetailPresenter();
    }

    @Override
    protected void initData() {
        // Sets up the header and reads the extras. If the intent has no bundle, the ids stay null
        // but the first request still goes out.
        headBack();
        tvAddTask.setVisibility(View.VISIBLE);
        setHeadName("查看客户");
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            customer_id = bundle.getString("customer_id");
            from = bundle.getString("type");
            team_id = bundle.getString("team_id");
            member_id = bundle.getString("member_id");
            value = bundle.getString("value");

        }
        // Gets the shared recorder instance; initAudioRecord and onEndAudioRecord both go through
        // it.
        utils = AudioRecoderUtils.getInstance();
        getRequest();
        // When the soft keyboard opens (height above zero), the photo panel is hidden so the two
        // do not stack.
        KeyboardUtils.registerSoftInputChangedListener(this, new KeyboardUtils.OnSoftInputChangedListener() {
            @Override
            public void onSoftInputChanged(int height) {
                if (height > 0) {
                    llPhotoCatch.setVisibility(View.GONE);
                }
            }
        });

        // Paired with the unregister in onDestroy.
        BusUtils.register(this);
    }

    /**
     * Moves focus to the message input box.
     */
    public void refresh() {
        edtInput.requestFocus();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        BusUtils.unregister(this);
    }

    /**
     * Requests one page of records using the current page counter; results arrive in
     * success(ClientDetailBean).
     */
    private void getRequest() {
        mPresenter.customer_detail(customer_id, page + "", num, from, team_id, member_id, value);
    }

    @Override
    protected void initListener() {
        initAudioRecordButton();
        // Keeps the active fragment, customer_id and currentBean in step with the page on screen,
        // so delete, edit and chat all target the visible customer.
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            //当前位置
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            //当前选中
            @Override
            public void onPageSelected(int position) {

                Log.e("aaa", position + "------" + mFragment.size());
                // The cast holds because success only ever adds ClientlDetailFragment instances.
                clientlDetailFragment = (ClientlDetailFragment) mFragment.get(position);

                customer_id = clientlDetailFragment.getClientId();
                currentBean = mBeans.get(position);
                // Prefetch trigger: after a first page of 10 records, selecting index 9 raises
                // page to 2 and requests it. The new records are appended by success.
                if (position + 1 == mFragment.size()) {
                    page++;
                    getRequest();
                }

            }

            //当前状态
            @Override
            public void onPageScrollStateChanged(int position) {
            }
        });
        // Delete asks for confirmation first; only the positive button sends delete_customer for
        // the current customer_id.
        topBar.setRightDeleteListener("删除", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CustomDialog.Builder builder = new CustomDialog.Builder(ClientDetailActivity.this);
                builder.setTitle(getResources().getString(R.string.sure_remove_client));
                builder.setNegativeButton(getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.setPositiveButton(getResources().getString(R.string.delete), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        mPresenter.delete_customer(customer_id);
                    }
                });
                builder.create(R.layout.custom_dialog_layout).show();
            }
        });

        // Opens the edit screen for the visible customer with request code 5. The edited record
        // comes back in onActivityResult case 5.
        topBar.setRightButtonListener("编辑", new ClickUtils.OnDebouncingClickListener() {
            @Override
            public void onDebouncingClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("customer_id", customer_id);
                Intent intent = new Intent(ClientDetailActivity.this, AddClientAcitivty.class);
                intent.putExtra("type", 1);
                intent.putExtra("isBian", true);
                intent.putExtras(bundle);
                startActivityForResult(intent, 5);
            }
        });

    }

    /**
     * Shows the send button when the input has text and the panel toggle when it is empty; a null
     * sequence leaves both as they are.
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
        // Populates every field annotated with BindView; those views are null until this call.
        ButterKnife.bind(this);
    }

    /**
     * Record on screen, used by the add-task popup. It is set from the first record of page 1,
     * from mBeans on page selection and from the edit result.
     */
    private ClientDetailBean.DataBean currentBean;
    private List<ClientDetailBean.DataBean> mBeans = new ArrayList<>();

    @Override
    public void success(ClientDetailBean clientBean) {
        // An empty page adds nothing and leaves the pager as it was.
        if (clientBean.lists.size() == 0) {
            return;
        }
        // The first page starts on its first record; onPageSelected follows the selected page.
        if (page == 1) {
            currentBean = clientBean.lists.get(0);
        }
        for (ClientDetailBean.DataBean dataBean : clientBean.lists) {
            mFragment.add(new ClientlDetailFragment(dataBean));
            mBeans.add(dataBean);
        }
        // Page 1 builds the adapter and makes the first fragment the active one. Later pages only
        // hand the enlarged list to the existing adapter.
        if (page == 1) {
            clientlDetailFragment = (ClientlDetailFragment) mFragment.get(0);
            viewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(), mFragment);
            viewpager.setAdapter(viewPagerAdapter);

        } else {
            viewPagerAdapter.setFragment(mFragment);
        }
    }

    @Override
    public void success(TaskDetailBean taskBean) {
    }

    /**
     * Upload finished: sends the returned url as a chat entry whose kind comes from type (2 image,
     * 3 voice) and whose extra is content_ext.
     */
    @Override
    public void success(UploadImgBean uploadImgBean) {
        sendChat(customer_id, "" + type, uploadImgBean.url, content_ext + "");
    }

    @Override
    public void success(NotepadBean.DataBean data) {
        // Chat entry accepted: clears the input and appends the entry to the fragment tracked by
        // page selection.
        edtInput.setText(null);
        clientlDetailFragment.addChatBean(data);
    }

    /**
     * All three send paths end here: text directly, and images and voice after
     * success(UploadImgBean).
     */
    public void sendChat(String customer_id, String chat_type, String content, String content_ext) {
        mPresenter.sendChatMessage(customer_id, "" + chat_type, content, content_ext);
    }

    @Override
    public void fail(String msg) {
        toast(msg);
    }

    @Override
    public void focusSuccess(String msg) {
        toast(msg);
        finish();
    }

    @OnClick({R.id.ib_add, R.id.tv_send, R.id.iv_voice, R.id.tv_change, R.id.iv_camera, R.id.tv_photo, R.id.tv_catch})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ib_add:
                // The popup needs the customer name, so it only opens once a record has loaded.
                if (currentBean != null) {
                    AddTaskSelectPopupWindow window = new AddTaskSelectPopupWindow(this);
                    window.setData(currentBean.customer_name);
                    window.showPopupWindow(view);
                }
                break;
            case R.id.tv_send:
                // Text path: resets type to 1 and sends the raw input text. tv_send is shown only
                // while the input is non-empty.
                String str = edtInput.getText().toString();
                type = 1;
                sendChat(customer_id, "" + type, str, "");
                break;
            case R.id.iv_voice:
                // Swaps the text box for the record button (or back), toggles the keyboard to
                // match and hides the photo panel.
                isRecordAudio = !isRecordAudio;
                edtInput.setVisibility(isRecordAudio ? View.GONE : View.VISIBLE);
                audioRecord.setVisibility(isRecordAudio ? View.VISIBLE : View.GONE);
                ivVoice.setImageResource(isRecordAudio ? R.mipmap.input_icon : R.mipmap.icon_voice);
                if (isRecordAudio) {
                    KeyboardUtils.hideSoftInput(this);
                } else {
                    KeyboardUtils.showSoftInput(this);
                    edtInput.requestFocus();
                }
                llPhotoCatch.setVisibility(View.GONE);
                break;
            case R.id.tv_change:
                // Toggles the photo panel. Opening it starts an ImageDataSource whose result
                // arrives in onImagesLoaded.
                KeyboardUtils.hideSoftInput(this);
                llPhotoCatch.setVisibility(llPhotoCatch.getVisibility() == View.GONE ? View.VISIBLE : View.GONE);
                if (llPhotoCatch.getVisibility() == View.VISIBLE) {
                    // 抓取第一张照片
                    new ImageDataSource(this, null, this);
                }
                break;
            case R.id.tv_catch:
                catchNewImage();
                break;
            case R.id.iv_camera:
                // Camera path: marks TAKEPAHTO for cropPhoto, then captures at once if camera
                // permission is held. Otherwise it first explains why the permission is needed and
                // captures only after the runtime grant.
                TAKEPAHTO = 1;
                if (AndPermission.hasPermissions(this, Manifest.permission.CAMERA)) {
                    takeCamera();
                } else {
                    if (permissionDialog == null) {
                        permissionDialog = new PermissionsDialog(this, "为了提供相机功能，并为您记录任务的相关进程，我们需要您的同意以访问相机");
                    }
                    permissionDialog.setPermissionClickListener(new PermissionsDialog.PermissionClickListener() {
                        @Override
                        public void sureListener() {
                            AndPermission.with(ClientDetailActivity.this).runtime().permission(Manifest.permission.CAMERA).onGranted(permissions -> {
                                takeCamera();
                            }).onDenied(permissions -> {

                            }).start();
                            permissionDialog.dismiss();
                        }
                    });
                    permissionDialog.show();
                }
                break;
            case R.id.tv_photo:
                // Gallery path: without read permission it explains and requests readPermissions
                // with code 2. With permission it opens the picker, whose result comes back as
                // PHOTO_TK.
                TAKEPAHTO = 0;
                if ((ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) && (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)
                ) {
                    if (permissionDialog == null) {
                        permissionDialog = new PermissionsDialog(this, "");
                    }
                    permissionDialog.setBody("为了提供相册功能，并为您记录任务的相关进程，我们需要您的同意以访问文件");
                    permissionDialog.setPermissionClickListener(new PermissionsDialog.PermissionClickListener() {
                        @Override
                        public void sureListener() {
                            ActivityCompat.requestPermissions(ClientDetailActivity.this, readPermissions, 2);
                            permissionDialog.dismiss();
                        }
                    });
                    permissionDialog.show();
                } else {
                    Intent intent = new Intent(Intent.ACTION_PICK, null);
                    intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                    startActivityForResult(intent, PHOTO_TK);
                }
                break;
        }
    }

    /**
     * Offers the newest gallery photo for upload. A photo is offered only when compareTime rejects
     * its time and that time differs from the one stored under lastImgtime; storing the time first
     * means each photo is offered once. Any exception, including an empty photo list at get(0), is
     * printed and ignored.
     */
    private void catchNewImage() {
        try {
            GetImgUtils.ImgBean imgBean = GetImgUtils.getLatestPhoto(this).get(0);
            long record = SPUtils.getInstance().getLong("lastImgtime");
            if (!BasisTimesUtils.compareTime(imgBean.mTime) && (record != imgBean.mTime)) {
                SPUtils.getInstance().put("lastImgtime", imgBean.mTime);
                RecommendPhotoPop.recommendPhoto(this, tvCatch, imgBean.imgUrl, new ClickUtils.OnDebouncingClickListener() {
                    @Override
                    public void onDebouncingClick(View v) {
                        // Accepting the offer uploads the file directly, with no crop, as an image
                        // entry (type 2).
                        showDialog();
                        File file = new File(imgBean.imgUrl);
                        type = 2;
                        mPresenter.uploadFile(file);
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Creates a <millis>.jpg target under getFileRoot for the camera to write into. On Android N
     * and later the camera gets a content Uri from the FileProvider authority with write
     * permission granted; earlier versions get a plain file Uri.
     */
    public void takeCamera() {
        outputImage = new File(getFileRoot(this), System.currentTimeMillis() + ".jpg");
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            imageUri = FileProvider.getUriForFile(ClientDetailActivity.this, "com.selletec.xhhelper.fileprovider", outputImage);
        } else {
            imageUri = Uri.fromFile(outputImage);
        }
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        startActivityForResult(intent, 1);
    }

    /**
     * Prefers the app's external files directory when storage is mounted and that directory
     * exists, and otherwise falls back to internal app storage.
     */
    public static String getFileRoot(Context context) {
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            File external = context.getExternalFilesDir(null);
            if (external != null) {
                return external.getAbsolutePath();
            }
        }

        return context.getFilesDir().getAbsolutePath();
    }

    /*** 剪切图片 */
    private void cropPhoto(Uri uri) {
        Log.e("uri=====", uri + "");
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        // aspectX aspectY 是宽高的比例，这里设置正方形
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        // outputX,outputY 是剪裁图片的宽高
        intent.putExtra("outputX", 60);
        intent.putExtra("outputY", 60);

        //判断是否是AndroidN以及更高的版本
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            if (TAKEPAHTO == 1) {
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                ClipData clipData = ClipData.newRawUri(MediaStore.EXTRA_OUTPUT, uri);
                intent.setClipData(clipData);
                uriClipUri = uri;
            } else {
                uriClipUri = Uri.parse("file:///" + Environment.getExternalStorageDirectory().getPath() + "/clip.jpg");
            }
        } else {
            uriClipUri = Uri.parse("file:///" + Environment.getExternalStorageDirectory().getPath() + "/clip.jpg");

        }
        Log.e("uriClipUri=====", uriClipUri + "");
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uriClipUri);
        intent.putExtra("return-data", false);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra("noFaceDetection", true);
        startActivityForResult(intent, PHOTO_CLIP);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            Bitmap bitmap;
            switch (requestCode) {
                // 相册
                case PHOTO_TK:
                    // Gallery result: the picked Uri goes to the crop step, and type is set to 2
                    // for the upload that follows.
                    cropPhoto(data.getData());
                    type = 2;
                    break;
                // 拍照
                case 1:
                    // Camera result: rebuilds the Uri for the same outputImage from takeCamera, as
                    // a content Uri on Android N and later and a file Uri before that, and sends
                    // it to the crop step.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        Uri inputUri = FileProvider.getUriForFile(this, "com.selletec.xhhelper.fileprovider", outputImage);//通过FileProvider创建一个content类型的Uri
                        cropPhoto(inputUri);
                    } else {
                        imageUri = Uri.fromFile(outputImage);
                        cropPhoto(imageUri);
                    }
                    type = 2;
                    break;
                case PHOTO_CLIP:
                    try {
                        // 将临时文件剪切成功后的照片解析成bitmap
                        try (InputStream in = getContentResolver().openInputStream(uriClipUri)) {
                            bitmap = BitmapFactory.decodeStream(in);
                        }
                        if (bitmap == null) {
                            toast("图片处理失败");
                            break;
                        }
                        // Writes the bitmap as quality-100 JPEG data into a <millis>.png file
                        // under getFileRoot, creating the directory if needed, then uploads that
                        // file.
                        String filePath = getFileRoot(this);
                        File logFile = new File(filePath);
                        Log.e("file", logFile.getPath());
                        if (!logFile.exists()) {
                            logFile.mkdirs(); //在文件系统中如果路径不存在就会创建
                        }
                        long setCurrentTimeMillis = System.currentTimeMillis();
                        File fileImage = new File(logFile.toString() + "/" + setCurrentTimeMillis + ".png"); //创建图片文件
                        Log.e("fileNew", fileImage.getPath());
                        try (FileOutputStream out = new FileOutputStream(fileImage.getPath())) {
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out); // 把数据写入文件
                        }
                        BitmapUtils.bitmapToBase64(bitmap);
                        //上传到服务器
                        mPresenter.uploadImageFile(fileImage);
                        // Removes the temp.jpg and small.jpg files at the external storage root
                        // after the upload call.
                        FileUtils.delete(Environment.getExternalStorageDirectory() + "/temp.jpg");
                        FileUtils.delete(Environment.getExternalStorageDirectory().getPath() + "/small.jpg");
                    } catch (IOException e) {
                        e.printStackTrace();
                        toast("图片处理失败");
                    }
                    break;
                case 5:
                    // Edit result: the returned record replaces the one in the active fragment,
                    // currentBean and mBeans at the current pager index, so later page switches
                    // show the edited data.
                    if (data != null) {
                        ClientDetailBean.DataBean bean = (ClientDetailBean.DataBean) data.getSerializableExtra("bean");
                        clientlDetailFragment.setBean(bean);
                        currentBean = bean;
                        mBeans.set(viewpager.getCurrentItem(), bean);
                    }
                    break;
            }
        }
    }


    /**
     * Drives hold-to-record. Press starts recording, release or cancel ends it (discarded if the
     * finger is in the cancel zone), and move switches the cancel tip. Returning false leaves the
     * event to the button's own handling.
     */
    private void initAudioRecordButton() {
        audioRecord.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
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
                return false;
            }
        });
    }

    /**
     * Ignores moves before recording has started, and updates the tip only when the cancel state
     * actually flips.
     */
    private void cancelAudioRecord(boolean cancelled) {
        // reject cancel when not started.
        if (!started) {
            return;
        }

        // no change
        if (this.cancelled == cancelled) {
            return;
        }

        this.cancelled = cancelled;
        updateTimerTip(cancelled);
    }

    private void onStartAudioRecord() {
        // Keeps the screen on while recording; onEndAudioRecord clears the flag.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        cancelled = false;
        playAudioRecordAnim();
    }

    /**
     * Stops the recorder and resets the button and timer. A cancelled clip's file is deleted;
     * otherwise the clip is uploaded as a voice entry (type 3).
     */
    private void onEndAudioRecord(boolean cancel) {
        started = false;
        getWindow().setFlags(0, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // end record
        content_ext = (int) utils.stopRecord() / 1000;
        audioRecord.setText(R.string.record_audio);

        // end anim
        stopAudioRecordAnim();
        File file = new File(utils.getCurrentFilePath());

        if (cancel) {
            FileUtils.delete(file);
        } else {
            type = 3;
            mPresenter.uploadFile(file);
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Each time the window regains focus, such as returning from the camera or another app,
        // the newest gallery photo is checked for an offer again.
        if (hasFocus) {
            catchNewImage();
        }
    }

    private void playAudioRecordAnim() {
        layoutPlayAudio.setVisibility(View.VISIBLE);
        // Resetting the base to now makes the timer count from zero for this recording.
        time.setBase(SystemClock.elapsedRealtime());
        time.start();
    }

    private void stopAudioRecordAnim() {
        layoutPlayAudio.setVisibility(View.GONE);
        time.stop();
        // Resets the base so the stopped timer shows zero until the next recording.
        time.setBase(SystemClock.elapsedRealtime());
    }


    private void initAudioRecord() {
        // Starts recording into the path the recorder supplies; onEndAudioRecord later reads that
        // clip from utils.getCurrentFilePath.
        utils.startRecord(utils.getFilePath());
        started = true;

        // If the finger has already lifted, the recording-state text and tip are not applied.
        if (!touched) {
            return;
        }
        audioRecord.setText(R.string.record_audio_end);
        updateTimerTip(false);
    }

    /**
     * Cancel zone: anywhere left or right of the button, or more than 40 px above its top; below
     * the button never cancels. For a button at x 100, width 200 and top 1500, rawX 50 or rawY
     * 1450 cancels, while rawY 1470 does not.
     */
    private static boolean isCancelled(View view, MotionEvent event) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);

        if (event.getRawX() < location[0] || event.getRawX() > location[0] + view.getWidth() || event.getRawY() < location[1] - 40) {
            return true;
        }

        return false;
    }

    /**
     * Red background with the cancel text while in the cancel zone; no background with the normal
     * recording text otherwise.
     */
    private void updateTimerTip(boolean cancel) {
        if (cancel) {
            timerTip.setText(R.string.recording_cancel_tip);
            timerTipContainer.setBackgroundResource(R.drawable.nim_cancel_record_red_bg);
        } else {
            timerTip.setText(R.string.recording_cancel);
            timerTipContainer.setBackgroundResource(0);
        }
    }

    @Override
    public void onImagesLoaded(ImageItem imageItem) {
        latestImage = imageItem;
    }

}
