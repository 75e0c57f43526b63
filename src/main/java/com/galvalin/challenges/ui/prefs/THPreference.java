package com.galvalin.challenges.ui.prefs;

import android.content.Context;
import android.preference.Preference;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galvalin.challenges.R;

//This is a class for a preference to allow for a custom view. This allows to create a theme
//that has its own colors.
public class THPreference extends Preference {
    public THPreference(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public THPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public THPreference(Context context) {
        super(context);
    }

    /**
     * Replaces the default preference view with a custom layout. The framework's onBindView later
     * fills the views with the standard title and summary ids in it.
     */
    @Override
    protected View onCreateView(ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Not attached here; the preference list adds the returned view itself.
        return inflater.inflate(R.layout.preference, parent, false);
    }
}
