/*
 * Shows a full-screen bottom sheet offering album, camera and cancel choices, slides its inner
 * panel in with an animation, and reports the choice through a listener. The constructor inflates
 * the layout, wires the three option views to onClick, and wires the outer area to a plain
 * dismiss. showPopupWindow toggles: it opens the window if it is hidden and dismisses it if it is
 * already showing. The album and camera callbacks fire only if setListener was called beforehand.
 */
package com.selletec.xhhelper.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.selletec.xhhelper.R;

public class IconPopupWindow extends PopupWindow implements View.OnClickListener{

    private final View view;
    private final LinearLayout pop_layout;
    private final RelativeLayout parent;
    private Context mContext;
    private SelectSexListener listener;

    public IconPopupWindow(Context context) {
        super();
        mContext = context;

        view = LayoutInflater.from(mContext).inflate(R.layout.icon_pop_window,null);
        pop_layout = view.findViewById(R.id.pop_layout);
        parent = view.findViewById(R.id.parent);
        view.findViewById(R.id.tv_album).setOnClickListener(this);
        view.findViewById(R.id.tv_camera).setOnClickListener(this);
        view.findViewById(R.id.tv_cancel).setOnClickListener(this);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(false);

        // Taps on the full-screen backdrop outside the panel close the window and stop any running
        // slide-in animation on the panel.
        parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                pop_layout.clearAnimation();
            }
        });
    }


    public void showPopupWindow(View parent){
        if (!this.isShowing()){
            // The animation starts on the panel just before showAtLocation, so it plays as the
            // window appears at the bottom.
            pop_layout.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.activity_translate_in));
            showAtLocation(parent, Gravity.BOTTOM, 0,0);
        }else {
            this.dismiss();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_album:
                //从相册选择
                if (listener != null){
                    listener.onAblumListener();

                }
                break;
            case R.id.tv_camera:
                //拍照
                if (listener != null){
                    listener.onCaramerListener();

                }
                break;
            case R.id.tv_cancel:
                //取消
                dismiss();
                break;
        }
        // Every option routed here, including cancel, ends at this dismiss, so the sheet closes
        // after the choice.
        dismiss();
    }

    public void setListener(SelectSexListener listener) {
        this.listener = listener;
    }

    public interface SelectSexListener{
        void onAblumListener();
        void onCaramerListener();

    }
}
