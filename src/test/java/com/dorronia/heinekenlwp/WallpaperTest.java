/*
 * Runs the live wallpaper service in Robolectric and checks the scene its renderer builds from the
 * preferences, and how that scene reacts to preference changes, touches, home-screen offsets and
 * surface size. start creates the engine, walks it through create, surface creation, surface size
 * and visibility, then advances the main looper 600 ms to run whatever was posted. Tests that need
 * preferences at start commit them before calling start. Time moves only inside idle, which also
 * runs the 16 ms animation steps posted to the main looper.
 */
package com.dorronia.heinekenlwp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import java.time.Duration;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import rajawali.BaseObject3D;
import rajawali.materials.BumpmapPhongMaterial;
import rajawali.materials.DiffuseMaterial;
import rajawali.materials.TextureManager;
import rajawali.wallpaper.Wallpaper;

/** Drives the wallpaper as Android does: service, engine, surface, visibility, touches, offsets. */
@RunWith(RobolectricTestRunner.class)
public class WallpaperTest {
	private SharedPreferences prefs;
	private Wallpaper.WallpaperEngine engine;
	private Renderer renderer;

	@Before
	public void setUp() {
		// This is the file the settings screen writes, so a value committed here is what the
		// wallpaper reads.
		prefs = RuntimeEnvironment.getApplication().getSharedPreferences("rajawalisharedprefs", 0);
	}

	private void start(int width, int height) {
		engine = (Wallpaper.WallpaperEngine) Robolectric.setupService(MainLiveWallpaper.class).onCreateEngine();
		renderer = (Renderer) engine.getRenderer();
		engine.onCreate(null);
		engine.onSurfaceCreated(null);
		engine.onSurfaceChanged(null, 0, width, height);
		engine.onVisibilityChanged(true);
		idle(600);
	}

	private static void idle(long ms) {
		// idleFor moves the looper clock forward by ms and runs every task that falls due by then.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	/** Shape i of Renderer's SHAPE_TYPE_*; the background comes first in the scene. */
	private BaseObject3D shape(int i) {
		// Child 0 is the background, so shape i is child 1 + i; the scene holds six children, one
		// background and five shapes.
		return renderer.getChildren().get(1 + i);
	}

	private static int texture(BaseObject3D object, int i) {
		// The shadow bitmap remembers the resource id it was decoded from, which names the
		// drawable used for texture i.
		return shadowOf(object.getMaterial().getTextures().get(i).getBitmap()).getCreatedFromResId();
	}

	private void touch(int action, long downTime, long time, float y) {
		// x stays at 100, so only y moves and every drag in these tests is vertical.
		engine.onTouchEvent(MotionEvent.obtain(downTime, time, action, 100, y, 0));
	}

	private void doubleTap() {
		// Two down/up pairs 100 ms apart, each up 50 ms after its down, are expected to count as
		// one double tap.
		long t = SystemClock.uptimeMillis();
		touch(MotionEvent.ACTION_DOWN, t, t, 100);
		touch(MotionEvent.ACTION_UP, t, t + 50, 100);
		touch(MotionEvent.ACTION_DOWN, t + 100, t + 100, 100);
		touch(MotionEvent.ACTION_UP, t + 100, t + 150, 100);
	}

	/** Draws one frame and checks the screen axis (x, y) that it turns the object about. */
	private static void assertNextFrameTurns(BaseObject3D object, double x, double y) {
		// getOrientation returns the live array, which the next frame changes in place, so the
		// earlier value must be cloned.
		double[] p = object.getOrientation().clone();
		idle(16);
		double[] q = object.getOrientation();
		// The vector part of q * conj(p) is the axis times sin(angle / 2).
		double dx = -q[0] * p[1] + q[1] * p[0] - q[2] * p[3] + q[3] * p[2];
		double dy = -q[0] * p[2] + q[1] * p[3] + q[2] * p[0] - q[3] * p[1];
		// Only x and y are compared after scaling to unit length, so the size of the turn and any
		// z part are ignored; a frame with no turn gives 0/0, which is NaN, and fails.
		assertEquals(x, dx / Math.hypot(dx, dy), 0.01);
		assertEquals(y, dy / Math.hypot(dx, dy), 0.01);
	}

	@Test
	public void startingTheWallpaperStartsSplashAndReadsThePreferencesFile() {
		// The value is stored before the engine exists, so 29 must give a rate of 30 at creation.
		prefs.edit().putInt("preference_framerate", 29).commit();
		engine = (Wallpaper.WallpaperEngine) Robolectric.setupService(MainLiveWallpaper.class).onCreateEngine();
		Intent splash = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(Splash.class.getName(), splash.getComponent().getClassName());
		// The flags must be exactly NEW_TASK, which Android needs when a service rather than an
		// activity starts an activity.
		assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, splash.getFlags());
		assertEquals("icon 670433226", ShadowLog.getLogsForTag("AdController").get(0).msg);
		assertEquals(30, engine.getRenderer().getFrameRate());
	}

	@Test
	public void theChosenShapeAloneShowsOverTheChosenBackground() {
		// Background and shape are stored as strings: "2" is expected to pick bg3, and "3" the
		// fourth shape; with preference_normal off that shape gets a plain DiffuseMaterial.
		prefs.edit().putString("preference_bg", "2").putString("preference_shape", "3").putBoolean("preference_normal", false).commit();
		start(1080, 1920);
		assertEquals(6, renderer.getChildren().size());
		assertEquals(R.drawable.bg3, texture(renderer.getChildren().get(0), 0));
		for (int i = 0; i < 5; i++)
			assertEquals(i == 3, shape(i).isVisible());
		assertEquals(8, shape(3).getNumVertices());
		assertTrue(shape(3).getMaterial() instanceof DiffuseMaterial);
		assertEquals(R.drawable.logo, texture(shape(3), 0));
		assertEquals(1f, shape(3).getScale().x, 0.001f);
	}

