package com.fendetra.gobus;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
