/*
 * Shows one quiz stage in one of two modes: an overview before play, or a completion screen after
 * a quiz. onCreate reads the stage and the mode from the arguments bundle, and onViewInjected then
 * calls updateUi to fill the views. In completion mode updateUi first redeems the stars once,
 * persisting them and sending EndTurnEvent. It then sets texts and colour, logs analytics and
 * subscribes to share clicks. The challenge button either opens a fresh QuizActivity or posts
 * ChallengeStartedEvent. The share button turns a screenshot into a file and offers it through a
 * chooser.
 */
package com.galvalin.challenges.ui.fragments.quiz;

import android.animation.Animator;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jakewharton.rxbinding.view.RxView;
import com.galvalin.challenges.R;
import com.galvalin.challenges.Treehouse;
import com.galvalin.challenges.data.models.Course;
import com.galvalin.challenges.data.models.Quiz;
import com.galvalin.challenges.data.models.Stage;
import com.galvalin.challenges.data.models.User;
import com.galvalin.challenges.events.ChallengeStartedEvent;
import com.galvalin.challenges.events.EndTurnEvent;
import com.galvalin.challenges.events.SoloMatchEvent;
import com.galvalin.challenges.ui.activities.QuizActivity;
import com.galvalin.challenges.ui.dialogs.LoadingDialog;
import com.galvalin.challenges.ui.dialogs.THAlertDialog;
import com.galvalin.challenges.util.AnimUtils;
import com.galvalin.challenges.util.ShareUtils;

