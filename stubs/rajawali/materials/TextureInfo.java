// Stand-in for the 3D engine (a renderer, not rebuilt): a texture, kept as its bitmap and kind.
package rajawali.materials;

import android.graphics.Bitmap;

public class TextureInfo {
	private final Bitmap bitmap;
	private final TextureManager.TextureType textureType;

	public TextureInfo(Bitmap bitmap, TextureManager.TextureType textureType) {
		this.bitmap = bitmap;
		this.textureType = textureType;
	}

	public Bitmap getBitmap() {
		return bitmap;
	}

	public TextureManager.TextureType getTextureType() {
		return textureType;
	}
}
