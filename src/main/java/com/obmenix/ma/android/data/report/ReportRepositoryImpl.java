/*
 * Keeps one in-progress report and its duplicate issues in this object's fields only, with nothing
 * written to storage. loadReport builds a report at the provider's starting location when none is
 * usable, saveReport replaces it, and clearReport resets both.
 */
package com.obmenix.ma.android.data.report;

import com.obmenix.ma.android.objects.issue.Issue;
import com.obmenix.ma.android.objects.report.Report;
import com.obmenix.ma.android.providers.PlaceProvider;

import java.util.ArrayList;

public class ReportRepositoryImpl implements ReportRespository {

    private final PlaceProvider placeProvider;
    private ArrayList<Issue> duplicateIssues = new ArrayList<>();
    private Report report;

    public ReportRepositoryImpl(PlaceProvider placeProvider) {
        this.placeProvider = placeProvider;
    }

    @Override
    public void destroy() {

    }

    @Override
    public Report loadReport() {
        // A saved report whose position is null is also rebuilt here, so it is lost on the next
        // load.
        if(this.report == null || this.report.getLatLng() == null) {
            this.report = new Report(this.placeProvider.getStartingLocation());
        }

        return this.report;
    }

    @Override
    public void saveDuplicateIssues(ArrayList<Issue> duplicateIssues) {
        // Keeps the caller's list reference rather than a copy.
        this.duplicateIssues = duplicateIssues;
    }

    @Override
    public ArrayList<Issue> loadDuplicateIssues() {
        return duplicateIssues;
    }

    @Override
    public void saveReport(Report report) {
        this.report = report;
    }

    @Override
    public void clearReport() {
        this.report = null;
        this.duplicateIssues = new ArrayList<>();
    }

}
