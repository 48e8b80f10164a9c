/*
 * Feeds a ViewPager with one fragment per channel from a Config.Data list. The page count and
 * titles come from that list, and getItem picks HotFragment or NewsFragment by the channel's code.
 * The two-argument constructor leaves the list empty, so the pager then shows zero pages.
 */
package com.drasabex.app.news.spgtx.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.drasabex.app.news.spgtx.R;
import com.drasabex.app.news.spgtx.entity.Config;
import com.drasabex.app.news.spgtx.ui.fragment.HotFragment;
import com.drasabex.app.news.spgtx.ui.fragment.NewsFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * A {@link FragmentPagerAdapter} that returns a fragment corresponding to
 * one of the sections/tabs/pages.
 */
public class SectionsPagerAdapter extends FragmentPagerAdapter {

    @StringRes
    private static final int[] TAB_TITLES = new int[]{
            R.string.tab_text_2,
            R.string.tab_text_3,
            R.string.tab_text_5,
            R.string.tab_text_7
    };
    private final Context mContext;
    /**
     * An empty default makes getCount return 0 until the three-argument constructor replaces it
     * with a reference to the caller's list.
     */
    List<Config.Data> mChannels = new ArrayList<>();

    public SectionsPagerAdapter(Context context, FragmentManager fm) {
        super(fm);
        mContext = context;
    }

    public SectionsPagerAdapter(Context context, List<Config.Data> channels, FragmentManager fm) {
        // With this behavior only the current page's fragment reaches the resumed state; the
        // others stop at started.
        super(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        mContext = context;
        mChannels = channels;
    }

    @Override
    public Fragment getItem(int position) {
        // getItem is called to instantiate the fragment for the given page.
        // Channel "1090" gets the hot list, every other channel a news list.
        if (mChannels.get(position).getChannel_code().equals("1090")) {
            // The hot page receives only its index, while a news page receives its whole channel
            // entry.
            return HotFragment.newInstance(position);
        } else return NewsFragment.newInstance(mChannels.get(position));
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // Titles are indexed like getItem, so the page at position n is labelled with the name of
        // channel n.
        return mChannels.get(position).getChannel_name();
    }

    @Override
    public int getCount() {
        return mChannels.size();
    }

    /**
     * The empty body replaces the base class's handling, so this adapter does not detach a
     * fragment whose page leaves the pager's range.
     */
    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {

    }

}
