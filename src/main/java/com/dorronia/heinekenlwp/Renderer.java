/*
 * Draws a 3D scene: a textured background plane and five shapes parsed from raw OBJ resources, lit
 * by one point light, with only one shape visible at a time. Preferences are read into fields when
 * they are set and on each change. A change also raises reloadAssets, so the next onDrawFrame
 * rebuilds textures and scene on the drawing thread. A double tap advances shapeType and starts a
 * scale-down animation whose end calls setActor, which shows the new shape and bounces it up.
 * Scroll and fling set a spin axis and speed that ease back each frame toward a slow spin about Y.
 */
package com.dorronia.heinekenlwp;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.BounceInterpolator;

import java.util.ArrayList;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import rajawali.BaseObject3D;
import rajawali.animation.Animation3D;
import rajawali.animation.Animation3DListener;
import rajawali.animation.ScaleAnimation3D;
import rajawali.lights.PointLight;
import rajawali.materials.BumpmapPhongMaterial;
import rajawali.materials.DiffuseMaterial;
import rajawali.materials.SimpleMaterial;
import rajawali.materials.TextureInfo;
import rajawali.materials.TextureManager;
import rajawali.math.Number3D;
import rajawali.parser.ObjParser;
import rajawali.primitives.Plane;
import rajawali.renderer.RajawaliRenderer;

public class Renderer extends RajawaliRenderer implements SharedPreferences.OnSharedPreferenceChangeListener {

	private static final int NUM_BG_TYPES = 5;
	/**
	 * Size of actors; onDoubleTap wraps shapeType back to 0 when it reaches this.
	 */
	private static final int NUM_SHAPE_TYPES = 5;
	
	/**
	 * These values are indexes into actors, matched by the switch in loadAssets; for example,
	 * shapeType 3 selects the disc.
	 */
	private static final int SHAPE_TYPE_CUBE = 0;
	private static final int SHAPE_TYPE_PLATE = 1;
	private static final int SHAPE_TYPE_SPHERE = 2;
	private static final int SHAPE_TYPE_DISC = 3;
	private static final int SHAPE_TYPE_PYRAMID = 4;
	
	private static final String PREFERENCE_SHAPE = "preference_shape";
	private static final String PREFERENCE_BACKGROUND = "preference_bg";
	private static final String PREFERENCE_NORMAL = "preference_normal";
	private static final String PREFERENCE_SWIPE = "preference_swipe";
	private static final String PREFERENCE_TAP = "preference_tap";
	private static final String PREFERENCE_FRAMERATE = "preference_framerate";

	/**
	 * Index into actors, from the parsed preference string or advanced by double tap.
	 */
	private int shapeType = 0;
	private int bgType = 0;
	private boolean normalMapped = true;
	private boolean doSwipe = true;
	private boolean doTap = true;
	private int frameRate = 60;

	/**
	 * The shape currently shown; null between the end of loadAssets and the next setActor.
	 */
	private BaseObject3D actor = null;
	private ArrayList<BaseObject3D> actors;
	private Plane background;

	private ScaleAnimation3D scaleDownAnim;
	private ScaleAnimation3D scaleUpAnim;

	private PointLight mLight;

	private GestureDetector gestureDetector;

	/**
	 * Wallpaper scroll mapped into -1..1 by onOffsetsChanged.
	 */
	private float offset;

	private TextureInfo texBG;
	private TextureInfo texDiff;
	private TextureInfo texNorm;

	/**
	 * Written from the preference callback and read on the drawing thread; volatile makes the new
	 * value visible to onDrawFrame.
	 */
	private volatile boolean reloadAssets = false;

	private Number3D swipeAxis = new Number3D();
	private Number3D idleAxis = new Number3D(0, 1, 0);
	private float swipeVel = 0;
	private float idleVel = 1;
	/**
	 * Counts only extra pointers (ACTION_POINTER_DOWN/UP), not the first finger; at zero or below,
	 * the spin eases back to idle.
	 */
	private int touching = 0;

