/*
 * Runs a camera scanner and hands the decoded text back to the calling screen. onCreate makes this
 * activity the scanner view's delegate and links a checkbox to the flashlight. onStart checks the
 * camera and storage permissions and starts preview and detection once both are held. A successful
 * scan vibrates, returns RESULT_OK with the text in the "content" extra, and finishes. onStop
 * stops the camera, onDestroy releases the view, and the brightness callback adds or removes a
 * darkness hint in the scan box tip.
 */
package com.selletec.xhhelper.module.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Vibrator;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zbar.ZBarView;

import com.selletec.xhhelper.R;

import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * The scanner library and EasyPermissions both call back into this one object.
 */
public class ScanCodeActivity extends AppCompatActivity implements QRCodeView.Delegate,
        EasyPermissions.PermissionCallbacks {
    private ZBarView mZBarView;
    private CheckBox cbLight;
    private static final int REQUEST_CODE_QRCODE_PERMISSIONS = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan);
        mZBarView = findViewById(R.id.zbarview);
        mZBarView.setDelegate(this);
        cbLight = findViewById(R.id.cb_light);
        cbLight.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The checked state drives the flashlight directly: checked means on, unchecked
                // means off.
                if (isChecked)
                    mZBarView.openFlashlight();
                else
                    mZBarView.closeFlashlight();
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The permission request does not block. The camera is started once the permissions are
        // held, either here or when the library calls the request method again after a grant.
        requestCodeQRCodePermissions();
    }


    @Override
    protected void onStop() {
        // This pairs with the permission check in onStart, so each return to the foreground starts
        // the camera again.
        mZBarView.stopCamera(); // 关闭摄像头预览，并且隐藏扫描框
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        mZBarView.onDestroy();
        super.onDestroy();
    }

    private void vibrate() {
        Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        // Vibrates for 200 milliseconds as feedback for a successful scan.
        vibrator.vibrate(200);
    }

    @Override
    public void onScanQRCodeSuccess(String result) {
        vibrate();
        mZBarView.startSpot(); // 开始识别
        // Callers read the decoded text from the "content" extra of the result intent.
        setResult(RESULT_OK, new Intent().putExtra("content", result));
        finish();

    }

    @Override
    public void onCameraAmbientBrightnessChanged(boolean isDark) {
        // 这里是通过修改提示文案来展示环境是否过暗的状态
        String tipText = mZBarView.getScanBoxView().getTipText();
        // The hint is kept as a suffix of whatever tip is showing, so the same string can be found
        // and cut off later.
        String ambientBrightnessTip = "\n环境过暗，请打开闪光灯";
        if (isDark) {
            // The contains check stops repeated dark callbacks from appending the hint more than
            // once.
            if (!tipText.contains(ambientBrightnessTip)) {
                mZBarView.getScanBoxView().setTipText(tipText + ambientBrightnessTip);
            }
        } else {
            if (tipText.contains(ambientBrightnessTip)) {
                // Cuts the tip at the start of the hint, so a tip of T plus the hint becomes T
                // again.
                tipText = tipText.substring(0, tipText.indexOf(ambientBrightnessTip));
                mZBarView.getScanBoxView().setTipText(tipText);
            }
        }
    }

    @Override
    public void onScanQRCodeOpenCameraError() {
        Toast.makeText(this, "打开相机出错", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // EasyPermissions sorts the results into the granted and denied callbacks below and reruns
        // any method annotated with the matching request code.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * Stays empty because the annotated method is rerun on a grant and starts the camera itself.
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
    }

    /**
     * After a denial nothing happens, so the camera stays stopped.
     */
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
    }

    @AfterPermissionGranted(REQUEST_CODE_QRCODE_PERMISSIONS)
    private void requestCodeQRCodePermissions() {
        String[] perms = {Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE};
        // The camera starts only when both permissions are held; holding the camera permission
        // alone is not enough.
        if (!EasyPermissions.hasPermissions(this, perms)) {
            // Returns at once; if the user grants, the annotation calls this method again and it
            // takes the else branch.
            EasyPermissions.requestPermissions(this, "扫描二维码需要打开相机和散光灯的权限", REQUEST_CODE_QRCODE_PERMISSIONS, perms);
        } else {
            mZBarView.startCamera(); // 打开后置摄像头开始预览，但是并未开始识别
            mZBarView.startSpotAndShowRect(); // 显示扫描框，并开始识别
        }
    }
}
