/*
 * Shared-preference keys for the server address, login name and user name.
 */
package com.TorleNex.rssolutions.utils;

public class Constants {
    public static final String PREF_USER_IP = "PREF_USER_IP";
    public static final String PREF_LOGIN_NAME = "PREF_LOGIN_NAME";
    public static final String PREF_USER_NAME = "PREF_USER_NAME";
}
