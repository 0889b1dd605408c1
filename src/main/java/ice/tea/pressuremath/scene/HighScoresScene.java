/*
 * An empty class with no members or behaviour.
 */
package ice.tea.pressuremath.scene;

public class HighScoresScene {
	
}
