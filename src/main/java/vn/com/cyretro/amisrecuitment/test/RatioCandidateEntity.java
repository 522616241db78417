/*
 * Plain data row holding a name, a count, two colour values and a next-round flag that starts
 * true; percent is left at 0.0 by the constructor.
 */
package vn.com.cyretro.amisrecuitment.test;

public class RatioCandidateEntity {
    public String Name;
    public int process;
    public float percent;
    public String color;
    public int colorProgress;

    public boolean isShowNextRound = true;


    public RatioCandidateEntity(String name,  int process, String color, int colorProgress) {
        Name = name;
        this.process = process;
        this.color = color;
        this.colorProgress = colorProgress;
    }
}
