package com.galvalin.challenges.ui.widgets;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galvalin.challenges.R;

/**
 * The custom view of one HomeTabView tab: just its icon.
 */
public class HomeTab extends FrameLayout {

    @BindView(R.id.icon) ImageView icon;

    public HomeTab(Context context) {
        super(context);
        inflate(context, R.layout.view_home_tab, this);
        ButterKnife.bind(this);
    }
}
