/*
 * Lays out a screen as fractions of the given width and height, after a global scale pass. A
 * full-width top bar 0.09*height tall holds panel1, label1 and back, and a content area spans 5%
 * to 95% of width and 12% to 97% of height. Each bound is truncated to int.
 */
package l2m.ir.designerscripts;

public class LS_2 {
	/**
	 * scrollview1 and label2 get identical fractions, so they cover the same rectangle. With width
	 * 1000 and height 1000, both sit at left 50 and top 120, measuring 900 by 850.
	 */
	public static void LS_general(java.util.LinkedHashMap<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
		anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
		// Must run before the placements, which then override the bounds of the views they name.
		anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
		(views.get("panel1").vw).setLeft((int)((0d / 871 * width)));
		(views.get("panel1").vw).setWidth((int)((871d / 871 * width) - (0d / 871 * width)));
		(views.get("panel1").vw).setTop((int)((0d / 629 * height)));
		(views.get("panel1").vw).setHeight((int)((0.09 * height) - (0d / 629 * height)));
		(views.get("label1").vw).setLeft((int)((0d / 871 * width)));
		(views.get("label1").vw).setWidth((int)((0.88 * width) - (0d / 871 * width)));
		(views.get("label1").vw).setTop((int)((0d / 629 * height)));
		(views.get("label1").vw).setHeight((int)((0.09 * height) - (0d / 629 * height)));
		(views.get("back").vw).setLeft((int)((0.88 * width)));
		(views.get("back").vw).setWidth((int)((0.98 * width) - (0.88 * width)));
		(views.get("back").vw).setTop((int)((0d / 629 * height)));
		(views.get("back").vw).setHeight((int)((0.09 * height) - (0d / 629 * height)));
		(views.get("scrollview1").vw).setLeft((int)((0.05 * width)));
		(views.get("scrollview1").vw).setWidth((int)((0.95 * width) - (0.05 * width)));
		(views.get("scrollview1").vw).setTop((int)((0.12 * height)));
		(views.get("scrollview1").vw).setHeight((int)((0.97 * height) - (0.12 * height)));
		(views.get("label2").vw).setLeft((int)((0.05 * width)));
		(views.get("label2").vw).setWidth((int)((0.95 * width) - (0.05 * width)));
		(views.get("label2").vw).setTop((int)((0.12 * height)));
		(views.get("label2").vw).setHeight((int)((0.97 * height) - (0.12 * height)));
	}
}
