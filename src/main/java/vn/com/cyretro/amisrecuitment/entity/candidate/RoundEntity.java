/*
 * Round option holding an ID, a name, a position relative to the current round and a selection
 * flag.
 */
package vn.com.cyretro.amisrecuitment.entity.candidate;

public class RoundEntity {
    /**
     * hiện tại
     * trước
     * sau
     */
    public  enum RoundState {
        CURRENT, BEFORE, AFTER
    }
    public boolean isSelect =false;
    public RoundState state;
    public int roundID;
    public String roundName;

    public RoundEntity(int roundID, String roundName, RoundState state) {
        this.roundID = roundID;
        this.roundName = roundName;
        this.state = state;
    }
    /**
     * Leaves state null, so any switch on state must handle null first, because switching on a
     * null enum throws NullPointerException.
     */
    public RoundEntity(int roundID, String roundName) {
        this.roundID = roundID;
        this.roundName = roundName;

    }


}
