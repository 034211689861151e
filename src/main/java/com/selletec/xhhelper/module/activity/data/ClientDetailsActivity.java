/*
 * Shows one list of client or order records, picked by an integer type passed in the launching
 * intent. initData reads the title, time, type and analysisRoll extras, sets up the list adapter
 * with that type, and then makes the one presenter query that matches the type. The presenter
 * answers through success, which replaces the adapter's rows. Types outside 1 to 22 send no
 * request and leave the empty view showing; this includes the default 0 used when no type extra is
 * given.
 */
package com.selletec.xhhelper.module.activity.data;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.selletec.xhhelper.R;
import com.selletec.xhhelper.base.BaseActivity;
import com.selletec.xhhelper.module.adapter.ClientDetailsAdapter;
import com.selletec.xhhelper.module.bean.ClientDetailsBean;
import com.selletec.xhhelper.module.contact.ClientDetailsContact;
import com.selletec.xhhelper.module.presenter.ClientDetailsPresenter;
import com.selletec.xhhelper.utils.TimeUtils;
import com.selletec.xhhelper.widget.TopBar;

import java.util.List;

public class ClientDetailsActivity extends BaseActivity<ClientDetailsPresenter> implements ClientDetailsContact.View {

    @BindView(R.id.topBar)
    TopBar topBar;
    @BindView(R.id.client_details_rv)
    RecyclerView clientDetailsRv;
    /**
     * Period string from the intent, passed only to the time-based queries: types 5 to 9, 11, 12
     * and 19 to 22.
     */
    private String time;
    /**
     * Current year and month, read once from TimeUtils in initData. Only types 5, 17 and 18 use
     * them, and type 17 uses the year alone.
     */
    private int year;
    private int month;
    private String analysisRoll;
    private ClientDetailsAdapter clientDetailsAdapter;
    private String title;
    private int type;

    @Override
    protected ClientDetailsPresenter initPresenter() {
        return new ClientDetailsPresenter();
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        title = intent.getStringExtra("title");
        time = intent.getStringExtra("time");
        type = intent.getIntExtra("type", 0);
        // Forwarded unchanged to every query; if the extra is missing, null is passed on.
        analysisRoll = intent.getStringExtra("analysisRoll");
        topBar.setTitle(title);
        year = TimeUtils.getYear();
        month = TimeUtils.getMonth();
        clientDetailsAdapter = new ClientDetailsAdapter(R.layout.item_client_details);
        clientDetailsRv.setLayoutManager(new LinearLayoutManager(this));
        // Row rendering depends on the type, so it is set before the adapter is attached and
        // before any data can arrive.
        clientDetailsAdapter.setType(type);
        clientDetailsRv.setAdapter(this.clientDetailsAdapter);
        // This view stays visible until success delivers a non-empty list, so a request that is
        // never sent leaves it on screen.
        clientDetailsAdapter.setEmptyView(getEmptyView(R.layout.task_empty_view, R.mipmap.empty_search, "暂无数据"));
        // Each case picks the presenter call that fills the list. For example, type 18 sends year
        // and month but no time, while type 6 sends time but no year.
        switch (type) {
            case 1:
                mPresenter.getNeverClientList(analysisRoll);
                break;
            case 2:
                mPresenter.getOneClientList(analysisRoll);
                break;
            case 3:
                mPresenter.getRepeatedClient(analysisRoll);
                break;
            case 4:
                mPresenter.getLossClient(analysisRoll);
                break;
            case 5:
                mPresenter.getYearAddClient(year, month, time, analysisRoll);
                break;
            case 6:
                mPresenter.getNewClientNum(time, analysisRoll);
                break;
            case 7:
                mPresenter.getOldClientNum(time, analysisRoll);
                break;
            case 8:
                mPresenter.getLashMonthClientMoney(time, analysisRoll);
                break;
            case 9:
                mPresenter.getLashMonthOldClientMoney(time, analysisRoll);
                break;
            case 10:
                mPresenter.getOrderLashMonthMoney(analysisRoll);
                break;
            case 11:
                mPresenter.getNewOrderNum(time, analysisRoll);
                break;
            case 12:
                mPresenter.getNewOrderMoney(time, analysisRoll);
                break;
            case 13:
                mPresenter.getAlreadyOrderNum(analysisRoll);
                break;
            case 14:
                mPresenter.getOneOrder(analysisRoll);
                break;
            case 15:
                mPresenter.getContinuedOrderNum(analysisRoll);
                break;
            case 16:
                mPresenter.getLostOrder(analysisRoll);
                break;
            case 17:
                mPresenter.getYearVisitNum(year, analysisRoll);
                break;
            case 18:
                mPresenter.getLastMonthVisitNum(year, month, analysisRoll);
                break;
            case 19:
                clientDetailsAdapter.setType(type);
                mPresenter.getLongTimeNoVisitClient(time, analysisRoll);
                break;
            case 20:
                clientDetailsAdapter.setType(type);
                mPresenter.yearSampleNum(time, analysisRoll);
                break;
            case 21:
                clientDetailsAdapter.setType(type);
                mPresenter.alreadySampleNum(time, analysisRoll);
                break;
            case 22:
                clientDetailsAdapter.setType(type);
                mPresenter.noSampleNum(time, analysisRoll);
                break;
            default:
                break;
        }
    }

    @Override
    protected void initListener() {
        // The back arrow closes this screen and returns to whichever screen launched it.
        topBar.setLeftButtonListener(R.mipmap.back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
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
    public void success(List<ClientDetailsBean> data) {
        // Replaces the adapter's rows rather than appending to them; an empty list brings the
        // empty view back.
        clientDetailsAdapter.setNewData(data);
    }

    /**
     * The message is dropped, so the empty view is the only thing the user sees after a failed
     * query.
     */
    @Override
    public void fail(String msg) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_client_details;
    }
}
