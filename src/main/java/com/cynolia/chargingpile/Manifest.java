package com.cynolia.chargingpile;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class Manifest {
  public static final class permission {
    /**
     * Permission name that other apps must hold to reach this app's push service; the manifest
     * declares it and code refers to it here.
     */
    public static final String chargingpile = "getui.permission.GetuiService.com.cynolia.chargingpile";
  }
}
