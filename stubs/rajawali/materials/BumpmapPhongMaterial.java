// Stand-in for the 3D engine (a renderer, not rebuilt): a Phong-lit material with a diffuse texture and a normal map.
package rajawali.materials;

public class BumpmapPhongMaterial extends AMaterial {
}
