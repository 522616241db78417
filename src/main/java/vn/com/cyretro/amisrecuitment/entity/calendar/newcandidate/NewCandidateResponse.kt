/*
 * Pairs a list of Candidate objects with an integer Total count.
 */
package vn.com.cyretro.amisrecuitment.entity.calendar.newcandidate

import vn.com.cyretro.amisrecuitment.entity.recruitment.Candidate

data class NewCandidateResponse(
    val Data: ArrayList<Candidate>,
    val Total: Int
)
