/*
 * Screen for creating a warehouse (type 1) or changing and deleting an existing one (type 2),
 * driven by the intent extras type, id, name and a keeper list under "data". initData reads the
 * extras and starts the member request; teamSuccess fills the person list, marks members that
 * match keepers and chains either the default-settings or the current-settings request, whose
 * callbacks copy is_financer into the same rows by position. Saving checks the name, serialises
 * the selected members to JSON and calls addNewKu or updateKu with the two toggle flags and
 * stockInfoAddress. Every successful add, update or delete sets result code 100 and closes the
 * screen.
 */
package com.selletec.xhhelper.module.activity.kucun;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.selletec.xhhelper.R;
import com.selletec.xhhelper.base.BaseActivity;
import com.selletec.xhhelper.module.activity.WebActivity;
import com.selletec.xhhelper.module.adapter.NewKuBean;
import com.selletec.xhhelper.module.adapter.PersonAdapter;
import com.selletec.xhhelper.module.bean.ContactsBean;
import com.selletec.xhhelper.module.bean.CreateKuBean;
import com.selletec.xhhelper.module.bean.CreateStockBean;
import com.selletec.xhhelper.module.bean.KuCunBean;
import com.selletec.xhhelper.module.bean.UpdateCreateStockBean;
import com.selletec.xhhelper.module.bean.UploadImgBean;
import com.selletec.xhhelper.module.contact.AddNewKuContact;
import com.selletec.xhhelper.module.dialogs.SettingDialog;
import com.selletec.xhhelper.module.dialogs.SureDialog;
import com.selletec.xhhelper.module.presenter.AddNewKuPresenter;
import com.selletec.xhhelper.utils.DownloadUtils;
import com.selletec.xhhelper.utils.TextUtil;
import com.selletec.xhhelper.widget.TopBar;
import com.selletec.xhhelper.widget.dialog.CustomDialog;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * The type Add new ku activity.
 */
public class AddNewKuActivity extends BaseActivity<AddNewKuPresenter> implements AddNewKuContact.View, DownloadListener {

    /**
     * The BindView fields are filled by ButterKnife's binding for this activity and must not be
     * touched before that binding has run.
     */
    @BindView(R.id.img_question)
    ImageView mImgQuestion;
    @BindView(R.id.topBar)
    TopBar mTopBar;
    @BindView(R.id.cangku_name)
    TextView mCangkuName;
    @BindView(R.id.team_person_all_choose_tv)
    TextView mTeamPersonAllChooseTv;
    @BindView(R.id.team_person_rv)
    RecyclerView mTeamPersonRv;
    /**
     * Its selected state is kept in step with orderZhineng by the click listener in initListener.
     */
    @BindView(R.id.dingdan_choose_yes_no)
    ImageView mDingdanChooseYesNo;
    @BindView(R.id.dingdan_out_r)
    RelativeLayout mDingdanOutR;
    @BindView(R.id.shengchan_choose_yes_no)
    ImageView mShengchanChooseYesNo;
    @BindView(R.id.shengchan_out_r)
    RelativeLayout mShengchanOutR;
    @BindView(R.id.choose_excel_l)
    LinearLayout mChooseExcelL;
    @BindView(R.id.get_excel_l)
    LinearLayout mGetExcelL;
    /**
     * The Person adapter.
     */
    private PersonAdapter personAdapter;
    /**
     * The Common list.
     */
    private List<ContactsBean.DataBean> commonList = new ArrayList<>();
    /**
     * Rebuilt on each save from the selected rows only, keeping just user_id and is_open, then
     * serialised with Gson.
     */
    private List<NewKuBean> newKuBeanList = new ArrayList<>();
    /**
     * The constant REQUEST_CODE.
     */
    public static final int REQUEST_CODE = 5;
    /**
     * The Id.
     */
    private int id;
    /**
     * The Type.
     */
    private int type;
    /**
     * The Name.
     */
    private String name;

