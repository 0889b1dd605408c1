/*
 * Stand-in for AndEngine's IModifier, which no registry serves: a change that something goes through.
 */
package org.andengine.util.modifier;

public interface IModifier<T> {
}
