// Replaces the AppRater library, which is not served here: it counts launches and the days since
// the first, and past both thresholds asks the user to rate the app.
package org.codechimp.apprater;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

public class AppRater {

	private static final int DAYS_UNTIL_PROMPT = 3;
	private static final int LAUNCHES_UNTIL_PROMPT = 7;

	private static boolean versionCodeCheck;

	public static void setVersionCodeCheckEnabled(boolean enabled) {
		versionCodeCheck = enabled;
	}

	public static void app_launched(Context context) {
		SharedPreferences prefs = context.getSharedPreferences("apprater", Context.MODE_PRIVATE);
		if (prefs.getBoolean("dontshowagain", false))
			return;

		long launches = prefs.getLong("launch_count", 0) + 1;
		long firstLaunch = prefs.getLong("date_firstlaunch", System.currentTimeMillis());
		int versionCode;
		try {
			versionCode = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
		} catch (Exception e) {
			versionCode = 0;
		}
		// With the check on, a version code other than the stored one starts the count again.
		if (versionCodeCheck && prefs.getInt("versioncode", versionCode) != versionCode) {
			launches = 1;
			firstLaunch = System.currentTimeMillis();
		}
		prefs.edit().putLong("launch_count", launches).putLong("date_firstlaunch", firstLaunch)
				.putInt("versioncode", versionCode).apply();

		if (launches >= LAUNCHES_UNTIL_PROMPT
				&& System.currentTimeMillis() >= firstLaunch + DAYS_UNTIL_PROMPT * 24 * 60 * 60 * 1000L)
			new AlertDialog.Builder(context)
					.setTitle("Rate this app")
					.setMessage("If you enjoy this app, please take a moment to rate it.")
					.setPositiveButton("Rate", (dialog, which) -> {
						prefs.edit().putBoolean("dontshowagain", true).apply();
						context.startActivity(new Intent(Intent.ACTION_VIEW,
								Uri.parse("market://details?id=" + context.getPackageName())));
					})
					.setNeutralButton("Later", (dialog, which) ->
							prefs.edit().remove("launch_count").remove("date_firstlaunch").apply())
					.setNegativeButton("No thanks", (dialog, which) ->
							prefs.edit().putBoolean("dontshowagain", true).apply())
					.show();
	}
}
