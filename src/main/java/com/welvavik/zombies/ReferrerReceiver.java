/*
 * Handles a broadcast with a "referrer" extra, shortens it where possible, and stores it through
 * ReferrerPreferences.
 */
package com.welvavik.zombies;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ReferrerReceiver extends BroadcastReceiver {
  /**
   * For example, "utm_source=google&utm_medium=cpc&utm_term=x" yields the groups "google" and
   * "cpc", which gives "google/cpc".
   */
  private static final Pattern REF_PATTERN = Pattern.compile(".*?utm_source=(.+?)&utm_medium=(.+?)(?:&|$)");

  @Override
  public void onReceive(Context context, Intent intent) {
    Bundle extras = intent.getExtras();
    if (extras != null) {
      String referrerString = extras.getString("referrer");
      if (referrerString != null) {
        // Reduce the referrer to "source/medium" when both are present
        StringBuilder sb = new StringBuilder();
        Matcher matcher = REF_PATTERN.matcher(referrerString);
        // Without a match, the raw referrer string is stored unchanged.
        if (matcher.find()) {
          sb.append(matcher.group(1))
            .append("/")
            .append(matcher.group(2));
          referrerString = sb.toString();
        }
        // A blank or whitespace-only referrer is stored as "direct", the same default the
        // preferences use.
        if (isEmpty(referrerString)) referrerString = "direct";
        ReferrerPreferences.saveReferrerString(context.getApplicationContext(), referrerString);
      }
    }
  }

  public static boolean isEmpty(String text) {
    return text == null || "".equals(text.trim());
  }
}
