// Host-side stand-in for the Play Store's in-app review service (com.android.vending, not on this host): it answers
// Play Core's review request as the store does, with a confirmation PendingIntent that opens the store's review screen.
// Bound by tests in place of the store, never by the app.
package com.sellano.app.testing;

import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;
import java.util.ArrayList;
import java.util.List;

public class PlayStoreReviewService extends Binder {
    public static final Intent BIND = new Intent("com.google.android.finsky.BIND_IN_APP_REVIEW_SERVICE").setPackage("com.android.vending");
    public static final ComponentName COMPONENT =
            new ComponentName("com.android.vending", "com.google.android.finsky.inappreviewservice.InAppReviewService");
    private static final String SERVICE = "com.google.android.play.core.inappreview.protocol.IInAppReviewService";
    private static final String CALLBACK = "com.google.android.play.core.inappreview.protocol.IInAppReviewServiceCallback";
    private static final int REQUEST_IN_APP_REVIEW = 2, ON_GET_LAUNCH_REVIEW_FLOW_INFO = 2;

    private final Context context;
    /** The package names that asked for a review flow, in order. */
    public final List<String> requests = new ArrayList<>();

    public PlayStoreReviewService(Context context) {
        this.context = context;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code != REQUEST_IN_APP_REVIEW) return super.onTransact(code, data, reply, flags);
        data.enforceInterface(SERVICE);
        String packageName = data.readString();
        if (data.readInt() != 0) Bundle.CREATOR.createFromParcel(data);
        IBinder callback = data.readStrongBinder();
        synchronized (requests) {
            requests.add(packageName);
        }
        Intent reviewScreen = new Intent("com.google.android.finsky.REVIEW_DIALOG").setPackage("com.android.vending")
                .putExtra("package_name", packageName);
        Bundle info = new Bundle();
        info.putParcelable("confirmation_intent", PendingIntent.getActivity(context, 0, reviewScreen, PendingIntent.FLAG_IMMUTABLE));
        Parcel answer = Parcel.obtain();
        try {
            answer.writeInterfaceToken(CALLBACK);
            answer.writeInt(1);
            info.writeToParcel(answer, 0);
            callback.transact(ON_GET_LAUNCH_REVIEW_FLOW_INFO, answer, null, IBinder.FLAG_ONEWAY);
        } finally {
            answer.recycle();
        }
        return true;
    }
}
