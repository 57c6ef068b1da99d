// Stand-in for the 3D engine (a renderer, not rebuilt): a mesh of the scene with its material,
// lights and drawing switches, kept without drawing.
package rajawali;

import java.util.ArrayList;
import java.util.List;

import rajawali.lights.PointLight;
import rajawali.materials.AMaterial;
import rajawali.materials.TextureInfo;

public class BaseObject3D extends ATransformable3D {
	/** x, y, z of each vertex, and three vertex indices for each triangle. */
	protected float[] vertices = new float[0];
	protected int[] indices = new int[0];
	protected AMaterial material;
	protected final List<PointLight> lights = new ArrayList<PointLight>();
	protected boolean visible = true;
	protected boolean depthTestEnabled = true;
	protected boolean depthMaskEnabled = true;

	public void setData(float[] vertices, int[] indices) {
		this.vertices = vertices;
		this.indices = indices;
	}

	public int getNumVertices() {
		return vertices.length / 3;
	}

	public void setVisible(boolean visible) {
		this.visible = visible;
	}

	public boolean isVisible() {
		return visible;
	}

	public void setMaterial(AMaterial material) {
		this.material = material;
	}

	public AMaterial getMaterial() {
		return material;
	}

	/** Adds the texture to this object's material. */
	public void addTexture(TextureInfo texture) {
		material.addTexture(texture);
	}

	public void addLight(PointLight light) {
		lights.add(light);
	}

	public void setDepthTestEnabled(boolean enabled) {
		depthTestEnabled = enabled;
	}

	public void setDepthMaskEnabled(boolean enabled) {
		depthMaskEnabled = enabled;
	}
}
