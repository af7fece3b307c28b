package com.lorbelio.courtpiece;

import android.view.View;

final class Dashboard$12 implements View.OnClickListener {
    final Dashboard this$0;

    Dashboard$12(Dashboard dashboard) {
        this$0 = dashboard;
    }

    /**
     * Dismissed before finish so the dialog doesn't outlive the activity. The transition directly
     * follows finish.
     */
    @Override
    public final void onClick(View view) {
        this$0.exitDialog.dismiss();
        this$0.finish();
        this$0.overridePendingTransition(R.anim.none, R.anim.to_lefttoright);
    }
}
