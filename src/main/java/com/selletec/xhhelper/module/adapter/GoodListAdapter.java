/*
 * Backs a goods suggestion list for one customer. The Filter sends the typed text and customer_id
 * to TaskModel.check_good, and the callback replaces the shared list and refreshes the views.
 * getView highlights the typed text in each good name with the accent colour through
 * TextUtil.matcherSearchText. The filter writes prefixString and getView reads it. The list is
 * refilled inside the callback rather than through FilterResults.
 */
package com.selletec.xhhelper.module.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.selletec.xhhelper.R;
import com.selletec.xhhelper.base.DataCallback;
import com.selletec.xhhelper.module.bean.GoodBean;
import com.selletec.xhhelper.module.model.TaskModel;
import com.selletec.xhhelper.utils.TextUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class GoodListAdapter extends BaseAdapter implements Filterable {
    private Context context;
    private String customer_id;
    private String search = "";
    /**
     * The same instance is cleared and refilled by the filter callbacks, so a reference obtained
     * from getList sees later results.
     */
    public List<GoodBean.DataBean> list = new ArrayList<>();
    private TaskModel taskModel = new TaskModel();

    public List<GoodBean.DataBean> getList() {
        return list;
    }

    public GoodListAdapter(Context context, String customer_id) {
        super();
        this.context = context;
        this.customer_id = customer_id;
    }

    @Override
    public int getCount() {
        return list != null ? list.size() : 0;
    }

    @Override
    public Object getItem(int i) {
        // Returns the good name string, not the bean; a caller that needs the bean reads
        // getList().get(i).
        return list.get(i).good_name;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        // Inflates once per recycled view and caches the name TextView in the tag, so later binds
        // skip findViewById.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.item_member_list, null, false);
            viewHolder.name = (TextView) convertView.findViewById(R.id.tv_member_name);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // prefixString stays null until the filter has run once.
        SpannableString member = TextUtil.matcherSearchText(context.getResources().getColor(R.color.colorAccent), list.get(position).good_name, prefixString);
        viewHolder.name.setText(member);
        return convertView;
    }

    @Override
    public Filter getFilter() {
        // Created lazily and then reused for every filter call.
        if (mFilter == null) {
            mFilter = new ArrayFilter();
        }
        return mFilter;
    }

    private class ViewHolder {
        TextView name;
    }

    private String prefixString;
    private ArrayFilter mFilter;

    private class ArrayFilter extends Filter {

        @Override
        protected FilterResults performFiltering(CharSequence prefix) {
            FilterResults results = new FilterResults();
            // Requires a non-null prefix, because toString is called on it directly.
            prefixString = prefix.toString();
            HashMap<String, String> params = new HashMap<>();
            params.put("good_name", prefixString);
            // A null customer_id is sent as the text null.
            params.put("customer_id", "" + customer_id);
            // Success replaces the list with data.lists; failure empties it. Both then rebind the
            // rows.
            taskModel.check_good(params, new DataCallback<GoodBean>() {
                @Override
                public void onSuccess(GoodBean data) {
                    list.clear();
                    list.addAll(data.lists);
                    notifyDataSetChanged();
                }

                @Override
                public void onFailure(String msg, int code) {
                    list.clear();
                    notifyDataSetChanged();
                }
            });
            results.values = list;
            results.count = list.size();
            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
        }
    }
}
