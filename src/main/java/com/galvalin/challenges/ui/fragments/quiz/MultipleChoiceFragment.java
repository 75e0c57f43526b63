/*
 * Shows a multiple-choice question as a list of options on a card coloured from
 * QuizActivity.stage. Tapping a row reads that row's answer text, records it on the stage's
 * current quiz, and compares it exactly with the quiz's first answer before notifying the quiz
 * listener. A completed quiz shows the user's answers and status unless it was skipped, and
 * further taps are ignored.
 */
package com.galvalin.challenges.ui.fragments.quiz;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.galvalin.challenges.R;
import com.galvalin.challenges.adapters.QuizChoiceAdapter;
import com.galvalin.challenges.data.models.Quiz;
import com.galvalin.challenges.ui.activities.QuizActivity;

public class MultipleChoiceFragment extends QuizFragment
    implements AdapterView.OnItemClickListener   {

  private QuizChoiceAdapter quizChoiceAdapter;
  @BindView(R.id.container) LinearLayout container;
  @BindView(R.id.list) ListView listView;
  @BindView(R.id.title) TextView title;

  public static MultipleChoiceFragment newInstance(Quiz quiz) {
    MultipleChoiceFragment fragment = new MultipleChoiceFragment();
    Bundle args = new Bundle();
    args.putParcelable("questions", quiz);
    fragment.setArguments(args);
    return fragment;
  }

  @Override public void onViewInjected(View view) {
    listView.setOnItemClickListener(MultipleChoiceFragment.this);
    // The adapter must exist before super.onViewInjected, because that call runs bindQuiz, which
    // fills the adapter.
    quizChoiceAdapter = new QuizChoiceAdapter(getActivity(), listView);
    container.setBackgroundColor(QuizActivity.stage.getCardColor());
    super.onViewInjected(view);
  }

  @Override protected void bindQuiz(Quiz quiz) {
    super.bindQuiz(quiz);
    title.setText(quiz.getQuestion());
    quizChoiceAdapter.replaceWith(quiz.getOptions());
    listView.setAdapter(quizChoiceAdapter);
  }

  @Override public void isComplete(Quiz quiz) {
    if (!quiz.wasSkipped()) {
      // Marks are shown only for answered quizzes; a skipped quiz still has its clicks disabled
      // below.
      quizChoiceAdapter.setAnswers(quiz.getUserAnswers(), quiz.getStatus());
    }
    listView.setOnItemClickListener(null);
  }

  @Override public int getLayoutResource() {
    return R.layout.fragment_multiple_choice;
  }

  @Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    // The option is taken from the tapped row's answer text, not looked up by position.
    String option = ((TextView) view.findViewById(R.id.answer)).getText().toString();
    checkOption(option);
  }

  private void checkOption(String option) {
    QuizActivity.stage.getCurrentQuiz().studentAnswer(option);
    // Only the first answer counts, and the match is case-sensitive: "paris" against "Paris" is
    // incorrect.
    String answer = quiz.getAnswers().get(0);
    if (option.equals(answer)) {
      quizListener.onCorrectAnswerSubmitted(time);
    } else {
      quizListener.onIncorrectAnswerSubmitted();
    }
  }
}
