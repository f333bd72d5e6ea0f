/*
 * Mutable holder of a URL with an optional content type, payload and string parameters kept in a
 * TreeMap, so iteration follows sorted key order.
 */
package com.normedor.sound.music.maximizer.booster.equalizer.super_.load.speaker.view;

import java.util.Map;
import java.util.TreeMap;

public final class ParameterBag
{
  public String contentType;
  public String payload;
  public final Map<String, String> params;
  public final String url;
  
  public ParameterBag(String url)
  {
    this.url = url;
    this.params = new TreeMap<>();
  }
}
