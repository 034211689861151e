/*
 * Finds ClientListActivity's views by id, assigns them to its fields, forwards text changes in the
 * search box to onTextChanged and debounced taps on the clear icon to onViewClicked. It keeps its
 * own references to the two views that have listeners so unbind can detach them after the
 * activity's fields are nulled. A second unbind throws IllegalStateException.
 */
package com.selletec.xhhelper.module.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selletec.xhhelper.R;
import com.selletec.xhhelper.widget.IconCenterEditText;
import com.selletec.xhhelper.widget.TopBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ClientListActivity_ViewBinding implements Unbinder {
  private ClientListActivity target;

  private View editSearchView;

  /**
   * The same instance must be passed to removeTextChangedListener in unbind, or the watcher stays
   * attached.
   */
  private TextWatcher editSearchTextWatcher;

  private View ivSearchDelView;

  public ClientListActivity_ViewBinding(ClientListActivity target) {
    // Searches from the window's decor view, which covers the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public ClientListActivity_ViewBinding(final ClientListActivity target, View source) {
    this.target = target;

    View view;
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", TopBar.class);
    target.recvClient = Utils.findRequiredViewAsType(source, R.id.recv_client, "field 'recvClient'", RecyclerView.class);
    target.smartRefreshView = Utils.findRequiredViewAsType(source, R.id.smart_refresh_view, "field 'smartRefreshView'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.edit_search, "field 'editSearch' and method 'onTextChanged'");
    target.editSearch = Utils.castView(view, R.id.edit_search, "field 'editSearch'", IconCenterEditText.class);
    editSearchView = view;
    // Only onTextChanged is forwarded; target.onTextChanged toggles the clear icon based on the
    // text length.
    editSearchTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onTextChanged(s, start, before, count);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(editSearchTextWatcher);
    target.search_edit = Utils.findRequiredViewAsType(source, R.id.search_edit, "field 'search_edit'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_search_del, "field 'ivSearchDel' and method 'onViewClicked'");
    target.ivSearchDel = Utils.castView(view, R.id.iv_search_del, "field 'ivSearchDel'", ImageView.class);
    ivSearchDelView = view;
    // Debounced so rapid repeated taps on the clear icon reach onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ClientListActivity target = this.target;
    // this.target is cleared right after the check, so any later call ends here with the
    // exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.recvClient = null;
    target.smartRefreshView = null;
    target.editSearch = null;
    target.search_edit = null;
    target.ivSearchDel = null;

    ((TextView) editSearchView).removeTextChangedListener(editSearchTextWatcher);
    editSearchTextWatcher = null;
    editSearchView = null;
    ivSearchDelView.setOnClickListener(null);
    ivSearchDelView = null;
  }
}
