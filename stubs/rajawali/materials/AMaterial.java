// Stand-in for the 3D engine (a renderer, not rebuilt): a material and the textures it is drawn with.
package rajawali.materials;

import java.util.ArrayList;
import java.util.List;

public abstract class AMaterial {
	protected final List<TextureInfo> textures = new ArrayList<TextureInfo>();

	public void addTexture(TextureInfo texture) {
		textures.add(texture);
	}

	public List<TextureInfo> getTextures() {
		return textures;
	}
}
