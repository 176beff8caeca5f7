/*
 * Holds the custom permission names declared for the app, as string constants that code can use
 * instead of repeating the literals. Each value starts with the same application id that main's
 * BuildConfig gives as APPLICATION_ID.
 */
package com.ys7.sass.main;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class Manifest {
  public static final class permission {
    public static final String MIPUSH_RECEIVE = "com.ys7.electric.scooter.permission.MIPUSH_RECEIVE";
    public static final String MESSAGE = "com.ys7.electric.scooter.push.permission.MESSAGE";
    public static final String C2D_MESSAGE = "com.ys7.electric.scooter.permission.C2D_MESSAGE";
    public static final String PROCESS_PUSH_MSG = "com.ys7.electric.scooter.permission.PROCESS_PUSH_MSG";
    public static final String PUSH_PROVIDER = "com.ys7.electric.scooter.permission.PUSH_PROVIDER";
    public static final String PUSH_WRITE_PROVIDER = "com.ys7.electric.scooter.permission.PUSH_WRITE_PROVIDER";
  }
}
