/*
 * Drives the maintenance tab's group under Robolectric, starting with a sticky battery broadcast
 * and the ad wall switch off. Each test picks a menu button, answers its dialog and checks what
 * the group shows next. The tests cover the quick run, the deep run, the moment the choice is
 * read, the ad wall button while offline, and exit on back.
 */
package com.belrerel.sanre.business.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.Process;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belrerel.sanre.R;
import com.belrerel.sanre.common.config.AdwallConfig;
import com.limei.advert.AdwallActivity;

import java.util.LinkedHashSet;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BaoyangTest {
	private final Application app = RuntimeEnvironment.getApplication();
	private BaoyangActivityGroup group;

	@Before
	public void openTheGroup() {
		// Sticky broadcast, so the screens' battery reads without a receiver return this intent.
		app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("temperature", 355));
		// The switch is static and lasts across tests, so it is reset each time.
		AdwallConfig.adwallOnOff = 0;
		// Creating the group shows the menu as its first screen.
		group = Robolectric.buildActivity(BaoyangActivityGroup.class).setup().get();
	}

	private Activity current() {
		// The screen last started in the group by show.
		return group.getLocalActivityManager().getCurrentActivity();
	}

	private AlertDialog openMenuDialog(int button) {
		current().findViewById(button).performClick();
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	private static void press(AlertDialog dialog, int button) {
		dialog.getButton(button).performClick();
		// Idling runs what the click posted to the main looper, such as the next screen.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private String shownText() {
		// The done screen's whole content is one TextView.
		return ((TextView) ((ViewGroup) current().findViewById(android.R.id.content)).getChildAt(0)).getText().toString();
	}

	private static String line(BaoyangActivity activity, int index) {
		return ((TextView) activity.logContainer.getChildAt(index)).getText().toString();
	}

	@Test
	public void quickMaintenanceRunsSevenChecksThenShowsItsDoneScreen() throws InterruptedException {
		press(openMenuDialog(R.id.quickButton), DialogInterface.BUTTON_POSITIVE);
		BaoyangQuickActivity quick = (BaoyangQuickActivity) current();
		// The checks run on a worker thread, so the test waits until the finish view is shown.
		MainLooper.runUntil(() -> quick.finishView.getVisibility() == View.VISIBLE);
		assertEquals(7, quick.logContainer.getChildCount());
		// The third check is the temperature, and it is shown unscaled.
		assertEquals("电池温度：355", line(quick, 2));
		// Seven checks at 100 units fill the bar to its maximum of 700.
		assertEquals(700, quick.progressBar.getProgress());
		assertEquals("快速保养中100%", quick.progressBar.getLabel());
		quick.finishView.performClick();
		assertEquals("快速保养完成", shownText());
	}

	@Test
	public void deepMaintenanceShowsItsThreePhasesThenItsDoneScreen() throws InterruptedException {
		press(openMenuDialog(R.id.deepButton), DialogInterface.BUTTON_POSITIVE);
		BaoyangDeepActivity deep = (BaoyangDeepActivity) current();
		Set<String> phases = new LinkedHashSet<String>();
		// Polled while the phases run. The set keeps each distinct text and image pair once, in
		// the order first seen.
		MainLooper.runUntil(() -> {
			if(deep.phaseImage.getDrawable() != null)
				phases.add(deep.phaseText.getText() + " " + shadowOf(deep.phaseImage.getDrawable()).getCreatedFromResId());
			return current() instanceof BaoyangDoneActivity;
		});
		assertEquals("[正在进行手机芯片硬件散热 " + R.drawable.deep_chip + ", 正在进行手机内存硬件散热 " + R.drawable.deep_ram
				+ ", 正在进行手机CPU硬件散热 " + R.drawable.deep_cpu + "]", phases.toString());
		// At the end only one log row is left, the last phase's reading.
		assertEquals(1, deep.logContainer.getChildCount());
		assertEquals("处理器核心数：" + Runtime.getRuntime().availableProcessors(), line(deep, 0));
		// Three phases fill the bar to its maximum of 300.
		assertEquals(300, deep.progressBar.getProgress());
		assertEquals("深度保养完成", shownText());
	}

	@Test
	public void menuDialogStartsAfterTheFlagAtTheClickAndCancelOnlyCloses() {
		AlertDialog dialog = openMenuDialog(R.id.quickButton);
		// With the switch at 0 no neutral button is set, so the dialog hides it.
		assertEquals(View.GONE, dialog.getButton(DialogInterface.BUTTON_NEUTRAL).getVisibility());
		press(dialog, DialogInterface.BUTTON_NEGATIVE);
		assertTrue(current() instanceof BaoyangMenuActivity);
		dialog = openMenuDialog(R.id.deepButton);
		((BaoyangMenuActivity) current()).deepChosen = false;
		press(dialog, DialogInterface.BUTTON_POSITIVE);
		assertTrue(current() instanceof BaoyangQuickActivity);
	}

	@Test
	public void adwallButtonOpensTheAdWallWithAToastWhenOffline() {
		AdwallConfig.adwallOnOff = 1;
		// With no active network, the ad wall button must show the offline toast.
		shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		press(openMenuDialog(R.id.deepButton), DialogInterface.BUTTON_NEUTRAL);
		assertEquals("网络不可用", ShadowToast.getTextOfLatestToast());
		// The ad wall still opens after the toast.
		assertEquals(AdwallActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void backAsksToExitAndExitEndsTheApp() {
		// Sent to the group, the key reaches the current screen's onKeyDown, which opens the exit
		// prompt.
		group.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("退出散热?", shadowOf(dialog).getMessage().toString());
		press(dialog, DialogInterface.BUTTON_POSITIVE);
		// The prompt's positive button ends this process.
		assertTrue(ShadowProcess.wasKilled(Process.myPid()));
	}
}
