/*
 * Keeps the stored sound preference and the sound icon in step with the soundSwitch toggle in
 * Playing, writing the preference on every change of that switch.
 */
package com.lorbelio.courtpiece;

import android.widget.CompoundButton;

import com.utils.PreferenceManager;

class SoundSwitchListener implements CompoundButton.OnCheckedChangeListener {
    final Playing playing;

    SoundSwitchListener(Playing playing) {
        this.playing = playing;
    }

    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // Reacts only to soundSwitch. The icon follows PreferenceManager.isSoundEnabled read back
        // after storing, not isChecked directly.
        if (compoundButton == playing.soundSwitch) {
            PreferenceManager.setSoundEnabled(isChecked);
            if (PreferenceManager.isSoundEnabled()) {
                // icnsoundon1 and icnsoundoff1 are the only two icon states this listener sets.
                playing.soundIcon.setImageResource(R.drawable.icnsoundon1);
            } else {
                playing.soundIcon.setImageResource(R.drawable.icnsoundoff1);
            }
        }
    }
}
