/*
 * Holds the chosen time filter for three overview sections, each starting at
 * ETimeFilter.THIS_MONTH and read or replaced through public fields.
 */
package vn.com.cyretro.amisrecuitment.viewcontroller.main.overview.candidateresource;

import vn.com.cyretro.amisrecuitment.enums.ETimeFilter;

public class OverviewFilterCached {
    public ETimeFilter recruitmentEfficiency = ETimeFilter.THIS_MONTH;
    public ETimeFilter ratioCandidate = ETimeFilter.THIS_MONTH;
    public ETimeFilter candidateResourceFilter = ETimeFilter.THIS_MONTH;

    public OverviewFilterCached() {

    }
}
