/*
 * Narrows a list of request watch areas to those the app allows, but only when the app's options
 * ask to hide non-dedicated request types.
 */
package com.obmenix.ma.android.fragments.reporting;

import com.obmenix.ma.android.dagger.common.scopes.PerFragment;
import com.obmenix.ma.android.objects.DedicatedApp;
import com.obmenix.ma.android.objects.report.RequestWatchArea;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

@PerFragment
public class NonDedicatedReqTypes {

	@Inject
	public NonDedicatedReqTypes() {

	}

	/**
	 * When hiding applies, returns a new list keeping input order and only areas whose id is in
	 * the app's allowed zone ids; if that id list is null, the result is empty. Otherwise the same
	 * list passed in is returned.
	 */
	public List<RequestWatchArea> filterIfNeeded(List<RequestWatchArea> areas, DedicatedApp app) {
		boolean hideNonDedicatedRequetsTypes = app.getOptions().hideNonDedicatedRequestTypes;
		if (hideNonDedicatedRequetsTypes) {
			List<RequestWatchArea> filteredAreas = new ArrayList<>();
			for (RequestWatchArea area : areas) {
				if (FeatureFlagHelper.hasZone(area.getId(), app)) {
					filteredAreas.add(area);
				}
			}
			return filteredAreas;
		}
		return areas;
	}
}
