/*
 * ViewPager adapter that keeps page fragments and tab titles in two parallel lists filled by
 * addFragment. Any notifyDataSetChanged makes every page be rebuilt.
 */
package vn.com.cyretro.amisrecuitment.base.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class BaseTabLayoutPagerAdapter extends FragmentStatePagerAdapter {
    public List<Fragment> listFragment = new ArrayList<>();
    public List<String> listTabTitle = new ArrayList<>();

    public BaseTabLayoutPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    /**
     * Adding to both lists together keeps each title at the same index as its fragment, which
     * getPageTitle relies on.
     */
    public void addFragment(Fragment fragment, String title) {
        listFragment.add(fragment);
        listTabTitle.add(title);
    }

    @Override
    public int getCount() {
        return listFragment.size();
    }

    @Override
    public Fragment getItem(int position) {
        return listFragment.get(position);
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE tells ViewPager that no existing page is still valid, so all pages are
        // recreated after each data change.
        return PagerAdapter.POSITION_NONE;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return listTabTitle.get(position);
    }
}
