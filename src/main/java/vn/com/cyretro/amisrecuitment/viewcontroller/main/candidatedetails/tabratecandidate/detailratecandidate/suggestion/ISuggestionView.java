/*
 * View type for the suggestion screen; it declares no callbacks.
 */
package vn.com.cyretro.amisrecuitment.viewcontroller.main.candidatedetails.tabratecandidate.detailratecandidate.suggestion;

public interface ISuggestionView {
}
