package com.sellano.app;

/** What the Android Gradle plugin generates for a release build: the one field the code reads. */
public final class BuildConfig {
  public static final boolean IS_PROD_BUILD = true;

  private BuildConfig() {}
}
