// Stand-in for the 3D engine (a renderer, not rebuilt): a point light, kept by its position and power.
package rajawali.lights;

import rajawali.ATransformable3D;

public class PointLight extends ATransformable3D {
	protected float power;

	public void setPower(float power) {
		this.power = power;
	}
}
