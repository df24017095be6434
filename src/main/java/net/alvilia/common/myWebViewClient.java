/*
 * A WebView client that shows a given layout while a page loads and hides it when loading ends,
 * and opens every link in the same WebView.
 */
package net.alvilia.common;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class myWebViewClient extends WebViewClient{

	private ViewGroup mProgressbarLayout;

	/**
	 * The layout must not be null, because both page callbacks call setVisibility on it.
	 */
	public myWebViewClient(ViewGroup mProgressbarLayout)
	{
		this.mProgressbarLayout = mProgressbarLayout;
	}

	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		showProgressDialog();
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		// Loading the address in this view and returning true keeps navigation inside the WebView
		// instead of passing it to another app.
		view.loadUrl(url);
		return true;
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		hideProgressDialog();
	}

	private void showProgressDialog() {
		mProgressbarLayout.setVisibility(View.VISIBLE);
	}

	private void hideProgressDialog() {
		mProgressbarLayout.setVisibility(View.GONE);
	}
}
