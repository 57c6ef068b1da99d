// Stand-in for the 3D engine (a renderer, not rebuilt): an unlit textured material.
package rajawali.materials;

public class SimpleMaterial extends AMaterial {
}
