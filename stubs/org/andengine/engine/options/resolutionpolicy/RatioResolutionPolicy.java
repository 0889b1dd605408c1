/*
 * Stand-in for AndEngine's RatioResolutionPolicy, which no registry serves: nothing is rendered, so the
 * view keeps its size and its pixels are camera pixels.
 */
package org.andengine.engine.options.resolutionpolicy;

public class RatioResolutionPolicy {
	public RatioResolutionPolicy(float pWidthRatio, float pHeightRatio) {
	}
}
