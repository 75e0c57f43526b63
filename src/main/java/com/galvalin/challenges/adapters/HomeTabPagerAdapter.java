/*
 * Supplies the four home-screen tabs to a view pager, creating a fresh fragment for each requested
 * position: courses, inbox, leaderboard and profile.
 */
package com.galvalin.challenges.adapters;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.galvalin.challenges.ui.fragments.base.MetricsFragment;
import com.galvalin.challenges.ui.fragments.home.CoursesFragment;
import com.galvalin.challenges.ui.fragments.home.InboxFragment;
import com.galvalin.challenges.ui.fragments.home.LeaderboardFragment;
import com.galvalin.challenges.ui.fragments.home.ProfileFragment;

public class HomeTabPagerAdapter extends FragmentPagerAdapter {
    /**
     * Must stay equal to the number of index constants below, because getItem handles only
     * positions 0 to 3.
     */
    public static final int COUNT = 4;

    public static final int HOME_INDEX = 0;
    public static final int INBOX_INDEX = 1;
    public static final int LEADERBOARD_INDEX = 2;
    public static final int STATS_INDEX = 3;

    public HomeTabPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override public Fragment getItem(int position) {
        MetricsFragment fragment;
        switch (position) {
            // The stats tab is backed by ProfileFragment.
            case STATS_INDEX:
                fragment = new ProfileFragment();
                break;
            case LEADERBOARD_INDEX:
                fragment = new LeaderboardFragment();
                break;
            case INBOX_INDEX:
                fragment = new InboxFragment();
                break;
            case HOME_INDEX:
            // Positions outside 0 to 3 do not fail; position 7, for example, yields a
            // CoursesFragment.
            default:
                fragment = new CoursesFragment();
                break;
        }
        return fragment;
    }

    @Override public int getCount() {
        return COUNT;
    }

    @Override public CharSequence getPageTitle(int position) {
        // Returns null, so no tab gets a text title from this adapter.
        return null;
    }
}
