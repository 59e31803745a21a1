/*
 * Compile-time build constants; as static final primitives and Strings they are inlined wherever
 * they are read.
 */
package com.obraren.tool.bucket;

public final class BuildInfo {
  public static final String applicationId = "com.obraren.tool.bucket";
  public static final String versionName = "6.0.0.4.1";
  public static final int versionCode = 60041;
  public static final boolean debug = false;
  public static final String buildType = "release";
}
