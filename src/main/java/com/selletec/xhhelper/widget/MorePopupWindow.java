/*
 * Shows a small menu of team actions (removing members, and leaving or dissolving the enterprise)
 * near an anchor view, choosing which entries are visible from the team role. The constructor
 * reads AppConst.getTeamRole() once, so the menu reflects the role at the time it is built.
 * showPopupWindow places the menu above the anchor when the anchor sits in the lower half of the
 * screen and below it otherwise, right-aligned with the anchor in both cases. Either action is
 * passed to the listener, and then the menu closes.
 */
package com.selletec.xhhelper.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.blankj.utilcode.util.ScreenUtils;
import com.selletec.xhhelper.R;
import com.selletec.xhhelper.common.AppConst;

public class MorePopupWindow extends PopupWindow implements View.OnClickListener{

    private final View view;
    private Context mContext;
    private int[] location = new int[2];
    private Listener listener;
    private int memberNumber;
    private String content;
    private int contentType;
    private final View view_line;


    public MorePopupWindow(int number, Context context) {
        super();
        mContext = context;
        memberNumber = number;
        view = LayoutInflater.from(mContext).inflate(R.layout.more_pop_window,null);
        view.findViewById(R.id.tv_remove_member).setOnClickListener(this);
        view.findViewById(R.id.tv_exit_team).setOnClickListener(this);
        TextView tv_exit_team = view.findViewById(R.id.tv_exit_team);
        view_line = view.findViewById(R.id.view_line);
        // Role "4" hides the remove entry and the divider. The exit entry's visibility is left as
        // the layout defines it.
        if ("4".equals(AppConst.getTeamRole())) {
            view_line.setVisibility(View.GONE);
            view.findViewById(R.id.tv_remove_member).setVisibility(View.GONE);
        }else {
            view.findViewById(R.id.tv_remove_member).setVisibility(View.VISIBLE);
            if ("1".equals(AppConst.getTeamRole())){
                view_line.setVisibility(View.VISIBLE);
                tv_exit_team.setVisibility(View.VISIBLE);
                tv_exit_team.setText("解散企业");

                // For role "1" with a count of 0, only the exit entry remains, labelled to
                // dissolve the enterprise.
                if (number == 0){
                    view_line.setVisibility(View.GONE);
                    view.findViewById(R.id.tv_remove_member).setVisibility(View.GONE);
                }
            }else {
                // Any other role shows the remove entry and the divider, and labels the exit entry
                // to leave the enterprise.
                tv_exit_team.setText("离开企业");
                view_line.setVisibility(View.VISIBLE);
                view.findViewById(R.id.tv_exit_team).setVisibility(View.VISIBLE);
            }
        }

        setContentView(view);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        // The background is a transparent oval drawable, so only the inflated layout is visible.
        setBackgroundDrawable(getDrawable());

    }


    private Drawable getDrawable(){
        ShapeDrawable shape = new ShapeDrawable(new OvalShape());
        shape.getPaint().setColor(mContext.getResources().getColor(android.R.color.transparent));
        return shape;
    }

    public void showPopupWindow(View parent){
        parent.getLocationOnScreen(location);
        view.measure(0,0);
        int height = view.getMeasuredHeight();
        int width = view.getMeasuredWidth();
        int paren_width = parent.getMeasuredWidth();
        // For example, with a 2000 px screen height, an anchor at y 1200 gets the menu above it,
        // with the menu's bottom 20 px above the anchor's top. An anchor at y 400 gets the menu 20
        // px below it. The x offset of anchor width minus menu width aligns the right edges.
        if (location[1] > ScreenUtils.getScreenHeight()/2){
            showAtLocation(parent, Gravity.NO_GRAVITY, location[0] - width + paren_width, location[1] - height - 20);
        }else {
            showAsDropDown(parent, -width + paren_width,20);
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_exit_team:
                //退出团队
                if (listener != null){
                    listener.onExitTeamListener();
                }
                break;
            case R.id.tv_remove_member:
                //移除成员
                if (listener != null){
                    listener.onRemoveMemberListener();
                }
                break;

        }
        dismiss();
    }

    public interface Listener{
        void onExitTeamListener();
        void onRemoveMemberListener();
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }
}
