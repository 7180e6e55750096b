package com.sunlands.usercenter;

import com.facebook.soloader.SoLoader;

/** Robolectric uses Test + the manifest's application class: SoLoader has no native dirs here. */
public class TestUserCenterApplication extends UserCenterApplication {
    @Override
    public void onCreate() {
        SoLoader.setInTestMode();
        super.onCreate();
    }
}
