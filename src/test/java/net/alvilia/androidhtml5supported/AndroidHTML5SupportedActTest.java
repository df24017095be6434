/*
 * Robolectric tests that drive the HTML5 activity through its UI and callbacks and check what they
 * leave behind. Each test gets a set-up activity and the WebView it placed in its container. The
 * tests cover the toolbar title, the banner and the loaded asset page, the progress view, link and
 * back-key handling, and the menu items. They also cover the rating prompt, whose launch counters
 * are seeded in shared preferences, and the ad helper's child counts.
 */
package net.alvilia.androidhtml5supported;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.ads.AdView;

import net.alvilia.common.utils.PlayAdUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AndroidHTML5SupportedActTest {

	static final String PAGE = "file:///android_asset/www/index.html";

	/**
	 * JUnit makes a new instance for each test, so every test starts from a freshly created,
	 * started and resumed activity.
	 */
	AndroidHTML5SupportedAct act = Robolectric.buildActivity(AndroidHTML5SupportedAct.class).setup().get();
	/**
	 * Every test relies on the WebView being child 0 of the container.
	 */
	WebView web = (WebView) ((ViewGroup) act.findViewById(R.id.container)).getChildAt(0);

	@Test
	public void launchShowsToolbarBannerAndThePage() throws Exception {
		assertEquals(act.getString(R.string.app_name), ((Toolbar) act.findViewById(R.id.toolbar_actionbar)).getTitle());
		assertTrue(web.getSettings().getJavaScriptEnabled());
		assertEquals(PAGE, shadowOf(web).getLastLoadedUrl());
		// The open throws if the asset is missing, which fails the test through its throws clause.
		act.getAssets().open("www/index.html").close();
		ViewGroup adHolder = act.findViewById(R.id.ad_holder);
		assertEquals(1, adHolder.getChildCount());
		assertTrue(adHolder.getChildAt(0) instanceof AdView);
	}

	@Test
	public void progressShowsWhileAPageLoads() {
		View progress = act.findViewById(R.id.progressbar_layout);
		WebViewClient client = shadowOf(web).getWebViewClient();
		client.onPageStarted(web, PAGE, null);
		assertEquals(View.VISIBLE, progress.getVisibility());
		client.onPageFinished(web, PAGE);
		assertEquals(View.GONE, progress.getVisibility());
	}

	@Test
	public void linksLoadInTheSameWebView() {
		assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://example.org/"));
		assertEquals("https://example.org/", shadowOf(web).getLastLoadedUrl());
	}

	@Test
	public void backStepsThroughHistoryThenReachesTheActivity() {
		// With two entries, the first back goes to the earlier page. That leaves nothing further
		// back, so the second press falls through to the activity and the goBack count stays at 1.
		shadowOf(web).pushEntryToHistory(PAGE);
		shadowOf(web).pushEntryToHistory("https://example.org/");
		assertTrue(act.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
		act.onKeyDown(KeyEvent.KEYCODE_BACK, back);
		assertEquals(1, shadowOf(web).getGoBackInvocations());
		// The activity tracks the key, to act on it when it comes up.
		assertTrue((back.getFlags() & KeyEvent.FLAG_START_TRACKING) != 0);
	}

	@Test
	public void moreAppsOpensTheStoreSearchOrToasts() {
		shadowOf(act).clickMenuItem(1);
		Intent search = shadowOf(act).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, search.getAction());
		assertEquals(act.getString(net.alvilia.commonutils.R.string.market_search_url), search.getDataString());
		// With this check on, starting an activity that nothing resolves throws, so the second
		// click takes the toast path.
		shadowOf(act.getApplication()).checkActivities(true);
		shadowOf(act).clickMenuItem(1);
		assertEquals("Google Play app not found", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void exitFinishes() {
		shadowOf(act).clickMenuItem(2);
		assertTrue(act.isFinishing());
	}

	@Test
	public void rateDialogShowsPastTheThresholdsAndNotForANewVersion() {
		// The fixture launch was the first, with a count of 1, so no dialog is shown yet.
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		SharedPreferences prefs = act.getSharedPreferences("apprater", Context.MODE_PRIVATE);
		// 4 days is 345,600,000 ms, past the three-day threshold.
		long fourDaysAgo = System.currentTimeMillis() - 4 * 24 * 60 * 60 * 1000L;
		// A count of 6 plus this launch reaches the threshold of 7. The stored version code
		// differs from the app's, so the count restarts at 1, as the assert below shows.
		prefs.edit().putLong("launch_count", 6).putLong("date_firstlaunch", fourDaysAgo).putInt("versioncode", 99).apply();
		Robolectric.buildActivity(AndroidHTML5SupportedAct.class).setup();
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		assertEquals(1, prefs.getLong("launch_count", 0));
		// The stored version code now matches, so this launch counts to 7 and the dialog shows.
		prefs.edit().putLong("launch_count", 6).putLong("date_firstlaunch", fourDaysAgo).apply();
		Robolectric.buildActivity(AndroidHTML5SupportedAct.class).setup();
		assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
	}

	@Test
	public void showAdKeepsOneBannerAndPlayServiceAdAppends() {
		Context context = RuntimeEnvironment.getApplication();
		LinearLayout holder = new LinearLayout(context);
		PlayAdUtils.showAd(context, holder, "unit");
		// A repeated showAd on the same holder adds no second banner, while showPlayServiceAd
		// appends one.
		PlayAdUtils.showAd(context, holder, "unit");
		assertEquals(1, holder.getChildCount());
		PlayAdUtils.showPlayServiceAd(context, holder, "unit");
		assertEquals(2, holder.getChildCount());
	}
}
