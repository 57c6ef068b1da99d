// Stand-in for the 3D engine (a renderer, not rebuilt): an animation of a thing of the scene,
// stepped on the main thread until its duration has passed.
package rajawali.animation;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import rajawali.ATransformable3D;

public abstract class Animation3D {
	private static final long STEP_MS = 16;

	protected ATransformable3D transformable3D;
	protected Interpolator interpolator = new LinearInterpolator();
	protected long duration;
	protected Animation3DListener listener;
	protected boolean hasStarted;
	protected boolean hasEnded;
	private long startTime;
	private final Handler handler = new Handler(Looper.getMainLooper());
	private final Runnable step = new Runnable() {
		public void run() {
			float done = Math.min(1, (SystemClock.uptimeMillis() - startTime) / (float) duration);
			applyTransformation(interpolator.getInterpolation(done));
			if (done < 1) {
				handler.postDelayed(this, STEP_MS);
			} else {
				hasEnded = true;
				if (listener != null)
					listener.onAnimationEnd(Animation3D.this);
			}
		}
	};

	/** Applies the animation at interpolated time t (0 at the start, 1 at the end). */
	protected abstract void applyTransformation(float t);

	public void start() {
		handler.removeCallbacks(step);
		startTime = SystemClock.uptimeMillis();
		hasStarted = true;
		hasEnded = false;
		if (listener != null)
			listener.onAnimationStart(this);
		handler.post(step);
	}

	public void setTransformable3D(ATransformable3D transformable3D) {
		this.transformable3D = transformable3D;
	}

	public void setInterpolator(Interpolator interpolator) {
		this.interpolator = interpolator;
	}

	public void setDuration(long duration) {
		this.duration = duration;
	}

	public void setAnimationListener(Animation3DListener listener) {
		this.listener = listener;
	}

	public boolean isHasStarted() {
		return hasStarted;
	}

	public void setHasStarted(boolean hasStarted) {
		this.hasStarted = hasStarted;
	}

	public boolean isHasEnded() {
		return hasEnded;
	}

	public void setHasEnded(boolean hasEnded) {
		this.hasEnded = hasEnded;
	}
}
