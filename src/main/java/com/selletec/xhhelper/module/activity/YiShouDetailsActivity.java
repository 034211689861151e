/*
 * Lists records for the module id passed as the "modId" extra, filtered by an optional keyword,
 * and lets the user delete one. requestData sends modId and keyword to the presenter, and
 * taskDataSuccess replaces the list with the result. A successful delete shows the message and
 * reloads with the same keyword. The search icon shows or hides the keyword box, and the
 * keyboard's search action commits the typed keyword and reloads.
 */
package com.selletec.xhhelper.module.activity;

import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selletec.xhhelper.R;
import com.selletec.xhhelper.base.BaseActivity;
import com.selletec.xhhelper.module.adapter.YiShouDetailsAdapter;
import com.selletec.xhhelper.module.bean.HistoryTaskBean;
import com.selletec.xhhelper.module.contact.YiShouDetailsContact;
import com.selletec.xhhelper.module.presenter.YiShouDetailsPresenter;
import com.selletec.xhhelper.widget.TopBar;

public class YiShouDetailsActivity extends BaseActivity<YiShouDetailsPresenter> implements
    YiShouDetailsContact.View {

  @BindView(R.id.topBar)
  TopBar mTopBar;
  @BindView(R.id.time)
  TextView mTime;
  @BindView(R.id.delete_time_img)
  ImageView mDeleteTimeImg;
  @BindView(R.id.ll_time2)
  LinearLayout mLlTime2;
  @BindView(R.id.ll_time)
  LinearLayout mLlTime;
  @BindView(R.id.choose_rv)
  RecyclerView mChooseRv;
  @BindView(R.id.pop_cangku_details_edit)
  EditText mPopCangkuDetailsEdit;
  @BindView(R.id.ll_edit_pop)
  LinearLayout mLlEditPop;
  @BindView(R.id.ib_search)
  ImageView mIbSearch;

  private String modId;

  private YiShouDetailsAdapter yiShouDetailsAdapter;
  /**
   * Null until the first search action, so the first load goes out without a keyword.
   */
  private String keyword;


  @Override
  protected YiShouDetailsPresenter initPresenter() {
    return new YiShouDetailsPresenter();
  }

  @Override
  protected void initData() {
    mTopBar.setTitle("已收货款");
    modId = getIntent().getStringExtra("modId");
    requestData();
    yiShouDetailsAdapter = new YiShouDetailsAdapter(R.layout.item_yishou_details);
    mChooseRv.setLayoutManager(new LinearLayoutManager(this));
    mChooseRv.setAdapter(yiShouDetailsAdapter);
    // Shown whenever the list last set by taskDataSuccess is empty.
    yiShouDetailsAdapter.setEmptyView(getEmptyView(R.layout.task_empty_view, R.mipmap.empty_search, "抱歉，没有记录~"));



  }

  public void requestData() {
    mPresenter.taskData(modId, keyword);
  }

  private TextView.OnEditorActionListener editorActionListener = new TextView.OnEditorActionListener() {
    @Override
    public boolean onEditorAction(TextView textView, int action, KeyEvent keyEvent) {
      if (action == EditorInfo.IME_ACTION_SEARCH) {
        // Trimmed, so a box holding only spaces searches with an empty keyword.
        keyword = textView.getText().toString().trim();
        KeyboardUtils.hideSoftInput(YiShouDetailsActivity.this);
        requestData();
        // True marks the search action as handled; any other action returns false and keeps its
        // default handling.
        return true;
      }
      return false;
    }
  };

  @Override
  protected void initListener() {
    mPopCangkuDetailsEdit.setOnEditorActionListener(editorActionListener);

    mTopBar.setLeftButtonListener(R.mipmap.back, new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        finish();
      }
    });
    mIbSearch.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        if (mLlEditPop.getVisibility() == View.VISIBLE){
          mLlEditPop.setVisibility(View.GONE);
          // Hiding the box empties its text, but keyword keeps its last value, so later reloads
          // still filter by it.
          mPopCangkuDetailsEdit.setText("");
        }else{
          mLlEditPop.setVisibility(View.VISIBLE);
        }
      }
    });
    // Only clicks on child views the adapter registers reach here; the record's task_id goes to
    // deleteTask with modId.
    yiShouDetailsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
      @Override
      public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        HistoryTaskBean.DataBean dataBean = (HistoryTaskBean.DataBean) adapter.getData()
            .get(position);
        mPresenter.deleteTask(modId,dataBean.task_id);

      }
    });
  }



  @Override
  public void showDialog() {

  }

  @Override
  public void hideDialog() {

  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_yi_shou_details;
  }

  @Override
  public void taskDataSuccess(HistoryTaskBean historyTaskBean) {
    // setNewData replaces the whole list, so each request shows only its own results.
    yiShouDetailsAdapter.setNewData(historyTaskBean.list);
  }

  @Override
  public void taskDataFail(String message) {
    toast(message);

  }

  @Override
  public void deleteTaskSuccess(String msg) {
    toast(msg);
    // Reloads with the current modId and keyword so the deleted record drops out of the list.
    requestData();
  }

  @Override
  public void deleteTaskFail(String message) {
    toast(message);
  }
}
