package com.lorbelio.courtpiece;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.util.Log;

import com.google.android.gms.games.snapshot.Snapshot;
import com.google.android.gms.games.snapshot.SnapshotMetadata;
import com.google.android.gms.games.snapshot.Snapshots;

import java.io.IOException;

final class Dashboard$19 extends AsyncTask<Object, Void, Integer> {
    final Dashboard this$0;
    final boolean val$hasSave;

    Dashboard$19(Dashboard dashboard) {
        this$0 = dashboard;
        val$hasSave = false;
    }

    /**
     * Runs on the AsyncTask worker thread. Status 4000 or a null snapshot falls back to the local
     * user. A successful result uses its snapshot, and any other result goes through
     * resolveSnapshot with 0. The status code is returned in every case, and onPostExecute ignores
     * it.
     */
    private Integer loadFromSnapshot() {
        Snapshots.OpenSnapshotResult result = Snapshots.open(Dashboard.googleApiClient, Dashboard.access$1800()).await();
        Log.w("KKKKKK", "KKKKKKKK>>> loadFromSnapshot >>> RESULT  >>> " + result.getStatus().getStatusMessage() + " : " + result.getStatus().getStatusCode());
        try {
            int statusCode = result.getStatus().getStatusCode();
            Bitmap coverBitmap = null;
            Snapshot snapshot;
            if (statusCode == 4000) {
                Dashboard.loadLocalUser();
                this$0.refreshUserInfo();
                this$0.hideProgress();
                snapshot = null;
            } else if (result.getStatus().isSuccess()) {
                snapshot = result.getSnapshot();
            } else {
                Log.e("KKKKKK", "Error while loading: " + result.getStatus().getStatusCode());
                Log.e("KKKKKK", "Error while loading: " + result.getStatus().getStatusMessage());
                snapshot = Dashboard.resolveSnapshot(result, 0);
            }
            if (snapshot != null) {
                try {
                    this$0.snapshotData = snapshot.getSnapshotContents().readFully();
                    // The bytes become a string in the platform default charset. An empty string
                    // later makes Dashboard$19$1 load the local user.
                    final String str = new String(this$0.snapshotData);
                    SnapshotMetadata metadata = snapshot.getMetadata();
                    String coverImageUrl = metadata.getCoverImageUrl();
                    new StringBuilder("KKKKKKKKKKKKKKK>>> Google Play Service >>> loadFromSnapshot >>>  Name : ").append(metadata.getUniqueName());
                    if (coverImageUrl != null) {
                        // The cover is fetched here on the worker thread, before the result is
                        // posted.
                        coverBitmap = Dashboard.getBitmapFromUrl(coverImageUrl);
                    }
                    new StringBuilder("KKKKKKKKKKKKKKK>>> Google Play Service >>> loadFromSnapshot >>> CoverImage >>> ").append(coverBitmap);
                    // Applied 100 ms later through Dashboard.handler rather than on this thread.
                    Dashboard.handler.postDelayed(new Dashboard$19$1(this, str, coverBitmap), 100L);
                } catch (IOException | IllegalStateException readException) {
                    Log.e("KKKKKK", "Error while reading Snapshot.", readException);
                    Dashboard.loadLocalUser();
                    this$0.refreshUserInfo();
                    this$0.hideProgress();
                } catch (Exception exception) {
                    Dashboard.loadLocalUser();
                    this$0.refreshUserInfo();
                    this$0.hideProgress();
                }
            } else {
                new StringBuilder("KKKKKKKKKKKKKKK>>> Google Play Service >>> loadFromSnapshot >>>  SnapShot Null : ").append(snapshot);
                Dashboard.loadLocalUser();
                this$0.refreshUserInfo();
                this$0.hideProgress();
            }
        } catch (IllegalStateException illegalStateException) {
            Log.e("IllegalStateException", String.valueOf(illegalStateException));
        }
        return result.getStatus().getStatusCode();
    }

    @Override
    protected final Integer doInBackground(Object... params) {
        return loadFromSnapshot();
    }

    @Override
    protected final void onPostExecute(Integer statusCode) {
    }
}
