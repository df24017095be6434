/*
 * Opens the store search address, read from a string resource, with a VIEW intent. If no app can
 * handle the intent, it shows a short toast and logs the error; any other exception is only
 * logged.
 */
package net.alvilia.common;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.widget.Toast;

import net.alvilia.commonutils.R;

public class CommonUtils {

	public static final String TAG = CommonUtils.class.getSimpleName();

	public static final String PATH_ASSESTS_WWW = "file:///android_asset/www/";

	/**
	 * Launch the mobile browser or Google Playstore app. Launch google playstore
	 * search page for your apps
	 */
	public static void searchMoreApps(Context mContext) {
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri
				.parse(mContext.getString(R.string.market_search_url)));
		try {
			// The catch for ActivityNotFoundException comes before the general Exception catch, so
			// a missing store or browser app gets the toast.
			mContext.startActivity(intent);
		} catch (ActivityNotFoundException e) {
			Toast.makeText(mContext, "Google Play app not found", Toast.LENGTH_SHORT).show();
			Log.e(TAG, "Android Market activity not found");
		} catch (Exception e) {
			Log.e(TAG, "Error");
		}
	}


}
