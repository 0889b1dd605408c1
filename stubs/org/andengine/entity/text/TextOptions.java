/*
 * Stand-in for AndEngine's TextOptions, which no registry serves: how a text is aligned.
 */
package org.andengine.entity.text;

import org.andengine.util.HorizontalAlign;

public class TextOptions {
	public TextOptions(HorizontalAlign pHorizontalAlign) {
	}
}
