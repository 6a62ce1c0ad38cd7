/*
 * A marker type with no fields, so an instance carries no data.
 */
package com.obmenix.ma.android.net.events;

public class CommentModeratedEvent {
}
