/*
 * Final class with no fields or methods of its own.
 */
package co.ronash.pushe.task.tasks;

public final class NotificationTask {
}
