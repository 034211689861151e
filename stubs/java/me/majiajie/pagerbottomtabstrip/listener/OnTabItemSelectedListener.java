// Stand-in for PagerBottomTabStrip's OnTabItemSelectedListener, written from the app's calls.
package me.majiajie.pagerbottomtabstrip.listener;

/**
 * Told when another item is selected, or when the selected item is selected again.
 */
public interface OnTabItemSelectedListener {
    void onSelected(int index, int old);

    void onRepeat(int index);
}
