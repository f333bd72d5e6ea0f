/*
 * Singleton zzdcj. Its zzf casts the input to a JSONObject and, when isSuccessful is true, hands
 * the appSettingsJson string to zzq.zzkn().zzuh().zzeb. It returns zzdcy.zzah(null) either way.
 */
package com.normedor.sound.music.maximizer.booster.equalizer.super_.load.speaker.view;

import com.google.android.gms.ads.internal.zzq;
import com.google.android.gms.internal.ads.zzdcj;
import com.google.android.gms.internal.ads.zzdcy;
import com.google.android.gms.internal.ads.zzddi;

import org.json.JSONException;
import org.json.JSONObject;

public final class AppSettingsParser implements zzdcj {
    public static final zzdcj INSTANCE = new AppSettingsParser();

    private AppSettingsParser() {
    }

    @Override
    public final zzddi zzf(Object input) throws JSONException {
        JSONObject jsonObject = (JSONObject) input;
        if (jsonObject.optBoolean("isSuccessful", false)) {
            // A missing isSuccessful counts as false. When it is true but appSettingsJson is
            // absent, getString throws JSONException.
            String appSettingsJson = jsonObject.getString("appSettingsJson");
            zzq.zzkn().zzuh().zzeb(appSettingsJson);
        }
        return zzdcy.zzah(null);
    }
}
