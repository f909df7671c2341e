/*
 * Feeds MainActivity's pager from two parallel arrays: the page count and fragments come from
 * fragments, and titles are looked up at the same position.
 */
package com.melnelia.bankenglish;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.melnelia.bankenglish.ui.base.BaseFragment;

/**
 * Pager adapter of MainActivity's tabs; page i shows fragments[i] under titles[i].
 */
public final class MainPagerAdapter extends FragmentPagerAdapter {
    public final String[] titles;
    public final BaseFragment[] fragments;

    public MainPagerAdapter(FragmentManager fragmentManager, String[] titles, BaseFragment[] fragments) {
        super(fragmentManager);
        this.titles = titles;
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // Returns the same fragment instance the array holds; FragmentPagerAdapter asks for it
        // only when it has no fragment at that position.
        return fragments[position];
    }

    @Override
    public int getCount() {
        return fragments.length;
    }

    /**
     * A page without a title entry gets none.
     */
    @Override
    public CharSequence getPageTitle(int position) {
        // A titles array shorter than fragments leaves the later pages untitled; extra titles are
        // never shown.
        return position < titles.length ? titles[position] : null;
    }
}
