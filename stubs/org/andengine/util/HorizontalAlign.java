/*
 * Stand-in for AndEngine's HorizontalAlign, which no registry serves: how a text lines up.
 */
package org.andengine.util;

public enum HorizontalAlign {
	LEFT
}
