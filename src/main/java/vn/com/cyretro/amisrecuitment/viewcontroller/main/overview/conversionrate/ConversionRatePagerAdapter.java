/*
 * Supplies a fixed list of fragments and their titles to a view pager, and keeps the pager's
 * height fitted to the page on screen. getItem, getCount and getPageTitle index straight into the
 * two lists, so the lists must match in length and order. setPrimaryItem asks the
 * WrapContentViewPager to remeasure whenever the primary page changes, so the container must be
 * that pager type.
 */
package vn.com.cyretro.amisrecuitment.viewcontroller.main.overview.conversionrate;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

import vn.com.cyretro.amisrecuitment.R;
import vn.com.cyretro.amisrecuitment.customview.viewpager.WrapContentViewPager;

public class ConversionRatePagerAdapter extends FragmentPagerAdapter {
    /**
     * Page positions for callers; nothing in this class reads them or checks them against the
     * fragment list.
     */
    public static final int PERCENT_INDEX = 0;
    public static final int QUANTITY_INDEX = 1;

    private ArrayList<Fragment> fragments;
    private ArrayList<String> titles;
    /**
     * Last position measured; -1 means none yet, so the first page that has a view always triggers
     * a measure.
     */
    private int mCurrentPosition = -1;
    private Context mContext;

    public ConversionRatePagerAdapter(Context context, FragmentManager fm, ArrayList<Fragment> fragmentList, ArrayList<String> titles) {
        super(fm);
        fragments = fragmentList;
        this.titles = titles;
        mContext = context;
    }

    /**
     * Inflates a new view on every call, with no parent, which is why the lint warning is
     * suppressed. The label is blue when selected and grey otherwise.
     */
    public View getTabView(int position, boolean isSelected) {
        @SuppressLint("InflateParams")
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_tab_conversion, null);
        TextView textView = v.findViewById(R.id.tvTextName);
        if (isSelected) {
            textView.setTextColor(ContextCompat.getColor(mContext, R.color.textBlue));
        } else {
            textView.setTextColor(ContextCompat.getColor(mContext, R.color.textGray));
        }
        textView.setText(getPageTitle(position));
        return v;
    }

    public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        super.setPrimaryItem(container, position, object);
        if (position != mCurrentPosition) {
            Fragment fragment = (Fragment) object;
            WrapContentViewPager pager = (WrapContentViewPager) container;
            // mCurrentPosition advances only once the fragment has a view, so a page whose view is
            // not yet created gets measured on a later call instead of being skipped.
            if (fragment != null && fragment.getView() != null) {
                mCurrentPosition = position;
                pager.measureCurrentView(fragment.getView());
            }
        }
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
