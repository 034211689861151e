/*
 * Shows a full-width pop-up listing stock-detail rows for one stock, with pull-to-refresh, a
 * search row that can be toggled, and buttons that report to a CangKuPopListener. The constructor
 * inflates the layout, wires every view and fills the adapter with the initial list. updateData
 * later swaps the list, stock name and id together. Search edits, refresh pulls and row taps
 * become listener calls carrying the current search text, stockName and stockId, so those three
 * fields must stay in step. Until setCangKuPopListener is called, only the close button and the
 * search toggle do anything, and a refresh ends at once.
 */
package com.selletec.xhhelper.module.dialogs;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selletec.xhhelper.R;
import com.selletec.xhhelper.module.adapter.CangKuDetailsAdapter;
import com.selletec.xhhelper.module.bean.CangKuDetailsBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

public class CangkuDetailsPopWindow extends PopupWindow {

    /**
     * Created once in the constructor; updateData only replaces its data.
     */
    private final CangKuDetailsAdapter cangKuDetailsAdapter;
    private SmartRefreshLayout smartRefreshView;
    /**
     * May be null or empty, which makes refresh end at once and shows stockName as the title.
     */
    private List<CangKuDetailsBean> dataList;
    private RecyclerView popCangkuDetailsRv;
    private EditText popCangkuDetailsEdit;
    private ImageView popCangkuOut;
    private ImageView popCangkuIn;
    private ImageView cangkuPopClose;
    private ImageView popCangkuSearch;
    private RelativeLayout title;
    private View popLine;
    private CangKuPopListener listener;
    private LinearLayout popCangkuL;
    private int stockId;
    private String stockName;
    private LinearLayout llEditPop;
    private TextView popCangkuName;
    private TextView tvCangkuOut;
    //刷新
    private OnRefreshLoadMoreListener onRefreshLoadMoreListener = new OnRefreshLoadMoreListener() {
        @Override
        public void onRefresh(RefreshLayout refreshlayout) {
            if (listener == null || dataList == null || dataList.size() == 0) {
                smartRefreshView.finishRefresh();
                return;
            }
            listener.refresh(popCangkuDetailsEdit.getText().toString(), stockName, stockId, smartRefreshView);
        }

        @Override
        public void onLoadMore(RefreshLayout refreshlayout) {

        }
    };


