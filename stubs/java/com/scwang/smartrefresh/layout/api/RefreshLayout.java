// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh), written from the app's calls.
package com.scwang.smartrefresh.layout.api;

/**
 * The layout that the refresh and load-more listeners are handed (SmartRefreshLayout).
 */
public interface RefreshLayout {
}
