/*
 * Self-rescheduling Runnable: each run does one comment tick and posts itself again on the room's
 * delayTimer.
 */
package app.live.room;

/**
 * The live room's tick, run every 200 ms on its DelayedRunner while the room is open: drips the
 * queued comments into the list and updates the reward countdown.
 */
public class LiveRoomTicker implements Runnable {

    public final LiveRoomActivity owner;

    public LiveRoomTicker(LiveRoomActivity owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // Once the room is finishing or destroyed, the run neither ticks nor reschedules, which
        // ends the loop.
        if (!owner.isFinishing() && !owner.isDestroyed()) {
            owner.tickComments();
            owner.delayTimer.schedule(this);
        }
    }
}
