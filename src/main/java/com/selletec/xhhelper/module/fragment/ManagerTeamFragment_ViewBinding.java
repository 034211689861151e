/*
 * Connects ManagerTeamFragment's view fields to views found under a root view, and sends taps on
 * ten of those views to the fragment's single onViewClicked handler, implementing butterknife's
 * Unbinder. The constructor looks up each view by its resource id and writes it straight into the
 * fragment's fields, so every id must exist in the layout; a missing id or a wrong view type
 * raises an exception that names the field. Clickable views are also kept in private fields so
 * unbind can detach their listeners later. unbind may be called only once, and after it the
 * fragment's view fields are null.
 */
package com.selletec.xhhelper.module.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selletec.xhhelper.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Holds the fragment and the clicked views from construction until unbind; a null target marks the
 * bindings as already cleared.
 */
public class ManagerTeamFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; the null check there relies on this to reject a second unbind call.
     */
    private ManagerTeamFragment target;

    /**
     * Each view* field keeps a view that got a click listener, so unbind can still reach and clear
     * that listener after the fragment's own field has been set to null.
     */
    private View viewLlMember;

    private View viewLlApproval;

    private View viewLlAgent;

    private View viewLlAssistant;

    private View viewTvAddMember;

    private View viewTvCancleDeleteMember;

    private View viewIvTeamMore;

    private View viewTvCreateTeam;

    private View viewTvAddTeam;

    private View viewTvRemoveMember;

    /**
     * source is the root searched for every id; the fragment's fields are written directly, so
     * they must be visible from this package.
     */
    public ManagerTeamFragment_ViewBinding(final ManagerTeamFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws IllegalStateException with this description when the id is
        // absent, so a layout without ll_member fails here instead of with a later
        // NullPointerException.
        view = Utils.findRequiredView(source, R.id.ll_member, "field 'll_member' and method 'onViewClicked'");
        // castView checks that the found view is a LinearLayout and throws, naming the field, if
        // it is not.
        target.ll_member = Utils.castView(view, R.id.ll_member, "field 'll_member'", LinearLayout.class);
        viewLlMember = view;
        // Every listener forwards the tapped view to the same onViewClicked, which has to tell the
        // views apart by id; the debouncing wrapper ignores clicks that arrive in quick succession
        // before the first has been handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Fields bound with findRequiredViewAsType only get a reference and no listener, so unbind
        // only needs to null them.
        target.recyMember = Utils.findRequiredViewAsType(source, R.id.recy_member, "field 'recyMember'", RecyclerView.class);
        target.tvApprovalNum = Utils.findRequiredViewAsType(source, R.id.tv_approval_num, "field 'tvApprovalNum'", TextView.class);
        target.tvApproval = Utils.findRequiredViewAsType(source, R.id.tv_approval, "field 'tvApproval'", TextView.class);
        target.tv_member_identity = Utils.findRequiredViewAsType(source, R.id.tv_member_identity, "field 'tv_member_identity'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_approval, "field 'llApproval' and method 'onViewClicked'");
        target.llApproval = Utils.castView(view, R.id.ll_approval, "field 'llApproval'", LinearLayout.class);
        viewLlApproval = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_agent, "field 'llAgent' and method 'onViewClicked'");
        target.llAgent = Utils.castView(view, R.id.ll_agent, "field 'llAgent'", LinearLayout.class);
        viewLlAgent = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_assistant, "field 'llAssistant' and method 'onViewClicked'");
        target.llAssistant = Utils.castView(view, R.id.ll_assistant, "field 'llAssistant'", LinearLayout.class);
        viewLlAssistant = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.sv = Utils.findRequiredViewAsType(source, R.id.sv, "field 'sv'", NestedScrollView.class);
        target.tvAgentRealname = Utils.findRequiredViewAsType(source, R.id.tv_agent_realname, "field 'tvAgentRealname'", TextView.class);
        target.tvAssistantName = Utils.findRequiredViewAsType(source, R.id.tv_assistant_name, "field 'tvAssistantName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_add_member, "field 'tv_add_member' and method 'onViewClicked'");
        target.tv_add_member = Utils.castView(view, R.id.tv_add_member, "field 'tv_add_member'", TextView.class);
        viewTvAddMember = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tv_select_num = Utils.findRequiredViewAsType(source, R.id.tv_select_num, "field 'tv_select_num'", TextView.class);
        // rl_bottom and ll_add_remove are typed as plain View, so no cast is performed for them.
        target.rl_bottom = Utils.findRequiredView(source, R.id.rl_bottom, "field 'rl_bottom'");
        target.ll_add_remove = Utils.findRequiredView(source, R.id.ll_add_remove, "field 'll_add_remove'");
        view = Utils.findRequiredView(source, R.id.tv_cancle_delete_member, "field 'tv_cancle_delete_member' and method 'onViewClicked'");
        target.tv_cancle_delete_member = Utils.castView(view, R.id.tv_cancle_delete_member, "field 'tv_cancle_delete_member'", TextView.class);
        viewTvCancleDeleteMember = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_team_more, "field 'ivTeamMore' and method 'onViewClicked'");
        target.ivTeamMore = Utils.castView(view, R.id.iv_team_more, "field 'ivTeamMore'", ImageView.class);
        viewIvTeamMore = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_create_team, "field 'tvCreateTeam' and method 'onViewClicked'");
        target.tvCreateTeam = Utils.castView(view, R.id.tv_create_team, "field 'tvCreateTeam'", TextView.class);
        viewTvCreateTeam = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_add_team, "field 'tvAddTeam' and method 'onViewClicked'");
        target.tvAddTeam = Utils.castView(view, R.id.tv_add_team, "field 'tvAddTeam'", TextView.class);
        viewTvAddTeam = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.llNoTeam = Utils.findRequiredViewAsType(source, R.id.ll_no_team, "field 'llNoTeam'", LinearLayout.class);
        target.mLlClient = Utils.findRequiredViewAsType(source, R.id.ll_client, "field 'mLlClient'", LinearLayout.class);
        target.mLlCaiwu = Utils.findRequiredViewAsType(source, R.id.ll_caiwu, "field 'mLlCaiwu'", LinearLayout.class);
        target.smartRefreshView = Utils.findRequiredViewAsType(source, R.id.smart_refresh_view, "field 'smartRefreshView'", SmartRefreshLayout.class);
        // tv_remove_member gets a click listener but no fragment field, which is why the
        // description names only the method; afterwards the view is reachable only through
        // viewTvRemoveMember.
        view = Utils.findRequiredView(source, R.id.tv_remove_member, "method 'onViewClicked'");
        viewTvRemoveMember = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        // Copies target to a local before clearing the field, so the statements below can still
        // null the fragment's references.
        ManagerTeamFragment target = this.target;
        // A second call fails here, so callers must not unbind twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fragment's view fields means the fragment no longer holds the old view
        // hierarchy after unbind.
        target.ll_member = null;
        target.recyMember = null;
        target.tvApprovalNum = null;
        target.tvApproval = null;
        target.tv_member_identity = null;
        target.llApproval = null;
        target.llAgent = null;
        target.llAssistant = null;
        target.sv = null;
        target.tvAgentRealname = null;
        target.tvAssistantName = null;
        target.tv_add_member = null;
        target.tv_select_num = null;
        target.rl_bottom = null;
        target.ll_add_remove = null;
        target.tv_cancle_delete_member = null;
        target.ivTeamMore = null;
        target.tvCreateTeam = null;
        target.tvAddTeam = null;
        target.llNoTeam = null;
        target.mLlClient = null;
        target.mLlCaiwu = null;
        target.smartRefreshView = null;

        // Each listener holds the fragment through its captured target, so removing it breaks that
        // link from the view back to the fragment.
        viewLlMember.setOnClickListener(null);
        viewLlMember = null;
        viewLlApproval.setOnClickListener(null);
        viewLlApproval = null;
        viewLlAgent.setOnClickListener(null);
        viewLlAgent = null;
        viewLlAssistant.setOnClickListener(null);
        viewLlAssistant = null;
        viewTvAddMember.setOnClickListener(null);
        viewTvAddMember = null;
        viewTvCancleDeleteMember.setOnClickListener(null);
        viewTvCancleDeleteMember = null;
        viewIvTeamMore.setOnClickListener(null);
        viewIvTeamMore = null;
        viewTvCreateTeam.setOnClickListener(null);
        viewTvCreateTeam = null;
        viewTvAddTeam.setOnClickListener(null);
        viewTvAddTeam = null;
        viewTvRemoveMember.setOnClickListener(null);
        viewTvRemoveMember = null;
    }
}
