/*
 * Places four views. scrspnl and scrsbtn get identical fractions, so they cover the same
 * rectangle. scrslblname and scrslblprice share the top 0.09*height band, with scrslblprice inset
 * 4% from the left. A global scale pass comes first, and each bound is truncated to int.
 */
package l2m.ir.designerscripts;

public class LS_scrs {
	/**
	 * With width 1000 and height 1000, scrspnl and scrsbtn both sit at left 10 and top 10,
	 * measuring 970 by 90. scrslblname spans 0 to 940 and scrslblprice spans 40 to 940.
	 */
	public static void LS_general(java.util.LinkedHashMap<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
		anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
		anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
		(views.get("scrspnl").vw).setLeft((int)((0.01 * width)));
		(views.get("scrspnl").vw).setWidth((int)((0.98 * width) - (0.01 * width)));
		(views.get("scrspnl").vw).setTop((int)((0.01 * height)));
		(views.get("scrspnl").vw).setHeight((int)((0.1 * height) - (0.01 * height)));
		(views.get("scrslblname").vw).setLeft((int)((0d / 871 * width)));
		(views.get("scrslblname").vw).setWidth((int)((0.94 * width) - (0d / 871 * width)));
		(views.get("scrslblname").vw).setTop((int)((0d / 629 * height)));
		(views.get("scrslblname").vw).setHeight((int)((0.09 * height) - (0d / 629 * height)));
		(views.get("scrslblprice").vw).setLeft((int)((0.04 * width)));
		(views.get("scrslblprice").vw).setWidth((int)((0.94 * width) - (0.04 * width)));
		(views.get("scrslblprice").vw).setTop((int)((0d / 629 * height)));
		(views.get("scrslblprice").vw).setHeight((int)((0.09 * height) - (0d / 629 * height)));
		(views.get("scrsbtn").vw).setLeft((int)((0.01 * width)));
		(views.get("scrsbtn").vw).setWidth((int)((0.98 * width) - (0.01 * width)));
		(views.get("scrsbtn").vw).setTop((int)((0.01 * height)));
		(views.get("scrsbtn").vw).setHeight((int)((0.1 * height) - (0.01 * height)));
	}
}
