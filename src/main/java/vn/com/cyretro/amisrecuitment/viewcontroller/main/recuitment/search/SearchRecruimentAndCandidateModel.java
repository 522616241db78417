/*
 * Model for the search screen; it adds nothing to BaseModel.
 */
package vn.com.cyretro.amisrecuitment.viewcontroller.main.recuitment.search;

import vn.com.cyretro.amisrecuitment.base.BaseModel;

public class SearchRecruimentAndCandidateModel extends BaseModel {

}
