/*
 * Displays one visit record taken from a VisitDetailBean.ListsBean and offers two actions. Tapping
 * the customer name opens that customer's detail screen. Tapping tv_trans turns the visit into a
 * new development task. initData copies the customer, description and type into the bound views.
 * Clicks are gated by CommonUtil.throttleFirst and are ignored while no bean is set.
 */
package com.selletec.xhhelper.module.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.selletec.xhhelper.R;
import com.selletec.xhhelper.base.BaseFragment;
import com.selletec.xhhelper.base.BasePresenter;
import com.selletec.xhhelper.module.activity.ClientDetailActivity;
import com.selletec.xhhelper.module.activity.CreateModifyTaskActivity;
import com.selletec.xhhelper.module.bean.SampleTaskBean;
import com.selletec.xhhelper.module.bean.VisitDetailBean;
import com.selletec.xhhelper.utils.CommonUtil;
import com.selletec.xhhelper.utils.IntentUtil;
import com.selletec.xhhelper.utils.TextUtil;

/**
 * Shows one visit record. The views are filled in onActivityCreated only when bean is already set;
 * otherwise setBean fills them once the views are bound.
 */
public class VisitDetailFragment extends BaseFragment {

    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_trans)
    TextView tvTrans;
    @BindView(R.id.ll_other)
    LinearLayout llOther;
    /**
     * Stays null until the constructor or setBean supplies a record. Both onActivityCreated and
     * onViewClicked check for null before use.
     */
    private VisitDetailBean.ListsBean bean;

    public VisitDetailFragment() {
    }

    /**
     * The bean is kept only in this field, not in fragment arguments. If the system recreates the
     * fragment through the empty constructor, bean is null until setBean is called again.
     */
    public VisitDetailFragment(VisitDetailBean.ListsBean bean) {
        this.bean = bean;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (bean != null) {
            initData();
        }
    }

    public VisitDetailBean.ListsBean getCurrentBean() {
        return bean;
    }

    /**
     * Requires both bound views and a non-null bean. A type of "1" shows the general-visit label
     * and hides llOther. Any other value, including null (since "1".equals handles it), shows the
     * other-harvest label and llOther.
     */
    private void initData() {
        tvName.setText(bean.getCustomer());
        tvContent.setText(bean.getVisit_desc());
        if ("1".equals(bean.getType())) {
            tvType.setText("一般拜访");
            llOther.setVisibility(View.GONE);
        } else {
            tvType.setText("其他收获");
            llOther.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_visit_detail;
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    @Override
    public void showError(String msg) {
    }

    /**
     * Calls initData at once, so it expects a non-null bean and views that are already bound.
     */
    public void setBean(VisitDetailBean.ListsBean bean) {
        this.bean = bean;
        initData();
    }

    @Override
    public void showDialog() {

    }

    @Override
    public void hideDialog() {

    }

    @OnClick({R.id.tv_name, R.id.tv_trans})
    public void onViewClicked(View view) {
        // When throttleFirst returns false, the click is dropped.
        if (!CommonUtil.throttleFirst()) return;
        if (bean == null) return;
        switch (view.getId()) {
            case R.id.tv_name:
                Bundle bundle = new Bundle();
                // String concatenation turns the customer id into text whatever its type.
                bundle.putString("customer_id", "" + bean.getCustomer_id());
                bundle.putString("type", "3");
                ActivityUtils.startActivity(bundle, ClientDetailActivity.class);

                break;
            case R.id.tv_trans:
                // Conversion goes ahead only when develop_id is exactly "0". For example, "0"
                // continues, while an empty value or "15" shows the already-converted toast and
                // stops.
                if (TextUtil.isEmpty(bean.getDevelop_id()) || !"0".equals(bean.getDevelop_id())) {
                    toast("已进行开发转化");
                    return;
                }
                // Builds a new task with mod_id "3" and task_id "-1". It is prefilled with the
                // visit's customer name and description, plus the visit id so the task stays
                // linked to this visit.
                SampleTaskBean b = new SampleTaskBean();
                b.setMod_id("3");
                b.setTask_id("-1");
                b.customer_name = bean.getCustomer();
                b.desc = bean.getVisit_desc();
                b.visite_id = bean.getVisit_id();
                IntentUtil.jump(CreateModifyTaskActivity.class, b, 0);
                // The host activity is closed right after the task editor is launched.
                getActivity().finish();
                break;
        }
    }

}
