// Stand-in for the 3D engine (a renderer, not rebuilt): keeps the textures of the scene.
package rajawali.materials;

import java.util.ArrayList;
import java.util.List;

import android.graphics.Bitmap;

public class TextureManager {
	public enum TextureType { DIFFUSE, BUMP }
	public enum WrapType { CLAMP }
	public enum FilterType { LINEAR }

	private final List<TextureInfo> textures = new ArrayList<TextureInfo>();

	public void reset() {
		textures.clear();
	}

	public TextureInfo addTexture(Bitmap bitmap, TextureType textureType) {
		TextureInfo texture = new TextureInfo(bitmap, textureType);
		textures.add(texture);
		return texture;
	}

	/** Wrap and filter set how GL samples the texture; with no GL here they are not kept. */
	public TextureInfo addTexture(Bitmap bitmap, TextureType textureType, WrapType wrapType, FilterType filterType) {
		return addTexture(bitmap, textureType);
	}
}
