/*
 * Pages a ViewPager over a channel list with one CommondFragment per channel. Every page gets its
 * index plus the whole list, and the titles and count come from that list.
 */
package com.drasabex.app.news.spgtx.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.drasabex.app.news.spgtx.entity.Config;
import com.drasabex.app.news.spgtx.ui.fragment.CommondFragment;

import java.util.List;

public class TestPagerAdapter extends FragmentPagerAdapter {
    private final Context mContext;
    List<Config.Data> mChannels;


    public TestPagerAdapter(Context context, List<Config.Data> channels, FragmentManager fm) {
        // Passing only the manager keeps FragmentPagerAdapter's default lifecycle behavior, unlike
        // the resume-only-current mode in SectionsPagerAdapter.
        super(fm);
        mContext = context;
        mChannels = channels;
    }

    @Override
    public Fragment getItem(int position) {
        return CommondFragment.newInstance(position, mChannels);
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return mChannels.get(position).getChannel_name();
    }

    @Override
    public int getCount() {
        return mChannels.size();
    }

    /**
     * As in SectionsPagerAdapter, the empty override leaves fragments attached when their pages
     * leave range.
     */
    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {

    }
}
