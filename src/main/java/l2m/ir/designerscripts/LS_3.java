/*
 * Places a top bar (panel1, label1 and back over the top 0.09*height) and then a content block. In
 * that block, panel2 spans 5% to 95% of width and 12% to 97% of height, and scrollview1 sits above
 * acbutton1. A global scale pass runs first, and each bound is a fraction of the passed width or
 * height truncated to int.
 */
package l2m.ir.designerscripts;

public class LS_3 {
	/**
	 * A missing view name makes get return null and the vw access throw. With width and height
	 * 1000, scrollview1 sits at left 20 and top 10, measuring 860 by 740, so it ends at 750.
	 * acbutton1 starts at 760 with height 80, which leaves a 10 pixel gap between them.
	 */
	public static void LS_general(java.util.LinkedHashMap<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
		anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
		// Runs before the explicit bounds, so those bounds win for the views named below.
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
		(views.get("panel2").vw).setLeft((int)((0.05 * width)));
		(views.get("panel2").vw).setWidth((int)((0.95 * width) - (0.05 * width)));
		(views.get("panel2").vw).setTop((int)((0.12 * height)));
		(views.get("panel2").vw).setHeight((int)((0.97 * height) - (0.12 * height)));
		(views.get("acbutton1").vw).setLeft((int)((0.01 * width)));
		(views.get("acbutton1").vw).setWidth((int)((0.89 * width) - (0.01 * width)));
		(views.get("acbutton1").vw).setTop((int)((0.76 * height)));
		(views.get("acbutton1").vw).setHeight((int)((0.84 * height) - (0.76 * height)));
		(views.get("scrollview1").vw).setLeft((int)((0.02 * width)));
		(views.get("scrollview1").vw).setWidth((int)((0.88 * width) - (0.02 * width)));
		(views.get("scrollview1").vw).setTop((int)((0.01 * height)));
		(views.get("scrollview1").vw).setHeight((int)((0.75 * height) - (0.01 * height)));
	}
}
