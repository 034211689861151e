/*
 * Fragment view contract that adds fragment navigation, the fragment's bundle and the fragment
 * itself to BaseView.
 */
package com.selletec.xhhelper.base;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

public interface BaseFragmentVIew extends BaseView{

    public void startFragment(Fragment fragment);

    public void startFragment(Fragment fragment, String tag);

    public Bundle getBundle();

    public BaseFragment getFragment();
}
