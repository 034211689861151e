/*
 * Shows the help screen: an entry for usage instructions, two web pages, and a service entry that
 * copies a displayed number to the clipboard after a confirm dialog. The screen has no presenter,
 * since initPresenter returns null. Every tappable row goes through onViewClicked, which first
 * passes a CommonUtil.throttleFirst check and then picks the action by view id.
 */
package com.selletec.xhhelper.module.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.selletec.xhhelper.R;
import com.selletec.xhhelper.base.BaseActivity;
import com.selletec.xhhelper.base.BasePresenter;
import com.selletec.xhhelper.utils.CommonUtil;
import com.selletec.xhhelper.widget.TopBar;
import com.selletec.xhhelper.widget.dialog.MyDialog;

public class HelpActivity extends BaseActivity {


    @BindView(R.id.topBar)
    TopBar topBar;
    @BindView(R.id.ll_instructions)
    LinearLayout llInstructions;
    @BindView(R.id.tv_service_phone)
    TextView tvServicePhone;
    @BindView(R.id.ll_service_phone)
    LinearLayout llServicePhone;
    /**
     * Created on the first tap of the service row and reused after that. Its message keeps the
     * number read on that first tap.
     */
    private MyDialog myDialog;

    @Override
    protected BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected void initData() {
        topBar.setTitle(getString(R.string.help));
    }

    @Override
    protected void initListener() {
        topBar.setLeftButtonListener(R.mipmap.back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_help;
    }


    @Override
    public void showDialog() {

    }

    @Override
    public void hideDialog() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.ll_instructions, R.id.ll_user_agg, R.id.ll_service_phone, R.id.ll_private})
    public void onViewClicked(View view) {
        // When throttleFirst returns false, the tap is dropped before any screen or dialog opens.
        if (!CommonUtil.throttleFirst())
            return;

        Bundle bundle = null;
        switch (view.getId()) {
            case R.id.ll_instructions:
                ActivityUtils.startActivity(UseInstructionActivity.class);
                break;
            case R.id.ll_user_agg:
                // The agreement and privacy rows both open MyWebViewActivity. They differ only in
                // the title and in the article_id string passed in the bundle.
                bundle = new Bundle();
                bundle.putString("title", "用户协议");
                bundle.putString("article_id", "17");
                ActivityUtils.startActivity(bundle, MyWebViewActivity.class);
                break;
            case R.id.ll_private:
                bundle = new Bundle();
                bundle.putString("title", "隐私政策");
                bundle.putString("article_id", "18");
                ActivityUtils.startActivity(bundle, MyWebViewActivity.class);
                break;

            case R.id.ll_service_phone:
                // Trimmed so that the text inside the dialog message has no stray spaces around
                // it.
                String servicePhone = tvServicePhone.getText().toString().trim();
                // The dialog is built only once. Later taps just show it again, with the message
                // text from the first tap.
                if (myDialog == null) {
                    myDialog = new MyDialog();
                    myDialog.createBooleanDialog(this, "复制微信号：" + servicePhone, "确认", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            myDialog.dismiss();
                            // The value copied is read again at confirm time. It can therefore
                            // differ from the text shown in the dialog message if tvServicePhone
                            // changed after the dialog was created.
                            String wx = tvServicePhone.getText().toString().trim();
                            //获取剪贴板管理器：
                            ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                            // 创建普通字符型ClipData
                            ClipData mClipData = ClipData.newPlainText("wx", wx);
                            // 将ClipData内容放到系统剪贴板里。
                            cm.setPrimaryClip(mClipData);
                            toast("复制成功");
                        }
                    }, false);
                }
                myDialog.show();
                break;
            default:
                break;
        }

    }
}
