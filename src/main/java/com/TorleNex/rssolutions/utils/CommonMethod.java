/*
 * Static helpers: a network check, a string read from the default shared preferences, and the text
 * of an XML element.
 */
package com.TorleNex.rssolutions.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.preference.PreferenceManager;

import org.w3c.dom.Element;

public class CommonMethod {

    public static boolean isOnline(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        // With no active network, getActiveNetworkInfo gives null, which counts here as offline
        // rather than throwing.
        return netInfo != null && netInfo.isConnected();
    }

    public static String getPrefsData(Context context, String key, String defaultValue) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(key, defaultValue);
    }

    // a record without the asked tag hands in null: that reads as ""
    public static String getCharacterDataFromElement(Element e) {
        // getTextContent joins the text of all descendants, so nested tags come back run together.
        return e == null ? "" : e.getTextContent();
    }
}
