/*
 * Waits for a pending result on a background thread, then loads a string into a target on the UI
 * thread. doInBackground blocks on the object from zzl.e(owner) for at most a configured number of
 * milliseconds, hands the result to zzl.a, and returns owner.a(). onPostExecute loads that string
 * through zzl.f(owner) only when both are non-null.
 */
package com.normedor.sound.music.maximizer.booster.equalizer.super_.load.speaker.view;

import android.os.AsyncTask;

import com.google.android.gms.ads.internal.zzl;
import com.google.android.gms.internal.ads.zzaxi;
import com.google.android.gms.internal.ads.zzdf;
import com.google.android.gms.internal.ads.zzuv;
import com.google.android.gms.internal.ads.zzza;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class FetchUrlTask
  extends AsyncTask<Void, Void, String>
{
  private final zzl owner;
  
  private FetchUrlTask(zzl owner)
  {
    this.owner = owner;
  }
  
  /**
   * The byte argument is ignored; this just delegates to the private constructor.
   */
  public FetchUrlTask(zzl owner, byte unused)
  {
    this(owner);
  }
  
  private final String fetchUrl()
  {
    try
    {
      // Wait for the pending result no longer than the configured timeout
      zzdf result = (zzdf)zzl.e(this.owner).get(zzuv.zzon().zzd(zzza.zzcpf), TimeUnit.MILLISECONDS);
      zzl.a(this.owner, result);
    }
    catch (InterruptedException | ExecutionException | TimeoutException e)
    {
      // On interruption, failure or timeout the error is logged and owner.a() is still returned,
      // so a slow wait never aborts the task.
      zzaxi.zzd("", e);
    }
    return this.owner.a();
  }
  
  @Override
  protected final String doInBackground(Void... params)
  {
    return fetchUrl();
  }
  
  @Override
  protected final void onPostExecute(String url)
  {
    // Both must be non-null; a null string from the background step leaves the target untouched.
    if ((zzl.f(this.owner) != null) && (url != null)) {
      zzl.f(this.owner).loadUrl(url);
    }
  }
}
