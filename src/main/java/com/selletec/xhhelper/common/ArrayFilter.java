/*
 * Looks up goods by typed name for one customer: performFiltering sends good_name and customer_id
 * to TaskModel.check_good and returns the shared list with its current size.
 */
package com.selletec.xhhelper.common;

import android.widget.Filter;

import com.selletec.xhhelper.base.DataCallback;
import com.selletec.xhhelper.module.bean.GoodBean;
import com.selletec.xhhelper.module.model.TaskModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ArrayFilter extends Filter {

    private TaskModel taskModel;
    /**
     * Reused across calls; each callback clears it before filling, so results from earlier queries
     * never accumulate.
     */
    private List<GoodBean.DataBean> list=new ArrayList<>();
    private String customer_id;

    public ArrayFilter(String customer_id) {
        this.customer_id = customer_id;
    }

    @Override
    protected FilterResults performFiltering(CharSequence constraint) {
        FilterResults results = new FilterResults();
        // The constraint must be non-null, since toString is called on it directly.
        String input = constraint.toString();
        taskModel = new TaskModel();
        HashMap map = new HashMap<>();
        map.put("good_name", input);
        // String concatenation turns a null customer_id into the text "null" rather than leaving
        // it out.
        map.put("customer_id", ""+customer_id);
        taskModel.check_good(map, new DataCallback<GoodBean>() {
            @Override
            public void onSuccess(GoodBean goodBean) {
                list.clear();
                list.addAll(goodBean.lists);
            }

            @Override
            public void onFailure(String msg, int code) {
                list.clear();

            }
        });

        // Results point at the same list the callbacks refill; count holds the size at this
        // moment, so it includes only what a callback added before check_good returned.
        results.values = list;
        results.count = list.size();
        return results;
    }
    @Override
    protected void publishResults(CharSequence constraint, FilterResults results) {

    }

}
