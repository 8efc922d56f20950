/*
 * Robolectric tests that run MainActivity through its lifecycle and check its layout sizing,
 * banner, touch feedback and options menu. The touch test installs static MediaPlayer hooks before
 * building the activity, so every player the activity creates is captured in creation order.
 */
package com.valroren.phone;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Vibrator;
import android.view.*;
import android.widget.ImageView;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	@Test
	public void startSizesLayoutToDisplayAndAddsBanner() {
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.valroren.phone");
		// Confirms the manifest's launcher entry resolves to MainActivity.
		assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
		MainActivity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
		Display display = activity.getWindowManager().getDefaultDisplay();
		assertEquals(display.getWidth(), activity.relative.getLayoutParams().width);
		assertEquals(display.getHeight(), activity.relative.getLayoutParams().height);
		assertSame(activity.adView, activity.layout.getChildAt(0));
	}

	@Test
	public void eachTouchMarksPlaysShootThenReloadAndVibrates() {
		List<MediaPlayer> players = new ArrayList<>();
		// An empty MediaInfo for any source lets the shadow players accept each data source the
		// activity sets.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
		ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
		MainActivity activity = Robolectric.setupActivity(MainActivity.class);
		// Child 0 is already present, so the i-th touch's mark is child i; n walks the player
		// list, two per touch.
		for (int i = 1, n = 0; i < 3; i++) {
			activity.relative.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 400 + i, 500, 0));
			ImageView mark = (ImageView) activity.relative.getChildAt(i);
			// Touch at x 401, y 500 must give a mark at 97, 170, a fixed shift of 304 left and 330
			// up.
			assertEquals(96 + i, mark.getX(), 0);
			assertEquals(170, mark.getY(), 0);
			assertEquals(R.drawable.gunglass, shadowOf(mark.getDrawable()).getCreatedFromResId());
			for (int sound : new int[] {R.raw.shoot, R.raw.reload}) {
				MediaPlayer player = players.get(n++);
				assertTrue(player.isPlaying());
				assertEquals(DataSource.toDataSource("android.resource://com.valroren.phone/" + sound), shadowOf(player).getDataSource());
			}
		}
		// Only the last vibration's duration, 10 ms, is checked.
		assertEquals(10, shadowOf(activity.getSystemService(Vibrator.class)).getMilliseconds());
		// Running queued tasks must leave every player in END.
		Robolectric.flushForegroundThreadScheduler();
		players.forEach(player -> assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState()));
	}

	@Test
	public void optionsMenuIsInflatedFromMain() {
		MainActivity activity = Robolectric.setupActivity(MainActivity.class);
		assertTrue(activity.onCreatePanelMenu(Window.FEATURE_OPTIONS_PANEL, new RoboMenu(activity)));
	}
}
