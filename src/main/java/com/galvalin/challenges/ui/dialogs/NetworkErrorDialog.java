package com.galvalin.challenges.ui.dialogs;

import android.content.Context;
import android.content.DialogInterface;

import com.galvalin.challenges.R;

/**
 * Alerts for failed requests: no connection at all, or a request that failed on the network. The
 * context must be an Activity (see THAlertDialog.Builder).
 */
public class NetworkErrorDialog {

  public static THAlertDialog newConnectionErrorDialog(Context context) {
    return newDialog(context, R.string.connection_error_title, R.string.connection_error_message);
  }

  public static THAlertDialog newNetworkErrorDialog(Context context) {
    return newDialog(context, R.string.network_error_title, R.string.network_error_message);
  }

  private static THAlertDialog newDialog(Context context, int title, int message) {
    return new THAlertDialog.Builder(context)
        .setTitle(context.getString(title))
        .setMessage(context.getString(message))
        .setPositiveButton(context.getString(R.string.ok), new DialogInterface.OnClickListener() {
          @Override public void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
          }
        })
        .build();
  }
}