import java.io.File;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public class StageCompletionFragment extends QuizFragment implements Animator.AnimatorListener {
    /**
     * The same key names the Intent extra that startQuiz passes to QuizActivity.
     */
    private static final String ARG_STAGE =  "score";
    private static final String ARG_IS_OVERVIEW = "overview";
    /**
     * newInstance never sets this key, so getBoolean yields false until updateDbStars has run once
     * in completion mode.
     */
    private static final String ARG_REDEEMED = "redeemed";
    @BindView(R.id.stage_progress)TextView progress;
    @BindView(R.id.stage_title)TextView stageTitle;
    @BindView(R.id.button_container)LinearLayout buttonContainer;
    @BindView(R.id.btn_challenge)Button challenge;
    @BindView(R.id.btn_share) Button share;
    @BindView(R.id.stage_description)TextView subtitle;
    @BindView(R.id.description)TextView starDescription;
    @BindView(R.id.stage_container)RelativeLayout container;

    private boolean isOverview;
    /**
     * Filled from the arguments in onCreate; in completion mode updateDbStars swaps it for the
     * refreshed copy.
     */
    private Stage stage;

    /**
     * Passing the values through arguments rather than fields lets Android rebuild the fragment
     * with them after recreation.
     */
    public static StageCompletionFragment newInstance(Stage stage, boolean isOverview) {
        StageCompletionFragment fragment = new StageCompletionFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARG_STAGE, stage);
        args.putBoolean(ARG_IS_OVERVIEW, isOverview);
        fragment.setArguments(args);
        return fragment;
    }

    @Override public void isComplete(Quiz quiz) {

    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Treehouse.component(getContext()).inject(this);
        // With no arguments, stage stays null and isOverview stays false.
        if (getArguments() != null) {
            stage = getArguments().getParcelable(ARG_STAGE);
            isOverview = getArguments().getBoolean(ARG_IS_OVERVIEW);
        }
    }

    @Override public int getLayoutResource() {
        return R.layout.fragment_stage_completion;
    }

    /**
     * updateUi runs on every view injection, so texts, analytics and the share subscription are
     * set up again for each new view.
     */
    @Override public void onViewInjected(View view) {
        super.onViewInjected(view);
        updateUi();
    }

    private void updateUi(){
        // Overview mode shows the stage description, hides sharing and labels the challenge button
        // as the start of play.
        if(isOverview){
            subtitle.setVisibility(View.VISIBLE);
            buttonContainer.setVisibility(View.VISIBLE);
            share.setVisibility(View.GONE);
            stageTitle.setText(stage.getTitle());
            challenge.setText(R.string.begin);
            subtitle.setText(stage.getDescription());
        }else{
            // Persists the stars before the event, the plural title and the cumulative count below
            // read them. That happens once: the redeemed stage then stands in the arguments, so a
            // recreated view or fragment shows it again.
            if (!getArguments().getBoolean(ARG_REDEEMED)) {
                updateDbStars();

                // Sent after updateDbStars so the event carries the star count of the refreshed
                // stage.
                bus.send(new EndTurnEvent(stage.getStars()));
                getArguments().putParcelable(ARG_STAGE, stage);
                getArguments().putBoolean(ARG_REDEEMED, true);
            }
            startAnimation();
            // The plural form is picked by the count and the count is also formatted in, e.g. 1
            // selects the singular entry and 3 the plural one showing 3.
            String starString = getResources().getQuantityString(R.plurals.stars, stage.getStars(), stage.getStars());
            stageTitle.setText(starString);
            buttonContainer.setVisibility(View.VISIBLE);
            subtitle.setVisibility(View.GONE);
        }
        // Shown in both modes; in completion mode it already includes the stars just added by
        // updateDbStars.
        progress.setText(String.valueOf(stage.getCumulativeStars()));
        starDescription.setText(getString(stage.getCumulativeStarsDescription()));
        container.setBackgroundColor(stage.getCardColor());
        // Runs on every call of updateUi, so a recreated view logs the same events again.
        addAnalytics();
        // The returned Subscription is dropped; bindToLifecycle ends it with the fragment.
        getBufferedSubscription();
    }

    /**
     * Overview mode logs the start of the stage and of its course; completion mode logs the stars
     * earned and the completion.
     */
    private void addAnalytics(){
        if(isOverview){
            metrics.track("Event", "Stage Has Been Started", stage.getTitle());
            metrics.track("Event", "Course Has Been Started", stage.courseName);
        }else{
            metrics.track("Event", "Stars earned on this stage", stage.getTitle(), stage.getStars());
            metrics.track("Event", "Stage Has Been Completed", stage.getTitle());
        }
    }

    /**
     * Has lasting side effects: it redeems points, adds the stars to the user and course totals
     * and reloads courses. It runs the first time updateUi runs in completion mode.
     */
    private void updateDbStars(){
        // Reassigning the field makes every later read, including the event, the texts and the
        // share message, use the database copy.
        stage = stage.updateStageFromDb();
        stage.redeemPoints();
        // The refreshed copy holds the stars just earned; the quiz screen offers the trial on them.
        QuizActivity.stage.setStars(stage.getStars());
        User.updateCumulativeStars(stage.getStars());
        // Course totals get the whole refreshed stage, while the user total gets only its star
        // count.
        Course.updateCumulativeStars(stage);
        Treehouse.component(getContext()).courseLoader().reloadCourses();
    }

    private void startAnimation(){

    }

    @Override
    public void onAnimationStart(Animator animation) {

    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Reveals the buttons once an animation this fragment listens to has finished.
        AnimUtils.animateOpen(buttonContainer);
    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }

    /**
     * The event goes out with the stage before prepareNewQuiz is called on it. The prepared stage
     * travels in the Intent. Finishing the host activity keeps the back button from returning to
     * this screen.
     */
    public void startQuiz(Stage stage){
        bus.send(new SoloMatchEvent(stage));
        stage.prepareNewQuiz();
        Intent startQuiz = new Intent(getActivity(), QuizActivity.class);
        startQuiz.putExtra(ARG_STAGE, stage);
        startActivity(startQuiz);
        getActivity().finish();
    }

    private void shareScreenshot() {
        metrics.track("Action", "Shared Score");
        final LoadingDialog dialog = LoadingDialog.show(getContext());
        // Observable.just evaluates its argument at once, so the screenshot is taken on the
        // calling main thread; only the map step below runs on the new thread.
        Observable.just(ShareUtils.screenShot(getView())) //take the scoreboard screenshot
                .map(new Func1<Bitmap, File>() { //next, save the bitmap to a file
                    @Override public File call(Bitmap bitmap) {
                        // E.g. an app name "My App" gives "My AppShare", then "my_appshare.png"
                        // after lowering case and replacing spaces.
                        String imgName = getString(R.string.app_name) + "Share";
                        imgName = imgName.toLowerCase().replace(" ", "_") + ".png";
                        return ShareUtils.saveBitmap(bitmap, imgName);
                    }
                })
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread()) //everything below run on main thread
                .compose(this.<File>bindToLifecycle()) //unsubscribe if fragment is detached or dismissed
                .single()
                .subscribe(new Observer<File>() {
                    @Override public void onCompleted() {
                        dialog.dismiss(); //dismiss loading dialog on complete
                    }

                    @Override public void onNext(File file) { //share our image on the main thread
                        Timber.i("filepath: " + file.getAbsolutePath());
                        Uri fileUri = Uri.fromFile(new File(file.getAbsolutePath()));
                        String packageUri = ShareUtils.getUri(getContext());
                        // The star count fills %d and the value from ShareUtils.getUri is appended
                        // after the question.
                        String shareText = String.format("I scored %d stars in #TreehouseChallenges! Can you beat my score? %s", stage.getStars(), packageUri);
                        Intent shareIntent = new Intent();
                        shareIntent.setAction(Intent.ACTION_SEND);
                        shareIntent.putExtra(Intent.EXTRA_TEXT, shareText);
                        shareIntent.putExtra(Intent.EXTRA_STREAM, fileUri);
                        shareIntent.setType("image/*");
                        // Lets the app picked in the chooser read the file behind the stream URI.
                        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        startActivity(Intent.createChooser(shareIntent, getString(R.string.chooser_text)));

                    }

                    // Failures from the screenshot file step or from single() arrive here instead
                    // of onNext.
                    @Override public void onError(Throwable e) { //create our alert dialog on the main thread
                        dialog.dismiss();
                        new THAlertDialog.Builder(getContext())
                                .setMessage(getString(R.string.error_screenshot))
                                .setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                }).show();
                    }
                });
    }
    /**
     * Bound to the challenge button. Overview mode starts a new quiz; completion mode only posts
     * an event for the host to act on.
     */
    @OnClick (R.id.btn_challenge) public void onViewStatsClicked() {
        if(isOverview){
            startQuiz(stage);
        }else{
            bus.send(new ChallengeStartedEvent(stage));
        }
    }

    private Subscription getBufferedSubscription(){
        // debounce emits a click only after 1500 ms without another, so a burst of taps triggers
        // one share, 1.5 s after the last tap.
        return RxView.clicks(share) //get an observable the emits every time the share button is clicked
                .debounce(1500, TimeUnit.MILLISECONDS) //ignore repetitive touches / click fast
                .compose(this.<Void>bindToLifecycle()) // unsubscribe if fragment is detached or dismissed
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void v) {
                        shareScreenshot();
                    }
                });
    }

    @Override
    public String metricsScreenName() {
        // Mode decides which screen name metrics record.
        return isOverview ? "Viewed Stage Overview" : "Viewed Stage Completion Screen";
    }
}