	@Test
	public void aChangedPreferenceRebuildsTheSceneOnTheNextFrame() {
		prefs.edit().putBoolean("preference_normal", false).commit();
		start(1080, 1920);
		BaseObject3D cube = shape(0);
		// The change must not act at once: the same shape object stays in the scene until the next
		// frame.
		prefs.edit().putString("preference_bg", "4").putString("preference_shape", "1").putBoolean("preference_normal", true).commit();
		assertSame(cube, shape(0));
		idle(16);
		assertEquals(R.drawable.bg5, texture(renderer.getChildren().get(0), 0));
		assertTrue(shape(1).isVisible());
		assertFalse(shape(0).isVisible());
		// With preference_normal on, texture 0 is the flat image and texture 1 the normal map,
		// typed BUMP.
		assertTrue(shape(1).getMaterial() instanceof BumpmapPhongMaterial);
		assertEquals(R.drawable.logo_flat, texture(shape(1), 0));
		assertEquals(R.drawable.logo_norm, texture(shape(1), 1));
		assertEquals(TextureManager.TextureType.BUMP, shape(1).getMaterial().getTextures().get(1).getTextureType());
	}

	@Test
	public void theFrameRateIsTheStoredValuePlusOneWithin1To60() {
		start(1080, 1920);
		// 100 + 1 is capped at 60 and -5 + 1 is raised to 1; each commit must change the rate
		// without a restart.
		int[][] storedAndRate = { { 100, 60 }, { -5, 1 } };
		for (int[] pair : storedAndRate) {
			prefs.edit().putInt("preference_framerate", pair[0]).commit();
			assertEquals(pair[1], renderer.getFrameRate());
		}
	}

	@Test
	public void doubleTapShowsTheNextShapeWrappingAfterThePyramid() {
		// Shape 4 is the last of the five, so a double tap must wrap to shape 0.
		prefs.edit().putString("preference_shape", "4").commit();
		start(1080, 1920);
		doubleTap();
		// The timings add up: at 100 ms the old shape is still shown and shrinking, by 300 ms
		// shape 0 has taken its place, and by 900 ms it is at full scale.
		idle(100);
		assertTrue(shape(4).isVisible());
		assertTrue(shape(4).getScale().x < 1);
		idle(200);
		assertFalse(shape(4).isVisible());
		assertTrue(shape(0).isVisible());
		idle(600);
		assertEquals(1f, shape(0).getScale().x, 0.001f);
	}

	@Test
	public void doubleTapDoesNothingWhenTapIsOff() {
		prefs.edit().putBoolean("preference_tap", false).commit();
		start(1080, 1920);
		doubleTap();
		idle(1000);
		assertTrue(shape(0).isVisible());
		assertFalse(shape(1).isVisible());
	}

	@Test
	public void aDragTurnsTheShapeAcrossItThenItEasesBackToTheIdleSpin() {
		start(1080, 1920);
		long t = SystemClock.uptimeMillis();
		touch(MotionEvent.ACTION_DOWN, t, t, 100);
		// A 300-pixel drag in y must turn the shape about the screen's X axis, (1, 0); after 3 s
		// it is back to the idle spin about Y, (0, 1).
		touch(MotionEvent.ACTION_MOVE, t, t + 10, 400);
		assertNextFrameTurns(shape(0), 1, 0);
		idle(3000);
		assertNextFrameTurns(shape(0), 0, 1);
	}

	@Test
	public void aDragDoesNothingWhenSwipeIsOff() {
		prefs.edit().putBoolean("preference_swipe", false).commit();
		start(1080, 1920);
		long t = SystemClock.uptimeMillis();
		touch(MotionEvent.ACTION_DOWN, t, t, 100);
		touch(MotionEvent.ACTION_MOVE, t, t + 10, 400);
		// With swipe off the drag is ignored, and the next frame shows only the idle spin about Y.
		assertNextFrameTurns(shape(0), 0, 1);
	}

	@Test
	public void homeScreenOffsetsSlideTheBackground() {
		start(1080, 1920);
		// With xOffsetStep 0.25, offset 0 puts the background at x = 10 and offset 1 at x = -10, a
		// slide of 20 units across the home screens.
		engine.onOffsetsChanged(0, 0, 0.25f, 0, 0, 0);
		idle(16);
		assertEquals(10f, renderer.getChildren().get(0).getPosition().x, 0.001f);
		engine.onOffsetsChanged(1, 0, 0.25f, 0, 0, 0);
		idle(16);
		assertEquals(-10f, renderer.getChildren().get(0).getPosition().x, 0.001f);
	}

	@Test
	public void theCameraStandsFurtherBackInPortrait() {
		start(1080, 1920);
		// Portrait 1080 x 1920 puts the camera at z = -30; after a change to landscape it must
		// read -20 at once, without a frame in between.
		assertEquals(-30f, renderer.getCamera().getPosition().z, 0);
		engine.onSurfaceChanged(null, 0, 1920, 1080);
		assertEquals(-20f, renderer.getCamera().getPosition().z, 0);
	}
}
