// Stand-in for MPAndroidChart's Legend; this pie stand-in draws none (the app shows its own list).
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
