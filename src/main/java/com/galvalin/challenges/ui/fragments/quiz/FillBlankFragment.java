/*
 * Runs a fill-in-the-blank question: key presses from the keyboard view are passed into the
 * question view, and the submit button stays hidden until the question view reports its keyboard
 * event. A submit click asks the question view to check its answers, and the result comes back
 * through onAnswersSubmitted. That method records the answers on QuizActivity.stage's current
 * quiz, then compares them with the quiz's answers in order, ignoring case, and reports the result
 * to the quiz listener.
 */
package com.galvalin.challenges.ui.fragments.quiz;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.galvalin.challenges.R;
import com.galvalin.challenges.data.models.Quiz;
import com.galvalin.challenges.ui.activities.QuizActivity;
import com.galvalin.challenges.ui.views.FIBQuestionView;
import com.galvalin.challenges.ui.views.QuizKeyboardView;

public class FillBlankFragment extends QuizFragment
    implements QuizKeyboardView.OnKeyEventListener, FIBQuestionView.OnViewEventListener {

  @BindView(R.id.question_container) FIBQuestionView questionView;
  @BindView(R.id.keyboard) QuizKeyboardView keyboardView;
  @BindView(R.id.submit) Button submit;

  public static FillBlankFragment newInstance(Quiz quiz) {
    FillBlankFragment fragment = new FillBlankFragment();
    Bundle args = new Bundle();
    args.putParcelable("questions", quiz);
    fragment.setArguments(args);
    return fragment;
  }

  @Override public void onViewInjected(View view) {
    super.onViewInjected(view);
    keyboardView.setKeyEventListener(FillBlankFragment.this);
    questionView.setAnswerEventListener(FillBlankFragment.this);
    // Hidden here and made visible only by onShowKeyboardEvent.
    submit.setVisibility(View.GONE);
  }

  @Override protected void bindQuiz(Quiz quiz) {
    super.bindQuiz(quiz);
    keyboardView.updateOptions(quiz.getOptions());
    questionView.addQuestion(quiz);
  }

  @Override public void isComplete(Quiz quiz) {
    // A completed quiz loses its keyboard, so no more text can be entered.
    keyboardView.setVisibility(View.GONE);
  }

  @Override public int getLayoutResource() {
    return R.layout.fragment_fill_blank;
  }

  @Override public void onKeyPressed(String text) {
    questionView.updateAnswer(text);
  }

  @OnClick(R.id.submit) public void onSubmitClicked() {
    questionView.checkAnswers();
  }

  @Override public void onAnswersSubmitted(String[] answers) {
    QuizActivity.stage.getCurrentQuiz().studentAnswer(answers);

    // Bounded by the submitted count, so the quiz must hold at least that many answers or get(i)
    // throws; an empty array counts as correct. For example, ["Cat","dog"] against ["cat","Dog"]
    // passes, while any mismatch reports incorrect at once and skips the rest.
    for (int i = 0; i < answers.length; i++) {
      String quizAnswer = quiz.getAnswers().get(i);
      String studentAnswer = answers[i];
      if (!quizAnswer.equalsIgnoreCase(studentAnswer)) {
        quizListener.onIncorrectAnswerSubmitted();
        return;
      }
    }
    // We made it this far so we correctly answered
    quizListener.onCorrectAnswerSubmitted(time);
  }

  @Override public void onShowKeyboardEvent() {
    submit.setVisibility(View.VISIBLE);
  }

  @Override public void onDestroyView() {
    // Cleared before the view is destroyed so the question view keeps no reference back to this
    // fragment.
    questionView.setAnswerEventListener(null);
    super.onDestroyView();
  }
}