    /**
     * Keepers handed over by the caller. It may be null, and teamSuccess compares it with the
     * members position by position.
     */
    private List<KuCunBean.StockKeepersBean> keepList;

    /**
     * 1 means on and 0 means off. Both flags start at 1 to match the selected toggle images set in
     * initData, and both are sent with every save.
     */
    private int orderZhineng = 1;
    private int shengchanzhineng = 1;
    /**
     * Empty until onActivityResult receives a "url" for request 10 with result 100, and sent with
     * every save.
     */
    private String stockInfoAddress = "";


    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_new_ku;
    }

    @Override
    protected AddNewKuPresenter initPresenter() {
        return new AddNewKuPresenter();
    }

    /**
     * A missing "type" extra reads as 0, which takes the settings branch below. The "data" extra
     * is cast without a check, so it must hold a list of StockKeepersBean or be absent.
     */
    @Override
    protected void initData() {
        Intent intent = getIntent();
        type = intent.getIntExtra("type", 0);
        id = intent.getIntExtra("id", 0);
        name = intent.getStringExtra("name");
        mDingdanChooseYesNo.setSelected(true);
        mShengchanChooseYesNo.setSelected(true);
        keepList = (List<KuCunBean.StockKeepersBean>) intent.getSerializableExtra("data");
        // Only 1 means create; any other value shows the settings title and pre-fills the name
        // from the intent.
        if (type == 1) {//增加仓库 或 设置仓库
            mTopBar.setTitle("新增仓库");
        } else {
            mTopBar.setTitle("仓库设置");
            mCangkuName.setText(name);
        }
        initView();

    }

    private void initView() {
        // The member list arrives later in teamSuccess, which fills the adapter created below.
        mPresenter.getMemberList();
        personAdapter = new PersonAdapter(R.layout.item_ku_person);
        mTeamPersonRv.setLayoutManager(new LinearLayoutManager(this));
        mTeamPersonRv.setAdapter(personAdapter);
    }

    @Override
    protected void initListener() {
        mTopBar.setLeftButtonListener(R.mipmap.back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mTopBar.setRightButtonListener("保存", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                createStock();
            }
        });
        // The delete action exists only for type 2, so a type of 0 gets the settings title without
        // a delete button.
        if (type == 2) {
            mTopBar.setRightDeleteListener("删除仓库", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    deleteCangKu();
                }
            });
        }
        mTeamPersonAllChooseTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Select-all only sets isSelect to true; createStock reads these flags when
                // saving.
                List<ContactsBean.DataBean> list = personAdapter.getData();
                for (int i = 0; i < list.size(); i++) {
                    list.get(i).isSelect = true;
                }
                personAdapter.notifyDataSetChanged();
            }
        });
        mDingdanChooseYesNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A selected image means the flag is 1: a click turns both off together or both on
                // together.
                if (mDingdanChooseYesNo.isSelected()) {
                    orderZhineng = 0;
                    mDingdanChooseYesNo.setSelected(false);
                } else {
                    orderZhineng = 1;
                    mDingdanChooseYesNo.setSelected(true);
                }
            }
        });
        mShengchanChooseYesNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mShengchanChooseYesNo.isSelected()) {
                    shengchanzhineng = 0;
                    mShengchanChooseYesNo.setSelected(false);
                } else {
                    shengchanzhineng = 1;
                    mShengchanChooseYesNo.setSelected(true);
                }
            }
        });

        // Both spreadsheet rows only show the same tip dialog.
        mGetExcelL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTipDialog();
            }
        });
        mChooseExcelL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTipDialog();
            }
        });
        mImgQuestion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSetting();
            }
        });
    }

    /**
     * Only the positive button calls deleteStock, with the name and id taken from the intent. The
     * outcome arrives in deleteStockSuccess or deleteStockFail.
     */
    public void deleteCangKu() {
        new CustomDialog.Builder(this)
                .setTitle(getResources().getString(R.string.sure_remove_cangku))
                .setNegativeButton(getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setPositiveButton(getResources().getString(R.string.remove), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        //删除仓库
                        mPresenter.deleteStock(name, id);
                    }
                })
                .create(R.layout.custom_dialog_layout)
                .show();
    }

    /**
     * 提示手机暂不开放此功能，请使用网页版或桌面应用
     */
    public void showTipDialog() {
        final SureDialog sureDialog = new SureDialog(this);
        // A transparent window background leaves only the dialog's own layout visible.
        sureDialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
        sureDialog.setTitle("手机暂不开放此功能, 请使用仓储通网页版https://www.stock-portal.example 或在官网下载桌面应用进行操作");
        sureDialog.show();
        // The listener is attached after show(); its sure button only closes the dialog.
        sureDialog.setOnSureListener(new SureDialog.OnSureListener() {
            @Override
            public void sure() {
                sureDialog.dismiss();
            }
        });
    }

    private void showSetting() {
        SettingDialog dialog = new SettingDialog(this, type);
        dialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
        dialog.show();
    }

    /**
     * Example: rows A (selected, is_open 1) and B (not selected) give a one-element JSON array
     * holding only A's user_id and is_open.
     */
    private void createStock() {
        if (TextUtil.isEmpty(mCangkuName.getText().toString())) {
            toast("请输入仓库名字");
            return;
        }
        List<ContactsBean.DataBean> list = personAdapter.getData();
        // Clearing first keeps repeated taps on save from sending entries twice.
        newKuBeanList.clear();
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).isSelect) {
                NewKuBean bean = new NewKuBean();
                bean.setUser_id(list.get(i).user_id);
                bean.setIs_open(list.get(i).is_open);
                newKuBeanList.add(bean);
            }
        }
        String s = new Gson().toJson(newKuBeanList);

        // The name sent is the current text of the name view, not the name extra.
        if (type == 1) {//增加仓库
            mPresenter.addNewKu(mCangkuName.getText().toString(), s, orderZhineng, shengchanzhineng, stockInfoAddress);
        } else {
            mPresenter.updateKu(mCangkuName.getText().toString(), s, orderZhineng, shengchanzhineng, stockInfoAddress);
        }
    }


    @Override
    public void addNewKuSuccess(CreateKuBean data) {
        Toast.makeText(activity, data.getMessage(), Toast.LENGTH_SHORT).show();
        // Result code 100 is returned to the caller after a successful add, update or delete.
        setResult(100);
        finish();
    }

    @Override
    public void updateKuSuccess(List<KuCunBean> data) {
        Toast.makeText(activity, "创建成功", Toast.LENGTH_SHORT).show();
        setResult(100);
        finish();
    }

    @Override
    public void addNewKuFail(String msg) {
        toast(msg);
    }

    /**
     * Example of the position-by-position match: keepers [7, 9] and members [7, 8, 9] mark only
     * member 7, because index 1 compares 8 with 9 and index 2 is beyond the keeper list.
     */
    @Override
    public void teamSuccess(ContactsBean data) {
        commonList.clear();
        for (ContactsBean.DataBean bean : data.list) {
            commonList.add(bean);
        }
        if (keepList != null) {
            // The loop stops at the end of the shorter list, so neither get(i) can go out of
            // range.
            for (int i = 0; i < keepList.size() && i < commonList.size(); i++) {
                if (commonList.get(i).user_id == keepList.get(i).getUser_id()) {//用户id相同的 显示
                    commonList.get(i).isShow = true;
                }
            }
        }


        // The next request is chosen only after the adapter holds the members, because its
        // callbacks write into those rows.
        personAdapter.setNewData(commonList);
        if (type == 1) {//获取新建时 默认仓库设置
            mPresenter.getCreateStock();
        } else {//获取设置
            mPresenter.getStock();
        }
    }

    @Override
    public void teamFail(String msg) {
        toast(msg);
    }

    /**
     * The URL is always opened in WebActivity. The download starts only if storage permission is
     * already granted; otherwise permission is requested and nothing is downloaded in this call.
     */
    @Override
    public void excelSuccess(final String url) {

        Intent intent = new Intent(this, WebActivity.class);
        intent.putExtra("url", url);
        startActivity(intent);
        if (checkPermission(this)) {
            DownloadUtils.downloadFile(this, url, this);
        }

    }


    @Override
    public void excelFail(String msg) {
        toast(msg);
    }

    @Override
    public void uploadSuccess(UploadImgBean data) {

    }

    @Override
    public void uploadFail(String msg) {
        toast(msg);
    }

    @Override
    public void deleteStockSuccess(String data) {
        Toast.makeText(activity, data, Toast.LENGTH_SHORT).show();
        setResult(100);
        finish();
    }

    @Override
    public void deleteStockFail(String msg) {
        toast(msg);
    }

    /**
     * Flags are copied by index, so the keeper list must not be longer than the adapter data, or
     * list.get(i) throws IndexOutOfBoundsException. A null is_financer leaves the row unchanged.
     */
    @Override
    public void createStockSuccess(CreateStockBean data) {
        List<ContactsBean.DataBean> list = personAdapter.getData();
        for (int i = 0; i < data.getStockKeepers().size(); i++) {
            if (data.getStockKeepers().get(i).getIs_financer() != null) {
                list.get(i).is_financer = data.getStockKeepers().get(i).getIs_financer();
            }
        }
        personAdapter.notifyDataSetChanged();
    }

    @Override
    public void createStockFail(String msg) {
        toast(msg);
    }

    /**
     * Only the first element is read, so an empty data list makes data.get(0) throw. The same
     * index-by-index rule as createStockSuccess applies.
     */
    @Override
    public void updateStockSuccess(List<UpdateCreateStockBean> data) {
        List<ContactsBean.DataBean> list = personAdapter.getData();
        for (int i = 0; i < data.get(0).getStockKeepers().size(); i++) {
            if (data.get(0).getStockKeepers().get(i).getIs_financer() != null) {
                list.get(i).is_financer = data.get(0).getStockKeepers().get(i).getIs_financer();
            }
        }
        personAdapter.notifyDataSetChanged();
    }

    @Override
    public void updateStockFail(String msg) {
        toast(msg);
    }

    @Override
    public void showDialog() {

    }

    @Override
    public void hideDialog() {

    }

    /**
     * Storage permissions checked and requested together before a download.
     */
    private static String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};

    /**
     * Whether all permissions are granted.
     *
     * @param activity the activity
     * @return the boolean
     */
    public static boolean isPermissionGranted(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            for (String str : permissions) {
                if (ContextCompat.checkSelfPermission(activity, str) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
            return true;
        } else {
            return true;
        }
    }

    /**
     * Check permission boolean.
     *
     * @param activity the activity
     * @return the boolean
     */
    public static boolean checkPermission(Activity activity) {
        if (isPermissionGranted(activity)) {
            return true;
        }
        ActivityCompat.requestPermissions(activity, permissions, REQUEST_CODE);
        return false;
    }

    /**
     * stockInfoAddress changes only for request 10 with result 100 and a non-null intent. A
     * missing "url" extra there sets it to null.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 10) {
            if (resultCode == 100) {
                if (data == null)
                    return;
                stockInfoAddress = data.getStringExtra("url");
            }
        }
    }

    /**
     * The three download callbacks only show a short message and do not change any state.
     */
    @Override
    public void downloadSuccess() {
        toast("下载成功");
    }

    @Override
    public void downloadFail() {
        toast("下载失败");
    }

    @Override
    public void downloadError() {
        toast("下载错误");
    }

}
