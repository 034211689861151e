/*
 * Lists document files on external storage through MediaStore and shows them in a RecyclerView. It
 * uploads the file the user picked through ChooseFilePresenter. initData builds the list
 * synchronously with getFilesByType and fills the adapter in one addData call. The confirm button
 * in the top bar reads the adapter's selection flags and starts the upload. The presenter reports
 * back through uploadSuccess or uploadFail. On success the uploaded file's url is returned to the
 * caller as an activity result.
 */
package com.selletec.xhhelper.module.activity.kucun;

import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.selletec.xhhelper.R;
import com.selletec.xhhelper.base.BaseActivity;
import com.selletec.xhhelper.module.adapter.ChooseFileAdapter;
import com.selletec.xhhelper.module.bean.FileBean;
import com.selletec.xhhelper.module.bean.UploadImgBean;
import com.selletec.xhhelper.module.contact.ChooseFileContact;
import com.selletec.xhhelper.module.presenter.ChooseFilePresenter;
import com.selletec.xhhelper.utils.FileUtils;
import com.selletec.xhhelper.widget.TopBar;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ChooseFileActivity extends BaseActivity<ChooseFilePresenter> implements ChooseFileContact.View {

    private int isSelected = 0;
    /**
     * getFilesByType needs at least one entry, because the first entry starts the selection string
     * without a leading "or".
     */
    public static String[] DOC_EXTENSIONS = {"doc", "docx", "xls", "xlsx", "ppt", "pptx", "pdf"};

    @BindView(R.id.topBar)
    TopBar mTopBar;
    @BindView(R.id.choose_rv)
    RecyclerView mChooseRv;
    private ContentResolver mContentResolver;
    private ChooseFileAdapter chooseFileAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_choose_file;
    }

    @Override
    protected ChooseFilePresenter initPresenter() {
        return new ChooseFilePresenter();
    }

    @Override
    protected void initData() {
        mTopBar.setTitle("本机文件");
        mContentResolver = getContentResolver();
        List<FileBean> filesByType = getFilesByType();

        chooseFileAdapter = new ChooseFileAdapter(this);
        mChooseRv.setLayoutManager(new LinearLayoutManager(this));
        mChooseRv.setAdapter(chooseFileAdapter);
        chooseFileAdapter.addData(filesByType);
    }

    @Override
    protected void initListener() {
        mTopBar.setLeftButtonListener(R.mipmap.back, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mTopBar.setRightButtonListener("确定", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The loop goes over every item and overwrites file each time, so if several items
                // are flagged, the last flagged one in list order is uploaded.
                List<FileBean> data = chooseFileAdapter.getData();
                File file = null;
                for (int i = 0; i < data.size(); i++) {
                    if (data.get(i).isSelected()) {
                        file = new File(data.get(i).path);
                    }
                }
                // A null file means no item was flagged, so the user is prompted and no upload
                // starts.
                if (file == null) {
                    toast("请选择文件");
                    return;
                }
                mPresenter.uploadFile(file);
            }
        });
    }


    /**
     * Builds one LIKE clause per extension. The first gives "_data LIKE '%.doc'", then " or _data
     * LIKE '%.docx'" is appended, and so on through pdf. Because each pattern ends with the
     * extension, "%.doc" does not match "a.docx"; that file comes only from the docx clause.
     */
    public List<FileBean> getFilesByType() {
        Cursor cursor = null;
        StringBuilder selection = new StringBuilder("_data LIKE '%." + DOC_EXTENSIONS[0] + "'");
        for (int i = 1; i < DOC_EXTENSIONS.length; i++) {
            selection.append(" or _data LIKE '%." + DOC_EXTENSIONS[i] + "'");
        }
        List<FileBean> FileList = new ArrayList<>();
        try {
            Log.e("testTime", "start:" + System.currentTimeMillis());
            // Queries the external Files collection for id, path, size and MIME type. Rows are
            // sorted by path and then by DATE_MODIFIED descending, so the adapter gets the files
            // in path order.
            cursor = mContentResolver.query(MediaStore.Files.getContentUri("external"),
                    new String[]{MediaStore.Files.FileColumns._ID, MediaStore.Files.FileColumns.DATA,
                            MediaStore.Files.FileColumns.SIZE, MediaStore.Files.FileColumns.MIME_TYPE},
                    selection.toString(),
                    null,
                    MediaStore.Files.FileColumns.DATA + "," + MediaStore.Files.FileColumns.DATE_MODIFIED + " DESC");//按路径排序，再按修改时间降序
            Log.e("testTime", "geted cursor:" + System.currentTimeMillis());
            int pathIndex = cursor.getColumnIndex(MediaStore.Files.FileColumns.DATA);
            cursor.getColumnIndex(MediaStore.Files.FileColumns.SIZE);
            int mimeTypeIndex = cursor.getColumnIndex(MediaStore.Files.FileColumns.MIME_TYPE);
            while (cursor.moveToNext()) {
                String path = cursor.getString(pathIndex);
                // MediaStore rows can point to files that are gone or to directories, so each path
                // is checked on disk before it is turned into a FileBean.
                if (FileUtils.isExists(path) && !new File(path).isDirectory()) {
                    cursor.getString(mimeTypeIndex);
                    FileList.add(new FileBean(path));
                }
            }
            Log.e("testTime", "while end:" + System.currentTimeMillis());
        } catch (Exception e) {
            Log.e("TAG", "", e);
            toast("读取文件列表失败");
        } finally {
            // The finally block closes the cursor on both the normal path and the exception path.
            if (cursor != null) {
                cursor.close();
            }
        }

        return FileList;
    }

    @Override
    public void uploadSuccess(UploadImgBean bean) {
        Intent intent = getIntent();
        intent.putExtra("url", bean.url);
        setResult(100, intent);
        finish();
        toast("上传成功");
    }

    @Override
    public void uploadFail(String msg) {
        toast(msg);
    }

    @Override
    public void showDialog() {

    }

    @Override
    public void hideDialog() {

    }
}
