/*
 * Leaderboard screen. The collection, time span and title come from the intent. Once the Google
 * API client connects, the top 25 scores load on a new thread, where the blocking await runs, and
 * the result is delivered on the main thread until onStop. Each non-empty result is rebuilt into
 * rows that replace the adapter contents. A footer appears while the result count fills every page
 * counted so far, and tapping it loads 25 more scores from the latest score buffer.
 */
package com.galvalin.challenges.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ListView;

import butterknife.BindView;

import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.leaderboard.LeaderboardScore;
import com.google.android.gms.games.leaderboard.Leaderboards;
import com.raizlabs.android.dbflow.sql.language.Select;
import com.galvalin.challenges.R;
import com.galvalin.challenges.adapters.LeaderboardAdapter;
import com.galvalin.challenges.data.models.User;
import com.galvalin.challenges.rx.AuthorizedAction;
import com.galvalin.challenges.ui.activities.base.GoogleApiActivity;
import com.galvalin.challenges.ui.dialogs.LoadingDialog;
import com.galvalin.challenges.ui.views.leaderboard.row.LeaderboardRow;
import com.galvalin.challenges.util.ViewUtils;
import com.trello.rxlifecycle.ActivityEvent;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public class LeaderboardActivity extends GoogleApiActivity {

	/**
	 * Intent extra keys read in onCreate; missing integers default to 0.
	 */
	public static final String EXTRA_TITLE      = "title";
	public static final String EXTRA_SPAN       = "time_span";
	public static final String EXTRA_COLLECTION = "collection";
	@BindView(R.id.list)      ListView             listView;
	 /**
	  * Starts empty in the constructor and is replaced by a new list on each non-empty result. It
	  * stays empty until a load succeeds, which onConnected uses to avoid reloading.
	  */
	 List<LeaderboardRow> rows;
	private LeaderboardAdapter adapter;
	private View               footer;
	private String             title;
	private int                timeSpan;
	private int                collection;
	/**
	 * Counts non-empty results handled so far. shouldShowMore increments it.
	 */
	private int                pageNo;

	public LeaderboardActivity() {
		rows = new ArrayList<>();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// querySingle yields one stored User, or null when none exists, and the adapter receives
		// it as the current user.
		User currentUser = new Select().from(User.class)
		                               .querySingle();
		adapter = new LeaderboardAdapter(this, currentUser);
		listView.setVisibility(View.VISIBLE);
		listView.setAdapter(adapter);
		// A missing extra leaves collection and timeSpan at 0, and title may be null.
		if (getIntent() != null) {
			Intent i = getIntent();
			collection = i.getIntExtra(EXTRA_COLLECTION, 0);
			timeSpan = i.getIntExtra(EXTRA_SPAN, 0);
			title = i.getStringExtra(EXTRA_TITLE);
			setToolbarTitle(title);
		}
	}

	@Override
	public void onConnected(@Nullable Bundle bundle) {
		super.onConnected(bundle);
		// Reconnecting after rows are filled does not fetch again.
		if (rows.isEmpty()) {
			getLeaderboard();
		}
	}

	private void getLeaderboard() {
		LoadingDialog dialog = LoadingDialog.show(this);
		final String LEADERBOARD_ID = "YOUR_LEADERBOARD_ID";
		// loadTopScores is called on the subscribing thread when just() evaluates its argument.
		// Only the blocking await inside flatMap runs on the new thread. At most 25 scores are
		// requested.
		Observable.just(Games.Leaderboards.loadTopScores(mGoogleApiClient, LEADERBOARD_ID, timeSpan, collection, 25))
		          .flatMap(new Func1<PendingResult<Leaderboards.LoadScoresResult>, Observable<Leaderboards.LoadScoresResult>>() {
			          @Override
			          public Observable<Leaderboards.LoadScoresResult> call(PendingResult<Leaderboards.LoadScoresResult> result) {
				          return Observable.just(result.await());
			          }
		          })
		          .subscribeOn(Schedulers.newThread())
		          .observeOn(AndroidSchedulers.mainThread())
		          .compose(this.<Leaderboards.LoadScoresResult>bindUntilEvent(ActivityEvent.STOP))
		          .subscribe(new AuthorizedAction<Leaderboards.LoadScoresResult>(this, dialog) {
			          @Override
			          public void call(Leaderboards.LoadScoresResult scoresResult) {
				          updateLeaderboard(scoresResult);
			          }
		          });
	}

	/**
	 * Increments pageNo on every call, so it must be called exactly once per result. Example: with
	 * 25 scores, pageNo becomes 1 and 25 >= 25 shows the footer. If the next result holds 42
	 * scores, pageNo becomes 2 and 42 >= 50 hides it.
	 */
	private boolean shouldShowMore(int size) {
		pageNo++;
		return size >= pageNo * 25;
	}

	private void getMoreScores(@NonNull final Leaderboards.LoadScoresResult scoresResult) {
		LoadingDialog dialog = LoadingDialog.show(this);
		// Asks for 25 more scores, using the buffer of the result the footer was last bound to.
		Observable.just(Games.Leaderboards.loadMoreScores(mGoogleApiClient, scoresResult.getScores(), 25, 0))
		          .flatMap(new Func1<PendingResult<Leaderboards.LoadScoresResult>, Observable<Leaderboards.LoadScoresResult>>() {
			          @Override
			          public Observable<Leaderboards.LoadScoresResult> call(PendingResult<Leaderboards.LoadScoresResult> result) {
				          return Observable.just(result.await());
			          }
		          })
		          .subscribeOn(Schedulers.newThread())
		          .observeOn(AndroidSchedulers.mainThread())
		          .compose(this.<Leaderboards.LoadScoresResult>bindUntilEvent(ActivityEvent.STOP))
		          .subscribe(new AuthorizedAction<Leaderboards.LoadScoresResult>(this, dialog) {
			          @Override
			          public void call(Leaderboards.LoadScoresResult scoresResult) {
				          updateLeaderboard(scoresResult);
			          }
		          });
	}

	private void updateLeaderboard(Leaderboards.LoadScoresResult scoresResult) {
		// A result with no scores leaves the rows, footer and pageNo unchanged.
		final int size = scoresResult.getScores().getCount();

		if (size > 0) {
			rows = new ArrayList<>();
			final boolean showMore = shouldShowMore(size);
			for (int i = 0; i < size; i++) {
				LeaderboardScore score = scoresResult.getScores().get(i);
				// The row position depends on the list size, the index and whether a footer
				// follows the list.
				int position = LeaderboardRow.Position.findPositionForList(size, i, showMore);

				LeaderboardRow row = LeaderboardRow.LeaderboardRowBuilder.aLeaderboardRow()
				                                                         .withName(score.getScoreHolderDisplayName())
				                                                         .withImageUri(score.getScoreHolderIconImageUri())
				                                                         .withPosition(position)
				                                                         .withRank(score.getDisplayRank())
				                                                         .withScore(score.getDisplayScore())
				                                                         .build();
				rows.add(row);

				Timber.d(score.getScoreHolderDisplayName() + " | " + score.getDisplayRank() + " | " + score.getDisplayScore());
			}
			// The adapter receives the full new list, so it shows only the latest result.
			adapter.replaceWith(rows);
			updateFooter(scoresResult, showMore);
		}
	}

	private void updateFooter(@NonNull final Leaderboards.LoadScoresResult scoresResult, boolean showMore) {
		if (showMore) {
			// The footer is inflated and added only once. Later calls reuse it and rebind only its
			// click listener.
			if (listView.getFooterViewsCount() == 0) {
				footer = getLayoutInflater().inflate(R.layout.view_leaderboard_footer, null);
				View container = footer.findViewById(R.id.bottom_card_part);
				int color = ContextCompat.getColor(getBaseContext(), R.color.view_more_bkgnd);
				ViewUtils.tintViewBackground(container, R.drawable.card_rounded_bottom_corners, color);
				listView.addFooterView(footer);
			}
			// The click listener is rebound each time, so "more" continues from the newest result
			// rather than the first one.
			footer.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					getMoreScores(scoresResult);
				}
			});
		} else {
			// Hides the footer once a result no longer fills the counted pages.
			listView.removeFooterView(footer);
		}
	}

	@Override
	protected int getLayoutResource() {
		return R.layout.activity_leaderboard;
	}

	@Override
	public String metricsScreenName() {
		// Name reported to metrics for this screen.
		return "Viewed Leaderboard";
	}
}
