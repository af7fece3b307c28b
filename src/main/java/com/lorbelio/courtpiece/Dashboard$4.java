package com.lorbelio.courtpiece;

import android.content.DialogInterface;

final class Dashboard$4 implements DialogInterface.OnClickListener {
    final Dashboard this$0;

    Dashboard$4(Dashboard dashboard) {
        this$0 = dashboard;
    }

    /**
     * Only dismisses the dialog; nothing else happens.
     */
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
