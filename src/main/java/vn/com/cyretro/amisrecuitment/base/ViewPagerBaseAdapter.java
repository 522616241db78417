/*
 * Pager adapter over a fixed list of fragments, with optional tab titles matched by index.
 * FragmentStatePagerAdapter calls getItem for a position only when it holds no fragment there, and
 * this adapter then returns the caller's own instance from the list.
 */
package vn.com.cyretro.amisrecuitment.base;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter viewpager cho danh sách fragment cố định, tiêu đề tab (nếu có) theo cùng vị trí.
 */
public class ViewPagerBaseAdapter extends FragmentStatePagerAdapter {
    private final List<? extends Fragment> fragments;
    private final List<String> titles;

    public ViewPagerBaseAdapter(FragmentManager fm, List<? extends Fragment> fragments) {
        this(fm, fragments, new ArrayList<>());
    }

    public ViewPagerBaseAdapter(FragmentManager fm, List<? extends Fragment> fragments, List<String> titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles may be null or shorter than the fragment list. For example, 3 fragments with 2
        // titles gives null for position 2.
        return titles != null && position < titles.size() ? titles.get(position) : null;
    }
}
