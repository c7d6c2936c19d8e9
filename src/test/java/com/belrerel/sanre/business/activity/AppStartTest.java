/*
 * Drives the app's start-up under Robolectric. The first test goes from the launcher intent
 * through the splash to the tab screen, with no configuration server running. The second test
 * serves the stub configuration and waits until the ad wall switch has been stored and applied.
 */
package com.belrerel.sanre.business.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.TabActivity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belrerel.sanre.business.service.StatusNoticeService;
import com.belrerel.sanre.common.config.AdwallConfig;
import com.belrerel.sanre.common.util.PreferenceUtil;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app from its launcher activity, with Robolectric as its host, and prints what it shows.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
	private final Application app = RuntimeEnvironment.getApplication();

	@Test
	public void launcherShowsTheThreeTabsAndStartsTheNotice() throws Exception {
		// Sent as a sticky broadcast so the app's battery reads get a value at once.
		app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("temperature", 355));
		start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
		// The notice service starts because no switch value is stored yet.
		assertEquals(StatusNoticeService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
		// Advancing two seconds lets the splash's delayed post run, which starts the tab screen.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		TabActivity tabs = (TabActivity) start(shadowOf(app).getNextStartedActivity());
		String names = texts(tabs.getTabWidget(), new ArrayList<String>()).toString();
		System.out.println("Tabs: " + names + "\nOpen tab: " + texts(tabs.getCurrentActivity().getWindow().getDecorView(), new ArrayList<String>()));
		assertEquals("[散热, 保养, 设置]", names);
		Thread.sleep(500L); // no configuration server is served here: nothing is stored
		shadowOf(Looper.getMainLooper()).idle();
		// -1 comes back only when nothing was stored under the key.
		assertEquals(-1, PreferenceUtil.getInt(app, "adwall_onoff", -1).intValue());
	}

	@Test
	public void remoteConfigurationSwitchesTheAdWallOn() throws Exception {
		byte[] config = Files.readAllBytes(Paths.get("stubs/config.json"));
		// Binds the host and port that AppConstants.CONFIG_URL points to, so the loader reaches
		// the stub file.
		HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 8080), 0);
		server.createContext("/config.json", exchange -> {
			exchange.sendResponseHeaders(200, config.length);
			exchange.getResponseBody().write(config);
			exchange.close();
		});
		server.start();
		try {
			Robolectric.buildActivity(MainTabActivity.class).setup();
			// The fetch runs on a background thread, so the test waits until the value is stored.
			MainLooper.runUntil(() -> PreferenceUtil.getInt(app, "adwall_onoff", 0) == 1);
			assertEquals(1, AdwallConfig.adwallOnOff);
		} finally {
			// Stopped in finally so the port is freed even when an assertion fails.
			server.stop(0);
		}
	}

	private static Activity start(Intent intent) throws ClassNotFoundException {
		// Resolves the activity class named in the intent and runs it through setup: create,
		// start, resume and visible.
		Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	private static List<String> texts(View view, List<String> found) {
		// Only shown, non-empty TextViews count, gathered depth first in child order.
		if(view instanceof TextView && view.isShown() && ((TextView) view).length() > 0)
			found.add(((TextView) view).getText().toString());
		for(int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++)
			texts(((ViewGroup) view).getChildAt(i), found);
		return found;
	}
}
