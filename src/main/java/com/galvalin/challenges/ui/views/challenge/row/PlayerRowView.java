/*
 * Displays one PlayerRow as a card line with name, avatar, check icon and divider, and toggles the
 * row's selection on tap. The constructor inflates and binds the layout through init. bindTo then
 * stores the row and calls bindView, which loads the avatar, shapes the card from the row's
 * position code and shows the check for the current selection. Taps flip row.isSelected and report
 * the row to the OnQueueUpdate listener as added or removed.
 */
package com.galvalin.challenges.ui.views.challenge.row;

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
import com.galvalin.challenges.util.ViewUtils;

import de.hdodenhof.circleimageview.CircleImageView;

public class PlayerRowView extends PlayerRowViewInterface implements View.OnClickListener {
    @BindView(R.id.title)
    protected TextView name;

    @BindView(R.id.avatar)
    protected CircleImageView imageView;

    @BindView(R.id.container)
    protected LinearLayout container;

    @BindView(R.id.icon)
    protected ImageView check;

    @BindView(R.id.divider)
    protected  View divider;

    OnQueueUpdate listener;

    public PlayerRowView(Context context) {
        super(context);
        init();
    }

    @Override
    public void bindView() {
        name.setText(row.name);


        final Uri imageUri = row.imageUri;
        // The image loads asynchronously. The avatar is set in the callback, after bindView has
        // returned, and only while the row still shows this player.
        imageView.setImageDrawable(null);
        // With the avatar cleared just above, the previous player's image is not left showing
        // while this load is pending.
        ImageManager.create(getContext())
                .loadImage(new ImageManager.OnImageLoadedListener() {
                    @Override
                    public void onImageLoaded(Uri uri, Drawable drawable, boolean b) {
                        // The check compares references, so a rebind with an equal but distinct
                        // Uri object also drops this image.
                        if (imageUri == row.imageUri) imageView.setImageDrawable(drawable);
                    }
                }, imageUri);

        updateBackground(container, row);
        setOnClickListener(this);
        check.setVisibility(row.isSelected ? View.VISIBLE : View.GONE);
    }

    /**
     * The divider is shown for TOP and MIDDLE and hidden for BOTTOM and SINGLE. TOP, BOTTOM and
     * SINGLE get rounded-corner drawables, and MIDDLE gets a flat card colour. Any other code
     * leaves the background and divider unchanged.
     */
    private void updateBackground(View view, PlayerRow playerRow) {
        if(playerRow.position == PlayerRow.Position.TOP) {
            divider.setVisibility(VISIBLE);
            ViewUtils.setViewBackground(view, R.drawable.card_rounded_top_corners);
        } else if(playerRow.position == PlayerRow.Position.BOTTOM) {
            divider.setVisibility(GONE);
            ViewUtils.setViewBackground(view, R.drawable.card_rounded_bottom_corners);
        } else if(playerRow.position == PlayerRow.Position.MIDDLE) {
            divider.setVisibility(VISIBLE);
            view.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.card_bg ));
        } else if (playerRow.position == PlayerRow.Position.SINGLE) {
            divider.setVisibility(GONE);
            ViewUtils.setViewBackground(view, R.drawable.card_rounded_corners);
        }
    }

    @Override
    public void onClick(View v) {
        // Selection lives on the row model, so bindView restores the check icon when the row is
        // bound again; the listener must be set before the first tap.
        boolean select = !row.isSelected;
        row.isSelected = select;
        check.setVisibility(select ? View.VISIBLE : View.GONE);
        if(select) {
            listener.onAddRow(row);
        } else {
            listener.onRemoveRow(row);
        }
    }

    /**
     * Called from the constructor and overridden by subclasses such as PlayerListHeader, which run
     * their own setup after this.
     */
    public void init() {
        inflate(getContext(), R.layout.view_player_row, this);
        ButterKnife.bind(this);
    }

    public void setListener(OnQueueUpdate listener) {
        this.listener = listener;
    }

    public interface OnQueueUpdate {

        void onAddRow(PlayerRow row);
        void onRemoveRow(PlayerRow row);
    }

}
