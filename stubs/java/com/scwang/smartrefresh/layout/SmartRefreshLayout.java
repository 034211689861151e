// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh), written from the app's calls.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * Holds one content view. Pulling the content down past the header height while it cannot scroll
 * up calls onRefresh; pulling it up at its end calls onLoadMore (past the same height, or at once
 * with auto load more). The content stays shifted until finishRefresh / finishLoadMore.
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    private static final int IDLE = 0, REFRESHING = 1, LOADING = 2;

    private OnRefreshListener mListener;
    private boolean mEnableRefresh = true, mEnableLoadMore = true, mAutoLoadMore = true, mNoMoreData;
    private float mHeaderHeight, mDragRate = 0.5f, mMaxDragRate = 2.5f, mDownY;
    private int mState = IDLE;
    private final int mTouchSlop;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setHeaderHeight(60);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mListener = listener;
    }

    public void setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        mListener = listener;
    }

    public void setEnableRefresh(boolean enabled) {
        mEnableRefresh = enabled;
    }

    public void setEnableLoadMore(boolean enabled) {
        mEnableLoadMore = enabled;
    }

    public void setEnableAutoLoadMore(boolean enabled) {
        mAutoLoadMore = enabled;
    }

    /** Shown pull / finger move. */
    public void setDragRate(float rate) {
        mDragRate = rate;
    }

    /** The pull (dp) that refreshes or loads more. */
    public void setHeaderHeight(float dp) {
        mHeaderHeight = dp * getResources().getDisplayMetrics().density;
    }

    /** The longest pull, in header heights. */
    public void setHeaderMaxDragRate(float rate) {
        mMaxDragRate = rate;
    }

    /**
     * Runs the refresh at once, unlike the library, which first animates the header open and then
     * calls onRefresh.
     */
    public void autoRefresh() {
        refresh();
    }

    public void finishRefresh() {
        finishRefresh(0);
    }

    public void finishRefresh(int delayed) {
        finish(REFRESHING, delayed);
    }

    /** A failed refresh closes the header as a successful one does. */
    public void finishRefresh(boolean success) {
        finishRefresh(0);
    }

    public void finishLoadMore() {
        finishLoadMore(0);
    }

    public void finishLoadMore(boolean success) {
        finishLoadMore(0);
    }

    /**
     * During a pull this gives None, unlike the library, whose RefreshState also has pulling,
     * releasing and finishing states.
     */
    public RefreshState getState() {
        return mState == REFRESHING ? RefreshState.Refreshing : mState == LOADING ? RefreshState.Loading : RefreshState.None;
    }

    public void finishLoadMore(int delayed) {
        finish(LOADING, delayed);
    }

    /** With noMoreData, load more stays off until the next refresh. */
    public void finishLoadMore(int delayed, boolean success, boolean noMoreData) {
        mNoMoreData = noMoreData;
        finish(LOADING, delayed);
    }

    private void finish(int state, int delayed) {
        postDelayed(() -> {
            if (mState == state) {
                mState = IDLE;
                moveTo(0);
            }
        }, delayed);
    }

    private void refresh() {
        mState = REFRESHING;
        mNoMoreData = false;
        moveTo(mHeaderHeight);
        if (mListener != null) {
            mListener.onRefresh(this);
        }
    }

    /**
     * Only the content moves, and nothing is drawn in the gap it leaves, unlike the library, which
     * shows its header or footer there.
     */
    private void moveTo(float y) {
        if (getChildCount() > 0) {
            getChildAt(0).animate().translationY(y).setDuration(200);
        }
    }

    /** The content's shift for a finger move of dy, or 0 where no pull may start. */
    private float pull(float dy) {
        if (mState != IDLE || getChildCount() == 0 || Math.abs(dy) < mTouchSlop) {
            return 0;
        }
        View content = getChildAt(0);
        boolean allowed = dy > 0 ? mEnableRefresh && !canScroll(content, -1)
                : mEnableLoadMore && !mNoMoreData && mListener instanceof OnRefreshLoadMoreListener && !canScroll(content, 1);
        float max = mHeaderHeight * mMaxDragRate;
        return allowed ? Math.max(-max, Math.min(max, dy * mDragRate)) : 0;
    }

    private static boolean canScroll(View view, int direction) {
        if (view.canScrollVertically(direction)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View child = group.getChildAt(i);
                if (child.getVisibility() == VISIBLE && canScroll(child, direction)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownY = event.getY();
        }
        return event.getActionMasked() == MotionEvent.ACTION_MOVE && pull(event.getY() - mDownY) != 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float y = pull(event.getY() - mDownY);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (getChildCount() > 0) {
                    getChildAt(0).setTranslationY(y);
                }
                break;
            case MotionEvent.ACTION_UP:
                if (y >= mHeaderHeight) {
                    refresh();
                } else if (y < 0 && (mAutoLoadMore || y <= -mHeaderHeight)) {
                    mState = LOADING;
                    moveTo(-mHeaderHeight);
                    ((OnRefreshLoadMoreListener) mListener).onLoadMore(this);
                } else {
                    moveTo(0);
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                moveTo(0);
        }
        return true;
    }
}
