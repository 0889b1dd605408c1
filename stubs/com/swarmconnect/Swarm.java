/*
 * Stand-in for Swarm, a leaderboard and sign-in service that can't be had here: showing the
 * leaderboards prints the scores submitted to each one so far, to the log and standard output.
 */
package com.swarmconnect;

import java.util.List;
import java.util.Map;

import android.util.Log;

public class Swarm {
	public static void showLeaderboards() {
		if (SwarmLeaderboard.SCORES.isEmpty()) {
			show("No scores yet");
		}
		for (Map.Entry<Integer, List<Float>> leaderboard : SwarmLeaderboard.SCORES.entrySet()) {
			show("Leaderboard " + leaderboard.getKey() + ": " + leaderboard.getValue());
		}
	}

	private static void show(String line) {
		Log.i("Swarm", line);
		System.out.println(line);
	}
}
