/*
 * Shows a reorder question: the quiz's options fill a draggable list, and the submit button
 * compares the list's current order, ignoring case, with the quiz's answers. The full order is
 * always recorded on QuizActivity.stage's current quiz before the listener hears whether it was
 * correct. A completed quiz hides submit and turns off long-press, and unless it was skipped the
 * list shows the correct answers.
 */
package com.galvalin.challenges.ui.fragments.quiz;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galvalin.challenges.R;
import com.galvalin.challenges.adapters.IdAwareAdapter;
import com.galvalin.challenges.data.models.Quiz;
import com.galvalin.challenges.ui.activities.QuizActivity;
import com.galvalin.challenges.ui.widgets.DynamicListView;

import java.util.ArrayList;
import java.util.List;

public class ReorderFragment extends QuizFragment {

  @BindView(R.id.list) DynamicListView list;
  @BindView(R.id.submit) Button submit;
  @BindView(R.id.title) TextView title;
  private IdAwareAdapter idAwareAdapter;

  public static ReorderFragment newInstance(Quiz quiz) {
    ReorderFragment fragment = new ReorderFragment();
    Bundle args = new Bundle();
    args.putParcelable("questions", quiz);
    fragment.setArguments(args);
    return fragment;
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Created in onCreate so it already exists when view injection runs bindQuiz.
    idAwareAdapter = new IdAwareAdapter(getActivity());
  }

  @Override protected void bindQuiz(Quiz quiz) {
    super.bindQuiz(quiz);
    idAwareAdapter.replaceWith(quiz.getOptions());
    list.setAdapter(idAwareAdapter);
    title.setText(quiz.getQuestion());
  }

  @Override public void isComplete(Quiz quiz) {
    // The correct answers are shown, not the user's; a skipped quiz keeps its options.
    if (!quiz.wasSkipped()) idAwareAdapter.setAnswers(quiz.getAnswers());
    submit.setVisibility(View.GONE);
    list.setOnItemLongClickListener(null);
  }

  @Override public int getLayoutResource() {
    return R.layout.fragment_reorder;
  }

  @OnClick(R.id.submit) public void onSubmitClicked() {
    List<String> studentAnswers = new ArrayList<String>();
    boolean correct = true;
    // Runs over every option and never stops early, so each item is collected even after a
    // mismatch; the answers list must be at least as long as the options. For example, answers
    // [A,B,C] against list order [A,C,B] sets correct to false at i=1 and still records all three.
    for (int i = 0; i < quiz.getOptions().size(); i++) {
      String quizAnswer = quiz.getAnswers().get(i);
      String studentAnswer = idAwareAdapter.getItem(i);
      studentAnswers.add(studentAnswer);
      if (!quizAnswer.equalsIgnoreCase(studentAnswer)) {
        correct = false;
      }
    }
    QuizActivity.stage.getCurrentQuiz().studentAnswer(studentAnswers);

    if (correct) {
      quizListener.onCorrectAnswerSubmitted(time);
    } else {
      quizListener.onIncorrectAnswerSubmitted();
    }
  }
}
