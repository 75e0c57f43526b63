/*
 * Runs one quiz stage. The Stage comes in as the "score" parcelable extra, is held in a static
 * field, and decides which question fragment is shown, the progress view and the status-bar color.
 * Each answer or skip sets the current quiz's status, advances stage progress, refreshes the
 * progress view and swaps the question fragment. Once progress reaches the question count,
 * StageCompletionFragment is shown instead. Correct answers add time-based points, and finishing
 * after a result with two stars or fewer also opens CTAActivity.
 */
package com.galvalin.challenges.ui.activities;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.galvalin.challenges.R;
import com.galvalin.challenges.Treehouse;
import com.galvalin.challenges.data.models.QuestionStatus;
import com.galvalin.challenges.data.models.Quiz;
import com.galvalin.challenges.data.models.Stage;
import com.galvalin.challenges.ui.activities.base.GoogleApiActivity;
import com.galvalin.challenges.ui.dialogs.THAlertDialog;
import com.galvalin.challenges.ui.fragments.base.THFragment;
import com.galvalin.challenges.ui.fragments.quiz.FillBlankFragment;
import com.galvalin.challenges.ui.fragments.quiz.MultipleChoiceFragment;
import com.galvalin.challenges.ui.fragments.quiz.QuestionResultFragment;
import com.galvalin.challenges.ui.fragments.quiz.QuizFragment;
import com.galvalin.challenges.ui.fragments.quiz.ReorderFragment;
import com.galvalin.challenges.ui.fragments.quiz.StageCompletionFragment;
import com.galvalin.challenges.ui.widgets.THTextView;
import com.galvalin.challenges.ui.widgets.progress.QuizProgress;

import timber.log.Timber;

