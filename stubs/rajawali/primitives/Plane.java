// Stand-in for the 3D engine (a renderer, not rebuilt): a flat rectangle in the XY plane, made of
// segmentsW x segmentsH squares of two triangles each.
package rajawali.primitives;

import rajawali.BaseObject3D;

public class Plane extends BaseObject3D {

	/** textureTiles repeats the texture over the plane when drawn; with nothing drawn here it is not kept. */
	public Plane(float width, float height, int segmentsW, int segmentsH, int textureTiles) {
		float[] v = new float[(segmentsW + 1) * (segmentsH + 1) * 3];
		int[] t = new int[segmentsW * segmentsH * 6];
		for (int i = 0, n = 0; i <= segmentsW; i++)
			for (int j = 0; j <= segmentsH; j++) {
				v[n++] = (i / (float) segmentsW - 0.5f) * width;
				v[n++] = (j / (float) segmentsH - 0.5f) * height;
				v[n++] = 0;
			}
		for (int i = 0, n = 0; i < segmentsW; i++)
			for (int j = 0; j < segmentsH; j++) {
				int a = i * (segmentsH + 1) + j, b = a + segmentsH + 1;
				t[n++] = a; t[n++] = b; t[n++] = a + 1;
				t[n++] = b; t[n++] = b + 1; t[n++] = a + 1;
			}
		setData(v, t);
	}
}
