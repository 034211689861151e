/*
 * Pages through fragments with matching tab titles, keeping the caller's lists rather than copies.
 * setmFragment swaps both lists and refreshes.
 */
package com.selletec.xhhelper.module.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class ViewPagerAdapterTab extends FragmentStatePagerAdapter {

    public List<Fragment> mFragment = new ArrayList<>();
    public List<String> tabTitle = new ArrayList<>();


    public ViewPagerAdapterTab(FragmentManager fm, List<Fragment> data, List<String> tabName) {
        super(fm);
        // The initial empty lists are replaced here, so a null argument leaves its field null. The
        // titles must have at least as many entries as the fragments.
        mFragment=data;
        tabTitle=tabName;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragment.get(position);
    }

    @Override
    public int getCount() {
        return mFragment.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tabTitle.get(position);
    }

    public void setmFragment(List<Fragment> mFragment, List<String> tabTitle) {
        this.mFragment = mFragment;
        this.tabTitle = tabTitle;
        notifyDataSetChanged();
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE forces every page to be recreated after setmFragment.
        return POSITION_NONE;
    }
}
