/*
 * Stand-in for AndEngine's VertexBufferObjectManager, which no registry serves: the activity hands
 * it to every entity it builds.
 */
package org.andengine.opengl.vbo;

public class VertexBufferObjectManager {
}
