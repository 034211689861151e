/*
 * Lets the user pick either a customer or a supplier from a searchable list and hands the choice
 * back to the screen that launched it. The launch extra shou_type picks the mode: 1 shows the
 * customer adapter and asks the presenter for customers, and any other value shows suppliers. The
 * presenter answers through keHuSuccess or gongYingShangSuccess, which replace the list contents,
 * or through fail, which shows a toast. The search box stores its trimmed text in value and
 * reloads with it. Tapping a row puts a name and id on the launching intent and finishes with
 * result code 100.
 */
package com.selletec.xhhelper.module.activity;

import android.content.Intent;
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
import com.selletec.xhhelper.module.adapter.AllClientListAdapter;
import com.selletec.xhhelper.module.adapter.GongYingSearchAdapter;
import com.selletec.xhhelper.module.bean.GongYingSearchBean;
import com.selletec.xhhelper.module.bean.MannagerClientListBean;
import com.selletec.xhhelper.module.contact.ChoosePersonContact;
import com.selletec.xhhelper.module.presenter.ChoosePersonPresenter;
import com.selletec.xhhelper.widget.TopBar;

import java.util.List;

public class ChoosePersonActivity extends BaseActivity<ChoosePersonPresenter> implements ChoosePersonContact.View {



	@BindView(R.id.topBar)
	TopBar topBar;
	@BindView(R.id.choose_rv)
	RecyclerView chooseRv;
	@BindView(R.id.ib_search)
	ImageView mIbSearch;
	@BindView(R.id.pop_cangku_details_edit)
	EditText mPopCangkuDetailsEdit;
	@BindView(R.id.ll_edit_pop)
	LinearLayout mLlEditPop;

	private AllClientListAdapter allClientListAdapter;
	private GongYingSearchAdapter customerAdapter;

	//类型 1 客户，其他 供应商
	private int shou_type;
	/**
	 * The intent that started this screen; results are written onto it, so the caller gets its own
	 * extras back along with name and id.
	 */
	private Intent intent;
	private int dialog_type;
	/**
	 * Search text sent with every load; it stays null until the first search, so the initial load
	 * sends null.
	 */
	private String value;

	@Override
	protected ChoosePersonPresenter initPresenter() {
		return new ChoosePersonPresenter();
	}

	@Override
	protected void initData() {
		intent = getIntent();
		// A missing extra defaults to 0, which selects supplier mode.
		shou_type = intent.getIntExtra("shou_type", 0);
		dialog_type = intent.getIntExtra("dialog_type", 0);
		allClientListAdapter = new AllClientListAdapter(R.layout.item_mannager_client_list);
		customerAdapter = new GongYingSearchAdapter(R.layout.item_mannager_client_list);
		chooseRv.setLayoutManager(new LinearLayoutManager(this));

		if (shou_type==1){
			topBar.setTitle("选择客户");
			chooseRv.setAdapter(allClientListAdapter);
		}else {
			topBar.setTitle("选择供应商");
			chooseRv.setAdapter(customerAdapter);
		}
		requestData();
	}

	public void requestData() {
		// Uses the same shou_type test as initData, so each request matches the adapter that is
		// attached.
		if (shou_type == 1) {
			mPresenter.getKeHuData(value);
		} else {
			mPresenter.getGongYingShangData(value);
		}
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_choose_person;
	}

	private TextView.OnEditorActionListener editorActionListener = new TextView.OnEditorActionListener() {
		@Override
		public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
			if (actionId == EditorInfo.IME_ACTION_SEARCH) {
				// Trimmed, so a query of only spaces becomes an empty string rather than null.
				value = v.getText().toString().trim();
				KeyboardUtils.hideSoftInput(ChoosePersonActivity.this);
				requestData();
				// Returning true consumes the search action; other IME actions return false and
				// keep their default handling.
				return true;
			}
			return false;
		}
	};

	@Override
	protected void initListener() {
		mPopCangkuDetailsEdit.setOnEditorActionListener(editorActionListener);
		topBar.setLeftButtonListener(R.mipmap.back, v -> finish());
		allClientListAdapter.setOnItemClickListener((adapter, view, position) -> {
			MannagerClientListBean.DataBean data= (MannagerClientListBean.DataBean) adapter.getData().get(position);
			intent.putExtra("name", data.customer_name);
			// The customer id arrives as a string, and parseInt throws NumberFormatException if it
			// is not numeric.
			intent.putExtra("id", Integer.parseInt(data.customer_id));
			setResult(100, intent);
			finish();
		});
		customerAdapter.setOnItemClickListener((adapter, view, position) -> {
			GongYingSearchBean data= (GongYingSearchBean) adapter.getData().get(position);
			intent.putExtra("name", data.getSupplier_name());
			intent.putExtra("id", data.getId());
			setResult(100, intent);
			finish();
		});
		mIbSearch.setOnClickListener(v -> {
			if (mLlEditPop.getVisibility() == View.VISIBLE) {
				mLlEditPop.setVisibility(View.GONE);
				// Hiding the bar clears the visible text only; value keeps the last query until
				// the next search action.
				mPopCangkuDetailsEdit.setText("");
			} else {
				mLlEditPop.setVisibility(View.VISIBLE);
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
	public void keHuSuccess(MannagerClientListBean bean) {
		// Only the bean's all list is shown.
		allClientListAdapter.setNewData(bean.all);
	}

	@Override
	public void gongYingShangSuccess(List<GongYingSearchBean> data) {
		customerAdapter.setNewData(data);
	}

	@Override
	public void fail(String msg) {
		toast(msg);
	}
}
