/*
 * Holds the app's custom permission name as a public string constant.
 */
package com.galrenex;

public final class Manifest {
  public static final class permission {
    public static final String JPUSH_MESSAGE = "com.galrenex.permission.JPUSH_MESSAGE";
  }
}
