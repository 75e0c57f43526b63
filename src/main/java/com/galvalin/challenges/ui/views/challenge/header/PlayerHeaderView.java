/*
 * Non-clickable section heading in the player list: the constructor inflates the layout and binds
 * the title field, then bindTo supplies a PlayerHeader whose name is shown, with the view disabled
 * and its click listener removed.
 */
package com.galvalin.challenges.ui.views.challenge.header;

import android.content.Context;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galvalin.challenges.R;

public class PlayerHeaderView extends PlayerHeaderViewInterface {
    public PlayerHeaderView(Context context) {
        super(context);
        init();
    }

    @BindView(R.id.title)
    TextView name;

    @Override
    public void bindView() {
        name.setText(header.name);
        setEnabled(false);
        setOnClickListener(null);
    }

    public void init() {
        inflate(getContext(), R.layout.view_player_header, this);
        ButterKnife.bind(this);

    }


}
