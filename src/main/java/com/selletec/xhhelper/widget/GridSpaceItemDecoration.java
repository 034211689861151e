/*
 * Sets per-item offsets for a grid RecyclerView: every item gets a left gap equal to the column
 * spacing, and every item past the first row also gets a top gap equal to the row spacing. A
 * dp-to-px helper is included.
 */
package com.selletec.xhhelper.widget;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class GridSpaceItemDecoration extends RecyclerView.ItemDecoration{
    private int mSpanCount;//每行个数
    private int mRowSpacing;//行间距
    private int mColumnSpacing;//列间距
    public GridSpaceItemDecoration(int spanCount, int rowSpacing, int columnSpacing){
        mSpanCount = spanCount;
        mRowSpacing = rowSpacing;
        mColumnSpacing = columnSpacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        final int itemPosition = parent.getChildAdapterPosition(view);

        final int spanIndex = itemPosition % mSpanCount;

        outRect.left = mColumnSpacing;

        //第一行不考虑顶部距离
        if (itemPosition < mSpanCount){
            return;
        }
        //除了第一行，其余行都有顶部距离
        outRect.top = mRowSpacing;
    }

    /**
     * 将dip或dp值转换为px值，保证尺寸大小不变
     * @param dipValue  dp值
     * @param context Contex对象
     * @return 对应的px值
     */
    public int dip2px(float dipValue, Context context) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int)(dipValue * scale + 0.5f);
    }
}
