// Stand-in for the 3D engine (a renderer, not rebuilt): scales a thing of the scene from the scale
// it has at the start to a target scale.
package rajawali.animation;

import rajawali.math.Number3D;

public class ScaleAnimation3D extends Animation3D {
	private final Number3D toScale;
	private Number3D fromScale;

	public ScaleAnimation3D(Number3D toScale) {
		this.toScale = toScale;
	}

	@Override
	public void start() {
		fromScale = transformable3D.getScale();
		super.start();
	}

	@Override
	protected void applyTransformation(float t) {
		Number3D scale = new Number3D();
		scale.lerpSelf(fromScale, toScale, t);
		transformable3D.setScale(scale);
	}
}
