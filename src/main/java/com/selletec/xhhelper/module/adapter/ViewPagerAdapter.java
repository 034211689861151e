/*
 * Pages through a list of fragments held in mFragment. The constructor and updateDate copy from
 * the caller's list, while setFragment adopts the given list itself.
 */
package com.selletec.xhhelper.module.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class ViewPagerAdapter extends FragmentStatePagerAdapter {

    public List<Fragment> mFragment = new ArrayList<>();


    public ViewPagerAdapter(FragmentManager fm, List<Fragment> data) {
        super(fm);
        // A null list leaves the adapter empty rather than failing.
        if (data == null) {
            return;
        }
        mFragment.addAll(data);
    }

    public void updateDate(List<Fragment> data) {
        if (data == null) {
            return;
        }
        mFragment.clear();
        mFragment.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        return mFragment.get(position);
    }

    @Override
    public int getCount() {
        return mFragment.size();
    }


    public void setFragment(List<Fragment> mFragment) {
        this.mFragment = mFragment;
        notifyDataSetChanged();
    }

    @Override
    public int getItemPosition(Object object) {
        // Returning POSITION_NONE makes the pager rebuild every page after notifyDataSetChanged,
        // so replaced fragments actually appear.
        return POSITION_NONE;
    }
}
