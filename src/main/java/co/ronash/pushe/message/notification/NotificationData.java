/*
 * Mutable holder for one notification's fields: text, image and icon URLs, sound, channel, LED
 * timing, priority, a tap action and a list of buttons. The fields are public and not checked, so
 * strings left unset stay null and numbers stay 0.
 */
package co.ronash.pushe.message.notification;

import co.ronash.pushe.action.ActionInfo;

import java.util.List;

public final class NotificationData {
    public String messageId, title, content, ticker, bigTitle, bigContent, summary;
    public String imageUrl, bigIconUrl, largeIconUrl, backgroundImageUrl, smallIcon, sound, channelId;
    public boolean usePusheIcon, ongoing;
    public int ledColor, ledOnTime, ledOffTime, priority;
    public ActionInfo action;
    public List<NotificationAction> buttons;

    public static final class NotificationAction {
        public int id;
        public String icon, title;
        public ActionInfo action;
    }
}
