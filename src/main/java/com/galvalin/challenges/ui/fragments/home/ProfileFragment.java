/*
 * Shows the stored user's name, star total and avatar with a tinted star icon, and signs the user
 * out when the container is tapped. onCreate injects prefs before any click can reach
 * signoutClicked, and onViewInjected fills the views once they exist. All profile data comes from
 * the local database, so onConnected does nothing.
 */
package com.galvalin.challenges.ui.fragments.home;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.gms.common.images.ImageManager;
import com.google.android.gms.games.Games;
import com.galvalin.challenges.R;
import com.galvalin.challenges.Treehouse;
import com.galvalin.challenges.data.models.User;
import com.galvalin.challenges.ui.fragments.base.GoogleApiFragment;
import com.galvalin.challenges.util.ColorUtils;
import com.galvalin.challenges.util.Prefs;

import de.hdodenhof.circleimageview.CircleImageView;

import javax.inject.Inject;

public class ProfileFragment extends GoogleApiFragment {

    @Inject
    Prefs prefs;
    @BindView(R.id.title)
    protected TextView name;

    @BindView(R.id.score)
    protected TextView score;

    @BindView(R.id.avatar)
    protected CircleImageView imageView;

    @BindView(R.id.icon)
    protected ImageView starIcon;

    @Override public int getLayoutResource() {
        return R.layout.fragment_profile;
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Treehouse.component(getContext()).inject(this);

    }

    @Override public void onViewInjected(View view) {
        super.onViewInjected(view);

        // The star drawable is tinted the same way as a selected tab icon.
        Drawable starDrawable = ColorUtils.colorAsSelectedTabIcon(getContext(), R.drawable.icon_star);
        starIcon.setImageDrawable(starDrawable);
        bindUser();
    }

    private void bindUser() {
        User user = User.fetchFromDb();
        // With no stored user the views keep their layout defaults.
        if (user != null) {
            name.setText(user.name);
            score.setText(String.valueOf(user.cumulativeStars));
            // A missing image URI is passed on as null rather than parsed.
            Uri imageUri = user.imageUri == null ? null : Uri.parse(user.imageUri);
            ImageManager imageManager = ImageManager.create(getContext());
            imageManager.loadImage(new ImageManager.OnImageLoadedListener() {
                @Override public void onImageLoaded(Uri uri, Drawable drawable, boolean b) {
                    // The image loads asynchronously, so the view may already be unbound when the
                    // callback fires.
                    if (imageView != null) {
                        imageView.setImageDrawable(drawable);
                    }
                }
            }, imageUri);
        }
    }

    @OnClick(R.id.container)
    public void signoutClicked() {
        // Sign-out clears stored prefs, signs out of Games, disconnects the client only if it is
        // connected, then closes the hosting activity.
        prefs.logout();
        Games.signOut(mGoogleApiClient);
        if (mGoogleApiClient.isConnected()) {
            mGoogleApiClient.disconnect();
        }
        getActivity().finish();
    }

    @Override public void onConnected(@Nullable Bundle bundle) {

    }

    @Override public String metricsScreenName() {
        return "Viewed Profile";
    }
}
