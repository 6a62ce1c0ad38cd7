/*
 * Builds the report screen's params: the title comes from the report_page_title string resource,
 * and the given action is set as its extra.
 */
package com.obmenix.ma.android.objects;

import android.content.Context;

import com.obmenix.ma.android.R;

public class PageParamsFactory {

    /**
     * The report screen's params carrying the given action.
     */
    public static PageParams getReportParamsWithAction(Context context, String action) {
        PageParams pageParams = new PageParams(context.getString(R.string.report_page_title));
        pageParams.setActionExtra(action);
        return pageParams;
    }
}
