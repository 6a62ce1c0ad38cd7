/*
 * A marker type whose only constructor takes no arguments and stores nothing.
 */
package com.obmenix.ma.android.net.events;

public class IssueModeratedEvent {

	public IssueModeratedEvent()
	{
	}
	
}
