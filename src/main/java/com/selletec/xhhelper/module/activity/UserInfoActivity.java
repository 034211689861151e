/*
 * Shows and edits the user profile. initData and onNewIntent ask the presenter for the profile,
 * and success(UserInfoBean) fills the text views and caches the bean that later edits read and
 * patch. The name, company and position rows open EditNameActivity for a result, and
 * onActivityResult writes the returned text into the cached bean and the view. The avatar row
 * leads through a popup to the camera or the gallery, then to a system crop intent. The cropped
 * file is uploaded and its returned URL is sent through editUserInfo, whose success callback
 * refreshes the avatar and the sex text.
 */
package com.selletec.xhhelper.module.activity;

import android.Manifest;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.FileUtils;
import com.selletec.xhhelper.R;
import com.selletec.xhhelper.base.BaseActivity;
import com.selletec.xhhelper.module.bean.UploadImgBean;
import com.selletec.xhhelper.module.bean.UserInfoBean;
import com.selletec.xhhelper.module.contact.UserInfoContact;
import com.selletec.xhhelper.module.presenter.UserInfoPresenter;
import com.selletec.xhhelper.utils.BitmapUtils;
import com.selletec.xhhelper.utils.CommonUtil;
import com.selletec.xhhelper.utils.GlideUtils;
import com.selletec.xhhelper.widget.CircleImageView;
import com.selletec.xhhelper.widget.IconPopupWindow;
import com.selletec.xhhelper.widget.SexPopupWindow;
import com.selletec.xhhelper.widget.TopBar;
import com.selletec.xhhelper.widget.dialog.PermissionsDialog;
import com.yalantis.ucrop.UCrop;

import id.zelory.compressor.Compressor;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Implements the presenter's view contract and the listener interfaces of both popups; each popup
 * is handed this activity as its listener every time before it is shown.
 */
public class UserInfoActivity extends BaseActivity<UserInfoPresenter> implements UserInfoContact.View, IconPopupWindow.SelectSexListener, SexPopupWindow.SelectSexListener {

