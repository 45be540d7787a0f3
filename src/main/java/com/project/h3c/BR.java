/*
 * Data-binding id constants; ALL is 0, which the mapper's lookup names "_all".
 */
package com.project.h3c;

public class BR {
  public static final int ALL = 0;
}
