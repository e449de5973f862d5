// Stand-in for the share/login SDK's login entry (the sign-in service is not rebuilt): the profile
// it answers is made from the platform and the app id PlatformConfig holds for it.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

public class UMShareAPI {
    private static final int ACTION_GET_PROFILE = 2;
    private static final UMShareAPI instance = new UMShareAPI();

    public static UMShareAPI get(Context context) {
        return instance;
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        listener.onStart(platform);
        String appId = PlatformConfig.getAppId(platform);
        if (appId == null) {
            listener.onError(platform, ACTION_GET_PROFILE, new IllegalStateException("no app id for " + platform));
            return;
        }
        Map<String, String> profile = new HashMap<>();
        profile.put("platform", platform.name());
        profile.put("appid", appId);
        listener.onComplete(platform, ACTION_GET_PROFILE, profile);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.d("UMShareAPI", "onActivityResult " + requestCode + " " + resultCode);
    }
}
