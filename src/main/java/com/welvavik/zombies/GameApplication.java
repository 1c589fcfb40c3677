package com.welvavik.zombies;

import android.app.Application;

import com.welvavik.framework.PreferencesHelper;
import com.welvavik.lib.statistics.AppInfoHelper;

public class GameApplication extends Application
{
    @Override
    public void onCreate()
    {
        super.onCreate();
        // Runs once per process before any activity, so the helpers are ready for their callers.
        PreferencesHelper.init(this);
        AppInfoHelper.init(this);
        ReferrerPreferences.loadPreferences(this);
    }
}