    /**
     * Injected by the generated binding class; each id must exist in activity_user_info, otherwise
     * binding throws.
     */
    @BindView(R.id.topBar)
    TopBar topBar;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.rl_head)
    RelativeLayout rlHead;
    @BindView(R.id.ll_name)
    LinearLayout llName;
    @BindView(R.id.ll_sex)
    LinearLayout llSex;
    @BindView(R.id.ll_phone)
    LinearLayout llPhone;
    @BindView(R.id.ll_company)
    LinearLayout llCompany;
    @BindView(R.id.ll_staff)
    LinearLayout llStaff;
    @BindView(R.id.iv_head)
    CircleImageView ivHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_company_name)
    TextView tvCompanyName;
    @BindView(R.id.tv_role_name)
    TextView tvRoleName;

    /**
     * Request codes share one onActivityResult switch, so their values (0 to 5) must stay
     * distinct; PHOTO_CLIP also serves as the permission request code.
     */
    private static final int PHOTO_PZ = 1;//跳转调用相机
    private static final int PHOTO_CLIP = 2;//跳转到裁剪页面
    private static final int PHOTO_TK = 0;
    /**
     * Used as request codes for EditNameActivity; the "type" extra sent alongside is 1, 2 and 3,
     * not these values.
     */
    public static final int TYPE_NAME = 3;
    public static final int TYPE_COMPANY = 4;
    public static final int TYPE_POSITION = 5;
    public static final int UCROP = 1001;

    /**
     * Last profile from the presenter; the edit rows do nothing while it is null, and
     * onActivityResult writes edited values into it.
     */
    private UserInfoBean infoBean;
    /**
     * Camera target chosen in takeCamera and read again in onActivityResult to build the URI
     * handed to the crop step.
     */
    private File outputImage;
    private Uri imageUri;
    private Uri contentUri;
    private PermissionsDialog permissionDialog;
    private Uri cropUri;
    private Uri uriClipUri;
    private Uri uritempFile;
    private SexPopupWindow sexPopupWindow;
    private IconPopupWindow popupWindow;
    /**
     * URL returned by the last upload; editsuccess shows it only when it is non-empty.
     */
    private String imageUrl;
    private String sex;
    /**
     * Which source started the current avatar flow, PHOTO_PZ or PHOTO_TK; cropPhoto reads it to
     * decide where the crop output goes.
     */
    private int TAKEPAHTO;
    /**
     * Requested for the camera (dialog type 1); readPermissions is requested for the gallery (type
     * 2).
     */
    String[] permissions = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA
    };
    String[] readPermissions = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_info;
    }

    @Override
    protected UserInfoPresenter initPresenter() {
        return new UserInfoPresenter();
    }

    @Override
    protected void initData() {
        topBar.setTitle(getString(R.string.personal_info));
        // The profile arrives asynchronously through success(UserInfoBean).
        mPresenter.getUserInfo();
    }

    @Override
    protected void initListener() {
        topBar.setLeftButtonListener(R.mipmap.back, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Reloads the profile whenever an existing instance receives a new intent, so the shown
        // values are refreshed without recreating the activity.
        mPresenter.getUserInfo();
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
        // Binds the @BindView fields and the @OnClick handler through
        // UserInfoActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.rl_head, R.id.ll_name, R.id.ll_sex, R.id.ll_phone, R.id.ll_company, R.id.ll_staff})
    public void onViewClicked(View view) {
        // Nothing happens when CommonUtil.throttleFirst returns false; this check runs before any
        // branch.
        if (!CommonUtil.throttleFirst()) {
            return;
        }
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.rl_head:
                // The popup is created once and reused; its listener is set again on every show.
                if (popupWindow == null) {
                    popupWindow = new IconPopupWindow(this);
                }
                popupWindow.setListener(this);
                popupWindow.showPopupWindow(view);
                break;
            case R.id.ll_name:
                // Editor rows need the loaded profile to prefill "content"; before
                // success(UserInfoBean) has run, a tap does nothing.
                if (infoBean != null) {
                    bundle.putInt("type", 1);
                    bundle.putString("content", infoBean.real_name);
                    ActivityUtils.startActivityForResult(bundle, this, EditNameActivity.class, TYPE_NAME);
                }
                break;
            case R.id.ll_sex:
                if (sexPopupWindow == null) {
                    sexPopupWindow = new SexPopupWindow(UserInfoActivity.this);
                }
                sexPopupWindow.setListener(this);
                sexPopupWindow.showPopupWindow(view);
                break;
            case R.id.ll_phone:
                // Started without a request code, so no result for the phone row comes back
                // through onActivityResult.
                ActivityUtils.startActivity(ChangePhoneActivity.class);
                break;
            case R.id.ll_company:
                if (infoBean != null) {
                    bundle.putInt("type", 2);
                    bundle.putString("content", infoBean.company);
                    ActivityUtils.startActivityForResult(bundle, this, EditNameActivity.class, TYPE_COMPANY);
                }
                break;
            case R.id.ll_staff:
                if (infoBean != null) {
                    bundle.putInt("type", 3);
                    bundle.putString("content", infoBean.position);
                    ActivityUtils.startActivityForResult(bundle, this, EditNameActivity.class, TYPE_POSITION);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void success(String success) {
    }

    /**
     * Runs after editUserInfo succeeds, for both avatar and sex edits, and refreshes both the
     * avatar (when an upload URL exists) and the sex text, whichever field changed.
     */
    @Override
    public void editsuccess(String success) {
        if (!TextUtils.isEmpty(imageUrl)) {
            GlideUtils.displayImageNormal(imageUrl, ivHead);
        }
        tvSex.setText(sex);
    }

    @Override
    public void success(UserInfoBean bean) {
        infoBean = bean;
        // sex is kept apart from the bean because the popup choices overwrite it before any edit
        // is sent.
        sex = bean.sex;
        if (!TextUtils.isEmpty(bean.portrait)) {
            GlideUtils.displayImageNormal(bean.portrait, ivHead);
        }
        tvName.setText(bean.real_name);
        tvSex.setText(bean.sex);
        tvPhone.setText(bean.phone);
        tvCompanyName.setText(bean.company);
        tvRoleName.setText(bean.position);
    }

    /**
     * Second step of the avatar flow: the uploaded file's URL goes in as the first editUserInfo
     * argument, and the other six are empty.
     */
    @Override
    public void success(UploadImgBean bean) {
        imageUrl = bean.url;
        mPresenter.editUserInfo(imageUrl, "", "", "", "", "", "");
    }

    @Override
    public void fail(String msg) {
        toast(msg);
    }

    public void takeCamera() {
        outputImage = new File(UserInfoActivity.getFileRoot(this), System.currentTimeMillis() + ".jpg");
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            imageUri = FileProvider.getUriForFile(this, "com.selletec.xhhelper.fileprovider", outputImage);
        } else {
            imageUri = Uri.fromFile(outputImage);
        }
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        startActivityForResult(intent, PHOTO_PZ);
    }

    /**
     * Prefers the app-specific external files directory when external storage is mounted and that
     * directory is available. Example: unmounted storage, or a null getExternalFilesDir, falls
     * back to getFilesDir().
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

    @Override
    public void onCaramerListener() {
        // Records the source before the permission check so that cropPhoto later treats the image
        // as a camera photo.
        TAKEPAHTO = PHOTO_PZ;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //先检查权限，再调用相机
            checkCarmeraPermission();
        } else {
            //安卓6.0系统之前只需要点击就跳转相机
            takeCamera();
        }
    }

    @Override
    public void onAblumListener() {
        TAKEPAHTO = PHOTO_TK;
        // When read permission is missing, the dialog asks for it and the gallery is not opened;
        // because onRequestPermissionsResult only logs, the user must tap the option again after
        // granting.
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.READ_EXTERNAL_STORAGE) !=
                PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(this,
                        Manifest.permission.READ_EXTERNAL_STORAGE) !=
                        PackageManager.PERMISSION_GRANTED) {
            showPermissionReason(2, "设置头像必须获取读取文件权限，否则无法使用");
        } else {
            // ACTION_PICK on the external images collection returns the chosen image's URI in
            // data.getData(), which the PHOTO_TK case reads.
            Intent intent = new Intent(Intent.ACTION_PICK, null);//打开相册
            intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
            startActivityForResult(intent, PHOTO_TK);
        }
    }

    public void checkCarmeraPermission() {
        // CAMERA and READ_EXTERNAL_STORAGE must both be granted before the camera opens; otherwise
        // dialog type 1 requests the full permissions array.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            takeCamera();
            Log.i("tag", "已申请权限");
        } else {
            showPermissionReason(1, "拍照设置头像必须获取相机权限和读取文件权限，否则无法使用");
        }
    }

    /**
     * Reuses one dialog and replaces its click listener on each call, so the captured type always
     * matches the latest request.
     */
    public void showPermissionReason(final int type, String content) {
        if (null == permissionDialog) {
            permissionDialog = new PermissionsDialog(this, "");
        }
        permissionDialog.setBody(content);
        permissionDialog.setPermissionClickListener(new PermissionsDialog.PermissionClickListener() {
            @Override
            public void sureListener() {
                // The answer arrives in onRequestPermissionsResult under request code PHOTO_CLIP.
                ActivityCompat.requestPermissions(UserInfoActivity.this, type == 1 ? permissions : readPermissions, PHOTO_CLIP);
                permissionDialog.dismiss();
            }
        });
        permissionDialog.show();
    }

    /**
     * Compresses the file to WEBP at quality 75, with a maximum width of 640 and a maximum height
     * of 480, then uploads it; if compression throws, file stays null and null is passed to
     * uploadImageFile.
     */
    public void compressor(String fileName) {
        File file = null;
        try {
            file = new Compressor(this)
                    .setMaxWidth(640)
                    .setMaxHeight(480)
                    .setQuality(75)
                    .setCompressFormat(Bitmap.CompressFormat.WEBP)
                    .compressToFile(new File(fileName));
        } catch (IOException e) {
            e.printStackTrace();
        }
        mPresenter.uploadImageFile(file);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code PHOTO_CLIP and its first grant entry are inspected, and the outcome is
        // only logged, so the camera or gallery action is not resumed.
        if (requestCode == PHOTO_CLIP) {
            //通过requestCode来识别是否同一个请求
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Log.i("tag", "同意申请");
            } else {
                Log.i("tag", "拒绝申请");
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored for every request code.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PHOTO_TK:
                    // The gallery result must carry data, whose URI is the picked image.
                    Uri uri = data.getData();
                    cropPhoto(uri);
                    break;
                case PHOTO_PZ:
                    // Rebuilds the URI from outputImage instead of reading data, because a camera
                    // given EXTRA_OUTPUT writes to that file and may return no data.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {//Uri format changed after Android 7.0
                        cropPhoto(FileProvider.getUriForFile(UserInfoActivity.this, "com.selletec.xhhelper.fileprovider", outputImage));
                    } else {
                        imageUri = Uri.fromFile(outputImage);
                        cropPhoto(imageUri);
                    }
                    break;
                // Reads the cropped image back from uriClipUri and re-encodes it as JPEG at
                // quality 100 into a timestamp-named file under getFileRoot, then uploads that
                // file. If either stream cannot be opened, the exception is printed, the user is
                // told, and nothing is uploaded.
                case PHOTO_CLIP:
                    try {
                        File fFile = null;
                        File file = null;
                        // uriClipUri was set by cropPhoto to the place where the crop app writes
                        // its result.
                        InputStream in = getContentResolver().openInputStream(uriClipUri);
                        Bitmap bitmap = BitmapFactory.decodeStream(in);
                        in.close();
                        // A bitmap that fails to decode stops the flow with a toast and no upload;
                        // break leaves the switch.
                        if (bitmap == null) {
                            toast("头像保存失败");
                            break;
                        }
                        String filePath = getFileRoot(this);
                        file = new File(filePath);
                        Log.e("file", file.getPath());
                        // Creates the root if needed; the mkdirs result is ignored, and a failure
                        // surfaces as FileNotFoundException from the stream, which the catch
                        // reports.
                        file.mkdirs();
                        long time = System.currentTimeMillis();
                        // Example: a time of 12345 gives <root>/12345.png.
                        fFile = new File(file.toString() + "/" + time + ".png");
                        Log.e("fileNew", fFile.getPath());
                        FileOutputStream out1 = new FileOutputStream(fFile.getPath());
                        //bitmap.compress参数quality 0～100供参考，值越小，图片质量越差，文件越小
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out1);
                        out1.close();
                        BitmapUtils.bitmapToBase64(bitmap);
                        mPresenter.uploadImageFile(fFile);
                        // Deletes fixed-name temporary images in the external storage root;
                        // small.jpg is the output that uCropPhoto uses before API 24.
                        FileUtils.delete(Environment.getExternalStorageDirectory() + "/temp.jpg");
                        FileUtils.delete(Environment.getExternalStorageDirectory().getPath() + "/small.jpg");
                    } catch (IOException e) {
                        e.printStackTrace();
                        toast("头像保存失败");
                    }
                    break;
                case TYPE_NAME:
                    // EditNameActivity returns the edited text under "content"; it is stored in
                    // the cached bean and shown, with no further server call here.
                    String name = data.getStringExtra("content");
                    infoBean.real_name = name;
                    tvName.setText(name);
                    break;
                case TYPE_COMPANY:
                    String company = data.getStringExtra("content");
                    infoBean.company = company;
                    tvCompanyName.setText(company);
                    break;
                case TYPE_POSITION:
                    String position = data.getStringExtra("content");
                    infoBean.position = position;
                    tvRoleName.setText(position);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Starts a 16:9 crop with UCrop, which reports back under PHOTO_CLIP. From API 24 the output
     * overwrites the input URI; before that it goes to small.jpg in external storage. A URI from
     * one particular gallery provider is first resolved to a real path and turned into a
     * MediaStore content URI.
     */
    public void uCropPhoto(Uri uri) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uritempFile = uri;
        } else {
            uritempFile = Uri.parse("file:///" + Environment.getExternalStorageDirectory().getPath() + "/small.jpg");
        }
        if (uritempFile.toString().contains("com.miui.gallery.open")) {
            File uriFile = new File(BitmapUtils.getRealFilePath(this, uri));
            uritempFile = BitmapUtils.getImageContentUri(this, uriFile);
        }
        UCrop.of(uri, uritempFile).withAspectRatio(16, 9).start(this, PHOTO_CLIP);
    }

    /**
     * Asks the system crop action for a square 60x60 JPEG written to uriClipUri rather than
     * returned in data. A camera photo on API 24 or later is cropped back into its own
     * FileProvider URI; every other case writes clip.jpg in the external storage root.
     */
    private void cropPhoto(Uri uri) {
        Log.e("uri=====", uri + "");
        //如果不设置output，则data中返回bitmap
        //裁剪后保存到文件中
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");//发送裁剪信号
        intent.putExtra("aspectX", 1);//X方向上的比例
        intent.putExtra("aspectY", 1);//Y方向上的比例
        intent.putExtra("outputX", 60);//裁剪区的宽
        intent.putExtra("outputY", 60);//裁剪区的高
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            if (TAKEPAHTO == PHOTO_PZ) {
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                // Attaching the URI as ClipData makes the read and write grant flags cover it as
                // the output target, not only as the data.
                intent.setClipData(ClipData.newRawUri(MediaStore.EXTRA_OUTPUT, uri));
                uriClipUri = uri;
            } else {
                uriClipUri = Uri.parse("file:///" + Environment.getExternalStorageDirectory().getPath() + "/clip.jpg");
            }
        } else {
            uriClipUri = Uri.parse("file:///" + Environment.getExternalStorageDirectory().getPath() + "/clip.jpg");
        }
        Log.e("uriClipUri=====", uriClipUri + "");
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uriClipUri);
        intent.putExtra("return-data", false);//设置为不返回数据,然后返回到onActivityForResult中的data为null的情况了
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra("noFaceDetection", true);//去除人脸识别
        startActivityForResult(intent, PHOTO_CLIP);
    }

    @Override
    public void onManListener() {
        // sex is stored before the request so that editsuccess can show it; if the edit fails, the
        // field keeps the new value while the view keeps the old one.
        sex = "男";
        changeSex();
    }

    @Override
    public void onWomanListener() {
        sex = "女";
        changeSex();
    }

    public void changeSex() {
        // Only the third argument is non-empty, just as the avatar call fills only the first.
        mPresenter.editUserInfo("", "", sex, "", "", "", "");
    }
}
