/*
 * Binds five AddContactActivity views by id, connects clicks on back, clear and search to
 * onViewClicked, and connects text changes in the search box to onTextChanged. The watcher
 * forwards only onTextChanged, and its before and after callbacks do nothing. References to each
 * listened view and to the watcher are kept so unbind can detach exactly what was attached. unbind
 * also nulls the activity's fields and throws if it runs twice.
 */
package com.selletec.xhhelper.module.activity;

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

public class AddContactActivity_ViewBinding implements Unbinder {
  private AddContactActivity target;

  private View ivBackClickView;

  private View editSearchView;

  /**
   * Kept because removeTextChangedListener needs the same instance that was added.
   */
  private TextWatcher editSearchTextWatcher;

  private View ivSearchDelClickView;

  private View tvSearchClickView;

  public AddContactActivity_ViewBinding(AddContactActivity target) {
    // Uses the window's decor view as the search root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public AddContactActivity_ViewBinding(final AddContactActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The description names both the field and the method, so a missing id reports every binding
    // that depends on it.
    view = Utils.findRequiredView(source, R.id.edit_search, "field 'editSearch' and method 'onTextChanged'");
    // castView throws if the view with this id is not an IconCenterEditText.
    target.editSearch = Utils.castView(view, R.id.edit_search, "field 'editSearch'", IconCenterEditText.class);
    editSearchView = view;
    editSearchTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        // Arguments are passed in TextWatcher order (text, start, before, count), which matches
        // the activity's parameters.
        target.onTextChanged(p0, p1, p2, p3);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(editSearchTextWatcher);
    view = Utils.findRequiredView(source, R.id.iv_search_del, "field 'ivSearchDel' and method 'onViewClicked'");
    target.ivSearchDel = Utils.castView(view, R.id.iv_search_del, "field 'ivSearchDel'", ImageView.class);
    ivSearchDelClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    tvSearchClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This view gets no listener, so it is found and cast in one step and no reference is kept.
    target.recyContactList = Utils.findRequiredViewAsType(source, R.id.recy_contact_list, "field 'recyContactList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AddContactActivity target = this.target;
    // A second call fails here, because target is nulled on the next line during the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.editSearch = null;
    target.ivSearchDel = null;
    target.tvSearch = null;
    target.recyContactList = null;

    ivBackClickView.setOnClickListener(null);
    ivBackClickView = null;
    ((TextView) editSearchView).removeTextChangedListener(editSearchTextWatcher);
    editSearchTextWatcher = null;
    editSearchView = null;
    ivSearchDelClickView.setOnClickListener(null);
    ivSearchDelClickView = null;
    tvSearchClickView.setOnClickListener(null);
    tvSearchClickView = null;
  }
}
