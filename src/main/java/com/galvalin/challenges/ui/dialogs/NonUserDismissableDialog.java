/*
 * Dialog that can be locked against user dismissal. While userDismissable is false, touches skip
 * the default handling. A back press then goes to backListener, or to the owner activity when none
 * is set, instead of closing the dialog.
 */
package com.galvalin.challenges.ui.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.MotionEvent;

public class NonUserDismissableDialog extends Dialog {

  private boolean userDismissable = true;
  private DialogInterface.OnDismissListener backListener;

  public NonUserDismissableDialog(Context context, int theme) {
    super(context, theme);
  }

  @Override public void onBackPressed() {
    if (!userDismissable) {
      if (backListener != null) {
        backListener.onDismiss(this);
      } else {
        getOwnerActivity().onBackPressed();
      }
    } else {
      super.onBackPressed();
    }
  }

  @Override public boolean onTouchEvent(MotionEvent event) {
    if (!userDismissable) {
      // Returning false bypasses Dialog's own touch handling, which is where a touch outside can
      // cancel the dialog.
      return false;
    }
    return super.onTouchEvent(event);
  }

  public void setUserDismissable(boolean userDismissable) {
    // This overload also clears any listener set with setBackListener, so call setBackListener
    // afterwards if one is needed.
    setUserDismissable(userDismissable, null);
  }

  public void setUserDismissable(boolean userDismissable, OnDismissListener listener) {
    this.userDismissable = userDismissable;
    this.backListener = listener;
  }

  /**
   * Sets the listener to be called when the back key is pressed while {@link #setUserDismissable(boolean)} is
   * {@code false}.
   *
   * @param backListener The callback that will run
   */
  public void setBackListener(DialogInterface.OnDismissListener backListener) {
    this.backListener = backListener;
  }
}
