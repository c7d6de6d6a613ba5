/*
 * Serves a list of BasePagerFragment instances to a pager, taking page titles from the fragments
 * themselves. removeAll detaches each fragment through the FragmentManager it was given.
 */
package com.lorravex.order.adaper;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.lorravex.extend.BasePagerFragment;

import java.util.List;

import unnamed.HttpLog;

public class FragmentPageAdapter extends FragmentStatePagerAdapter {
    public static final String TAG = FragmentPageAdapter.class.getCanonicalName();
    /**
     * Holds the constructor's list by reference, so count and positions follow that list; a null
     * list makes getCount throw.
     */
    private List<BasePagerFragment> fragments;
    private FragmentManager fragmentManager;

    public FragmentPageAdapter(FragmentManager fm, List<BasePagerFragment> list) {
        super(fm);
        this.fragmentManager = fm;
        this.fragments = list;
    }


    @Override
    public CharSequence getPageTitle(int position) {

        return fragments.get(position).getTitle();
    }

    @Override
    public Fragment getItem(int position) {

        // Logs the fragment and returns the stored instance itself, not a new one.
        HttpLog.d(TAG, fragments.get(position).toString());
        return fragments.get(position);
    }

    @Override
    public int getCount() {

        return fragments.size();
    }

    public void removeAll() {
        // A null or empty list does nothing; the list itself is not cleared, so getCount is
        // unchanged afterwards.
        if (!(fragments == null || fragments.size() <= 0)) {
            for (BasePagerFragment fragment : fragments) {
                // Each removal is its own committed transaction, and commit applies it later
                // rather than at once.
                fragmentManager.beginTransaction().remove(fragment).commit();
            }
        }
    }
}
