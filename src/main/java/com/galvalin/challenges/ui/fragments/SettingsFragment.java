/*
 * Shows a preference screen whose XML resource id arrives as a fragment argument, and wires click
 * handlers for the logout and third-party-libraries entries when the loaded screen has them.
 * newInstance stores the id, onAttach reads it into resId, onCreate injects Prefs and inflates the
 * XML, and onViewCreated attaches the listeners. The lifecycle runs them in that order, so the
 * resource id is known before it is loaded and the preferences exist before listeners are looked
 * up.
 */
package com.galvalin.challenges.ui.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.view.View;

import com.galvalin.challenges.R;
import com.galvalin.challenges.Treehouse;
import com.galvalin.challenges.ui.activities.ConnectActivity;
import com.galvalin.challenges.ui.activities.SettingsActivity;
import com.galvalin.challenges.util.Prefs;

import javax.inject.Inject;

public class SettingsFragment extends PreferenceFragment {

    @Inject
    Prefs prefs;
    private int resId;

    /**
     * Clears the stored token, opens ConnectActivity and finishes the current activity so it is
     * not left on the back stack; returning false leaves the click unhandled, so the framework's
     * own handling of the preference still runs.
     */
    Preference.OnPreferenceClickListener logoutListener = new Preference.OnPreferenceClickListener() {

        @Override public boolean onPreferenceClick(Preference preference) {
            prefs.setToken(null);
            getActivity().startActivity(new Intent(getActivity(), ConnectActivity.class));
            getActivity().finish();
            return false;
        }
    };

    Preference.OnPreferenceClickListener thirdPartyLibraries = new Preference.OnPreferenceClickListener() {
        @Override public boolean onPreferenceClick(Preference preference) {
            // Opens another SettingsActivity, passing the library-list XML under the same
            // "settings_xml" key that newInstance uses for its argument.
            Intent intent = new Intent(getActivity(), SettingsActivity.class);
            intent.putExtra("settings_xml", R.xml.third_party_libraries);
            getActivity().startActivity(intent);
            return false;
        }
    };


    public static SettingsFragment newInstance(int xml) {
        SettingsFragment fragment = new SettingsFragment();
        Bundle args = new Bundle();
        args.putInt("settings_xml", xml);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (getArguments() != null)
            resId = getArguments().getInt("settings_xml");
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Treehouse.component(getActivity()).inject(this);
        addPreferencesFromResource(resId);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setListeners();
    }

    private void setListeners() {
        Preference showThirdPartyPreference = findPreference(getString(R.string.pref_third_party));
        // The same fragment can load an XML that lacks this key, in which case no listener is set.
        if (showThirdPartyPreference != null)
            showThirdPartyPreference.setOnPreferenceClickListener(thirdPartyLibraries);

        Preference logout = findPreference(getString(R.string.pref_logout));
        if (logout != null)
            logout.setOnPreferenceClickListener(logoutListener);
    }
}
