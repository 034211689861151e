/*
 * Displays a contract as a PDF that the server generates. On start, the ids from the launching
 * intent go to the presenter's outMpdf call. A String URL that arrives in success(Object) is
 * downloaded into app storage and rendered in pdfView. The "set" button opens SetContractActivity
 * with request code 2. On a confirmed result, every returned field is sent through outMpdf again
 * together with the same ids, so the regenerated PDF replaces the shown one by the same path. The
 * share button opens a reusable popup whose WeChat and QQ callbacks have empty bodies.
 */
package com.selletec.xhhelper.module.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.selletec.xhhelper.R;
import com.selletec.xhhelper.base.BaseActivity;
import com.selletec.xhhelper.base.FileDownLoadObserver;
import com.selletec.xhhelper.common.ApiResultDataNullException;
import com.selletec.xhhelper.module.bean.ContractExampleBean;
import com.selletec.xhhelper.module.contact.SetContractContact;
import com.selletec.xhhelper.module.presenter.SetContractPresenter;
import com.selletec.xhhelper.utils.TextUtil;
import com.selletec.xhhelper.widget.SharePopupWindow;
import com.selletec.xhhelper.widget.TopBar;
import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnErrorListener;

import java.io.File;
import java.io.InputStream;
import java.util.HashMap;

public class ShareContractActivity extends BaseActivity<SetContractPresenter> implements SetContractContact.View, SharePopupWindow.ShareListener {

    @BindView(R.id.topBar)
    TopBar topBar;
    @BindView(R.id.pdfView)
    PDFView pdfView;
    @BindView(R.id.ll_share)
    LinearLayout llShare;

    /**
     * The three ids are read once in initData and sent again with every later request, including
     * the regenerate request in onActivityResult.
     */
    private String customer_id;
    private String mod_id;
    private String task_id;
    private InputStream is;
    /**
     * Holds the most recently downloaded PDF; each successful download overwrites it.
     */
    private File pdf;
    private SharePopupWindow sharePopupWindow;
    private String url;

    @Override
    protected SetContractPresenter initPresenter() {
        return new SetContractPresenter();
    }

    @Override
    protected void initData() {
        // The launching intent must carry extras, because getExtras returns null when there are
        // none and the next line would then throw.
        Bundle extras = getIntent().getExtras();
        customer_id = extras.getString("customer_id");
        mod_id = extras.getString("mod_id");
        task_id = extras.getString("task_id");
        HashMap<String, String> map = new HashMap<>();
        // Empty or missing ids are left out of the request map rather than sent as empty values.
        if (!TextUtil.isEmpty(mod_id)) {
            map.put("mod_id", mod_id);
        }
        if (!TextUtil.isEmpty(task_id)) {
            map.put("task_id", task_id);
        }
        if (!TextUtil.isEmpty(customer_id)) {
            map.put("customer_id", customer_id);
            // The first PDF request is made only when customer_id is present; without it the view
            // stays blank until the user returns from the settings screen.
            mPresenter.outMpdf(map);
        }
        topBar.setTitle("分享合同");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_share_contract;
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
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.ll_set, R.id.ll_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_set:
                Bundle bundle = new Bundle();
                bundle.putString("mod_id", mod_id);
                bundle.putString("task_id", task_id);
                bundle.putString("customer_id", customer_id);
                // Request code 2 must match the check in onActivityResult, or the edited fields
                // are never applied.
                ActivityUtils.startActivityForResult(bundle, this, SetContractActivity.class, 2);
                break;
            case R.id.ll_share:
                // The popup is created on the first tap and the same instance is reused for later
                // taps.
                if (sharePopupWindow == null) {
                    sharePopupWindow = new SharePopupWindow(this);
                }
                sharePopupWindow.showPopupWindow(view);
                sharePopupWindow.setListener(this);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a confirmed result from the settings screen triggers regeneration; a cancel leaves
        // the current PDF in place.
        if (resultCode == Activity.RESULT_OK && requestCode == 2) {

            String company_name = data.getStringExtra("company_name");
            String legalperson = data.getStringExtra("legalperson");
            String mandator = data.getStringExtra("mandator");
            String bank_account = data.getStringExtra("bank_account");
            String bank_account_num = data.getStringExtra("bank_account_num");
            String taxpayer_num = data.getStringExtra("taxpayer_num");
            String company_address_buy = data.getStringExtra("company_address_buy");
            String company_tel_buy = data.getStringExtra("company_tel_buy");
            String company_fax_buy = data.getStringExtra("company_fax_buy");
            String bank_account_num_sup = data.getStringExtra("bank_account_num_sup");
            String bank_account_sup = data.getStringExtra("bank_account_sup");
            String mandator_sup = data.getStringExtra("mandator_sup");
            String company_name_sup = data.getStringExtra("company_name_sup");
            String legalperson_sup = data.getStringExtra("legalperson_sup");
            String taxpayer_num_sup = data.getStringExtra("taxpayer_num_sup");
            String company_address_sup = data.getStringExtra("company_address_sup");
            String company_tel_sup = data.getStringExtra("company_tel_sup");
            String company_fax_sup = data.getStringExtra("company_fax_sup");
            String regulations = data.getStringExtra("regulations");
            String remark = data.getStringExtra("remark");

            // All twenty fields are added even when an extra is absent, so a missing one becomes a
            // null value in the map.
            HashMap<String, String> map = new HashMap<>();
            map.put("company_name", company_name);
            map.put("legalperson", legalperson);
            map.put("mandator", mandator);
            map.put("bank_account", bank_account);
            map.put("bank_account_num", bank_account_num);
            map.put("taxpayer_num", taxpayer_num);
            map.put("company_address_buy", company_address_buy);
            map.put("company_tel_buy", company_tel_buy);
            map.put("company_fax_buy", company_fax_buy);
            map.put("bank_account_num_sup", bank_account_num_sup);
            map.put("bank_account_sup", bank_account_sup);
            map.put("mandator_sup", mandator_sup);
            map.put("company_name_sup", company_name_sup);
            map.put("legalperson_sup", legalperson_sup);
            map.put("taxpayer_num_sup", taxpayer_num_sup);
            map.put("company_address_sup", company_address_sup);
            map.put("company_tel_sup", company_tel_sup);
            map.put("company_fax_sup", company_fax_sup);
            map.put("regulations", regulations);
            map.put("remark", remark);

            // The ids stay optional here too, but unlike initData the request is sent even when
            // customer_id is empty.
            if (!TextUtil.isEmpty(mod_id)) {
                map.put("mod_id", mod_id);
            }
            if (!TextUtil.isEmpty(task_id)) {
                map.put("task_id", task_id);
            }
            if (!TextUtil.isEmpty(customer_id)) {
                map.put("customer_id", customer_id);
            }
            mPresenter.outMpdf(map);
        }
    }

