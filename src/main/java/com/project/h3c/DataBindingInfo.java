/*
 * Empty class whose only member is a public no-argument constructor.
 */
package com.project.h3c;

public class DataBindingInfo {
  public DataBindingInfo() {
  }
}
