/*
 * ViewPager2 adapter that returns the fragments added to it, position for position; the number
 * added is the page count. createFragment hands back the same instance that was added rather than
 * building a new one.
 */
package com.quavafen.wallpaper.realpage.home.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;
import java.util.List;

/** A ViewPager2 adapter over the fragments added to it, in order. */
public class LazyHomeAdapter extends FragmentStateAdapter {
    private final List<Fragment> fragments = new ArrayList<>();

    public LazyHomeAdapter(@NonNull Fragment fragment) {
        super(fragment);
    }

    public void addFragment(Fragment fragment) {
        fragments.add(fragment);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        return fragments.get(position);
    }

    @Override
    public int getItemCount() {
        return fragments.size();
    }
}
