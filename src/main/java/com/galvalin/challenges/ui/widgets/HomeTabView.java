/*
 * Tab bar tied to a ViewPager that gives each tab a HomeTab custom view holding an icon, and
 * recolors the icons as the selection changes. setupWithViewPager first lets the superclass create
 * tabs from the pager. It then builds an icon by index: the first tab is colored as selected and
 * tabs 1 to 3 as unselected. Last, it installs a listener that switches pages and recolors the
 * icon of the tab being selected or unselected.
 */
package com.galvalin.challenges.ui.widgets;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.ColorRes;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

import com.galvalin.challenges.R;
import com.galvalin.challenges.util.ColorUtils;

public class HomeTabView extends TabLayout {

    public HomeTabView(Context context) {
        super(context);
    }

    public HomeTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeTabView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setupWithViewPager(@Nullable ViewPager viewPager) {
        super.setupWithViewPager(viewPager);
        for (int i = 0; i < getTabCount(); i++) {
            // Tabs past index 3 keep this default, the home icon colored as selected.
            Drawable icon = ColorUtils.colorAsSelectedTabIcon(getContext(), R.drawable.icon_home);
            switch (i) {
                case 0:
                    icon = ColorUtils.colorAsSelectedTabIcon(getContext(), R.drawable.icon_home);
                    break;
                case 1:
                    icon = ColorUtils.colorAsUnselectedTabIcon(getContext(), R.drawable.icon_challenges);
                    break;
                case 2:
                    icon = ColorUtils.colorAsUnselectedTabIcon(getContext(), R.drawable.icon_leaderboards);
                    break;
                case 3:
                    icon = ColorUtils.colorAsUnselectedTabIcon(getContext(), R.drawable.icon_profile);
                    break;
            }
            // Each tab gets its own HomeTab, and updateTabIcon later reads the drawable back from
            // its icon view.
            HomeTab tab = new HomeTab(getContext());
            tab.icon.setImageDrawable(icon);
            getTabAt(i).setCustomView(tab);
        }
        // This listener both moves the pager, through its superclass, and recolors the icons.
        setOnTabSelectedListener(new HomeTabView.OnTabSelectedListener(viewPager));
    }

    private class OnTabSelectedListener extends TabLayout.ViewPagerOnTabSelectedListener {

        public OnTabSelectedListener(ViewPager vp) {
            super(vp);
        }

        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            // The superclass call moves the pager to the selected tab's position before the icon
            // is recolored.
            super.onTabSelected(tab);
            updateTabIcon(tab, R.color.selected_icon);
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
            updateTabIcon(tab, R.color.unselected_icon);
        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {
            // no-op
        }

        private void updateTabIcon(TabLayout.Tab tab, @ColorRes int color) {
            // The cast needs every tab's custom view to be a HomeTab, which setupWithViewPager
            // provides. The icon's drawable is recolored with the given color resource and set as
            // the tab icon.
            Drawable icon = ((HomeTab)tab.getCustomView()).icon.getDrawable();
            icon = ColorUtils.colorResource(getContext(), icon, color);
            tab.setIcon(icon);
        }
    }
}
