/*
 * Spaces items in a horizontal RecyclerView using a gap given in dp, which is converted to pixels
 * once at construction. Only the first and last adapter positions receive offsets, and each side
 * uses half the gap.
 */
package com.selletec.xhhelper.widget;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class HorizontalItemDecoration extends RecyclerView.ItemDecoration{
    private int space;

    public HorizontalItemDecoration(int space, Context context) {
        this.space = dip2px(space,context);
    }


    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        //获取长度  注意，一定要从适配器中获取哦。
        int totalCount = parent.getAdapter().getItemCount();
            // With a single item, position 0 matches this branch first, so it gets only the right
            // half-gap.
            if (position == 0){
                outRect.left = 0;
                outRect.right = space/2;
            } else if (position == totalCount-1){
                outRect.left = space/2;
                outRect.right = space/2;
            }

    }

    /**
     * 将dip或dp值转换为px值，保证尺寸大小不变
     * @param dipValue  dp值
     * @param context Contex对象
     * @return 对应的px值
     */
    public int dip2px(float dipValue, Context context) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncation rounds the result: 10 dp at density 2.0 gives 20.5, stored
        // as 20.
        return (int)(dipValue * scale + 0.5f);
    }
}
