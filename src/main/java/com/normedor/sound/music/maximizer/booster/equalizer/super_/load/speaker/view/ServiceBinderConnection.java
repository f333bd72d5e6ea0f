/*
 * ServiceConnection that puts each binder it receives onto a blocking queue, so another thread can
 * wait on the queue for the connection; a disconnect does nothing.
 */
package com.normedor.sound.music.maximizer.booster.equalizer.super_.load.speaker.view;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

public final class ServiceBinderConnection
  implements ServiceConnection
{
  public boolean bound = false;
  public final BlockingQueue<IBinder> binders = new LinkedBlockingQueue<>();
  
  @Override
  public final void onServiceConnected(ComponentName name, IBinder binder)
  {
    // The LinkedBlockingQueue is unbounded, so add never blocks; each new connection queues
    // another binder.
    this.binders.add(binder);
  }
  
  @Override
  public final void onServiceDisconnected(ComponentName name) {}
}
