/*
 * Builds a fill-in-the-blank question: the question text is split at each $$$ marker, text pieces
 * become QuestionTextViews and each marker becomes an AnswerEditText, kept in order in
 * answerSpaces. onFocusChange records a field when it gains focus and clears it when focus leaves,
 * so updateAnswer can write into the current field and move on to the next blank. checkAnswers
 * reads every blank in order for the listener, and addResult colours the blanks from the quiz's
 * stored outcome. addQuestion must run first, since the other methods rely on answerSpaces and
 * blankCount.
 */
package com.galvalin.challenges.ui.views;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.galvalin.challenges.R;
import com.galvalin.challenges.data.models.Quiz;
import com.galvalin.challenges.ui.widgets.AnswerEditText;
import com.galvalin.challenges.ui.widgets.QuestionTextView;

import java.util.ArrayList;
import java.util.List;

public class FIBQuestionView extends LinearLayout implements View.OnFocusChangeListener {

    private int blankCount;
    private OnViewEventListener answerEventListener;
    private EditText focusedView;
    List<EditText> answerSpaces;

    public interface OnViewEventListener {

        void onAnswersSubmitted(String[] answers);

        void onShowKeyboardEvent();
    }

    public FIBQuestionView(Context context) {
        super(context);
    }

    public FIBQuestionView(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    public FIBQuestionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

    }

    public void addQuestion(Quiz quiz) {
        //count the blanks marked by $$$
        int counter = quiz.getQuestion().trim().split("\\$\\$\\$", -1).length - 1;
        //split the question bits
        String[] portions = quiz.getQuestion().trim().split("\\$\\$\\$");
        // The -1 limit keeps trailing empty pieces, so the count equals the number of markers,
        // while the plain split drops them. For "A $$$ B $$$" the first split gives 3 pieces (2
        // blanks) and the second gives 2, so no trailing text is added. For "A $$$ B" both give 2
        // pieces, and " B" is added after the loop.
        blankCount = counter;
        answerSpaces = new ArrayList<>(blankCount);
        for (int i = 0; i < blankCount; i++) {
            String portion = portions[i];

            // A blank at the very start yields an empty first piece, which is skipped rather than
            // shown as empty text.
            if (!TextUtils.isEmpty(portion.trim())) {
                QuestionTextView questionFragment = new QuestionTextView(getContext(), portion);
                addView(questionFragment);
            }

            AnswerEditText answerSpace = new AnswerEditText(getContext(),this,i);
            answerSpaces.add(i,answerSpace);
            addView(answerSpace);
        }

        //get the last text portion
        if(portions.length > counter) {
            QuestionTextView questionFragment = new QuestionTextView(getContext(), portions[portions.length - 1]);
            addView(questionFragment);
        }

        //set focus on first one
        answerSpaces.get(0).requestFocus();
        // Applies any stored result right away, filling and colouring the blanks if the quiz was
        // already answered.
        addResult(quiz);
    }


    public void updateAnswer(String text) {

        //add text
        focusedView.setText(text);
        // The focused field's id is taken as its blank position, so a field must have focus when
        // this is called.
        int index = focusedView.getId() + 1;

        if(index < blankCount) {
            //go to next one
            answerSpaces.get(index).requestFocus();
        } else {
            //last blank filled
            answerEventListener.onShowKeyboardEvent();
        }
        }

    public void checkAnswers() {
        String[] answers = new String[blankCount];
        for (int i = 0; i < blankCount; i++) {
            answers[i] = answerSpaces.get(i).getText().toString();
        }
        // The listener must be set beforehand; answers arrive in blank order and untrimmed.
        answerEventListener.onAnswersSubmitted(answers);
    }


    public void addResult(Quiz quiz) {
        if(quiz.wasSkipped()) {
            setSkippedBackground();
        } else {
            setAnswerBackground(quiz);
        }

    }

    private void setSkippedBackground() {
        for (int i = 0; i< blankCount; i++) {
            answerSpaces.get(i).setBackgroundResource(R.drawable.fib_answer_default);
        }
    }

    private void setAnswerBackground(Quiz quiz) {


        // Needs at least as many correct answers and blanks as user answers. The match is exact
        // and case-sensitive, so "Paris " against "Paris" is marked incorrect.
        for (int i=0; i<quiz.getUserAnswers().size(); i++) {
            String studentAnswer = quiz.getUserAnswers().get(i);
            String correctAnswer = quiz.getAnswers().get(i);

        answerSpaces.get(i).setText(studentAnswer);

        boolean wasStudentCorrect = studentAnswer.equals(correctAnswer);
        int backgroundRes = wasStudentCorrect ? R.drawable.fib_answer_correct : R.drawable.fib_answer_incorrect;
        answerSpaces.get(i).setBackgroundResource(backgroundRes);
        }

    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {

        if(hasFocus) {
            focusedView = (EditText) v;
        } else {
            focusedView = null;
        }
    }

    public void setAnswerEventListener(OnViewEventListener answerEventListener) {
        this.answerEventListener = answerEventListener;
    }

}
