/*
 * Lets the user choose how a parcel is sent (express, self-delivery or another way, coded 1, 2 and
 * 3), enter a tracking number or a free-text description, and pick a date, then either hands the
 * choice back to the caller or submits it through the presenter. The send_type field is the shared
 * state: initData seeds it from the starting intent, the radio-group listener rewrites it, and the
 * save handler and success(String) read it to decide which text field holds the number. A photo
 * branch runs camera or album, then a crop activity, then saves the cropped bitmap to a file and
 * uploads it; the upload's returned URL is written into the number field. The date picker is built
 * in initData and only shown from the date row's click handler.
 */
package com.selletec.xhhelper.module.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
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
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.FileUtils;
import com.selletec.xhhelper.R;
import com.selletec.xhhelper.base.BaseActivity;
import com.selletec.xhhelper.module.bean.UploadImgBean;
import com.selletec.xhhelper.module.contact.SendWayContact;
import com.selletec.xhhelper.module.presenter.SendWayPresenter;
import com.selletec.xhhelper.utils.BitmapUtils;
import com.selletec.xhhelper.utils.CommonUtil;
import com.selletec.xhhelper.utils.TimeUtils;
import com.selletec.xhhelper.widget.IconPopupWindow;
import com.selletec.xhhelper.widget.OnSingleClickListener;
import com.selletec.xhhelper.widget.ToggleRadioButton;
import com.selletec.xhhelper.widget.TopBar;
import com.selletec.xhhelper.widget.dialog.PermissionsDialog;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * 选择发送方式（快递、自发、其他方式）并提交发货单号
 */

public class SendWayActivity extends BaseActivity<SendWayPresenter> implements SendWayContact.View, IconPopupWindow.SelectSexListener {


    @BindView(R.id.topBar)
    TopBar topBar;
    @BindView(R.id.rb_express)
    ToggleRadioButton rbExpress;
    @BindView(R.id.rb_self)
    ToggleRadioButton rbSelf;
    @BindView(R.id.rb_other)
    ToggleRadioButton rbOther;
    @BindView(R.id.rg_three)
    RadioGroup rgThree;
    @BindView(R.id.et_send_ordernum)
    EditText etSendOrdernum;
    @BindView(R.id.tv_scan)
    TextView tvScan;
    @BindView(R.id.ll_express)
    LinearLayout llExpress;
    @BindView(R.id.et_other_way)
    EditText etOtherWay;
    @BindView(R.id.ll_other)
    LinearLayout llOther;
    /**
     * Chosen method: 1 express, 2 self, 3 other, 0 none; written by initData and the radio
     * listener, read by the save handler and success(String).
     */
    private int send_type;
    /**
     * Starts as the caller's number and is refilled from the field matching send_type before each
     * save, so it reflects the visible text.
     */
    private String send_ordernum;
    private int mod_id;
    private String task_id;
    /**
     * type keeps the code the screen opened with (later forced to 2 after a photo result) and
     * decides which field gets the caller's value back; type1 is the separate "type" extra, where
     * 10 switches saving to return-only mode.
     */
    private int type, type1;
    private IconPopupWindow popupWindow;
    /**
     * Timestamp from TimeUtils.dateToStamp of the picked date; it stays 0 until the user confirms
     * a date, even though the label already shows today.
     */
    private long s_time;
    private TimePickerView pvTime;
    private String sampleNumUrl;

    @BindView(R.id.choose_time_tv)
    TextView mChooseTimeTv;
    @BindView(R.id.ll_time)
    LinearLayout mLlTime;


    @Override
    protected SendWayPresenter initPresenter() {
        return new SendWayPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_send_way;
    }

