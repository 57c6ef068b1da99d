// Stand-in for the 3D engine (a renderer, not rebuilt): reads the vertices and faces of a Wavefront
// .obj file from res/raw into one object.
package rajawali.parser;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import android.content.res.Resources;

import rajawali.BaseObject3D;
import rajawali.materials.TextureManager;

public class ObjParser {
	private final Resources resources;
	private final int resourceId;
	private final BaseObject3D object = new BaseObject3D();

	/** The texture manager takes the textures of a material file; the files here name none. */
	public ObjParser(Resources resources, TextureManager textureManager, int resourceId) {
		this.resources = resources;
		this.resourceId = resourceId;
	}

	/** Reads each "v x y z" line as a vertex and each "f" line as a polygon, split into triangles. */
	public void parse() {
		List<Float> vertices = new ArrayList<Float>();
		List<Integer> indices = new ArrayList<Integer>();
		try (BufferedReader reader = new BufferedReader(new InputStreamReader(resources.openRawResource(resourceId)))) {
			String line;
			while ((line = reader.readLine()) != null) {
				String[] parts = line.trim().split("\\s+");
				if (parts[0].equals("v")) {
					for (int i = 1; i <= 3; i++)
						vertices.add(Float.parseFloat(parts[i]));
				} else if (parts[0].equals("f")) {
					for (int i = 3; i < parts.length; i++) {
						indices.add(vertexIndex(parts[1]));
						indices.add(vertexIndex(parts[i - 1]));
						indices.add(vertexIndex(parts[i]));
					}
				}
			}
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
		float[] v = new float[vertices.size()];
		for (int i = 0; i < v.length; i++)
			v[i] = vertices.get(i);
		int[] t = new int[indices.size()];
		for (int i = 0; i < t.length; i++)
			t[i] = indices.get(i);
		object.setData(v, t);
	}

	/** A face corner is "v", "v/vt" or "v/vt/vn", counted from 1. */
	private static int vertexIndex(String corner) {
		return Integer.parseInt(corner.split("/")[0]) - 1;
	}

	public BaseObject3D getParsedObject() {
		return object;
	}
}