    @Override
    public void success(ContractExampleBean bean) {
    }

    @Override
    public void success(Object url) {
        try {
            // A non-String payload, or a URL with no slash, throws inside the try; the error is
            // only printed, so nothing is shown to the user.
            String uri = (String) url;
            // The file name keeps its leading slash, for example ".../docs/c123.pdf" gives
            // "/c123.pdf", which is then joined to the directory from getFilePath.
            String fileName = uri.substring(uri.lastIndexOf("/"));
            downloadPdf(uri, getFilePath(), fileName);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void downloadPdf(String url, String destFileDir, String fileName) {
        // The full URL is passed to download(), and the observer receives either the saved File or
        // the error.
        new ApiResultDataNullException.DownloadUtils("https://www.contract-service.example/api/").download(url, destFileDir, fileName, new FileDownLoadObserver<File>() {
            @Override
            public void onDownLoadSuccess(File file) {
                pdf = file;
                // The PDF opens on page 0 with vertical swiping, no password and no scroll handle;
                // a load error surfaces as a toast with the throwable's message.
                pdfView.fromFile(file)
                        .enableSwipe(true) // allows to block changing pages using swipe
                        .swipeHorizontal(false)
                        .enableDoubletap(true)
                        .defaultPage(0)
                        .onError(new OnErrorListener() {
                            @Override
                            public void onError(Throwable t) {
                                toast("加载失败" + t.getMessage());
                            }
                        })
                        .enableAnnotationRendering(false) // render annotations (such as comments, colors or forms)
                        .password(null)
                        .scrollHandle(null)
                        .enableAntialiasing(true) // improve rendering a little bit on low-res screens
                        // spacing between pages in dp. To define spacing color, set view background
                        .spacing(0)
                        .load();

            }

            @Override
            public void onDownLoadFail(Throwable e) {
                // A download failure shows only a short toast and leaves any earlier PDF
                // displayed.
                ToastUtils.showShort(R.string.download_fail);
            }

            @Override
            public void onProgress(int progress, long total) {

            }
        });
    }

    /**
     * When external storage is mounted, this returns the app-specific external "file" directory;
     * otherwise it uses a "file" folder under internal storage, creating it if it does not exist.
     */
    public String getFilePath() {
        String dirPath;
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            dirPath = getExternalFilesDir("file").getAbsolutePath();
        } else {
            dirPath = getFilesDir() + File.separator + "file";
        }
        File dir = new File(dirPath);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dirPath;
    }

    @Override
    public void showDialog() {

    }

    @Override
    public void hideDialog() {

    }

    /**
     * Request failures are ignored here, so a failed outMpdf leaves the view unchanged.
     */
    @Override
    public void fail(String msg) {

    }

    @Override
    public void onShareWxListener(int index) {

    }

    @Override
    public void onShareQQListener() {

    }
}
