/*
 * Connects LoginActivity to its layout. The constructor finds each view by ID under the source
 * view, casts it into the activity's fields, and routes six clickable views to onViewClicked
 * through DebouncingOnClickListener. It also keeps those clickable views in its own fields so that
 * unbind can later detach their listeners. unbind clears the activity's view fields and those
 * listeners, and a second call throws IllegalStateException.
 */
package com.selletec.xhhelper.module.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selletec.xhhelper.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks this binding as already cleared.
   */
  private LoginActivity target;

  /**
   * Held only so unbind can remove the click listener; the same holds for the five View fields
   * below.
   */
  private View viewGetCode;

  private View viewLogin;

  private View viewToRegiest;

  private View viewAgree;

  private View viewPrivate;

  private View viewUserAggrement;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // Searches from the window decor view, so the activity's content view must already be set when
    // this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the ID is missing under source or the view is not of the
    // given class; the quoted text names the field in that error.
    target.ivLoginHeadBg = Utils.findRequiredViewAsType(source, R.id.iv_login_head_bg, "field 'ivLoginHeadBg'", ImageView.class);
    target.tvIconPhone = Utils.findRequiredViewAsType(source, R.id.tv_icon_phone, "field 'tvIconPhone'", ImageView.class);
    target.edtPhone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'edtPhone'", EditText.class);
    target.tvIconCode = Utils.findRequiredViewAsType(source, R.id.tv_icon_code, "field 'tvIconCode'", ImageView.class);
    target.edtCode = Utils.findRequiredViewAsType(source, R.id.edt_code, "field 'edtCode'", EditText.class);
    // The lookup and the cast are done separately because this view receives both a field and a
    // click listener.
    view = Utils.findRequiredView(source, R.id.tv_getCode, "field 'tvGetCode' and method 'onViewClicked'");
    target.tvGetCode = Utils.castView(view, R.id.tv_getCode, "field 'tvGetCode'", TextView.class);
    viewGetCode = view;
    // DebouncingOnClickListener drops rapid repeat clicks before they reach onViewClicked, which
    // then applies its own throttle.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
    viewLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_to_regiest, "field 'tvToRegiest' and method 'onViewClicked'");
    target.tvToRegiest = Utils.castView(view, R.id.tv_to_regiest, "field 'tvToRegiest'", TextView.class);
    viewToRegiest = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_agree, "field 'tvAgree' and method 'onViewClicked'");
    target.tvAgree = Utils.castView(view, R.id.tv_agree, "field 'tvAgree'", TextView.class);
    viewAgree = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // tv_private and tv_user_aggrement get a listener but no activity field, so only the kept
    // reference lets unbind reach them.
    view = Utils.findRequiredView(source, R.id.tv_private, "method 'onViewClicked'");
    viewPrivate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_user_aggrement, "method 'onViewClicked'");
    viewUserAggrement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // Blocks a second unbind on the same binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLoginHeadBg = null;
    target.tvIconPhone = null;
    target.edtPhone = null;
    target.tvIconCode = null;
    target.edtCode = null;
    target.tvGetCode = null;
    target.btnLogin = null;
    target.tvToRegiest = null;
    target.tvAgree = null;

    // The anonymous listeners hold the activity, so removing them keeps the views from reaching it
    // after unbind.
    viewGetCode.setOnClickListener(null);
    viewGetCode = null;
    viewLogin.setOnClickListener(null);
    viewLogin = null;
    viewToRegiest.setOnClickListener(null);
    viewToRegiest = null;
    viewAgree.setOnClickListener(null);
    viewAgree = null;
    viewPrivate.setOnClickListener(null);
    viewPrivate = null;
    viewUserAggrement.setOnClickListener(null);
    viewUserAggrement = null;
  }
}
