/*
 * Shows the auto-match entry at the top of the player list as a row that reuses PlayerRowView's
 * tap toggling: a fixed title and tinted icon on a fully rounded card with no divider, backed by a
 * placeholder row with no name, image or player id.
 */
package com.galvalin.challenges.ui.views.challenge;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.galvalin.challenges.R;
import com.galvalin.challenges.ui.views.challenge.row.PlayerRow;
import com.galvalin.challenges.ui.views.challenge.row.PlayerRowView;
import com.galvalin.challenges.util.ColorUtils;
import com.galvalin.challenges.util.ViewUtils;

public class PlayerListHeader extends PlayerRowView {

    public PlayerListHeader(Context context,  PlayerRowView.OnQueueUpdate listener) {
        super(context);
        setListener(listener);
    }


    @Override
    public void bindView() {
        name.setText(R.string.automatch_title);
        Drawable profile = ColorUtils.colorAsSelectedTabIcon(getContext(), R.drawable
                .icon_automatch);
        imageView.setImageDrawable(profile);
        ViewUtils.setViewBackground(container, R.drawable.card_rounded_corners);
        setOnClickListener(this);
        divider.setVisibility(View.GONE);
    }

    @Override
    public void init() {
        super.init();
        // init runs from the PlayerRowView constructor, so this row exists before setListener is
        // called.
        row = new PlayerRow(null, null, PlayerRow.Position.SINGLE,null);
        bindView();
    }
}
