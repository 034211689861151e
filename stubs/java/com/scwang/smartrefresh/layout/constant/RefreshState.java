// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh), written from the app's calls.
package com.scwang.smartrefresh.layout.constant;

/**
 * What the layout is doing: nothing, refreshing after a pull down, or loading more after a pull up.
 */
public enum RefreshState {
    None, Refreshing, Loading
}
