/*
 * Fixed RewardItem that always reports an amount of 1 and an empty type string.
 */
package com.normedor.sound.music.maximizer.booster.equalizer.super_.load.speaker.view;

import com.google.android.gms.ads.rewarded.RewardItem;

public final class DefaultRewardItem
  implements RewardItem
{
  @Override
  public final int getAmount()
  {
    return 1;
  }
  
  @Override
  public final String getType()
  {
    return "";
  }
}
