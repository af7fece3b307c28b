package com.lorbelio.courtpiece;

class ShowMyTeamHands implements Runnable {
    final Playing playing;

    ShowMyTeamHands(Playing playing) {
        this.playing = playing;
    }

    public final void run() {
        // Concatenating with "" matters: setText(int) would treat myTeamHands as a resource id.
        playing.myTeamHandsText.setText("" + playing.myTeamHands);
        playing.myTeamHandsSmallText.setText("" + playing.myTeamHands);
    }
}
