/*
 * Request body listing the candidates to delete. ListObject starts empty, so callers can add to it
 * directly.
 */
package vn.com.cyretro.amisrecuitment.entity.candidate;

import java.util.ArrayList;

import vn.com.cyretro.amisrecuitment.entity.recruitment.Candidate;

/**
 * Request xóa ứng viên
 */
public class CandidateDeleteRequest {
    public ArrayList<Candidate> ListObject = new ArrayList<>();
}
