/*
 * Shows a web page bundled in the app's assets in a WebView placed inside the container layout,
 * under a toolbar and a banner ad. The WebView's client shows a progress layout while pages load
 * and keeps followed links inside the view. The Back key steps back through the WebView's history
 * before the activity gets it. The options menu has two items, one that opens a store search and
 * one that closes the activity.
 */
package net.alvilia.androidhtml5supported;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;

import net.alvilia.common.CommonUtils;
import net.alvilia.common.utils.PlayAdUtils;

import org.codechimp.apprater.AppRater;

public class AndroidHTML5SupportedAct extends Activity {

	WebView mWebView;
	FrameLayout mLayout;
	private Toolbar mToolbar;
	String MY_BANNER_UNIT_ID = "ca-app-pub-0000000000000000/0000000000";

	private Context mContext;

	/**
	 * Called when the activity is first created.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);

		mContext = this;

		// The layout must contain these ids, or findViewById returns null and the calls on the
		// result throw.
		mToolbar = findViewById(R.id.toolbar_actionbar);
		mToolbar.setTitle(R.string.app_name);

		mLayout = findViewById(R.id.container);

        // Any view already in the ad holder is replaced by the new banner.
        PlayAdUtils.showAd(this, findViewById(R.id.ad_holder),  MY_BANNER_UNIT_ID);

		mWebView = new WebView(this);
		// The fully qualified name picks the shared client class in the common package, not the
		// nested class of the same name declared below.
		mWebView.setWebViewClient(new net.alvilia.common.myWebViewClient(findViewById(R.id.progressbar_layout)));
		mWebView.loadUrl("file:///android_asset/www/index.html");
		// The WebView gets the container's own layout parameters object before it is added to that
		// container.
		mWebView.setLayoutParams(mLayout.getLayoutParams());
		mWebView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);

		mWebView.getSettings().setJavaScriptEnabled(true);

		mLayout.addView(mWebView);

		AppRater.app_launched(mContext);

		AppRater.setVersionCodeCheckEnabled(true);

	}

	private class myWebViewClient extends WebViewClient {
		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			showProgressDialog();
		}

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			view.loadUrl(url);
			return true;
		}

		@Override
		public void onPageFinished(WebView view, String url) {
			hideProgressDialog();
		}
	}

	private void showProgressDialog() {
	}

	private void hideProgressDialog() {

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// With a history of two pages, Back returns to the first page and the key is consumed;
		// with no history, the default handling runs.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && mWebView.canGoBack()) {
			mWebView.goBack();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Item ids 1 and 2 must match the cases in onOptionsItemSelected.
		menu.add(0, 1, 1, "More Apps");
		menu.add(0, 2, 2, "Exit");

		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case 1:
			CommonUtils.searchMoreApps(this);
			break;
		case 2:
			finish();
			break;
		}
		// Returns true for every item, including ids other than 1 and 2.
		return true;
	}
}
