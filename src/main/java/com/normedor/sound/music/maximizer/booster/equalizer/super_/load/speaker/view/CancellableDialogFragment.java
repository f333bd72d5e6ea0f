/*
 * Wraps a caller-built Dialog in a DialogFragment so the fragment manager shows and restores it,
 * and relays cancellation to an optional listener. newInstance strips the dialog's own cancel and
 * dismiss listeners and stores it, onCreateDialog hands that same dialog back, and cancel events
 * arrive at onCancel.
 */
package com.normedor.sound.music.maximizer.booster.equalizer.super_.load.speaker.view;

import android.app.Dialog;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.content.DialogInterface;
import android.os.Bundle;

public final class CancellableDialogFragment
  extends DialogFragment
{
  /**
   * Set only by newInstance, so a fragment created any other way has no dialog.
   */
  private Dialog dialog = null;
  private DialogInterface.OnCancelListener cancelListener = null;
  
  public static CancellableDialogFragment newInstance(Dialog dialog, DialogInterface.OnCancelListener cancelListener)
  {
    CancellableDialogFragment fragment = new CancellableDialogFragment();
    dialog = Preconditions.checkNotNull(dialog, "Cannot display null dialog");
    // DialogFragment installs itself as the cancel and dismiss listener of the dialog it shows, so
    // cancels reach onCancel rather than a listener set earlier.
    dialog.setOnCancelListener(null);
    dialog.setOnDismissListener(null);
    fragment.dialog = dialog;
    if (cancelListener != null) {
      fragment.cancelListener = cancelListener;
    }
    return fragment;
  }
  
  @Override
  public final void onCancel(DialogInterface dialogInterface)
  {
    if (this.cancelListener != null) {
      this.cancelListener.onCancel(dialogInterface);
    }
  }
  
  @Override
  public final Dialog onCreateDialog(Bundle savedInstanceState)
  {
    // Without a dialog the fragment switches to non-dialog mode before returning null.
    if (this.dialog == null) {
      setShowsDialog(false);
    }
    return this.dialog;
  }
  
  @Override
  public final void show(FragmentManager manager, String tag)
  {
    super.show(manager, tag);
  }
}