	public Renderer(Context context) {
		super(context);       

		gestureDetector = new GestureDetector(context, new MyGestureListener());

		// Starts at 60 fps until setSharedPreferences calls readPrefs.
		setFrameRate(frameRate);
	}

	public void onSharedPreferenceChanged(SharedPreferences prefs,
			String key) {       
		readPrefs();
		// Assets are not rebuilt here but flagged for onDrawFrame, so GL work stays on the
		// rendering thread.
		reloadAssets = true;
	}

	public void setSharedPreferences(SharedPreferences prefs) {
		super.setSharedPreferences(prefs);
		prefs.registerOnSharedPreferenceChangeListener(this);
		readPrefs();
	}

	private void readPrefs() {
		// The list values are stored as strings, so they are parsed here; a non-numeric string
		// throws NumberFormatException.
		bgType = Integer.parseInt(preferences.getString(PREFERENCE_BACKGROUND, "0"));
		shapeType = Integer.parseInt(preferences.getString(PREFERENCE_SHAPE, "0"));
		normalMapped = preferences.getBoolean(PREFERENCE_NORMAL, true);
		doSwipe = preferences.getBoolean(PREFERENCE_SWIPE, true);
		doTap = preferences.getBoolean(PREFERENCE_TAP, true);
		// Adds 1 to the stored value and clamps to 1..60: the default 59 gives 60, 0 gives 1, and
		// 100 gives 101, which becomes 60.
		frameRate = Math.min(Math.max(1, preferences.getInt(PREFERENCE_FRAMERATE, 59) + 1), 60);
		setFrameRate(frameRate);
	}

	protected void initScene() {
		super.initScene();
		mLight = new PointLight();
		mLight.setPosition(-2, 2, -15);
		mLight.setPower(8f);

		mCamera.setZ(-30);

		// Shrinks to 0.1 over 250 ms; its end calls setActor, which swaps in the shape chosen by
		// shapeType.
		scaleDownAnim = new ScaleAnimation3D(new Number3D(0.1, 0.1, 0.1));
		scaleDownAnim.setInterpolator(new AccelerateInterpolator());
		scaleDownAnim.setDuration(250);
		scaleDownAnim.setAnimationListener(new Animation3DListener() {
			public void onAnimationStart(Animation3D animation) { }
			public void onAnimationRepeat(Animation3D animation) { }
			public void onAnimationEnd(Animation3D animation) {
				setActor();
			}			
		});
		// Both animations start out neither started nor ended, which is the state switchActor
		// checks.
		scaleDownAnim.setHasStarted(false);
		scaleDownAnim.setHasEnded(false);

		scaleUpAnim = new ScaleAnimation3D(new Number3D(1.0f, 1.0f, 1.0f));
		scaleUpAnim.setInterpolator(new BounceInterpolator());
		scaleUpAnim.setDuration(500);
		scaleUpAnim.setHasStarted(false);
		scaleUpAnim.setHasStarted(false);
		scaleUpAnim.setHasEnded(false);

		// Must come before setActor, which reads actors.get(shapeType).
		loadAssets();  
		setActor();
	}

