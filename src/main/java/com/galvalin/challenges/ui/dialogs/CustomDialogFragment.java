package com.galvalin.challenges.ui.dialogs;

import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of dialogs drawn from their own layout: it inflates getLayoutResource() without the
 * platform title, binds the layout's views with ButterKnife and keeps the dialog no wider than
 * getMaxWidth() pixels.
 */
public abstract class CustomDialogFragment extends DialogFragment {

  private Unbinder unbinder;

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setStyle(STYLE_NO_TITLE, 0);
  }

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    View view = inflater.inflate(getLayoutResource(), container, false);
    unbinder = ButterKnife.bind(this, view);
    return view;
  }

  @Override public void onStart() {
    super.onStart();
    Window window = getDialog().getWindow();
    int screenWidth = getResources().getDisplayMetrics().widthPixels;
    window.setLayout(Math.min(getMaxWidth(), screenWidth), ViewGroup.LayoutParams.WRAP_CONTENT);
  }

  @Override public void onDestroyView() {
    super.onDestroyView();
    unbinder.unbind();
  }

  public abstract int getLayoutResource();

  /**
   * The largest width of the dialog, in pixels.
   */
  public abstract int getMaxWidth();
}
