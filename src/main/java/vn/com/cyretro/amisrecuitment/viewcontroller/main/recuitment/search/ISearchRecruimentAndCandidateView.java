/*
 * View contract for the search screen; it adds nothing to IBaseView.
 */
package vn.com.cyretro.amisrecuitment.viewcontroller.main.recuitment.search;

import vn.com.cyretro.amisrecuitment.event.IBaseView;

public interface ISearchRecruimentAndCandidateView extends IBaseView {

}
