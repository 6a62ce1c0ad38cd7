package com.obmenix.ma.android.fragments.reporting;

import com.obmenix.ma.android.objects.DedicatedApp;
import com.obmenix.ma.android.objects.report.RequestWatchArea;
import com.obmenix.ma.android.util.StringUtils;

import java.util.List;

/**
 * Checks request-watch zones against the zone ids a dedicated app allows.
 */
public class FeatureFlagHelper {

	// True when the flag is set and any of the zones is allowed by the app
	public static boolean hasEnabledZone(boolean hideNonDedicated, List<RequestWatchArea> zones, DedicatedApp app) {
		boolean hasArea = false;
		// Scans every zone even when the flag is false; zones must not be null.
		for (RequestWatchArea area : zones) {
			int areaId = area.getId();
			if (hasZone(areaId, app)) {
				hasArea = true;
				break;
			}
		}
		// Example: flag true and one of zones 5 or 9 allowed gives true; flag false always gives
		// false.
		return hasArea && hideNonDedicated;
	}

	// True when the zone is allowed by the app and the flag value is not empty
	public static boolean isZoneEnabled(String valueFromWebservice, int areaId, DedicatedApp app) {
		boolean containsZone = hasZone(areaId, app);
		boolean flagExists = StringUtils.isNotEmpty(valueFromWebservice);

		return containsZone && flagExists;
	}

	/**
	 * Null allowed ids mean no zone is allowed.
	 */
	public static boolean hasZone(int areaId, DedicatedApp app) {
		List<Integer> allowedZoneIds = app.getAllowedZoneIds();
		boolean hasZone = false;
		if (allowedZoneIds != null) {
			for (Integer id : allowedZoneIds) {
				// Integer unboxing; a null entry in the list would throw here.
				if (id == areaId) {
					hasZone = true;
					break;
				}
			}
		} else {
			return false;
		}

		return hasZone;
	}

}
