/*
 * Contract for holding a report being filed and the issues found to duplicate it, with load, save
 * and clear operations, plus the base repository's lifecycle methods such as destroy.
 */
package com.obmenix.ma.android.data.report;

import com.obmenix.ma.android.base.domain.repositories.Repository;
import com.obmenix.ma.android.objects.issue.Issue;
import com.obmenix.ma.android.objects.report.Report;

import java.util.ArrayList;

public interface ReportRespository extends Repository {

    Report loadReport();

    void saveDuplicateIssues(ArrayList<Issue> duplicateIssues);

    ArrayList<Issue> loadDuplicateIssues();

    void saveReport(Report report);

    void clearReport();
}
