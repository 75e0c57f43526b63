/*
 * Player row view: the constructor keeps the user, inflates the row layout into this LinearLayout
 * and binds its children with ButterKnife. bindView, called through bindTo, fills the name,
 * digits-only rank, score and star icon, starts the avatar load, turns off clicks, shapes the
 * container for the row's position code and marks the row whose name matches the user. A view can
 * be rebound to another row, so each step resets what an earlier bind changed.
 */
package com.galvalin.challenges.ui.views.leaderboard.row;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.common.images.ImageManager;
import com.galvalin.challenges.R;
import com.galvalin.challenges.data.models.User;
import com.galvalin.challenges.util.ColorUtils;
import com.galvalin.challenges.util.ViewUtils;

import de.hdodenhof.circleimageview.CircleImageView;

public class LeaderboardRowView extends LeaderboardRowViewInterface {
    protected @BindView(R.id.title)
    TextView name;

    protected @BindView(R.id.rank)
    TextView rank;

    protected @BindView(R.id.score)
    TextView score;

    protected @BindView(R.id.avatar)
    CircleImageView imageView;

    protected @BindView(R.id.container)
    LinearLayout container;

    protected @BindView(R.id.divider)
    View divider;

    protected @BindView(R.id.icon)
    ImageView starIcon;

    /**
     * Hides the base class's public user; the highlight check reads this one, taken from the
     * constructor, not the user passed to bindTo.
     */
    private User user;

    public LeaderboardRowView(Context context, User user) {
        super(context);
        this.user = user;
        init();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.bind(this);
    }

    @Override
    public void bindView() {
        Drawable star = ColorUtils.colorAsSelectedTabIcon(getContext(), R.drawable.icon_star);
        starIcon.setImageDrawable(star);

        name.setText(row.name);

        // Removes every run of non-digits, so "#12th" shows as "12"; a rank with no digits shows
        // empty, and a null rank throws NullPointerException.
        String rankText = row.rank.replaceAll("\\D+", "");
        rank.setText(rankText);

        score.setText(row.score);

        // Image Logic
        final Uri imageUri = row.imageUri;

        // The drawable arrives through a listener, so the avatar can appear after bindView has
        // returned; it is dropped if the row shows another player by then.
        imageView.setImageDrawable(null);
        ImageManager.create(getContext()).loadImage(new ImageManager.OnImageLoadedListener() {
            @Override
            public void onImageLoaded(Uri uri, Drawable drawable, boolean b) {
                // Compares references, so a rebind to an equal but distinct Uri object also drops
                // the drawable.
                if (imageUri == row.imageUri) LeaderboardRowView.this.imageView.setImageDrawable(drawable);
            }
        }, imageUri);

        // Leaderboard rows take no taps: the row is disabled and any earlier listener is removed.
        setEnabled(false);
        setOnClickListener(null);

        // Sets the container's corners for row.position; for TOP it also hides the divider, which a
        // recycled top row shows again.
        divider.setVisibility(VISIBLE);
        updateBackground(container, row);

        // highlight code
        if(row.name.trim().equalsIgnoreCase(user.name.trim())){
            name.setTextColor(ContextCompat.getColor(getContext(), R.color.leaderboard_user_text));

            ViewUtils.tintViewBackground(container,ContextCompat.getColor(getContext(),R.color.leaderboard_user_bkgnd));
        } else {
            // A recycled view may have shown the player's row: unmark it.
            name.setTextColor(ContextCompat.getColor(getContext(), R.color.text_dark));
            container.getBackground().clearColorFilter();
        }
    }

    /**
     * Each known code replaces the container background; a code other than the four leaves the
     * previous bind's background and divider state. Only TOP hides the divider, and MIDDLE gets a
     * flat card color with no rounded corners.
     */
    private void updateBackground(View view, LeaderboardRow row) {
        if (row.position == LeaderboardRow.Position.TOP) {
            divider.setVisibility(GONE);
            ViewUtils.setViewBackground(view, R.drawable.card_rounded_top_corners);
        } else if (row.position == LeaderboardRow.Position.BOTTOM) {
            ViewUtils.setViewBackground(view, R.drawable.card_rounded_bottom_corners);
        } else if (row.position == LeaderboardRow.Position.MIDDLE) {
            view.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.card_bg));
        } else if (row.position == LeaderboardRow.Position.SINGLE) {
            ViewUtils.setViewBackground(view, R.drawable.card_rounded_corners);
        }
    }

    /**
     * Must run before any bindTo, since bindView reads the fields ButterKnife assigns here.
     */
    public void init() {
        inflate(getContext(), R.layout.view_leaderboard_row, this);
        ButterKnife.bind(this);
    }

}
