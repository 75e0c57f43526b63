/*
 * Sign-in screen that turns a Google Play Games connection into a locally stored user. onStart
 * skips straight to MainActivity when Prefs already reports a login. Otherwise the login button
 * starts a connection. On connect, the app requests account and storage permissions, then saves
 * the current player on an IO thread, marks Prefs as logged in and opens MainActivity on the main
 * thread. Any failure in that chain shows a sign-in error dialog. A successful RC_SIGN_IN activity
 * result triggers another connection attempt.
 */
package com.galvalin.challenges.ui.activities;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;

import butterknife.OnClick;

import com.google.android.gms.games.Games;
import com.google.android.gms.games.GamesActivityResultCodes;
import com.google.android.gms.games.Player;
import com.google.android.gms.plus.Plus;
import com.google.example.games.basegameutils.BaseGameUtils;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.galvalin.challenges.R;
import com.galvalin.challenges.Treehouse;
import com.galvalin.challenges.data.models.User;
import com.galvalin.challenges.ui.activities.base.GoogleApiActivity;
import com.galvalin.challenges.util.Prefs;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public class ConnectActivity extends GoogleApiActivity {

	/**
	 * Request code handed to the sign-in error dialog.
	 */
	private static final int RX_PERMISSIONS_REQ_CODE = 42;

	@Inject Prefs prefs;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Injection must happen here, before onStart reads prefs.
		Treehouse.component(this)
		         .inject(this);
		// When this activity is not the root of its task, it closes at once.
		if (!isTaskRoot()) {
			finish();
		}
	}

	@Override
	protected int getLayoutResource() {
		return R.layout.activity_connect;
	}

	@Override
	protected boolean hasToolbar() {
		return false;
	}

	@Override
	public String metricsScreenName() {
		return "Connect Social Account Screen";
	}

	@OnClick(R.id.btn_login)
	public void onConnectClicked() {
		// Records that the user asked to sign in before the connection starts; the flag is
		// declared in GoogleApiActivity.
		mSignInClicked = true;
		connectToGoogleApi();
	}

	@Override
	public void onStart() {
		super.onStart();
		// launchHome also finishes this screen, so a logged-in user never sees it.
		if (prefs.isLoggedIn()) {
			launchHome();
		}
	}



	@Override
	public void onConnected(@Nullable Bundle bundle) {
		// Skipped for a logged-in user, whom onStart has already sent home.
		if (!prefs.isLoggedIn()) {
			// The permission result is ignored by flatMap, so saveUser runs whether or not access
			// was granted. The user is saved on an IO thread, and the result comes back on the
			// main thread, where launchHome starts an activity.
			RxPermissions.getInstance(this)
			             .request(Manifest.permission.GET_ACCOUNTS, Manifest.permission.WRITE_EXTERNAL_STORAGE)
			             .flatMap(new Func1<Boolean, Observable<User>>() {
				             @Override
				             public Observable<User> call(Boolean aBoolean) {
					             return saveUser();
				             }
			             }).subscribeOn(Schedulers.io())
			             .observeOn(AndroidSchedulers.mainThread())
			             .subscribe(new Action1<User>() {
				             @Override
				             public void call(User user) {
					             launchHome();
				             }
			             }, new Action1<Throwable>() {
				             @Override
				             public void call(Throwable throwable) {
					             // Any error from the permission request or saveUser ends here.
					             Timber.e(throwable, "Failed to login user: %s", throwable.getMessage());
					             showFailedSignin();
				             }
			             });
		}
	}

	private void showFailedSignin() {
		BaseGameUtils.showActivityResultError(this,
		                                      RX_PERMISSIONS_REQ_CODE,
		                                      GamesActivityResultCodes.RESULT_SIGN_IN_FAILED,
		                                      R.string.signin_other_error);
	}

	@Override
	public void onActivityResult(int request, int response, Intent data) {
		super.onActivityResult(request, response, data);
		// Only request RC_SIGN_IN with RESULT_OK starts a new connection. All other results go only
		// to the base class.
		if (request == RC_SIGN_IN && response == RESULT_OK) {
			connectToGoogleApi();
		}
	}

	/**
	 * The user is built from the current Games player. The constructor that takes an email is used
	 * only when GET_ACCOUNTS is granted. The row is updated if it exists and inserted otherwise,
	 * and the login is recorded in prefs before the user is emitted. single() turns zero or
	 * multiple emissions into an error.
	 */
	private Observable<User> saveUser() {
		return Observable.create(new Observable.OnSubscribe<User>() {
			@Override
			public void call(Subscriber<? super User> subscriber) {
				// Needs a connected client and runs on the IO thread chosen in onConnected.
				Player plyr = Games.Players.getCurrentPlayer(mGoogleApiClient);

				String name = plyr.getDisplayName();
				// A player without a high-resolution image is stored with none.
				String url = plyr.getHiResImageUri() == null ? null : plyr.getHiResImageUri().toString();
				String userId = plyr.getPlayerId();

				User currentUser;

				if (ActivityCompat.checkSelfPermission(ConnectActivity.this, Manifest.permission.GET_ACCOUNTS) == PackageManager.PERMISSION_GRANTED) {
					String email = Plus.AccountApi.getAccountName(mGoogleApiClient);
					currentUser = new User(email, name, url, userId);
				} else {
					currentUser = new User(name, url, userId);
				}

				if (currentUser.exists()) {
					currentUser.update();
				} else {
					currentUser.insert();
				}
				// The login is recorded before emitting, so later onStart calls see a logged-in
				// user.
				prefs.login();

				// If the subscriber has already unsubscribed, no user is emitted, but completion
				// is still signalled.
				if (!subscriber.isUnsubscribed()) {
					subscriber.onNext(currentUser);
				}
				subscriber.onCompleted();
			}
		}).single();
	}

	public void launchHome() {
		Intent intent = new Intent(ConnectActivity.this, MainActivity.class);
		// finish() after starting MainActivity removes this screen from the back stack.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		startActivity(intent);
		finish();
	}
}
