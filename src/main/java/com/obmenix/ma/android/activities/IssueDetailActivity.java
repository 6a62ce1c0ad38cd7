package com.obmenix.ma.android.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.obmenix.ma.android.R;
import com.obmenix.ma.android.base.BaseFrag;
import com.obmenix.ma.android.fragments.IssueDetailsFrag;
import com.obmenix.ma.android.fragments.IssueDetailsMapFrag;
import com.obmenix.ma.android.objects.issue.Issue;
import com.obmenix.ma.android.util.IssueUri;

/**
 * Shows one issue (IssueDetailsFrag), and its full map (IssueDetailsMapFrag) on top when the
 * issue's mini map is tapped; back or up leaves the map first.
 * <p>
 * The issue comes as a whole, as an id, or as a web link ".../issues/&lt;id&gt;-slug" (a deep link
 * forwarded by BootActivity). The action {@link #ACTION_ISSUE_DETAIL_NOTIF} marks an issue just
 * reported: its notice from the IssueModel is shown; {@link #ACTION_ISSUE_DETAIL_FOLLOW} follows it.
 */
public class IssueDetailActivity extends BaseActivity implements BaseFrag.OnFragmentInteractionListener,
        IssueDetailsFrag.OnIssueMapClickListener {

    public static final String ACTION_ISSUE_DETAIL_NOTIF = "com.obmenix.actions.ISSUE_DETAIL_NOTIF";
    /**
     * Opens the issue and follows it (a possible duplicate of a report being written).
     */
    public static final String ACTION_ISSUE_DETAIL_FOLLOW = "com.obmenix.actions.ISSUE_DETAIL_FOLLOW";
    private static final String ISSUE_EXTRA_KEY = "Extra:Issue:Parcel";
    private static final String ISSUE_ID_EXTRA_KEY = "Extra:IssueId:Int";

    public static void startActivity(Context context, Issue issue) {
        context.startActivity(buildIntent(context, issue));
    }

    /**
     * @param action {@link #ACTION_ISSUE_DETAIL_NOTIF} or {@link #ACTION_ISSUE_DETAIL_FOLLOW}
     */
    public static void startActivity(Context context, Issue issue, String action) {
        Intent intent = buildIntent(context, issue);
        intent.setAction(action);
        context.startActivity(intent);
    }

    /**
     * Opens the issue known only by its id; the result comes back to the fragment under
     * requestCode.
     */
    public static void startActivityForResult(Fragment fragment, int issueId, int requestCode) {
        Intent intent = new Intent(fragment.getContext(), IssueDetailActivity.class);
        intent.putExtra(ISSUE_ID_EXTRA_KEY, issueId);
        fragment.startActivityForResult(intent, requestCode);
    }

    private static Intent buildIntent(Context context, Issue issue) {
        Intent intent = new Intent(context, IssueDetailActivity.class);
        intent.putExtra(ISSUE_EXTRA_KEY, issue);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_issue_detail);
        setTitle(R.string.dtl_title);
        enableUpAction();

        // A recreated activity gets its fragments back from the fragment manager.
        if (savedInstanceState == null) {
            Intent intent = getIntent();
            Issue issue = intent.getParcelableExtra(ISSUE_EXTRA_KEY);
            int issueId;
            if (issue != null) {
                issueId = issue.getId();
            } else if (intent.getData() != null) {
                // -1 when the link holds no id; loading it then shows the error panel.
                issueId = new IssueUri().getId(intent.getDataString());
            } else {
                issueId = intent.getIntExtra(ISSUE_ID_EXTRA_KEY, -1);
            }
            boolean newReport = ACTION_ISSUE_DETAIL_NOTIF.equals(intent.getAction());
            boolean follow = ACTION_ISSUE_DETAIL_FOLLOW.equals(intent.getAction());
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.container, IssueDetailsFrag.newInstance(issue, issueId, newReport, follow))
                    .commit();
        }
    }

    @Override
    public void showIssueMap(Issue issue) {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, IssueDetailsMapFrag.newInstance(issue))
                .addToBackStack(null)
                .commit();
    }
}
