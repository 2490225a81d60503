/*
 * Lays out a screen with a full-width top bar, panel2, 0.09*height tall, which carries label7 and
 * label4, and a large label1 area from 10% to 50% of height. It also places two groups of input
 * views. panel3, label5, edittext2, label6 and button2 receive exactly the same fractions as
 * panel1, label2, edittext1, label3 and button1, so with equal width and height each pair
 * coincides in position and size. A global scale pass runs first, and each bound is truncated to
 * int separately.
 */
package l2m.ir.designerscripts;

public class LS_asli {
	/**
	 * Every key fetched here must be present in views, or the vw access on a null result throws
	 * NullPointerException. With width 1000 and height 1000, button1 lands at left 200 and top
	 * 610, measuring 600 by 80. edittext1 gets top -20 and height 110 + 20 = 130, which keeps its
	 * bottom at 110. label3 runs from 710 to 990.
	 */
	public static void LS_general(java.util.LinkedHashMap<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
		anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
		// Done before the explicit placements so that those placements decide the final bounds of
		// the views they name.
		anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
		(views.get("label1").vw).setLeft((int)((0.1 * width)));
		(views.get("label1").vw).setWidth((int)((0.9 * width) - (0.1 * width)));
		(views.get("label1").vw).setTop((int)((0.1 * height)));
		(views.get("label1").vw).setHeight((int)((0.5 * height) - (0.1 * height)));
		(views.get("panel1").vw).setLeft((int)((0.05 * width)));
		(views.get("panel1").vw).setWidth((int)((0.95 * width) - (0.05 * width)));
		(views.get("panel1").vw).setTop((int)((0.51 * height)));
		(views.get("panel1").vw).setHeight((int)((0.6 * height) - (0.51 * height)));
		(views.get("label2").vw).setLeft((int)((0.01 * width)));
		(views.get("label2").vw).setWidth((int)((0.12 * width) - (0.01 * width)));
		(views.get("label2").vw).setTop((int)((0d / 629 * height)));
		(views.get("label2").vw).setHeight((int)((0.09 * height) - (0d / 629 * height)));
		(views.get("edittext1").vw).setLeft((int)((0.13 * width)));
		(views.get("edittext1").vw).setWidth((int)((0.89 * width) - (0.13 * width)));
		(views.get("edittext1").vw).setTop((int)((0d / 629 * height) - (0.02 * height)));
		(views.get("edittext1").vw).setHeight((int)((0.11 * height) - ((0d / 629 * height) - (0.02 * height))));
		(views.get("label3").vw).setLeft((int)((0.05 * width)));
		(views.get("label3").vw).setWidth((int)((0.95 * width) - (0.05 * width)));
		(views.get("label3").vw).setTop((int)((0.71 * height)));
		(views.get("label3").vw).setHeight((int)((0.99 * height) - (0.71 * height)));
		(views.get("button1").vw).setLeft((int)((0.2 * width)));
		(views.get("button1").vw).setWidth((int)((0.8 * width) - (0.2 * width)));
		(views.get("button1").vw).setTop((int)((0.61 * height)));
		(views.get("button1").vw).setHeight((int)((0.69 * height) - (0.61 * height)));
		(views.get("panel2").vw).setLeft((int)((0d / 871 * width)));
		(views.get("panel2").vw).setWidth((int)((871d / 871 * width) - (0d / 871 * width)));
		(views.get("panel2").vw).setTop((int)((0d / 629 * height)));
		(views.get("panel2").vw).setHeight((int)((0.09 * height) - (0d / 629 * height)));
		(views.get("label7").vw).setLeft((int)((0.02 * width)));
		(views.get("label7").vw).setWidth((int)((0.13 * width) - (0.02 * width)));
		(views.get("label7").vw).setTop((int)((0d / 629 * height)));
		(views.get("label7").vw).setHeight((int)((0.09 * height) - (0d / 629 * height)));
		(views.get("label4").vw).setLeft((int)((0.02 * width)));
		(views.get("label4").vw).setWidth((int)((0.98 * width) - (0.02 * width)));
		(views.get("label4").vw).setTop((int)((0d / 629 * height)));
		(views.get("label4").vw).setHeight((int)((0.09 * height) - (0d / 629 * height)));
		(views.get("panel3").vw).setLeft((int)((0.05 * width)));
		(views.get("panel3").vw).setWidth((int)((0.95 * width) - (0.05 * width)));
		(views.get("panel3").vw).setTop((int)((0.51 * height)));
		(views.get("panel3").vw).setHeight((int)((0.6 * height) - (0.51 * height)));
		(views.get("label5").vw).setLeft((int)((0.01 * width)));
		(views.get("label5").vw).setWidth((int)((0.12 * width) - (0.01 * width)));
		(views.get("label5").vw).setTop((int)((0d / 629 * height)));
		(views.get("label5").vw).setHeight((int)((0.09 * height) - (0d / 629 * height)));
		(views.get("edittext2").vw).setLeft((int)((0.13 * width)));
		(views.get("edittext2").vw).setWidth((int)((0.89 * width) - (0.13 * width)));
		(views.get("edittext2").vw).setTop((int)((0d / 629 * height) - (0.02 * height)));
		(views.get("edittext2").vw).setHeight((int)((0.11 * height) - ((0d / 629 * height) - (0.02 * height))));
		(views.get("label6").vw).setLeft((int)((0.05 * width)));
		(views.get("label6").vw).setWidth((int)((0.95 * width) - (0.05 * width)));
		(views.get("label6").vw).setTop((int)((0.71 * height)));
		(views.get("label6").vw).setHeight((int)((0.99 * height) - (0.71 * height)));
		(views.get("button2").vw).setLeft((int)((0.2 * width)));
		(views.get("button2").vw).setWidth((int)((0.8 * width) - (0.2 * width)));
		(views.get("button2").vw).setTop((int)((0.61 * height)));
		(views.get("button2").vw).setHeight((int)((0.69 * height) - (0.61 * height)));
	}
}
