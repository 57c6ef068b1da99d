// Stand-in for the 3D engine's renderer (a renderer, not rebuilt). There is no GL here, so it draws
// no pixels: it keeps the scene, the camera, the textures and the frame rate that a subclass sets up
// and drives.
package rajawali.renderer;

import java.util.ArrayList;
import java.util.List;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import android.content.Context;
import android.content.SharedPreferences;
import android.opengl.GLSurfaceView;
import android.view.MotionEvent;

import rajawali.BaseObject3D;
import rajawali.Camera;
import rajawali.materials.TextureManager;

public class RajawaliRenderer implements GLSurfaceView.Renderer {
	protected Context mContext;
	protected SharedPreferences preferences;
	protected Camera mCamera = new Camera();
	protected TextureManager mTextureManager = new TextureManager();
	private final List<BaseObject3D> children = new ArrayList<BaseObject3D>();
	private int frameRate = 60;

	public RajawaliRenderer(Context context) {
		mContext = context;
	}

	public void setFrameRate(int frameRate) {
		this.frameRate = frameRate;
	}

	public int getFrameRate() {
		return frameRate;
	}

	public void setSharedPreferences(SharedPreferences preferences) {
		this.preferences = preferences;
	}

	/** Builds the scene; called each time a surface is created. */
	protected void initScene() {
	}

	public void addChild(BaseObject3D child) {
		children.add(child);
	}

	public void clearChildren() {
		children.clear();
	}

	public List<BaseObject3D> getChildren() {
		return children;
	}

	public Camera getCamera() {
		return mCamera;
	}

	public void onSurfaceCreated(GL10 gl, EGLConfig config) {
		initScene();
	}

	/** The GL viewport would follow the size; there is none here. */
	public void onSurfaceChanged(GL10 gl, int width, int height) {
	}

	/** The scene would be drawn here; there is no GL to draw it with. */
	public void onDrawFrame(GL10 gl) {
	}

	public void onTouchEvent(MotionEvent event) {
	}

	public void onOffsetsChanged(float xOffset, float yOffset, float xOffsetStep, float yOffsetStep, int xPixelOffset, int yPixelOffset) {
	}
}
