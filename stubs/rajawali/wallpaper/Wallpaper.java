// Stand-in for the 3D engine's wallpaper service (a renderer, not rebuilt). Its engine hands the
// preferences, the surface, touches and offsets on to the renderer and, while visible, draws a frame
// on the main thread every 1000 / frame rate ms.
package rajawali.wallpaper;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

import rajawali.renderer.RajawaliRenderer;

public abstract class Wallpaper extends WallpaperService {

	public class WallpaperEngine extends Engine {
		private final RajawaliRenderer renderer;
		private final Handler handler = new Handler(Looper.getMainLooper());
		private final Runnable frame = new Runnable() {
			public void run() {
				renderer.onDrawFrame(null);
				handler.postDelayed(this, 1000 / renderer.getFrameRate());
			}
		};

		/** The last argument picks a GL option; with no GL here it is not used. */
		public WallpaperEngine(SharedPreferences preferences, Context context, RajawaliRenderer renderer, boolean option) {
			this.renderer = renderer;
			renderer.setSharedPreferences(preferences);
		}

		public RajawaliRenderer getRenderer() {
			return renderer;
		}

		@Override
		public void onCreate(SurfaceHolder surfaceHolder) {
			super.onCreate(surfaceHolder);
			setTouchEventsEnabled(true);
		}

		@Override
		public void onSurfaceCreated(SurfaceHolder holder) {
			super.onSurfaceCreated(holder);
			renderer.onSurfaceCreated(null, null);
		}

		@Override
		public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) {
			super.onSurfaceChanged(holder, format, width, height);
			renderer.onSurfaceChanged(null, width, height);
		}

		@Override
		public void onVisibilityChanged(boolean visible) {
			handler.removeCallbacks(frame);
			if (visible)
				handler.post(frame);
		}

		@Override
		public void onTouchEvent(MotionEvent event) {
			renderer.onTouchEvent(event);
		}

		@Override
		public void onOffsetsChanged(float xOffset, float yOffset, float xOffsetStep, float yOffsetStep, int xPixelOffset, int yPixelOffset) {
			renderer.onOffsetsChanged(xOffset, yOffset, xOffsetStep, yOffsetStep, xPixelOffset, yPixelOffset);
		}

		@Override
		public void onDestroy() {
			handler.removeCallbacks(frame);
			super.onDestroy();
		}
	}
}
