/*
 * Sizes and positions the views of one screen as fractions of the width and height passed in. A
 * global scale pass runs first, then each named view gets a left, width, top and height, each
 * truncated to int on its own. A top bar 0.09*height tall holds panel1, label1, menu, label2 and
 * label3. Below it comes the dstablayout1 strip, and ahviewpager1 runs from there to the bottom
 * edge.
 */
package l2m.ir.designerscripts;

public class LS_1 {
	/**
	 * Each name looked up must be a key in views, because get returns null for a missing key and
	 * reading vw from null throws NullPointerException. With height 1000, dstablayout1 spans 85 to
	 * 190 while the bar ends at 90, so the two overlap by 5 pixels. ahviewpager1 then spans 190 to
	 * 1000.
	 */
	public static void LS_general(java.util.LinkedHashMap<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
		anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
		// The scale pass comes before the explicit placements, so the set calls that follow decide
		// the final bounds of every view they name.
		anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
		(views.get("panel1").vw).setLeft((int)((0d / 871 * width)));
		(views.get("panel1").vw).setWidth((int)((871d / 871 * width) - (0d / 871 * width)));
		(views.get("panel1").vw).setTop((int)((0d / 629 * height)));
		(views.get("panel1").vw).setHeight((int)((0.09 * height) - (0d / 629 * height)));
		(views.get("label1").vw).setLeft((int)((0d / 871 * width)));
		(views.get("label1").vw).setWidth((int)((0.88 * width) - (0d / 871 * width)));
		(views.get("label1").vw).setTop((int)((0d / 629 * height)));
		(views.get("label1").vw).setHeight((int)((0.09 * height) - (0d / 629 * height)));
		(views.get("menu").vw).setLeft((int)((0.88 * width)));
		(views.get("menu").vw).setWidth((int)((0.98 * width) - (0.88 * width)));
		(views.get("menu").vw).setTop((int)((0d / 629 * height)));
		(views.get("menu").vw).setHeight((int)((0.09 * height) - (0d / 629 * height)));
		(views.get("dstablayout1").vw).setLeft((int)((0d / 871 * width)));
		(views.get("dstablayout1").vw).setWidth((int)((1.0 * width) - (0d / 871 * width)));
		(views.get("dstablayout1").vw).setTop((int)((0.085 * height)));
		(views.get("dstablayout1").vw).setHeight((int)((0.19 * height) - (0.085 * height)));
		(views.get("ahviewpager1").vw).setLeft((int)((0d / 871 * width)));
		(views.get("ahviewpager1").vw).setWidth((int)((871d / 871 * width) - (0d / 871 * width)));
		(views.get("ahviewpager1").vw).setTop((int)((0.19 * height)));
		(views.get("ahviewpager1").vw).setHeight((int)((629d / 629 * height) - (0.19 * height)));
		(views.get("label2").vw).setLeft((int)((0.02 * width)));
		(views.get("label2").vw).setWidth((int)((0.15 * width) - (0.02 * width)));
		(views.get("label2").vw).setTop((int)((0d / 629 * height)));
		(views.get("label2").vw).setHeight((int)((0.09 * height) - (0d / 629 * height)));
		(views.get("label3").vw).setLeft((int)((0.15 * width)));
		(views.get("label3").vw).setWidth((int)((0.5 * width) - (0.15 * width)));
		(views.get("label3").vw).setTop((int)((0d / 629 * height)));
		(views.get("label3").vw).setHeight((int)((0.09 * height) - (0d / 629 * height)));
	}
}
