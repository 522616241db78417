/*
 * Pairs a status code with a total count; both are ints that start at 0 and change only through
 * the setters.
 */
package vn.com.cyretro.amisrecuitment.entity.recruitment;

public class InfoRecruitmentList {
    private int Status;
    private int Total;

    public InfoRecruitmentList() {
    }

    public int getStatus() {
        return Status;
    }

    public void setStatus(int status) {
        Status = status;
    }

    public int getTotal() {
        return Total;
    }

    public void setTotal(int total) {
        Total = total;
    }
}
