// Stand-in for localization-activity's LocalizationActivityDelegate (com.akexorcist.localizationactivity.core): keeps the app language in preferences and applies it to the activity's configuration.
package com.akexorcist.localizationactivity.core;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class LocalizationActivityDelegate {
    private static final String PREFS = "localization_activity";
    private static final String KEY_LANGUAGE = "language";
    private final Activity activity;
    private final List<OnLocaleChangedListener> listeners = new ArrayList<>();
    private Locale currentLocale;

    public LocalizationActivityDelegate(Activity activity) {
        this.activity = activity;
    }

    public void addOnLocaleChangedListener(OnLocaleChangedListener listener) {
        listeners.add(listener);
    }

    /**
     * Makes the stored language the default before the activity builds its views.
     */
    public void onCreate() {
        Locale locale = getLanguage(activity);
        Locale.setDefault(locale);
        currentLocale = locale;
    }

    public void setLanguage(Context context, String language) {
        setLanguage(context, Locale.forLanguageTag(language.replace('_', '-')));
    }

    /**
     * Stores the language and recreates the activity when it changes.
     */
    public void setLanguage(Context context, Locale locale) {
        if (locale.equals(getLanguage(context))) {
            return;
        }
        for (OnLocaleChangedListener l : listeners) {
            l.onBeforeLocaleChanged();
        }
        prefs(context).edit().putString(KEY_LANGUAGE, locale.toLanguageTag()).apply();
        Locale.setDefault(locale);
        currentLocale = locale;
        activity.recreate();
        for (OnLocaleChangedListener l : listeners) {
            l.onAfterLocaleChanged();
        }
    }

    /**
     * Stored language, or the device default when none was chosen.
     */
    public Locale getLanguage(Context context) {
        String tag = prefs(context).getString(KEY_LANGUAGE, null);
        return tag == null ? Locale.getDefault() : Locale.forLanguageTag(tag);
    }

    /**
     * Configuration of the context with the stored language, for applyOverrideConfiguration.
     */
    public Configuration updateConfigurationLocale(Context context) {
        Configuration config = new Configuration(context.getResources().getConfiguration());
        Locale locale = getLanguage(context);
        config.setLocale(locale);
        config.setLayoutDirection(locale);
        return config;
    }

    /**
     * Brings the application resources to the stored language; the context itself is kept.
     */
    public Context getApplicationContext(Context applicationContext) {
        getResources(applicationContext.getResources());
        return applicationContext;
    }

    @SuppressWarnings("deprecation")
    public Resources getResources(Resources resources) {
        Locale locale = currentLocale;
        if (locale == null) {
            return resources;
        }
        Configuration config = resources.getConfiguration();
        Locale now = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? config.getLocales().get(0) : config.locale;
        if (!locale.equals(now)) {
            Configuration updated = new Configuration(config);
            updated.setLocale(locale);
            resources.updateConfiguration(updated, resources.getDisplayMetrics());
        }
        return resources;
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
