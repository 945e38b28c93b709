/*
 * Exposes the MIPUSH_RECEIVE permission name as a string constant inside a nested permission
 * class.
 */
package com.example.administrator.teacherclient;

public final class Manifest {
  public static final class permission {
    public static final String MIPUSH_RECEIVE = "com.example.administrator.teacherclient.permission.MIPUSH_RECEIVE";
  }
}
