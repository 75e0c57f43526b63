/*
 * Shows a SettingsFragment under the settings toolbar title. The preference XML comes from the
 * intent's "settings_xml" extra, or is base_preferences when the intent has no extras.
 */
package com.galvalin.challenges.ui.activities;

import android.os.Bundle;

import com.galvalin.challenges.R;
import com.galvalin.challenges.ui.activities.base.THActivity;
import com.galvalin.challenges.ui.fragments.SettingsFragment;

public class SettingsActivity extends THActivity {

  @Override protected int getLayoutResource() {
    return R.layout.activity_settings;
  }

  @Override protected void onActivityInjected(Bundle savedInstanceState) {
    super.onActivityInjected(savedInstanceState);
    setToolbarTitle(getString(R.string.settings));
    // Uses the platform fragment manager, not the support one, so SettingsFragment has to be a
    // platform fragment.
    getFragmentManager().beginTransaction().replace(R.id.container,
        SettingsFragment.newInstance(getXmlId())).commit();
  }

  private int getXmlId() {
    int xmlId = R.xml.base_preferences;
    if (getIntent().getExtras() != null) {
      // If extras exist but lack "settings_xml", getInt returns 0 rather than base_preferences.
      xmlId = getIntent().getExtras().getInt("settings_xml");
    }
    return xmlId;
  }
}
