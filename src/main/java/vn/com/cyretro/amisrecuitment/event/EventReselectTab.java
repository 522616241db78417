/*
 * Event object that carries an ETabSelect value, set in the constructor and replaceable later
 * through setTypeTab.
 */
package vn.com.cyretro.amisrecuitment.event;

import vn.com.cyretro.amisrecuitment.enums.ETabSelect;

/**
 * EventReselectTab
 *
 */
public class EventReselectTab {
    private ETabSelect typeTab;

    public EventReselectTab(ETabSelect typeTab) {
        this.typeTab = typeTab;
    }

    public ETabSelect getTypeTab() {
        return typeTab;
    }

    public void setTypeTab(ETabSelect typeTab) {
        this.typeTab = typeTab;
    }
}
