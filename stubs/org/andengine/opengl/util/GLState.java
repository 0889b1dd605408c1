/*
 * Stand-in for AndEngine's GLState, which no registry serves: there is no GL here, so its switches do
 * nothing.
 */
package org.andengine.opengl.util;

public class GLState {
	public void enableDither() {
	}
}
