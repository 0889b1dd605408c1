/*
 * Stand-in for Swarm's SwarmLeaderboard, a leaderboard service that can't be had here: the scores
 * submitted stay in memory, per leaderboard, in the order they came.
 */
package com.swarmconnect;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class SwarmLeaderboard {
	static final Map<Integer, List<Float>> SCORES = new TreeMap<Integer, List<Float>>();

	public static void submitScore(int leaderboardId, float score) {
		if (!SCORES.containsKey(leaderboardId)) {
			SCORES.put(leaderboardId, new ArrayList<Float>());
		}
		SCORES.get(leaderboardId).add(score);
	}
}
