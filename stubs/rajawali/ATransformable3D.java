// Stand-in for the 3D engine (a renderer, not rebuilt): where a thing of the scene stands, how it
// is turned and how large it is. Nothing is drawn.
package rajawali;

import rajawali.math.Number3D;

public abstract class ATransformable3D {
	protected final Number3D position = new Number3D();
	protected final Number3D rotation = new Number3D();
	protected Number3D scale = new Number3D(1, 1, 1);
	/** The orientation as a unit quaternion w, x, y, z. */
	protected final double[] orientation = { 1, 0, 0, 0 };

	public void setPosition(float x, float y, float z) {
		position.setAll(x, y, z);
	}

	public void setZ(float z) {
		position.z = z;
	}

	public Number3D getPosition() {
		return position;
	}

	/** Sets the rotation angles in degrees; setOrientation applies them. */
	public void setRotation(float x, float y, float z) {
		rotation.setAll(x, y, z);
	}

	public void setRotZ(float z) {
		rotation.z = z;
	}

	/** Sets the orientation from the rotation angles: about X, then Y, then Z. */
	public void setOrientation() {
		orientation[0] = 1;
		orientation[1] = orientation[2] = orientation[3] = 0;
		rotate(1, 0, 0, rotation.x);
		rotate(0, 1, 0, rotation.y);
		rotate(0, 0, 1, rotation.z);
	}

	/** Turns the orientation by angle degrees about axis, after the present one when append is set. */
	public void rotateAround(Number3D axis, float angle, boolean append) {
		if (!append) {
			orientation[0] = 1;
			orientation[1] = orientation[2] = orientation[3] = 0;
		}
		double length = Math.sqrt(axis.x * axis.x + axis.y * axis.y + axis.z * axis.z);
		if (length != 0)
			rotate(axis.x / length, axis.y / length, axis.z / length, angle);
	}

	public double[] getOrientation() {
		return orientation;
	}

	public void setScale(float scale) {
		this.scale = new Number3D(scale, scale, scale);
	}

	public void setScale(Number3D scale) {
		this.scale = scale;
	}

	public Number3D getScale() {
		return scale;
	}

	/** Multiplies the rotation about the unit axis (x, y, z) onto the orientation from the left. */
	private void rotate(double x, double y, double z, double angle) {
		double half = Math.toRadians(angle) / 2, s = Math.sin(half);
		double rw = Math.cos(half), rx = x * s, ry = y * s, rz = z * s;
		double[] q = orientation;
		double w = rw * q[0] - rx * q[1] - ry * q[2] - rz * q[3];
		double qx = rw * q[1] + rx * q[0] + ry * q[3] - rz * q[2];
		double qy = rw * q[2] - rx * q[3] + ry * q[0] + rz * q[1];
		double qz = rw * q[3] + rx * q[2] - ry * q[1] + rz * q[0];
		q[0] = w;
		q[1] = qx;
		q[2] = qy;
		q[3] = qz;
	}
}
