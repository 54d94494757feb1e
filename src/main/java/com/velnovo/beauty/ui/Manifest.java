package com.velnovo.beauty.ui;

/**
 * Permission names declared by the app manifest.
 */
public final class Manifest {

  public static final class permission {
    /**
     * This must match the custom permission name declared in the manifest exactly.
     */
    public static final String JPUSH_MESSAGE = "com.velnovo.beauty.ui.permission.JPUSH_MESSAGE";
  }

}
