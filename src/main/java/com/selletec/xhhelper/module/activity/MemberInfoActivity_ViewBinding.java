/*
 * Connects MemberInfoActivity's @BindView fields and its onViewClicked handler to the views of a
 * layout, and releases them again. The constructor looks up each id in the source view, which is
 * the activity's decor view when only the activity is given. It assigns each view to the matching
 * field and routes clicks on the nickname, permissions and delete views to onViewClicked. It keeps
 * its own references to those three views so that unbind can detach their listeners.
 */
package com.selletec.xhhelper.module.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selletec.xhhelper.R;
import com.selletec.xhhelper.widget.TopBar;

public class MemberInfoActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which also marks the binding as cleared.
   */
  private MemberInfoActivity target;

  /**
   * Kept so that unbind can remove the click listener; the same holds for the next two fields.
   */
  private View nicknameView;

  private View permissionsView;

  private View deleteMemberView;

  public MemberInfoActivity_ViewBinding(MemberInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MemberInfoActivity_ViewBinding(final MemberInfoActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent from source or the view is not of the given
    // class, and the quoted text names the field in that error.
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", TopBar.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    // The nickname view is both a field and a click source, so it is found once, cast for the
    // field, and stored for unbind.
    view = Utils.findRequiredView(source, R.id.tv_nickname, "field 'tvNickname' and method 'onViewClicked'");
    target.tvNickname = Utils.castView(view, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    nicknameView = view;
    // DebouncingOnClickListener drops further clicks until its re-enable runs on the main thread,
    // so a quick double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // viewLine is kept as a plain View, so no type check is made for it.
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tvCompanyName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_permissions, "field 'llPermissions' and method 'onViewClicked'");
    target.llPermissions = Utils.castView(view, R.id.ll_permissions, "field 'llPermissions'", LinearLayout.class);
    permissionsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delete_member, "field 'tvDeleteMember' and method 'onViewClicked'");
    target.tvDeleteMember = Utils.castView(view, R.id.tv_delete_member, "field 'tvDeleteMember'", TextView.class);
    deleteMemberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llBossPermissions = Utils.findRequiredViewAsType(source, R.id.ll_boss_permissions, "field 'llBossPermissions'", LinearLayout.class);
    target.tvPosition = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'tvPosition'", TextView.class);
  }

  @Override
  public void unbind() {
    MemberInfoActivity target = this.target;
    // A second unbind throws instead of touching an activity that was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to the views.
    target.topBar = null;
    target.ivHead = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvNickname = null;
    target.viewLine = null;
    target.tvCompanyName = null;
    target.llPermissions = null;
    target.tvDeleteMember = null;
    target.llBossPermissions = null;
    target.tvPosition = null;

    // Removing the listeners drops the views' references to the anonymous classes that hold
    // target.
    nicknameView.setOnClickListener(null);
    nicknameView = null;
    permissionsView.setOnClickListener(null);
    permissionsView = null;
    deleteMemberView.setOnClickListener(null);
    deleteMemberView = null;
  }
}
