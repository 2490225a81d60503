/*
 * Wraps the Pack that holds an action's data; getData returns the same Pack instance that was
 * passed in.
 */
package co.ronash.pushe.action;

import co.ronash.pushe.notification.Pack;

public class ActionInfo {
    private final Pack data;

    public ActionInfo(Pack data) {
        this.data = data;
    }

    public Pack getData() {
        return data;
    }
}
