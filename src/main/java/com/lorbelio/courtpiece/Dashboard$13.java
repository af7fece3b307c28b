package com.lorbelio.courtpiece;

import android.view.View;

final class Dashboard$13 implements View.OnClickListener {
    final Dashboard this$0;

    Dashboard$13(Dashboard dashboard) {
        this$0 = dashboard;
    }

    /**
     * Cancels exit: only the dialog closes, and the activity stays open.
     */
    @Override
    public final void onClick(View view) {
        this$0.exitDialog.dismiss();
    }
}