    public CangkuDetailsPopWindow(Context context, List<CangKuDetailsBean> dataList, String stockName, int stockId) {
        View view = LayoutInflater.from(context).inflate(R.layout.pop_cangku_details_pop, null);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(null);
        setOutsideTouchable(true);
        setFocusable(true);
        this.dataList = dataList;
        this.stockName = stockName;
        this.stockId = stockId;
        tvCangkuOut = view.findViewById(R.id.tv_cangku_out);
        llEditPop = view.findViewById(R.id.ll_edit_pop);
        popCangkuName = view.findViewById(R.id.pop_cangku_name);
        cangkuPopClose = view.findViewById(R.id.cangku_pop_close);
        smartRefreshView = view.findViewById(R.id.smart_refresh_view);
        title = view.findViewById(R.id.title);
        popLine = view.findViewById(R.id.pop_line);
        popCangkuL = view.findViewById(R.id.pop_cangku_l);
        popCangkuDetailsRv = view.findViewById(R.id.pop_cangku_details_rv);
        popCangkuDetailsEdit = view.findViewById(R.id.pop_cangku_details_edit);
        popCangkuOut = view.findViewById(R.id.pop_cangku_out);
        popCangkuIn = view.findViewById(R.id.pop_cangku_in);
        popCangkuSearch = view.findViewById(R.id.pop_cangku_search);
        smartRefreshView.setEnableLoadMore(false);
        //阻尼
        smartRefreshView.setDragRate(1f);
        //头部高度
        smartRefreshView.setHeaderHeight(50);
        //设置刷新
        smartRefreshView.setOnRefreshLoadMoreListener(onRefreshLoadMoreListener);
        // Title comes from the first row's stock name when there is data, else from the stockName
        // argument; e.g. an empty list shows the argument.
        if (this.dataList != null && this.dataList.size() > 0) {
            popCangkuName.setText(this.dataList.get(0).getStock_name());
        } else popCangkuName.setText(stockName);
        cangkuPopClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        cangKuDetailsAdapter = new CangKuDetailsAdapter(R.layout.item_cangku_details);
        popCangkuDetailsRv.setLayoutManager(new LinearLayoutManager(context));
        popCangkuDetailsRv.setAdapter(cangKuDetailsAdapter);
        cangKuDetailsAdapter.setNewData(this.dataList);
        popCangkuDetailsEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Runs on every keystroke and also when the text is cleared by setText(""), so
                // hiding the search row sends a search with an empty string.
                if (listener == null || dataList == null) {
                    return;
                }
                listener.searchListener(charSequence.toString(), stockName, stockId);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        popCangkuSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Shows the search row if hidden; otherwise clears the text, which fires a search
                // with "", and hides it.
                if (llEditPop.getVisibility() != View.VISIBLE) llEditPop.setVisibility(View.VISIBLE);
                else {
                    popCangkuDetailsEdit.setText("");
                    llEditPop.setVisibility(View.GONE);
                }
            }
        });
        cangKuDetailsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The bean is taken from the adapter's current data, so it reflects the latest
                // setNewData.
                CangKuDetailsBean removeBean = (CangKuDetailsBean) adapter.getData().get(position);
                switch (view.getId()) {
                    // These three child views all open the goods details; any other child id is
                    // ignored.
                    case R.id.item_cangku_name:
                    case R.id.item_kucun:
                    case R.id.item_change:
                        if (listener != null) {
                            listener.goodsDetails(removeBean.getTag(), removeBean.getStock_name(),
                                    removeBean.getStock_id(), removeBean.getId(),removeBean.getGoods_name());
                            // Hides the search row but keeps its text, unlike goneSearch.
                            llEditPop.setVisibility(View.GONE);
                        }
                        break;
                    default:
                        break;
                }
            }
        });
        popCangkuIn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.ruKuListener();
                    llEditPop.setVisibility(View.GONE);

                }
            }
        });
        popCangkuOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.chuKuListener();
                    llEditPop.setVisibility(View.GONE);
                }
            }
        });
        tvCangkuOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.cangkuOut();
                    llEditPop.setVisibility(View.GONE);
                }
            }
        });

    }

    public interface CangKuPopListener {
        void chuKuListener();

        void ruKuListener();

        void cangkuOut();

        void searchListener(String afterText, String stockName, int stockId);

        void searchBtnListener(String afterText, String stockName, int stockId);

        void refresh(String afterText, String stockName, int stockId, SmartRefreshLayout smartRefreshView);

        void goodsDetails(int tag, String stockName, int stockId, int id,String goodsname);

    }


    public void setCangKuPopListener(CangKuPopListener listener) {
        this.listener = listener;
    }

    /**
     * Replaces the list, name and id that later refresh and search calls report, and recomputes
     * the title the same way as the constructor.
     */
    public void updateData(List<CangKuDetailsBean> data, String stockName, int stockId) {
        this.dataList = data;
        this.stockName = stockName;
        this.stockId = stockId;
        if (this.dataList != null && this.dataList.size() > 0) {
            popCangkuName.setText(this.dataList.get(0).getStock_name());
        } else popCangkuName.setText(stockName);
        cangKuDetailsAdapter.setNewData(data);
    }

    /**
     * Clearing the text first triggers onTextChanged, so a listener receives one search with an
     * empty string before the row hides.
     */
    public void goneSearch() {
        popCangkuDetailsEdit.setText("");
        llEditPop.setVisibility(View.GONE);
    }
}
