/*
 * Stretches imageview1 over the full width and height after the global scale pass. 1280d/1280 and
 * 720d/720 both equal 1, so the passed width and height are applied unchanged.
 */
package l2m.ir.designerscripts;

public class LS_splash {
	public static void LS_general(java.util.LinkedHashMap<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
		anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
		anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
		(views.get("imageview1").vw).setLeft((int)((0d / 1280 * width)));
		(views.get("imageview1").vw).setWidth((int)((1280d / 1280 * width) - (0d / 1280 * width)));
		(views.get("imageview1").vw).setTop((int)((0d / 720 * height)));
		(views.get("imageview1").vw).setHeight((int)((720d / 720 * height) - (0d / 720 * height)));
	}
}
