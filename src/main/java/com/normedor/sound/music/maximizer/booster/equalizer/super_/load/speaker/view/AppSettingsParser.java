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
    public final zzddi zzf(Object obj) throws JSONException {
        JSONObject jsonObject = (JSONObject) obj;
        if (jsonObject.optBoolean("isSuccessful", false)) {
            String string = jsonObject.getString("appSettingsJson");
            zzq.zzkn().zzuh().zzeb(string);
        }
        return zzdcy.zzah(null);
    }
}
