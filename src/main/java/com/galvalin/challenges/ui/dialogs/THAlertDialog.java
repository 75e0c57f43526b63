/*
 * Alert dialog built as a dialog fragment. Builder creates the instance and writes the title,
 * message, button texts, listeners and optional header straight into its fields, and onCreateView
 * later copies them into the bound views. Button clicks, dismissal and cancellation are forwarded
 * to the stored listeners with this dialog as the DialogInterface. show needs the activity that
 * only Builder sets, so instances should come from Builder.
 */
package com.galvalin.challenges.ui.dialogs;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galvalin.challenges.R;

public class THAlertDialog extends CustomDialogFragment implements DialogInterface {

  public static final String DIALOG_TAG = "th-alert-dialog";
  /**
   * Passed as which to the button listeners. These are 0, 1 and 2, not the platform's negative
   * DialogInterface.BUTTON_ constants, so listeners must compare against these.
   */
  public static final int NEGATIVE_BTN_POSITION = 0;
  public static final int POSITIVE_BTN_POSITION = 1;
  public static final int NEUTRAL_BTN_POSITION = 2;

  @BindView(R.id.title) TextView title;
  @BindView(R.id.message) TextView message;
  @BindView(R.id.btn_positive) Button positiveBtn;
  @BindView(R.id.btn_negative) Button negativeBtn;
  @BindView(R.id.btn_neutral) Button neutralBtn;

  private View headerView;
  private String titleString;
  private String messageString;
  private String postiveBtnString;
  private String negativeBtnString;
  private String neutralBtnString;

  private Activity context;
  private OnClickListener positiveBtnClickListener;
  private OnClickListener negativeBtnClickListener;
  private OnClickListener neutralBtnClickListener;
  private DialogInterface.OnDismissListener dismissListener;
  private DialogInterface.OnCancelListener cancelListener;

  @OnClick(R.id.btn_positive)
  public void onPositiveBtnClicked(Button btn) {
    if (positiveBtnClickListener != null) {
      positiveBtnClickListener.onClick(this, POSITIVE_BTN_POSITION);
    }
  }

  @OnClick(R.id.btn_negative)
  public void onNegativeBtnClicked(Button btn) {
    if (negativeBtnClickListener != null) {
      negativeBtnClickListener.onClick(this, NEGATIVE_BTN_POSITION);
    }
  }

  @OnClick(R.id.btn_neutral)
  public void onNeutralBtnClicked(Button btn) {
    if (neutralBtnClickListener != null) {
      neutralBtnClickListener.onClick(this, NEUTRAL_BTN_POSITION);
    }
  }

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    // The title, message and button fields are used right after this call, so they must be bound
    // by the time super.onCreateView returns.
    View view = super.onCreateView(inflater, container, savedInstanceState);

    //Make sure window is transparent.
    getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

    //Add header view if we have one.
    if (headerView != null) {
      ((LinearLayout) view).addView(headerView, 0);
    }

    //Set title and if text is null then hide view.
    title.setText(titleString);
    if (titleString == null) {
      title.setVisibility(View.GONE);
    } else {
      title.setVisibility(View.VISIBLE);
    }

    //Set message and if text is null then hide view.
    message.setText(messageString);
    if (messageString == null) {
      message.setVisibility(View.GONE);
    } else {
      message.setVisibility(View.VISIBLE);
    }

    //Show any buttons we have custom text for.
    if (postiveBtnString != null) {
      // A null text leaves a button at whatever visibility the layout gives it; unlike title and
      // message, nothing here hides a button.
      positiveBtn.setText(postiveBtnString);
      positiveBtn.setVisibility(View.VISIBLE);
    }
    if (negativeBtnString != null) {
      negativeBtn.setText(negativeBtnString);
      negativeBtn.setVisibility(View.VISIBLE);
    }
    if (neutralBtnString != null) {
      neutralBtn.setText(neutralBtnString);
      neutralBtn.setVisibility(View.VISIBLE);
    }
    return view;
  }

  public void show() {
    // Requires the activity set by Builder; with the no-argument constructor alone, context stays
    // null.
    show(context.getFragmentManager(), DIALOG_TAG);
  }

  @Override public void cancel() {
    // Cancel goes straight to dismissal, so calling it reaches onDismiss and the dismiss listener
    // but not onCancel or the cancel listener.
    dismiss();
  }

  @Override public void dismiss() {
    // Allows dismissal even after the activity has saved its state, where a plain dismiss would
    // throw.
    dismissAllowingStateLoss();
  }

  //Overrides to implement callbacks to the dialog.
  @Override public void onDismiss(DialogInterface dialog) {
    // The listener receives this fragment rather than the underlying Dialog, so it can call this
    // class's DialogInterface methods.
    super.onDismiss(dialog);
    if (dismissListener != null) {
      dismissListener.onDismiss(this);
    }
  }

  @Override public void onCancel(DialogInterface dialog) {
    super.onCancel(dialog);
    if (cancelListener != null) {
      cancelListener.onCancel(this);
    }
  }

  //Implement overrides for custom layout xml.
  @Override public int getLayoutResource() {
    return R.layout.dialog_th_alert;
  }

  @Override public int getMaxWidth() {
    return getResources().getDimensionPixelSize(R.dimen.dialog_alert_max_width);
  }

  public String getTitle() {
    return titleString;
  }

  public String getMessage() {
    return messageString;
  }

  public static class Builder {
    private THAlertDialog dialog;
    private Activity context;

    public Builder(Context context) {
      // The cast makes an Activity mandatory; any other Context throws ClassCastException here.
      this.context = (Activity) context;
      // Each Builder owns one dialog. Setters change it directly and build returns that same
      // object, so setter calls after build still affect the built dialog.
      dialog = new THAlertDialog();
      dialog.context = this.context;
    }

    public Builder setTitle(String title) {
      dialog.titleString = title;
      return this;
    }

    public Builder setMessage(String message) {
      dialog.messageString = message;
      return this;
    }

    public Builder setCancelable(boolean cancelable) {
      // Unlike the other setters, this applies at once through the fragment's own cancelable flag
      // rather than a field read in onCreateView.
      dialog.setCancelable(cancelable);
      return this;
    }

    public Builder setPositiveButton(String text, OnClickListener clickListener) {
      dialog.postiveBtnString = text;
      dialog.positiveBtnClickListener = clickListener;
      return this;
    }

    public Builder setNegativeButton(String text, OnClickListener clickListener) {
      dialog.negativeBtnString = text;
      dialog.negativeBtnClickListener = clickListener;
      return this;
    }

    public Builder setNeutralButton(String text, OnClickListener clickListener) {
      dialog.neutralBtnString = text;
      dialog.neutralBtnClickListener = clickListener;
      return this;
    }

    public Builder setOnDismissListener(OnDismissListener onDismissListener) {
      dialog.dismissListener = onDismissListener;
      return this;
    }

    public Builder setOnCancelListener(OnCancelListener onCancelListener) {
      dialog.cancelListener = onCancelListener;
      return this;
    }

    public Builder setHeaderView(View v) {
      // Inserted at index 0 of the root view, which must be a LinearLayout, so it comes before
      // every other child.
      dialog.headerView = v;
      return this;
    }

    public THAlertDialog build() {
      return dialog;
    }

    public void show() {
      build().show();
    }
  }
}
