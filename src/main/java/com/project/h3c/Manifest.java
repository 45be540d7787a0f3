/*
 * Custom permission names as string constants, so code can check or request these permissions
 * without repeating the literal strings.
 */
package com.project.h3c;

public final class Manifest {
  public static final class permission {
    public static final String MESSAGE_PERMISSION = "com.project.h3c.push.permission.MESSAGE";
    public static final String C2D_MESSAGE_PERMISSION = "com.project.h3c.permission.C2D_MESSAGE";
    public static final String MIPUSH_RECEIVE_PERMISSION = "com.project.h3c.permission.MIPUSH_RECEIVE";
  }
}
