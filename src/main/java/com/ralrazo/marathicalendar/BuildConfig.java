package com.ralrazo.marathicalendar;

public final class BuildConfig {
  public static final String APPLICATION_ID = "marathicalendar.marathidindarshika.marathicalendar2020";
  public static final String BUILD_TYPE = "release";
  public static final boolean DEBUG = false;
  public static final int VERSION_CODE = 201920207;
  public static final String VERSION_NAME = "marathicalendar201920207";
}
