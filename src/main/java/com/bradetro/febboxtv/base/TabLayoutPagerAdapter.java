/*
 * Serves a fixed list of fragments and their titles to a view pager, one page for each list entry.
 */
package com.bradetro.febboxtv.base;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class TabLayoutPagerAdapter extends FragmentPagerAdapter {

    private List<Fragment> list;
    private String[] mTitles;

    public TabLayoutPagerAdapter(FragmentManager fm, List<Fragment> list, String[] mTitles) {
        super(fm);
        this.list = list;
        this.mTitles=mTitles;
    }

    @Override
    public int getCount() {
        // A null list gives zero pages. Titles are not counted, so mTitles must hold an entry for
        // every index below this count.
        return list !=null? list.size():0;
    }

    @Override
    public Fragment getItem(int pos) {
        return list.get(pos);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles[position];
    }
}
