/*
 * Lays out a card-like block, bgsefpnl, spanning 5% to 85% of width and 1% to 25% of height, then
 * rows of paired views. The first row runs from 0 to 0.08*height and holds noesef and icnoesef.
 * The next rows hold urlsef and icurlsef, amountsef and icamountsef with infosef and icinfosef,
 * and datesef and icdatesef with paygirisef and icpaygirisef. Most ic-prefixed views take the
 * slice from 69% to 79% of width, just right of their partner. The 775 and 1024 divisors appear
 * only in terms whose numerator is zero, so those terms are 0.
 */
package l2m.ir.designerscripts;

public class LS_mp2 {
	/**
	 * With width 1000 and height 1000, icnoesef spans 450 to 790 and so covers the right part of
	 * noesef, which spans 0 to 790. The url row spans 80 to 150 and the amount and info row starts
	 * at 130, so they overlap by 20 pixels. The date and paygirisef row spans 180 to 230, ending
	 * 20 pixels above bgsefpnl's bottom edge at 250.
	 */
	public static void LS_general(java.util.LinkedHashMap<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
		anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
		// Precedes the explicit placements, which then replace the bounds of every view listed
		// below.
		anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
		(views.get("bgsefpnl").vw).setLeft((int)((0.05 * width)));
		(views.get("bgsefpnl").vw).setWidth((int)((0.85 * width) - (0.05 * width)));
		(views.get("bgsefpnl").vw).setTop((int)((0.01 * height)));
		(views.get("bgsefpnl").vw).setHeight((int)((0.25 * height) - (0.01 * height)));
		(views.get("icnoesef").vw).setLeft((int)((0.45 * width)));
		(views.get("icnoesef").vw).setWidth((int)((0.79 * width) - (0.45 * width)));
		(views.get("icnoesef").vw).setTop((int)((0d / 1024 * height)));
		(views.get("icnoesef").vw).setHeight((int)((0.08 * height) - (0d / 1024 * height)));
		(views.get("noesef").vw).setLeft((int)((0d / 775 * width)));
		(views.get("noesef").vw).setWidth((int)((0.79 * width) - (0d / 775 * width)));
		(views.get("noesef").vw).setTop((int)((0d / 1024 * height)));
		(views.get("noesef").vw).setHeight((int)((0.08 * height) - (0d / 1024 * height)));
		(views.get("icurlsef").vw).setLeft((int)((0.69 * width)));
		(views.get("icurlsef").vw).setWidth((int)((0.79 * width) - (0.69 * width)));
		(views.get("icurlsef").vw).setTop((int)((0.08 * height)));
		(views.get("icurlsef").vw).setHeight((int)((0.15 * height) - (0.08 * height)));
		(views.get("urlsef").vw).setLeft((int)((0.03 * width)));
		(views.get("urlsef").vw).setWidth((int)((0.68 * width) - (0.03 * width)));
		(views.get("urlsef").vw).setTop((int)((0.08 * height)));
		(views.get("urlsef").vw).setHeight((int)((0.15 * height) - (0.08 * height)));
		(views.get("icamountsef").vw).setLeft((int)((0.69 * width)));
		(views.get("icamountsef").vw).setWidth((int)((0.79 * width) - (0.69 * width)));
		(views.get("icamountsef").vw).setTop((int)((0.13 * height)));
		(views.get("icamountsef").vw).setHeight((int)((0.18 * height) - (0.13 * height)));
		(views.get("amountsef").vw).setLeft((int)((0.5 * width)));
		(views.get("amountsef").vw).setWidth((int)((0.68 * width) - (0.5 * width)));
		(views.get("amountsef").vw).setTop((int)((0.13 * height)));
		(views.get("amountsef").vw).setHeight((int)((0.18 * height) - (0.13 * height)));
		(views.get("icinfosef").vw).setLeft((int)((0.22 * width)));
		(views.get("icinfosef").vw).setWidth((int)((0.3 * width) - (0.22 * width)));
		(views.get("icinfosef").vw).setTop((int)((0.13 * height)));
		(views.get("icinfosef").vw).setHeight((int)((0.18 * height) - (0.13 * height)));
		(views.get("infosef").vw).setLeft((int)((0.02 * width)));
		(views.get("infosef").vw).setWidth((int)((0.22 * width) - (0.02 * width)));
		(views.get("infosef").vw).setTop((int)((0.13 * height)));
		(views.get("infosef").vw).setHeight((int)((0.18 * height) - (0.13 * height)));
		(views.get("icdatesef").vw).setLeft((int)((0.69 * width)));
		(views.get("icdatesef").vw).setWidth((int)((0.79 * width) - (0.69 * width)));
		(views.get("icdatesef").vw).setTop((int)((0.18 * height)));
		(views.get("icdatesef").vw).setHeight((int)((0.23 * height) - (0.18 * height)));
		(views.get("datesef").vw).setLeft((int)((0.35 * width)));
		(views.get("datesef").vw).setWidth((int)((0.68 * width) - (0.35 * width)));
		(views.get("datesef").vw).setTop((int)((0.18 * height)));
		(views.get("datesef").vw).setHeight((int)((0.23 * height) - (0.18 * height)));
		(views.get("icpaygirisef").vw).setLeft((int)((0.26 * width)));
		(views.get("icpaygirisef").vw).setWidth((int)((0.35 * width) - (0.26 * width)));
		(views.get("icpaygirisef").vw).setTop((int)((0.18 * height)));
		(views.get("icpaygirisef").vw).setHeight((int)((0.23 * height) - (0.18 * height)));
		(views.get("paygirisef").vw).setLeft((int)((0.01 * width)));
		(views.get("paygirisef").vw).setWidth((int)((0.25 * width) - (0.01 * width)));
		(views.get("paygirisef").vw).setTop((int)((0.18 * height)));
		(views.get("paygirisef").vw).setHeight((int)((0.23 * height) - (0.18 * height)));
	}
}
