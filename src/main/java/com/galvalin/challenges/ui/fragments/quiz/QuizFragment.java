/*
 * Base for the question fragments. It reads the Quiz from the "questions" argument, times the
 * question in a field that subclasses pass to the listener, and takes the hosting activity as the
 * answer listener. Once the view is injected it calls bindQuiz, which sends an already completed
 * quiz to the subclass's isComplete.
 */
package com.galvalin.challenges.ui.fragments.quiz;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.CallSuper;
import android.view.View;

import com.galvalin.challenges.data.models.Quiz;
import com.galvalin.challenges.ui.fragments.base.MetricsFragment;
import com.trello.rxlifecycle.FragmentEvent;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.functions.Action1;

public abstract class QuizFragment extends MetricsFragment {

  protected Quiz quiz;
  public int time;
  /**
   * Stays null if the activity does not implement the interface, and is cleared on detach;
   * subclasses call it without a null check.
   */
  OnContinueQuizListener quizListener;

  @Override public void onAttach(Activity activity) {
    super.onAttach(activity);
    if (activity instanceof OnContinueQuizListener) {
      quizListener = (OnContinueQuizListener) activity;
    }
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (getArguments() != null && getArguments().containsKey("questions")) {
      // Without this argument quiz stays null, which bindQuiz tolerates but the subclasses'
      // bindQuiz overrides do not.
      quiz = getArguments().getParcelable("questions");
    }

    // Counts elapsed milliseconds (up to 5000) until the fragment stops
    Observable.interval(1, TimeUnit.MILLISECONDS).take(5000).compose(bindUntilEvent(FragmentEvent.STOP)).subscribe(new Action1<Long>() {
      @Override public void call(Long aLong) {
        // Holds the latest tick index, so it tops out at 4999 and stops changing once the fragment
        // stops.
        time = aLong.intValue();
      }
    });
  }

  @Override public void onViewInjected(View view) {
    super.onViewInjected(view);
    bindQuiz(quiz);
  }

  @CallSuper protected void bindQuiz(Quiz quiz) {
    // Subclasses call super first, so isComplete runs before they fill their adapters and titles.
    if (quiz != null && quiz.isComplete()) isComplete(quiz);
  }


  @Override public void onDetach() {
    super.onDetach();
    quizListener = null;
  }

  @Override public String metricsScreenName() {
    // Null means no screen name is reported for metrics.
    return null;
  }

  public abstract void isComplete(Quiz quiz);

  public interface OnContinueQuizListener {
    void onCorrectAnswerSubmitted(int time);
    void onIncorrectAnswerSubmitted();
  }
}
