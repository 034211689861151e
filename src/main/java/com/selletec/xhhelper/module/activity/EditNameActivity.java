/*
 * Edits one text value chosen by the integer "type" extra. Types 1 to 3 are saved through
 * ChangeUserInfoPresenter.editUserInfo, while type 4 is handed straight back to the caller.
 * initData picks the title and hint for the type and pre-fills the field from the "content" extra.
 * The save button sends the trimmed text, and editsuccess returns it to the caller as the
 * "content" result extra with RESULT_OK. The content field carries the text from the save click to
 * editsuccess.
 */
package com.selletec.xhhelper.module.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import com.blankj.utilcode.util.ClickUtils;
import com.selletec.xhhelper.R;
import com.selletec.xhhelper.base.BaseActivity;
import com.selletec.xhhelper.module.contact.ChangeUserInfoContact;
import com.selletec.xhhelper.module.presenter.ChangeUserInfoPresenter;
import com.selletec.xhhelper.widget.TopBar;

public class EditNameActivity extends BaseActivity<ChangeUserInfoPresenter> implements ChangeUserInfoContact.View {

    @BindView(R.id.topBar)
    TopBar topBar;

    @BindView(R.id.edt_content)
    EditText edt_content;
    private String title;
    private String content;
    /**
     * Stays 0 when the intent has no extras, so no switch case matches: the title stays null and
     * save does nothing.
     */
    private int type;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_name;
    }

    @Override
    protected ChangeUserInfoPresenter initPresenter() {
        return new ChangeUserInfoPresenter();
    }

    @Override
    protected void initData() {

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            content = bundle.getString("content");
            // Defaults to 1 when the bundle lacks "type"; values outside 1 to 4 leave the title
            // null and the hint unset.
            type = bundle.getInt("type", 1);
            switch (type) {
                case 1:
                    title = "编辑姓名";
                    edt_content.setHint("请输入姓名");
                    break;
                case 2:
                    title = "编辑公司";
                    edt_content.setHint("请输入公司名称");
                    break;
                case 3:
                    title = "编辑职位";
                    edt_content.setHint("请输入职位名称");
                    break;
                case 4:
                    title = "编辑备注";
                    edt_content.setHint("请输入备注名称");
                    break;
            }
            if (!TextUtils.isEmpty(content)) {
                edt_content.setText(content);
                // Puts the cursor after the pre-filled text; for a five-character value that is
                // index 5.
                edt_content.setSelection(content.length());
            }

        }
        topBar.setTitle(title);

    }

    @Override
    protected void initListener() {

        topBar.setLeftButtonListener(R.mipmap.back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        topBar.setRightButtonListener("保存", new ClickUtils.OnDebouncingClickListener() {
            @Override
            public void onDebouncingClick(View v) {
                // Stored in the field rather than a local because editsuccess later returns this
                // same value to the caller.
                content = edt_content.getText().toString().trim();

                switch (type) {
                    case 1:
                        // The text goes into a different one of the seven arguments for each type:
                        // the second for 1, the fourth for 2 and the fifth for 3, with the others
                        // left empty.
                        mPresenter.editUserInfo("", content, "", "", "", "", "");

                        break;
                    case 2:
                        mPresenter.editUserInfo("", "", "", content, "", "", "");
                        break;
                    case 3:
                        mPresenter.editUserInfo("", "", "", "", content, "", "");
                        break;
                    case 4:
                        // Type 4 sends no request; the trimmed text is returned to the caller at
                        // once.
                        Intent intent = new Intent();
                        intent.putExtra("content", content);
                        setResult(RESULT_OK, intent);
                        finish();
                        break;
                }
            }
        });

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
    public void editsuccess(String msg) {

        toast(msg);
        Intent intent = new Intent();
        intent.putExtra("content", content);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void fail(String msg) {
        toast(msg);
    }
}
