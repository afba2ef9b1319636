package com.lorravel.flappy.angelic;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
