package com.cybetec.jjfb;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
