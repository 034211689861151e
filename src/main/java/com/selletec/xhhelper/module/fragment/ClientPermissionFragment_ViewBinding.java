/*
 * Binds a ClientPermissionFragment's views and listeners and undoes that binding. The constructor
 * finds the permission list, the search box and the delete icon in the source view and assigns
 * them to the target's fields. Every text change in the search box goes to target.onTextChanged,
 * and clicks on the delete icon go through a DebouncingOnClickListener to target.onViewClicked.
 * The search view, its watcher and the delete view are kept so unbind can detach those exact
 * listeners and null the target's fields; unbind may run only once.
 */
package com.selletec.xhhelper.module.fragment;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selletec.xhhelper.R;
import com.selletec.xhhelper.widget.IconCenterEditText;

public class ClientPermissionFragment_ViewBinding implements Unbinder {
  private ClientPermissionFragment target;

  private View editSearchView;
  /**
   * This exact instance is kept because removeTextChangedListener needs the same object that was
   * added; a new watcher would not match.
   */
  private TextWatcher editSearchTextWatcher;
  private View ivSearchDelView;

  public ClientPermissionFragment_ViewBinding(final ClientPermissionFragment target, View source) {
    this.target = target;

    View view;
    target.recy_permission = Utils.findRequiredViewAsType(source, R.id.recy_permission, "field 'recy_permission'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.edit_search, "field 'editSearch' and method 'onTextChanged'");
    target.editSearch = Utils.castView(view, R.id.edit_search, "field 'editSearch'", IconCenterEditText.class);
    editSearchView = view;
    // Only onTextChanged is forwarded; the before and after callbacks are left empty.
    editSearchTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onTextChanged(p0, p1, p2, p3);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(editSearchTextWatcher);
    view = Utils.findRequiredView(source, R.id.iv_search_del, "field 'ivSearchDel' and method 'onViewClicked'");
    target.ivSearchDel = Utils.castView(view, R.id.iv_search_del, "field 'ivSearchDel'", ImageView.class);
    ivSearchDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ClientPermissionFragment target = this.target;
    // The first unbind nulls target, so a second call fails here instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recy_permission = null;
    target.editSearch = null;
    target.ivSearchDel = null;

    ((TextView) editSearchView).removeTextChangedListener(editSearchTextWatcher);
    editSearchTextWatcher = null;
    editSearchView = null;
    // The listener is cleared on the kept view, not on the target's field, which is already null
    // at this point.
    ivSearchDelView.setOnClickListener(null);
    ivSearchDelView = null;
  }
}
