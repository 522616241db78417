// Stand-in for localization-activity's OnLocaleChangedListener (com.akexorcist.localizationactivity.core): told around a language change.
package com.akexorcist.localizationactivity.core;

public interface OnLocaleChangedListener {
    void onBeforeLocaleChanged();

    void onAfterLocaleChanged();
}
