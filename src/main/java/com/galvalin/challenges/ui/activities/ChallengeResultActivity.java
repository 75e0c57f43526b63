/*
 * Shows the outcome of a finished challenge turn. A TurnResult parcel is read from the launching
 * intent during injection. Once the Google API client connects, its image URIs are prepared and
 * the views are filled. The winner's score and avatar always go in the first player slot, and the
 * headline and sentence depend on whether the local player won. onActivityInjected must therefore
 * run before onConnected, because onConnected reads the stored result.
 */
package com.galvalin.challenges.ui.activities;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.TextView;

import butterknife.BindView;

import com.google.android.gms.common.images.ImageManager;
import com.galvalin.challenges.R;
import com.galvalin.challenges.data.models.Stage;
import com.galvalin.challenges.data.models.TurnResult;
import com.galvalin.challenges.ui.activities.base.GoogleApiActivity;

import de.hdodenhof.circleimageview.CircleImageView;

public class ChallengeResultActivity extends GoogleApiActivity {

	/**
	 * Intent extra key under which the caller must put the parcelable TurnResult shown by this
	 * screen.
	 */
	public static final String EXTRA_MATCH = "extra_match";

	@BindView(R.id.p1_title) TextView player1Title;
	@BindView(R.id.p2_title) TextView player2Title;

	@BindView(R.id.p1_score) TextView player1Score;
	@BindView(R.id.p2_score) TextView player2Score;

	@BindView(R.id.stage_title)       TextView stageTitle;
	@BindView(R.id.stage_description) TextView description;

	@BindView(R.id.p1_avatar) CircleImageView player1Avatar;
	@BindView(R.id.p2_avatar) CircleImageView player2Avatar;

	/**
	 * Set in onActivityInjected and read in onConnected, so the extra must be present by the time
	 * the client connects.
	 */
	private TurnResult result;

	@Override
	protected void onActivityInjected(Bundle savedInstanceState) {
		super.onActivityInjected(savedInstanceState);
		if (getIntent() != null) {
			result = getIntent().getParcelableExtra(EXTRA_MATCH);
		}
	}

	@Override
	public void onConnected(@Nullable Bundle bundle) {
		super.onConnected(bundle);
		// Image URIs are prepared with the connected client before updateUi reads myUri and
		// opponentUri, so this cannot run earlier in the lifecycle.
		result.setImageUri(mGoogleApiClient);
		updateUi(result);
	}

	// Player 1 is always the winner of the match
	private void updateUi(TurnResult result) {
		stageTitle.setText(getMatchTitle(result));
		description.setText(getMatchDescription(result));
		// For a loss, the opponent's score and image fill the first slot and the local player's
		// fill the second.
		if (result.iWon()) {
			bindPlayer1(result.myScore, result.myUri);
			bindPlayer2(result.opponentScore, result.opponentUri);
		} else {
			bindPlayer1(result.opponentScore, result.opponentUri);
			bindPlayer2(result.myScore, result.myUri);
		}
	}

	/**
	 * Score text and its star description come straight from the score. The avatar loads
	 * asynchronously through a new ImageManager, and its alpha is raised to fully opaque only once
	 * the drawable arrives.
	 */
	private void bindPlayer1(int score, Uri uri) {
		player1Score.setText(String.valueOf(score));
		player1Title.setText(Stage.getStarDescription(score));
		ImageManager imgMgr = ImageManager.create(getApplicationContext());
		imgMgr.loadImage(new ImageManager.OnImageLoadedListener() {
			@Override
			public void onImageLoaded(Uri uri, Drawable drawable, boolean fromCache) {
				player1Avatar.setImageDrawable(drawable);
				player1Avatar.setAlpha(1f);
			}
		}, uri);
	}

	/**
	 * Mirrors bindPlayer1 for the second slot's views.
	 */
	private void bindPlayer2(int score, Uri uri) {
		player2Score.setText(String.valueOf(score));
		player2Title.setText(Stage.getStarDescription(score));
		ImageManager imgMgr = ImageManager.create(getApplicationContext());
		imgMgr.loadImage(new ImageManager.OnImageLoadedListener() {
			@Override
			public void onImageLoaded(Uri uri, Drawable drawable, boolean fromCache) {
				player2Avatar.setImageDrawable(drawable);
				player2Avatar.setAlpha(1f);
			}
		}, uri);
	}

	public String getMatchTitle(TurnResult result) {
		return result.iWon()
		       ? "Congrats!"
		       : "Uh oh!";
	}

	/**
	 * Both sentences insert the opponent's name first and the stage name second.
	 */
	public String getMatchDescription(TurnResult result) {
		return result.iWon()
		       ? String.format("You defeated %s in %s!", result.opponentName, result.stageName)
		       : String.format("%s outscored you in %s!", result.opponentName, result.stageName);
	}

	@Override
	protected int getLayoutResource() {
		return R.layout.activity_challenge_completion;
	}

	@Override
	public String metricsScreenName() {
		// No screen name is reported for metrics.
		return null;
	}
}
