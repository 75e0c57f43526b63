/*
 * Header view: the constructor inflates the header layout into this LinearLayout and binds its
 * title and subtitle TextViews with ButterKnife. bindView, reached through the base class's
 * bindTo, then copies the stored header's name and subtitle into them.
 */
package com.galvalin.challenges.ui.views.leaderboard.header;

import android.content.Context;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galvalin.challenges.R;

public class LeaderboardHeaderView extends LeaderboardHeaderViewInterface {

    @BindView(R.id.title)
    TextView name;

    @BindView(R.id.subtitle)
    TextView subtitle;

    public LeaderboardHeaderView(Context context) {
        super(context);
        init();
    }

    @Override
    public void bindView() {
        name.setText(header.name);
        subtitle.setText(header.subtitle);
    }

    public void init() {
        inflate(getContext(), R.layout.view_leaderboard_header, this);
        ButterKnife.bind(this);
    }

}
