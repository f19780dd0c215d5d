// Stand-in for Twilio Voice (not usable here): a call that reports its states to its listener on the main thread.
package com.twilio.voice;

import android.os.Handler;
import android.os.Looper;

public class Call {
    public interface Listener {
        void onConnectFailure(Call call, CallException callException);
        void onRinging(Call call);
        void onConnected(Call call);
        void onReconnecting(Call call, CallException callException);
        void onReconnected(Call call);
        void onDisconnected(Call call, CallException callException);
    }

    private enum State { CONNECTING, RINGING, CONNECTED, DISCONNECTED }

    private final ConnectOptions options;
    private final Listener listener;
    private final Handler main = new Handler(Looper.getMainLooper());
    private State state = State.CONNECTING;
    private boolean muted, onHold;

    Call(ConnectOptions options, Listener listener) {
        this.options = options;
        this.listener = listener;
    }

    /** Posted, so connect() returns before the first report: ringing, then connected (or a failure without a token). */
    void start() {
        main.post(() -> {
            if (state != State.CONNECTING) return;
            String token = options.getAccessToken();
            if (token == null || token.trim().isEmpty()) {
                state = State.DISCONNECTED;
                listener.onConnectFailure(this, new CallException(CallException.ACCESS_TOKEN_INVALID, "Invalid access token"));
                return;
            }
            state = State.RINGING;
            listener.onRinging(this);
            main.post(() -> {
                if (state != State.RINGING) return;
                state = State.CONNECTED;
                listener.onConnected(this);
            });
        });
    }

    /**
     * This stub only records the flag; the real Call also stops sending microphone audio.
     */
    public void mute(boolean mute) { muted = mute; }

    public boolean isMuted() { return muted; }

    public void hold(boolean hold) { onHold = hold; }

    public boolean isOnHold() { return onHold; }

    /** Ends the call; the listener hears onDisconnected (with no exception) once. */
    public void disconnect() {
        if (state == State.DISCONNECTED) return;
        state = State.DISCONNECTED;
        main.post(() -> listener.onDisconnected(this, null));
    }
}
