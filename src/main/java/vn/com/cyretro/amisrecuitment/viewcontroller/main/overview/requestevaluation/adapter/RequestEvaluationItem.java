/*
 * Wraps one DataEvaluationEntity for the request evaluation list, together with an expand flag.
 * The view holder reads the flag on bind and flips it when the arrow is tapped, so a row keeps its
 * expanded state across recycling.
 */
package vn.com.cyretro.amisrecuitment.viewcontroller.main.overview.requestevaluation.adapter;

import vn.com.cyretro.amisrecuitment.entity.Model;
import vn.com.cyretro.amisrecuitment.entity.candidate.tabrate.DataEvaluationEntity;

public class RequestEvaluationItem extends Model {
    public DataEvaluationEntity requestEvaluation;
    /**
     * Starts collapsed; it is public, and the view holder reads and writes it directly.
     */
    public boolean isExpandReceiver = false;

    public RequestEvaluationItem(DataEvaluationEntity requestEvaluation) {
        this.requestEvaluation = requestEvaluation;
    }

    public DataEvaluationEntity getRequestEvaluation() {
        return requestEvaluation;
    }

    public boolean isExpandReceiver() {
        return isExpandReceiver;
    }

    public void setExpandReceiver(boolean expandReceiver) {
        isExpandReceiver = expandReceiver;
    }

    public void setRequestEvaluation(DataEvaluationEntity requestEvaluation) {
        this.requestEvaluation = requestEvaluation;
    }
}