public class QuizActivity extends GoogleApiActivity
    implements QuizFragment.OnContinueQuizListener {

  @BindView(R.id.quiz_progress) QuizProgress progress;
  @BindView(R.id.toolbar) Toolbar toolbar;
  @BindView(R.id.toolbar_title) THTextView toolbarTitle;
  @BindView(R.id.hint) Button hint;
  @BindView(R.id.action_close) FrameLayout close;
  @BindView(R.id.action_skip) Button skip;

  /**
   * Static, so the stage can be reached without an instance and outlives this activity; each
   * onCreate overwrites it.
   */
  public static Stage stage;

  /**
   * Animation resources for the next fragment swap. 0 means no animation, which is what the first
   * question gets; animateProgress or animateDelayProgress set these before nextQuestion runs.
   */
  private int enterAnim = 0;
  private int exitAnim = 0;
  /**
   * True once the stage is complete, either on entry or after the last question. It hides progress
   * and changes how close and finish behave.
   */
  private boolean isResult;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Treehouse.component(this).inject(this);
    // The intent must carry this extra, because the next line dereferences stage.
    stage = getIntent().getParcelableExtra("score");

    isResult = stage.isQuizComplete();

    progress.setQuestionCount(stage);
    updateProgress();
    // With both animations still 0, this shows the current question, or the completion fragment if
    // the stage is already complete, without a transition.
    nextQuestion();
    updateStatusBar();
  }

  private void updateStatusBar() {
    // setStatusBarColor exists only from API 21, so older devices keep the default bar color.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      final Window window = getWindow();
      window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
      window.setStatusBarColor(stage.getCardColor());
    }
  }

  private void updateProgress() {
    // When complete, the progress view is hidden but still updated with the stage.
    if (isResult) {
      progress.setVisibility(View.GONE);
    }
    progress.updateProgress(stage);
  }

  @Override protected int getLayoutResource() {
    return R.layout.activity_quiz;
  }

  @OnClick(R.id.action_skip) public void onSkipped() {
    // A skip marks the quiz SKIPPED and advances with the undelayed slide animations, since no
    // result overlay is shown.
    stage.getCurrentQuiz().setStatus(QuestionStatus.SKIPPED);
    animateProgress();
  }

  @Override public void onCloseClicked() {
    // Once results are showing, close exits directly; during a quiz a confirmation dialog comes
    // first.
    if (isResult) {
      finish();
    } else {
      showConfirmExitDialog();
    }
  }

  private void nextQuestion() {
    final Quiz quiz = stage.getCurrentQuiz();
    getSupportFragmentManager().beginTransaction()
        .setCustomAnimations(enterAnim, exitAnim)
        .replace(R.id.container, getFragment(quiz))
        .commit();
  }

  private THFragment getFragment(Quiz quiz) {
    final THFragment fragment;
    // Completion check: with 10 questions, progress 10 selects the completion fragment and hides
    // progress, skip and hint, while progress 9 still shows a question.
    if (stage.getProgress() >= stage.getQuestionCount()) {
      progress.setVisibility(View.GONE);
      isResult = true;
      skip.setVisibility(View.GONE);
      hint.setVisibility(View.GONE);
      fragment = StageCompletionFragment.newInstance(stage, false);
    } else {
      // Any type string other than the two above falls to multiple choice, the same as
      // "multiplechoice".
      switch (quiz.getType()) {
        case "reorder":
          fragment = ReorderFragment.newInstance(quiz);
          break;
        case "fillintheblank":
          fragment = FillBlankFragment.newInstance(quiz);
          break;
        case "multiplechoice":
        default:
          fragment = MultipleChoiceFragment.newInstance(quiz);
          break;
      }
    }
    return fragment;
  }

  @Override public void onCorrectAnswerSubmitted(int time) {
    // The result overlay is shown before points and progress change; progress then advances with
    // the delayed animations.
    showQuestionResult(true);
    stage.incrementPoints(getPoints(time));
    animateDelayProgress();
  }

  private int getPoints(int time) {
    // Base 5000 plus whatever remains of 5000 after subtracting time. Time 1200 gives 5000 + 3800
    // = 8800; time 5000 or more gives just 5000.
    final int timeBonus = 5000 - time;
    int points = 5000;
    if (timeBonus > 0) {
      points += timeBonus;
    }
    return points;
  }

  @Override public void onIncorrectAnswerSubmitted() {
    showQuestionResult(false);
    animateDelayProgress();
  }

  private void showQuestionResult(boolean correct) {
    // The status is set before progress advances, so it lands on the question just answered, not
    // the next one.
    stage.getCurrentQuiz().setStatus(QuestionStatus.valueFrom(correct));
    final FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
    // The result fragment goes into android.R.id.content, the activity's root content view, rather
    // than the question container.
    ft.replace(android.R.id.content, QuestionResultFragment.newInstance(correct)).commit();
  }

  private void animateDelayProgress() {
    // Delayed slide resources for answered questions, in contrast to the plain ones
    // animateProgress uses for skips.
    enterAnim = R.anim.slide_in_right_delay;
    exitAnim = R.anim.slide_out_left_delay;
    incrementProgress();
  }

  private void animateProgress() {
    enterAnim = R.anim.slide_in_right;
    exitAnim = R.anim.slide_out_left;
    incrementProgress();
  }

  private void incrementProgress() {
    // Stage progress must move first so that getFragment, called through nextQuestion, sees the
    // new position and can detect completion.
    stage.incrementProgress();
    stage.updateStageCourseFromDb();
    progress.updateProgress(stage);
    nextQuestion();
  }

  private void showConfirmExitDialog() {
    // Yes goes through the overridden finish below; No only dismisses the dialog.
    new THAlertDialog.Builder(this)
        .setTitle(getString(R.string.confirm_exit_title))
        .setMessage(getString(R.string.confirm_exit_msg))
        .setPositiveButton(getString(R.string.yes_label), new DialogInterface.OnClickListener() {
          @Override public void onClick(DialogInterface dialog, int which) {
            finish();
          }
        })
        .setNegativeButton(getString(R.string.no_label), new DialogInterface.OnClickListener() {
          @Override public void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
          }
        })
        .build()
        .show();
  }

  @OnClick(R.id.hint) public void onHintClicked() {
    // The current quiz's hint string is passed unchanged as the dialog message.
    showHintDialog(stage.getCurrentQuiz().getHint());
  }

  private void showHintDialog(String hint) {
    new THAlertDialog.Builder(this)
        .setTitle(getString(R.string.hint))
        .setMessage(hint)
        .setNeutralButton(getString(R.string.ok_label), new DialogInterface.OnClickListener() {
          @Override public void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
          }
        }).build().show();
  }

  @Override public String metricsScreenName() {
    return "Taking Quiz";
  }

  @Override public void finish() {
    Timber.d(stage.getStars() + " Stars");
    // A completed stage with 2 stars opens CTAActivity before closing, while 3 stars just closes.
    // An unfinished quiz never opens it, whatever its stars.
    boolean isWebTrial = isResult && stage.getStars() <= 2;
    if (isWebTrial) {
      String stageTitle = stage.getTitle();
      String courseTitle = stage.courseName;
      // The extras carry the course and stage titles for the opened screen.
      Intent cta = new Intent(this, CTAActivity.class);
      cta.putExtra("Course where user tapped Start Web Trial", courseTitle);
      cta.putExtra("Stage where user tapped Start Web Trial", stageTitle);
      startActivity(cta);
    }
    // Runs in every case, after any CTAActivity start.
    super.finish();
  }
}
