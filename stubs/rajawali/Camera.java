// Stand-in for the 3D engine (a renderer, not rebuilt): the camera, kept by its position.
package rajawali;

public class Camera extends ATransformable3D {
}
