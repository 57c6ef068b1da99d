// Stand-in for the 3D engine (a renderer, not rebuilt): told when an animation starts and ends.
package rajawali.animation;

public interface Animation3DListener {
	void onAnimationStart(Animation3D animation);

	void onAnimationEnd(Animation3D animation);
}
