/*
 * Plain data row pairing a position string with a recruited count and a needed count, all set by
 * the constructor and publicly writable afterwards.
 */
package vn.com.cyretro.amisrecuitment.test;

public class RecruitmentEfficiencyEntity {
    public String Position;
    public int Recruited;
    public int NeedRecruit;

    public RecruitmentEfficiencyEntity(String position, int recruited, int needRecruit) {
        Position = position;
        Recruited = recruited;
        NeedRecruit = needRecruit;
    }
}
