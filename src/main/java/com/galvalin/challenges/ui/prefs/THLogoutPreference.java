package com.galvalin.challenges.ui.prefs;

import android.content.Context;
import android.preference.Preference;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galvalin.challenges.R;

//This is a class for a logout preference to allow for a custom view. This allows to create a theme
//that has its own colors.
public class THLogoutPreference extends Preference {
    public THLogoutPreference(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public THLogoutPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public THLogoutPreference(Context context) {
        super(context);
    }

    /**
     * Inflates the same custom layout as THPreference. The only difference is that the title is
     * recolored with app_bg.
     */
    @Override
    protected View onCreateView(ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // attachToRoot is false because the preference list adds the returned view itself.
        View view = inflater.inflate(R.layout.preference, parent, false);
        int color = getContext().getResources().getColor(R.color.app_bg);
        // The layout must contain android.R.id.title, or the cast result is null and setTextColor
        // throws.
        TextView titleView  = ((TextView) view.findViewById(android.R.id.title));
        titleView.setTextColor(color);

        return view;
    }
}
