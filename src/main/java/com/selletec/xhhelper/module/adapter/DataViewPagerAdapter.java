/*
 * Pages a caller-supplied list of fragments through FragmentStatePagerAdapter with the given
 * behavior flag, and labels the pages from a fixed array of five titles.
 */
package com.selletec.xhhelper.module.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class DataViewPagerAdapter extends FragmentStatePagerAdapter {
    private List<Fragment> list = new ArrayList<>();
    private String[] titles = {"客户", "订单", "拜访", "样品", "产品"};

    public DataViewPagerAdapter(@NonNull FragmentManager fm, int behavior, List<Fragment> list) {
        super(fm, behavior);
        this.list = list;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return list.get(position);
    }

    @Override
    public int getCount() {
        return list != null ? list.size() : 0;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // Titles are taken by position from the five-entry array, so the fragment list must hold
        // at most five pages in matching order, or this throws.
        return titles[position];
    }
}