    @Override
    protected void initListener() {
        // With type1 10 the choice is returned without a server call, and a method must be chosen;
        // otherwise the four fields are posted via modify_send_type and the screen only closes in
        // success(String).
        topBar.setRightButtonListener("保存", new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (send_type == 3) {
                    send_ordernum = etOtherWay.getText().toString().trim();
                } else {
                    send_ordernum = etSendOrdernum.getText().toString().trim();
                }
                if (type1 == 10) {
                    if (send_type == 0) {
                        toast("请选择方式");
                        return;
                    }
                    Intent intent = getIntent();
                    intent.putExtra("sendType", send_type);
                    intent.putExtra("time", s_time);
                    // Return-only mode answers with result code 100 and keys sendType and time,
                    // unlike the RESULT_OK, send_type and send_ordernum reply of success(String).
                    setResult(100, intent);
                    finish();
                } else {
                    HashMap<String, String> hashMap = new HashMap<>();
                    // This branch has no method check, so send_type 0 is posted as "0" when
                    // nothing is selected.
                    hashMap.put("mod_id", mod_id + "");
                    hashMap.put("task_id", task_id);
                    hashMap.put("send_type", send_type + "");
                    hashMap.put("send_ordernum", send_ordernum);
                    mPresenter.modify_send_type(hashMap);
                }
            }
        });
        // ToggleRadioButton lets a button be unchecked, so each case first asks whether its button
        // is still checked; if not, send_type falls back to 0.
        rgThree.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_express:
                        if (rbExpress.isChecked()) {
                            etOtherWay.setText("");
                            // The caller's value is put back only if the screen did not open as
                            // "other". For example, opening with type 3 and text "by hand" and
                            // then choosing express leaves the number field empty.
                            etSendOrdernum.setText(type != 3 ? send_ordernum : "");
                            // In return-only mode the number row stays hidden, because only the
                            // method and the date are returned.
                            if (type1 != 10) {
                                llExpress.setVisibility(View.VISIBLE);
                            } else {
                                llExpress.setVisibility(View.GONE);
                            }

                            llOther.setVisibility(View.GONE);
                            send_type = 1;
                            // Focusing the field lets the user type the tracking number right
                            // after picking express.
                            etSendOrdernum.setFocusable(true);
                            etSendOrdernum.requestFocus();
                            etSendOrdernum.setFocusableInTouchMode(true);
                        } else {
                            etOtherWay.setText("");
                            etSendOrdernum.setText("");
                            llExpress.setVisibility(View.GONE);
                            llOther.setVisibility(View.GONE);
                            send_type = 0;
                        }
                        break;
                    case R.id.rb_other:
                        if (rbOther.isChecked()) {
                            // Mirror of the express case: the other-way box gets the caller's
                            // value unless the screen opened as express (type 1).
                            etOtherWay.setText(type != 1 ? send_ordernum : "");
                            llExpress.setVisibility(View.GONE);
                            if (type1 != 100) {
                                llOther.setVisibility(View.VISIBLE);
                            } else {
                                llOther.setVisibility(View.GONE);
                            }

                            send_type = 3;
                        } else {
                            llExpress.setVisibility(View.GONE);
                            llOther.setVisibility(View.GONE);
                            send_type = 0;
                        }
                        break;
                    case R.id.rb_self:
                        // Both fields are cleared, so a later save of self-delivery reads an empty
                        // string from etSendOrdernum.
                        if (rbSelf.isChecked()) {
                            etSendOrdernum.setText("");
                            etOtherWay.setText("");
                            llExpress.setVisibility(View.GONE);
                            llOther.setVisibility(View.GONE);
                            send_type = 2;
                        } else {
                            // Unlike the other cases, unchecking self leaves the field contents
                            // and panel visibility as they are.
                            send_type = 0;
                        }
                        break;
                }
            }
        });
        mLlTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // pvTime is only created by initTimeClick in initData, so this click relies on
                // initData having run first.
                pvTime.show();
            }
        });
    }

    /**
     * 时间选择器
     */
    private void initTimeClick() {
        // The picker opens on today, bounded by 1 Jan 2000 and 31 Dec 2100; Calendar months are
        // zero-based, so 0 is January and 11 is December.
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        startDate.set(2000, 0, 1);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2100, 11, 31);

        // The type array keeps year, month and day and hides hour, minute and second; isDialog
        // makes getDialog return a dialog, which the code below restyles.
        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // The same formatted string feeds both the label and the timestamp; on
                // ParseException s_time keeps its old value while the label still updates.
                String time = TimeUtils.getTime(date);
                try {
                    s_time = TimeUtils.dateToStamp(time);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                mChooseTimeTv.setText(time);
            }
        })
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
                    @Override
                    public void onTimeSelectChanged(Date date) {
                        Log.i("pvTime", "onTimeSelectChanged");
                    }
                })
                .setType(new boolean[]{true, true, true, false, false, false})
                .isDialog(true) //是否显示为对话框样式
                .addOnCancelClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Log.i("pvTime", "onCancelClickListener");
                    }
                })
                .setItemVisibleCount(5)
                .setLineSpacingMultiplier(2.0f)
                .isAlphaGradient(true)
                .build();

        // getDialog is only non-null in dialog mode; the container is stretched to full width and
        // pinned to the bottom so the picker looks like a bottom sheet.
        Dialog mDialog = pvTime.getDialog();
        if (mDialog != null) {

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

            params.leftMargin = 0;
            params.rightMargin = 0;
            pvTime.getDialogContainerLayout().setLayoutParams(params);

            // The window also needs bottom gravity and the slide animation, and a dim of 0.3 keeps
            // the screen behind it partly visible.
            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                dialogWindow.setDimAmount(0.3f);
            }
        }
    }

    @Override
    protected void initData() {
        // Runs first so pvTime exists before the date row can be tapped.
        initTimeClick();
        setHeadName("发送方式");
        topBar.setLeftButtonListener(R.mipmap.back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonUtil.closeSoftInputMethod(SendWayActivity.this);
                finish();
            }
        });
        // type1 comes from the "type" extra with default 0, independent of the send_type key read
        // from the bundle.
        type1 = getIntent().getIntExtra("type", 0);
        Bundle bundle = getIntent().getExtras();
        // Requires the starting intent to carry extras, since bundle is used without a null check;
        // a missing send_type key defaults to 1 (express).
        send_type = bundle.getInt("send_type", 1);
        //1快递，2自发 3其他方式
        type = send_type;
        mod_id = bundle.getInt("mod_id");
        task_id = bundle.getString("task_id");
        send_ordernum = bundle.getString("send_ordernum");
        // Opening codes 10 and 100 are handled alongside 1 to 3. Code 10 presets express like 1,
        // and 100 (the shipping screen's) hides the number row and is no method itself. Any other
        // value leaves every button unchecked.
        switch (send_type) {
            case 1://快递
                // setChecked also notifies the RadioGroup listener once it is registered; setting
                // the number text and visibility here covers the opening state either way.
                rbExpress.setChecked(true);
                etSendOrdernum.setText(send_ordernum);
                // With mod_id 2 this line never makes the number row visible.
                if (mod_id != 2) {
                    llExpress.setVisibility(View.VISIBLE);
                }

                break;
            case 2://自发
                rbSelf.setChecked(true);
                break;
            case 3://其他方式
                etOtherWay.setText(send_ordernum);
                rbOther.setChecked(true);
                llOther.setVisibility(View.VISIBLE);
                break;
            case 10:
                rbExpress.setChecked(true);
                etSendOrdernum.setText(send_ordernum);
                if (mod_id != 2) {
                    llExpress.setVisibility(View.VISIBLE);
                }
                break;
            case 100:
                llExpress.setVisibility(View.GONE);
                // With nothing chosen, return-only mode (type1 10) refuses to save until the user
                // picks a method.
                send_type = 0;
                break;
        }
        // The label shows today's date while s_time stays 0, so returning without using the picker
        // sends time 0.
        Date date = new Date();
        mChooseTimeTv.setText(TimeUtils.getTime(date));
    }

    /**
     * Three request codes meet here: 101 (album) and 1 (camera) both go on to cropPhoto, and 2
     * (crop) reads the cropped image, saves it and uploads it. Results other than RESULT_OK are
     * ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PHOTO_TK2:
                    // For an album pick the intent's data is the chosen image's content Uri,
                    // passed straight to the cropper.
                    cropPhoto(data.getData());
                    // Setting type to 2 means both later field-restore checks in the radio
                    // listener (type != 3, type != 1) pass.
                    type = 2;
                    break;
                case 1:
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        // From Android N on, the file written by takeCamera must be shared as a
                        // FileProvider content Uri; older versions pass a plain file Uri.
                        cropPhoto(FileProvider.getUriForFile(this, "com.selletec.xhhelper.fileprovider", outputImage));
                    } else {
                        imageUri = Uri.fromFile(outputImage);
                        cropPhoto(imageUri);
                    }
                    type = 2;
                    break;
                case PHOTO_CLIP:

                    try {
                        // The cropped image is read from uriClipUri, set in cropPhoto, rather than
                        // from data, since the crop intent was told not to return data.
                        InputStream is = getContentResolver().openInputStream(uriClipUri);
                        Bitmap bitmap = BitmapFactory.decodeStream(is);
                        if (is != null) {
                            is.close();
                        }
                        // A failed decode ends handling without an upload or any message.
                        if (bitmap == null) {
                            break;
                        }

                        // mkdirs makes sure the folder from getFileRoot exists before the first
                        // save into it.
                        String name = getFileRoot(this);
                        File file = new File(name);
                        Log.e("file", file.getPath());
                        file.mkdirs();

                        long time = System.currentTimeMillis();
                        // The file name is the current time in milliseconds, so repeated crops do
                        // not overwrite each other.
                        File fileNew = new File(file.toString() + "/" + time + ".png");
                        Log.e("fileNew", fileNew.getPath());
                        FileOutputStream fos = new FileOutputStream(fileNew.getPath());
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                        fos.flush();
                        fos.close();

                        BitmapUtils.bitmapToBase64(bitmap);
                        // The presenter's upload answer arrives in success(UploadImgBean), which
                        // puts the returned URL into the number field.
                        mPresenter.uploadImageFile(fileNew);
                        FileUtils.delete(Environment.getExternalStorageDirectory() + "/temp.jpg");
                        FileUtils.delete(Environment.getExternalStorageDirectory().getPath() + "/small.jpg");
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                    break;
                default:
                    break;

            }
        }
    }

    /**
     * The popup is created once and reused; the listener is set on each call, and this activity
     * receives the camera or album choice through onCaramerListener or onAblumListener.
     */
    public void choosePhotoWay(View v) {
        if (popupWindow == null) {
            popupWindow = new IconPopupWindow(this);
        }
        popupWindow.setListener(this);
        popupWindow.showPopupWindow(v);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Tapping the scan text opens the photo-source popup anchored to that text.
     */
    @OnClick(R.id.tv_scan)
    public void onViewClicked() {
        choosePhotoWay(tvScan);
    }

    /**
     * Requested as one set by takePhoto and by the camera permission dialog's confirm button.
     */
    String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA};


    /**
     * Checks CAMERA alone but asks for all three permissions; once granted it starts the camera
     * through CommonUtil and keeps the returned Uri in contentUri. Denial does nothing.
     */
    private void takePhoto() {
        //判断权限
        if (AndPermission.hasPermissions(this, Manifest.permission.CAMERA)) {
            contentUri = CommonUtil.startSystemCamera(SendWayActivity.this);
        } else {
            AndPermission.with(this)
                    .runtime()
                    .permission(permissions)
                    .onGranted(new Action<List<String>>() {
                        @Override
                        public void onAction(List<String> permissions) {
                            contentUri = CommonUtil.startSystemCamera(SendWayActivity.this);
                        }
                    }).onDenied(new Action<List<String>>() {
                @Override
                public void onAction(List<String> permissions) {

                }
            }).start();
        }
    }

    /**
     * Called after modify_send_type succeeds; the number is re-read from the field matching
     * send_type so the result matches what is on screen.
     */
    @Override
    public void success(String msg) {
        toast(msg);
        Intent intent = new Intent();
        if (send_type == 3) {
            send_ordernum = etOtherWay.getText().toString().trim();
        } else {
            send_ordernum = etSendOrdernum.getText().toString().trim();
        }
        intent.putExtra("send_type", send_type);
        intent.putExtra("send_ordernum", send_ordernum);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * The uploaded image's URL goes into the express number field, so a later express save posts
     * that URL as send_ordernum.
     */
    @Override
    public void success(UploadImgBean bean) {
        sampleNumUrl = bean.url;
        etSendOrdernum.setText(sampleNumUrl);
    }

    @Override
    public void fail(String msg) {

    }

    @Override
    public void showDialog() {

    }

    @Override
    public void hideDialog() {

    }


    /**
     * Target file for the full-size camera photo; set in takeCamera and read when request code 1
     * returns.
     */
    private File outputImage;
    private Uri contentUri;
    private Uri imageUri;
    /**
     * 101 is the album request code; 2 serves both as the crop request code and as the permission
     * request code. The camera request uses the literal 1.
     */
    private static final int PHOTO_TK2 = 101;
    private static final int PHOTO_CLIP = 2;
    /**
     * 1 after the camera was chosen, 0 after the album; cropPhoto reads it to decide where the
     * crop output goes.
     */
    private int TAKEPAHTO;
    /**
     * Set by cropPhoto and read when the crop result (code 2) arrives.
     */
    private Uri uriClipUri;
    /**
     * Shared by the camera and album flows and created only once, so its message is whichever flow
     * created it first; only the confirm listener is replaced per call.
     */
    private PermissionsDialog permissionDialog;
    //    权限，android6.0之前听从AndroidMainfiest.xml即可
    String[] readPermissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};


    /**
     * The camera starts at once only when both CAMERA and READ_EXTERNAL_STORAGE are granted;
     * otherwise an explanation dialog is shown, and its confirm button requests the three
     * permissions with code 2.
     */
    public void checkCarmeraPermission() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            //调用照相机
            takeCamera();
            Log.i("tag", "已申请权限");
            return;
        } else {
            if (permissionDialog == null) {
                permissionDialog = new PermissionsDialog(this, "为了提供相机功能，并为您记录任务的相关进程，我们需要您的同意以访问相机");

            }
            // Replaced on each call so confirming requests the permission set of the current flow,
            // whatever message the shared dialog shows.
            permissionDialog.setPermissionClickListener(new PermissionsDialog.PermissionClickListener() {
                @Override
                public void sureListener() {
                    ActivityCompat.requestPermissions(SendWayActivity.this, permissions, PHOTO_CLIP);
                    permissionDialog.dismiss();
                }

            });

            permissionDialog.show();
        }


    }

    //    直接拍照
    public void takeCamera() {
        // The photo file is named by the current milliseconds inside getFileRoot, and the camera
        // writes the full image there through EXTRA_OUTPUT.
        outputImage = new File(getFileRoot(this), System.currentTimeMillis() + ".jpg");
        Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            imageUri = FileProvider.getUriForFile(this, "com.selletec.xhhelper.fileprovider", outputImage);
        } else {
            imageUri = Uri.fromFile(outputImage);

        }
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        // The photo arrives as request code 1 in onActivityResult.
        startActivityForResult(intent, 1);
    }


    /**
     * 获取file文件在手机中的路径
     */
    public static String getFileRoot(Context context) {
        // Prefers the app's external files directory when storage is mounted and that directory is
        // available; otherwise it falls back to internal app storage.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            File external = context.getExternalFilesDir(null);
            if (external != null) {
                return external.getAbsolutePath();
            }
        }
        return context.getFilesDir().getAbsolutePath();
    }


    /**
     * 裁剪图片
     *
     * @param uri 待裁剪图片的uri
     */

    private void cropPhoto(Uri uri) {
        Log.e("uri=====", uri + "");
        // The crop is asked for a square 1:1 image scaled to 60 by 60 pixels.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 60);
        intent.putExtra("outputY", 60);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // For a camera photo on N and above, the cropper gets read and write grants on the
            // content Uri through ClipData and writes over that same Uri; album picks and older
            // versions write to clip.jpg at the external storage root.
            if (TAKEPAHTO == 1) {
//相机
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                ClipData clipData = ClipData.newRawUri("output", uri);
                intent.setClipData(clipData);
                uriClipUri = uri;
            } else {
//相册
                uriClipUri = Uri.parse("file:///" + Environment.getExternalStorageDirectory().getPath() + "/clip.jpg");
            }
        } else {
            uriClipUri = Uri.parse("file:///" + Environment.getExternalStorageDirectory().getPath() + "/clip.jpg");
        }


        Log.e("uriClipUri=====", uriClipUri + "");
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uriClipUri);
        // With return-data false, the cropped image comes back only through the file at
        // uriClipUri, which the code 2 branch reads.
        intent.putExtra("return-data", false);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra("noFaceDetection", true); // no face detection
        startActivityForResult(intent, PHOTO_CLIP);
    }



    @SuppressLint("NewApi")
    @Override
    public void onCaramerListener() {
        // The camera choice is recorded before any permission step so cropPhoto can see it later;
        // runtime permissions exist only from M on.
        TAKEPAHTO = 1;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            checkCarmeraPermission();
        } else {
            takeCamera();
        }

    }

    @Override
    public void onAblumListener() {
        // Album access needs only READ_EXTERNAL_STORAGE; without it the shared dialog asks for
        // read and write storage with code 2 and no picker opens.
        TAKEPAHTO = 0;
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            if (permissionDialog == null) {
                permissionDialog = new PermissionsDialog(this, "为了提供相册功能，并为您记录任务的相关进程，我们需要您的同意以访问文件");

            }
            permissionDialog.setPermissionClickListener(new PermissionsDialog.PermissionClickListener() {
                @Override
                public void sureListener() {
                    ActivityCompat.requestPermissions(SendWayActivity.this, readPermissions, PHOTO_CLIP);
                    permissionDialog.dismiss();
                }

            });

            permissionDialog.show();
        } else {
            // Picks from the external-storage images table; the result comes back as 101.
            Intent intent = new Intent(Intent.ACTION_PICK, null);
            intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
            startActivityForResult(intent, PHOTO_TK2);
        }

    }


}
