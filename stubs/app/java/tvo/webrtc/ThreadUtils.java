// Stand-in for tvo.webrtc.ThreadUtils (inside Twilio Voice's AAR, not used here): joins a thread, ignoring interrupts.
package tvo.webrtc;

public final class ThreadUtils {
    private ThreadUtils() {}

    /** Waits up to timeoutMs for the thread to end; an interrupt is re-asserted afterwards. True if it ended. */
    public static boolean joinUninterruptibly(Thread thread, long timeoutMs) {
        long deadline = System.currentTimeMillis() + timeoutMs;
        boolean interrupted = false;
        long left = timeoutMs;
        while (left > 0) {
            try {
                thread.join(left);
                break;
            } catch (InterruptedException e) {
                interrupted = true;
                left = deadline - System.currentTimeMillis();
            }
        }
        if (interrupted) Thread.currentThread().interrupt();
        return !thread.isAlive();
    }
}
