package com.welvavik.zombies;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
