package com.obmenix.ma.android.net.retrofit;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The body the API sends with a failed request: messages grouped by the field or reason they
 * concern, e.g. {"errors": {"summary": ["Summary can't be blank"], "duplicate": ["..."]}}.
 * The messages are full sentences meant for the user.
 */
public class ErrorResponse {

    /**
     * Empty when the body had no "errors".
     */
    public Map<String, List<String>> errors = new HashMap<>();

    /**
     * Every message, group after group.
     */
    public List<String> errorList() {
        List<String> messages = new ArrayList<>();
        // HashMap iteration: the groups come in no fixed order, though messages within a group
        // keep theirs.
        for (List<String> groupMessages : errors.values()) {
            messages.addAll(groupMessages);
        }
        return messages;
    }

    /**
     * Every message, one per line.
     */
    public String errorMessages() {
        // With no messages the result is an empty string.
        return TextUtils.join("\n", errorList());
    }

    /**
     * Every message as an HTML list, e.g. "&lt;ul&gt;&lt;li&gt;Summary can't be
     * blank&lt;/li&gt;&lt;/ul&gt;", with the messages HTML-escaped.
     */
    public String toUL() {
        StringBuilder html = new StringBuilder("<ul>");
        for (String message : errorList()) {
            // Escaped so that a message containing < or & shows as text, not markup.
            html.append("<li>").append(TextUtils.htmlEncode(message)).append("</li>");
        }
        // With no messages the result is an empty list element, "<ul></ul>".
        return html.append("</ul>").toString();
    }
}
