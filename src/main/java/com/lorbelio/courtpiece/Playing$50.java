package com.lorbelio.courtpiece;

import android.widget.CompoundButton;

import com.utils.PreferenceManager;

class Playing$50 implements CompoundButton.OnCheckedChangeListener {
    final Playing playing;

    Playing$50(Playing playing) {
        this.playing = playing;
    }

    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // There is no source check, unlike $49. The icon follows PreferenceManager.isVibrationEnabled after storing
        // isChecked.
        PreferenceManager.setVibrationEnabled(isChecked);
        if (PreferenceManager.isVibrationEnabled()) {
            playing.eF.setImageResource(R.drawable.icnvibrationon1);
        } else {
            playing.eF.setImageResource(R.drawable.icnvibrationoff1);
        }
    }
}
