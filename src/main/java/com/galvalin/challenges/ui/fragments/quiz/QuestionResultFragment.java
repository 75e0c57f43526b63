/*
 * The result flag is read from the arguments in onCreate, and the sound plays right away, before
 * any view exists. Once the view is injected, the flag picks the image on the result widget. When
 * that widget reports its animation has finished, the fragment removes itself from the activity's
 * support fragment manager.
 */
package com.galvalin.challenges.ui.fragments.quiz;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.galvalin.challenges.R;
import com.galvalin.challenges.ui.fragments.base.THFragment;
import com.galvalin.challenges.ui.widgets.QuestionResult;
import com.galvalin.challenges.util.SoundUtils;

/**
 * Shows whether an answer was correct, plays the matching sound and removes itself once the
 * result animation has finished.
 */
public class QuestionResultFragment extends THFragment
    implements QuestionResult.OnAnimationFinishedListener {

  private static final String ARG_CORRECT = "correct";
  @BindView(R.id.question_result) QuestionResult resultIndicator;

  private SoundUtils soundUtils;
  private boolean isCorrect;

  public static QuestionResultFragment newInstance(boolean isCorrect) {
    QuestionResultFragment fragment = new QuestionResultFragment();
    Bundle args = new Bundle();
    args.putBoolean(ARG_CORRECT, isCorrect);
    fragment.setArguments(args);
    return fragment;
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    soundUtils = new SoundUtils(getActivity());
    if (getArguments() != null) {
      isCorrect = getArguments().getBoolean(ARG_CORRECT);
      // Runs on every onCreate that has arguments, so a recreated fragment plays its sound again.
      playSound(isCorrect);
    }
  }

  private void playSound(boolean isCorrect) {
    if (isCorrect) {
      soundUtils.playSuccessIfOk(getActivity());
    } else {
      soundUtils.playFailureIfOk(getActivity());
    }
  }

  @Override public void onViewInjected(View view) {
    super.onViewInjected(view);
    // The listener is registered before the image is set, so the finish callback that removes this
    // fragment is already attached.
    resultIndicator.setOnAnimationFinishedListener(this);
    resultIndicator.updateImage(isCorrect);
  }

  @Override public int getLayoutResource() {
    return R.layout.fragment_question_result;
  }

  @Override public void onAnimationFinished() {
    // Allowing state loss lets the removal go through even after the activity's state is saved,
    // where a plain commit would throw; getActivity() must still be attached here.
    getActivity().getSupportFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
  }
}
