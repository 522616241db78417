/*
 * Model for the suggestion screen; adds nothing to BaseModel.
 */
package vn.com.cyretro.amisrecuitment.viewcontroller.main.candidatedetails.tabratecandidate.detailratecandidate.suggestion;

import vn.com.cyretro.amisrecuitment.base.BaseModel;

public class SuggestionModel extends BaseModel {
}
