/*
 * Lays out a screen with the shared top bar (panel1, label1 and back over 0.09*height), a large
 * label2 area from 10% to 50% of height, and an input row pnltext from 50% to 59%. label3 spans
 * 41% to 50% and acbutton1 spans 61% to 70%. Inside the top 0.11*height band sit ictext and text.
 * A global scale pass comes first, and every bound is a fraction of the passed width or height
 * truncated to int.
 */
package l2m.ir.designerscripts;

public class LS_4 {
	/**
	 * text gets a negative top so that it starts above the band. With height 1000, top is (int)(0
	 * - 20) = -20 and height is 110 - (-20) = 130, which keeps its bottom edge at 110. label3
	 * spans 410 to 500 and lies inside label2's 100 to 500 range, so the two overlap.
	 */
	public static void LS_general(java.util.LinkedHashMap<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
		anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
		// The placements that follow overwrite the bounds that this pass leaves on the views they
		// name.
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
		(views.get("label2").vw).setLeft((int)((0d / 871 * width)));
		(views.get("label2").vw).setWidth((int)((871d / 871 * width) - (0d / 871 * width)));
		(views.get("label2").vw).setTop((int)((0.1 * height)));
		(views.get("label2").vw).setHeight((int)((0.5 * height) - (0.1 * height)));
		(views.get("pnltext").vw).setLeft((int)((0.02 * width)));
		(views.get("pnltext").vw).setWidth((int)((0.98 * width) - (0.02 * width)));
		(views.get("pnltext").vw).setTop((int)((0.5 * height)));
		(views.get("pnltext").vw).setHeight((int)((0.59 * height) - (0.5 * height)));
		(views.get("ictext").vw).setLeft((int)((0.02 * width)));
		(views.get("ictext").vw).setWidth((int)((0.14 * width) - (0.02 * width)));
		(views.get("ictext").vw).setTop((int)((0d / 629 * height)));
		(views.get("ictext").vw).setHeight((int)((0.09 * height) - (0d / 629 * height)));
		(views.get("label3").vw).setLeft((int)((0.03 * width)));
		(views.get("label3").vw).setWidth((int)((0.96 * width) - (0.03 * width)));
		(views.get("label3").vw).setTop((int)((0.41 * height)));
		(views.get("label3").vw).setHeight((int)((0.5 * height) - (0.41 * height)));
		(views.get("text").vw).setLeft((int)((0.15 * width)));
		(views.get("text").vw).setWidth((int)((0.94 * width) - (0.15 * width)));
		(views.get("text").vw).setTop((int)((0d / 629 * height) - (0.02 * height)));
		(views.get("text").vw).setHeight((int)((0.11 * height) - ((0d / 629 * height) - (0.02 * height))));
		(views.get("acbutton1").vw).setLeft((int)((0.05 * width)));
		(views.get("acbutton1").vw).setWidth((int)((0.95 * width) - (0.05 * width)));
		(views.get("acbutton1").vw).setTop((int)((0.61 * height)));
		(views.get("acbutton1").vw).setHeight((int)((0.7 * height) - (0.61 * height)));
	}
}
