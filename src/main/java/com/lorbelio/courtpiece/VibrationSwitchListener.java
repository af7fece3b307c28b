/*
 * Turns the vibration switch into the stored setting and the icon on the Playing screen it was
 * built with. Only a pending change is written here; a later PreferenceManager.commit() persists
 * it.
 */
package com.lorbelio.courtpiece;

import android.widget.CompoundButton;

import com.utils.PreferenceManager;

class VibrationSwitchListener implements CompoundButton.OnCheckedChangeListener {
    final Playing playing;

    VibrationSwitchListener(Playing playing) {
        this.playing = playing;
    }

    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // There is no source check, unlike SoundSwitchListener. The icon follows
        // PreferenceManager.isVibrationEnabled after storing isChecked.
        PreferenceManager.setVibrationEnabled(isChecked);
        // read checks the pending map first, so this sees the value just put even before any
        // commit.
        if (PreferenceManager.isVibrationEnabled()) {
            playing.vibrationIcon.setImageResource(R.drawable.icnvibrationon1);
        } else {
            playing.vibrationIcon.setImageResource(R.drawable.icnvibrationoff1);
        }
    }
}
