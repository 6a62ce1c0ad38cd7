package com.obmenix.ma.android.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The issue id in an issue link (deep links, and the issue of a user's comment). */
@RunWith(RobolectricTestRunner.class)
public class IssueUriTest {

    @Test
    public void idIsTheNumberBeforeTheSlug() {
        IssueUri uri = new IssueUri();
        assertEquals(123, uri.getId("https://obmenix.com/issues/123-deep-pothole"));
        assertEquals(123, uri.getId("https://obmenix.com/issues/123?ref=share"));
        // -1 means no id: an empty last segment, a segment that does not start with digits, or a
        // null link.
        assertEquals(-1, uri.getId("https://obmenix.com/issues/"));
        assertEquals(-1, uri.getId("https://obmenix.com/issues/pothole-123"));
        assertEquals(-1, uri.getId(null));
    }
}
