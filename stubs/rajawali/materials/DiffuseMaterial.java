// Stand-in for the 3D engine (a renderer, not rebuilt): a lit material with a diffuse texture.
package rajawali.materials;

public class DiffuseMaterial extends AMaterial {
}