	private Bitmap loadBitmap(int id) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inPurgeable = true;        
		return BitmapFactory.decodeResource(mContext.getResources(), id, options);
	}

	private void loadAssets() {

		// Clears earlier textures, so repeated reloads do not pile up textures in the manager.
		mTextureManager.reset();

		int texRes = 0;
		// bgType 0..4 picks bg1..bg5; for example, 2 gives bg3.
		switch(bgType) {		
		case 0: texRes = R.drawable.bg1; break;
		case 1: texRes = R.drawable.bg2; break;
		case 2: texRes = R.drawable.bg3; break;
		case 3: texRes = R.drawable.bg4; break;
		case 4: texRes = R.drawable.bg5; break;
		}

		Bitmap bmpBG = loadBitmap(texRes);
		texBG = mTextureManager.addTexture(bmpBG, TextureManager.TextureType.DIFFUSE);              

		// With normal mapping, the flat logo is paired with a normal map; otherwise, the plain
		// logo is the only texture.
		if(normalMapped) {
			Bitmap bmpDiff = loadBitmap(R.drawable.logo_flat);            
			texDiff = mTextureManager.addTexture(bmpDiff, TextureManager.TextureType.DIFFUSE, TextureManager.WrapType.CLAMP, TextureManager.FilterType.LINEAR);
			Bitmap bmpNorm = loadBitmap(R.drawable.logo_norm);             
			texNorm = mTextureManager.addTexture(bmpNorm, TextureManager.TextureType.BUMP, TextureManager.WrapType.CLAMP, TextureManager.FilterType.LINEAR);
		}
		else {
			Bitmap bmpDiffNoNorm = loadBitmap(R.drawable.logo);            
			texDiff = mTextureManager.addTexture(bmpDiffNoNorm, TextureManager.TextureType.DIFFUSE, TextureManager.WrapType.CLAMP, TextureManager.FilterType.LINEAR);
		}

		// Removes the previous background and shapes before they are rebuilt below.
		clearChildren();

		background = new Plane(30, 60, 1, 1, 1);      
		background.setRotZ(-90);
		// With depth test and depth writes off, the background, added first, does not hide shapes
		// drawn after it.
		background.setDepthTestEnabled(false);
		background.setDepthMaskEnabled(false);
		background.setMaterial(new SimpleMaterial());
		background.addTexture(texBG);
		addChild(background);

		ObjParser objParser;
		actors = new ArrayList<BaseObject3D>(NUM_SHAPE_TYPES);
		// All five shapes are parsed and added hidden on every load; setActor later makes one of
		// them visible.
		for(int i = 0; i < NUM_SHAPE_TYPES; ++i) {

			switch(i) {
			default:
			case SHAPE_TYPE_CUBE:
				objParser = new ObjParser(mContext.getResources(), mTextureManager, R.raw.cube);
				break;
			case SHAPE_TYPE_DISC:
				objParser = new ObjParser(mContext.getResources(), mTextureManager, R.raw.disc);
				break;
			case SHAPE_TYPE_PLATE:
				objParser = new ObjParser(mContext.getResources(), mTextureManager, R.raw.plate);
				break;
			case SHAPE_TYPE_SPHERE:
				objParser = new ObjParser(mContext.getResources(), mTextureManager, R.raw.sphere);
				break;
			case SHAPE_TYPE_PYRAMID:
				objParser = new ObjParser(mContext.getResources(), mTextureManager, R.raw.pyramid);
				break;
			}

			objParser.parse();
			actor = objParser.getParsedObject();
			actor.setVisible(false);
			// Inserting at i keeps each list index equal to its SHAPE_TYPE constant.
			actors.add(i, actor);
			addChild(actor);
			if(normalMapped) {
				BumpmapPhongMaterial mat = new BumpmapPhongMaterial();
				actor.setMaterial(mat);
				actor.addTexture(texDiff);
				actor.addTexture(texNorm);
			} else {
				DiffuseMaterial mat = new DiffuseMaterial();
				mat.addTexture(texDiff);
				actor.setMaterial(mat);
			}
			actor.addLight(mLight);
		}
		// Cleared so that setActor skips hiding the last parsed shape, which is already hidden.
		actor = null;
	}

	/**
	 * Hides the previous shape, shows actors[shapeType] at scale 0.1 with a 90-degree X rotation,
	 * and starts the 500 ms bounce up to full size.
	 */
	private void setActor() {
		if(actor != null)
			actor.setVisible(false);
		actor = actors.get(shapeType);
		actor.setVisible(true);
		actor.setRotation(90, 0, 0);
		actor.setOrientation();
		actor.setScale(0.1f);
		scaleUpAnim.setTransformable3D(actor);
		scaleUpAnim.start();
	}

	private void switchActor() {
		// Returns while the scale-down is running (started, not ended, scale-up not yet started)
		// or while the scale-up is running. onDoubleTap has already advanced shapeType, so a tap
		// ignored here still changes which shape the next setActor shows.
		if(!scaleDownAnim.isHasStarted() || scaleDownAnim.isHasEnded() || scaleUpAnim.isHasStarted()) {
			if(scaleUpAnim.isHasStarted() && !scaleUpAnim.isHasEnded())
				return;
		} else {
			return;
		}
		// Flags are reset so the guard above sees a fresh cycle.
		scaleDownAnim.setHasStarted(false);
		scaleDownAnim.setHasEnded(false);
		scaleUpAnim.setHasStarted(false);
		scaleUpAnim.setHasEnded(false);
		scaleDownAnim.setTransformable3D(actor);
		scaleDownAnim.start();
	}

	public void onDrawFrame(GL10 glUnused) {

		if(reloadAssets) {
			// The flag is cleared before reloading, so a change that arrives during the reload
			// sets it again for the next frame.
			reloadAssets = false;
			loadAssets();
			setActor();
		}

		// Offset -1 gives x = 10 and offset 1 gives x = -10, so the background moves opposite to
		// the scroll.
		background.setPosition(-10 * offset, 0, 0);

		actor.rotateAround(swipeAxis, swipeVel, true);

		// ease back towards the idle spin while no extra pointers are down
		if(touching <= 0) {
			// Clamps a negative count left by unmatched pointer-up events.
			touching = 0;
			// Each frame, the axis moves 10% of the way toward (0,1,0), and the speed does the
			// same toward idleVel. For example, a speed of 5 becomes 4.6, then 4.24, approaching
			// 1.
			swipeAxis.lerpSelf(swipeAxis, idleAxis, 0.1f);
			swipeVel += (idleVel - swipeVel) * 0.1f;
		}

		super.onDrawFrame(glUnused);
	}

	public void onSurfaceChanged(GL10 gl, int width, int height) {
		super.onSurfaceChanged(gl, width, height);
		// In portrait, the camera sits farther back (-30) than in landscape (-20).
		if(height > width) {
			mCamera.setZ(-30);
		} else {
			mCamera.setZ(-20);
		}
	}

	@Override
	public void onSurfaceCreated(GL10 gl, EGLConfig config) {
		super.onSurfaceCreated(gl, config);
		// The pointer count restarts at zero with every new surface.
		touching = 0;
	}

	public void onTouchEvent(MotionEvent ev) {
		int action = ev.getAction();
		// ACTION_MASK strips the pointer-index bits, so a second or third finger still matches
		// POINTER_DOWN.
		switch(action & MotionEvent.ACTION_MASK) {            
		case MotionEvent.ACTION_POINTER_DOWN:
			++touching;
			break;

		case MotionEvent.ACTION_POINTER_UP:
			--touching;
			break;
		}
		// Every event reaches the gesture detector after the pointer count is updated.
		gestureDetector.onTouchEvent(ev);   
	}

	public void onOffsetsChanged(float xOffset, float yOffset, float xOffsetStep, float yOffsetStep, int xPixelOffset, int yPixelOffset) {                
		// Maps xOffset 0..1 to -1..1; for example, 0.5 gives 0.
		offset = xOffset*2-1;                
	}

	private class MyGestureListener extends GestureDetector.SimpleOnGestureListener
	{
		public boolean onDoubleTap (MotionEvent e) {            

			if(doTap) {
				// Cycles 0 to 4 and then wraps to 0; the wrap happens even when doTap is the only
				// check.
				++shapeType;
				if(shapeType >= NUM_SHAPE_TYPES)
					shapeType = 0;
				switchActor();
			}
			return true;
		}        

		public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
			if(doSwipe) {
				// The axis lies in the screen plane, perpendicular to the drag. The speed is 1
				// divided by the value normalize returns.
				swipeAxis.setAll(-distanceY, distanceX, 0);
				swipeVel = 1f / swipeAxis.normalize();
			}
			return true;

		}        

		public boolean onFling (MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
			if(doSwipe) {
				// Uses the same perpendicular-axis idea as onScroll, with the signs flipped
				// because velocity points along the motion, while scroll distance points against
				// it.
				swipeAxis.setAll(velocityY, -velocityX, 0);
				swipeVel = 0.03f / swipeAxis.normalize();
			}
			return true;
		}
	}
}
