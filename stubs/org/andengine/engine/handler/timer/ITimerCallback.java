/*
 * Stand-in for AndEngine's ITimerCallback, which no registry serves: called when a timer's time
 * has passed.
 */
package org.andengine.engine.handler.timer;

public interface ITimerCallback {
	void onTimePassed(TimerHandler pTimerHandler);
}
