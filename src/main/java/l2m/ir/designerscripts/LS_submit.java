/*
 * Lays out a form screen with the shared top bar (panel1, label1 and back over 0.09*height). Below
 * it, stacked bands follow: edittext1 at 10% to 19%, button1 at 20% to 29%, label2 at 30% to 40%
 * and label3 at 43% to 53% of height. A global scale pass runs first, and each bound is a fraction
 * of the passed width or height truncated to int.
 */
package l2m.ir.designerscripts;

public class LS_submit {
	/**
	 * label3 is placed before label2 in code but ends up below it, since each placement is
	 * independent and order does not change position. With width 1000 and height 1000, button1
	 * sits at left 300 and top 200, measuring 400 by 90. edittext1 spans 50 to 950 across and 100
	 * to 190 down.
	 */
	public static void LS_general(java.util.LinkedHashMap<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
		anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
		// Has to precede the set calls that follow, which then override the bounds of the views
		// they name.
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
		(views.get("edittext1").vw).setLeft((int)((0.05 * width)));
		(views.get("edittext1").vw).setWidth((int)((0.95 * width) - (0.05 * width)));
		(views.get("edittext1").vw).setTop((int)((0.1 * height)));
		(views.get("edittext1").vw).setHeight((int)((0.19 * height) - (0.1 * height)));
		(views.get("button1").vw).setLeft((int)((0.3 * width)));
		(views.get("button1").vw).setWidth((int)((0.7 * width) - (0.3 * width)));
		(views.get("button1").vw).setTop((int)((0.2 * height)));
		(views.get("button1").vw).setHeight((int)((0.29 * height) - (0.2 * height)));
		(views.get("label3").vw).setLeft((int)((0.05 * width)));
		(views.get("label3").vw).setWidth((int)((0.95 * width) - (0.05 * width)));
		(views.get("label3").vw).setTop((int)((0.43 * height)));
		(views.get("label3").vw).setHeight((int)((0.53 * height) - (0.43 * height)));
		(views.get("label2").vw).setLeft((int)((0.05 * width)));
		(views.get("label2").vw).setWidth((int)((0.95 * width) - (0.05 * width)));
		(views.get("label2").vw).setTop((int)((0.3 * height)));
		(views.get("label2").vw).setHeight((int)((0.4 * height) - (0.3 * height)));
	}
}
