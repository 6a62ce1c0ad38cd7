/*
 * Holds a rating that starts at zero and a status string, with no accessors.
 */
package com.obmenix.ma.android.objects.apiv2;

public class IssueInfo {

	private int rating = 0;
    private String status;
	
}
