/*
 * Process-wide singleton that reads sign-in data from a private SharedPreferences file.
 * getInstance creates the store lazily under a static lock, and getSignInAccount builds a prefixed
 * key, reads the stored JSON through getString and parses it into a GoogleSignInAccount.
 */
package com.normedor.sound.music.maximizer.booster.equalizer.super_.load.speaker.view;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import javax.annotation.Nullable;
import javax.annotation.concurrent.GuardedBy;

import org.json.JSONException;

public final class SignInAccountStore
{
  @GuardedBy("instanceLock")
  private static SignInAccountStore instance;
  /**
   * Serializes getInstance so two threads cannot each create a store.
   */
  private static final Lock instanceLock = new ReentrantLock();
  private final Lock prefsLock = new ReentrantLock();
  @GuardedBy("prefsLock")
  private final SharedPreferences prefs;
  
  /**
   * Private, so getInstance is the only way to obtain a store.
   */
  private SignInAccountStore(Context context)
  {
    this.prefs = context.getSharedPreferences("com.google.android.gms.signin", Context.MODE_PRIVATE);
  }
  
  public static SignInAccountStore getInstance(Context context)
  {
    Preconditions.checkNotNull(context);
    instanceLock.lock();
    try
    {
      if (instance == null) {
        // Keeps the application context, so the long-lived singleton does not hold on to a
        // shorter-lived context passed in.
        instance = new SignInAccountStore(context.getApplicationContext());
      }
      return instance;
    }
    finally
    {
      instanceLock.unlock();
    }
  }
  
  @Nullable
  public final GoogleSignInAccount getSignInAccount(String accountKey)
  {
    // A null or empty key returns null without touching the preferences.
    if (TextUtils.isEmpty(accountKey)) {
      return null;
    }
    // The account key is stored under a prefixed key, for example "abc" becomes
    // "googleSignInAccount:abc".
    String json = getString("googleSignInAccount" + ":" + accountKey);
    if (json != null) {
      try
      {
        return GoogleSignInAccount.a(json);
      }
      catch (JSONException e)
      {
        return null;
      }
    }
    return null;
  }
  
  @Nullable
  public final String getString(String key)
  {
    // Reads of the preferences are serialized by prefsLock and return null when the key is absent.
    this.prefsLock.lock();
    try
    {
      return this.prefs.getString(key, null);
    }
    finally
    {
      this.prefsLock.unlock();
    }
  }
}
