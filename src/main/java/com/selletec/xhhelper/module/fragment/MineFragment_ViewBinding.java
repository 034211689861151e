/*
 * Binds MineFragment's eleven view fields from a root view and forwards taps on five rows to the
 * fragment's onViewClicked, implementing butterknife's Unbinder. Every lookup is required, so a
 * layout that lacks any of these ids, or gives one the wrong type, fails in the constructor with
 * an exception naming the field. The five clickable views are also stored here so unbind can
 * remove their listeners after nulling the fragment's fields; unbind may run only once.
 */
package com.selletec.xhhelper.module.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selletec.xhhelper.R;
import com.selletec.xhhelper.widget.CircleImageView;

public class MineFragment_ViewBinding implements Unbinder {
    private MineFragment target;

    private View viewRlMessage;

    private View viewRlCheckVersion;

    private View viewRlSetting;

    private View viewRlHelp;

    private View viewRlInfo;

    /**
     * ivHeadIcon is cast to the app's CircleImageView, so the layout must use that widget there,
     * not a plain ImageView.
     */
    public MineFragment_ViewBinding(final MineFragment target, View source) {
        this.target = target;

        View view;
        target.ivHeadIcon = Utils.findRequiredViewAsType(source, R.id.iv_head_icon, "field 'ivHeadIcon'", CircleImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tvCompanyName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_message, "field 'rlMessage' and method 'onViewClicked'");
        target.rlMessage = Utils.castView(view, R.id.rl_message, "field 'rlMessage'", RelativeLayout.class);
        viewRlMessage = view;
        // Each debounced listener calls onViewClicked, where MineFragment adds its own throttle
        // check before switching on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_check_version, "field 'rlCheckVersion' and method 'onViewClicked'");
        target.rlCheckVersion = Utils.castView(view, R.id.rl_check_version, "field 'rlCheckVersion'", RelativeLayout.class);
        viewRlCheckVersion = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_setting, "field 'rlSetting' and method 'onViewClicked'");
        target.rlSetting = Utils.castView(view, R.id.rl_setting, "field 'rlSetting'", RelativeLayout.class);
        viewRlSetting = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_help, "field 'rlHelp' and method 'onViewClicked'");
        target.rlHelp = Utils.castView(view, R.id.rl_help, "field 'rlHelp'", RelativeLayout.class);
        viewRlHelp = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // tvRoleName, tvVersionName and ivRight get no listener, so they have no saved view field
        // here and unbind only nulls them.
        target.tvRoleName = Utils.findRequiredViewAsType(source, R.id.tv_role_name, "field 'tvRoleName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_info, "field 'rlInfo' and method 'onViewClicked'");
        target.rlInfo = Utils.castView(view, R.id.rl_info, "field 'rlInfo'", RelativeLayout.class);
        viewRlInfo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvVersionName = Utils.findRequiredViewAsType(source, R.id.tv_version_name, "field 'tvVersionName'", TextView.class);
        target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    }

    @Override
    public void unbind() {
        // Target is read into a local and the field is nulled first, so a second call hits the
        // IllegalStateException below.
        MineFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivHeadIcon = null;
        target.tvName = null;
        target.tvCompanyName = null;
        target.rlMessage = null;
        target.rlCheckVersion = null;
        target.rlSetting = null;
        target.rlHelp = null;
        target.tvRoleName = null;
        target.rlInfo = null;
        target.tvVersionName = null;
        target.ivRight = null;

        // Listener removal goes through the saved views, because the fragment's matching fields
        // were just set to null.
        viewRlMessage.setOnClickListener(null);
        viewRlMessage = null;
        viewRlCheckVersion.setOnClickListener(null);
        viewRlCheckVersion = null;
        viewRlSetting.setOnClickListener(null);
        viewRlSetting = null;
        viewRlHelp.setOnClickListener(null);
        viewRlHelp = null;
        viewRlInfo.setOnClickListener(null);
        viewRlInfo = null;
    }
}
