package com.lorbelio.courtpiece;

import android.widget.CompoundButton;

import com.utils.PreferenceManager;

class Playing$49 implements CompoundButton.OnCheckedChangeListener {
    final Playing playing;

    Playing$49(Playing playing) {
        this.playing = playing;
    }

    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // Reacts only to cl. The icon follows PreferenceManager.isSoundEnabled read back after storing, not
        // isChecked directly.
        if (compoundButton == playing.cl) {
            PreferenceManager.setSoundEnabled(isChecked);
            if (PreferenceManager.isSoundEnabled()) {
                playing.eE.setImageResource(R.drawable.icnsoundon1);
            } else {
                playing.eE.setImageResource(R.drawable.icnsoundoff1);
            }
        }
    }
}
