package com.galvalin.challenges.ui.dialogs;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galvalin.challenges.R;
import com.galvalin.challenges.ui.widgets.LoadingSpinner;

/**
 * A spinner with a loading text, shown while a request runs. The user cannot dismiss it: the code
 * that showed it does, when the request ends, and Back goes on to the activity.
 */
public class LoadingDialog extends NonUserDismissableDialog {

  @BindView(R.id.spinner) LoadingSpinner spinner;
  @BindView(R.id.loading_text) TextView loadingText;

  private LoadingDialog(Context context) {
    super(context, android.R.style.Theme_DeviceDefault_Light_Dialog_NoActionBar);
    // Back goes to the owning activity instead of closing this dialog.
    if (context instanceof Activity) setOwnerActivity((Activity) context);
    setUserDismissable(false);
  }

  public static LoadingDialog show(Context context) {
    LoadingDialog dialog = new LoadingDialog(context);
    dialog.show();
    return dialog;
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.dialog_loading);
    ButterKnife.bind(this);
  }
}
