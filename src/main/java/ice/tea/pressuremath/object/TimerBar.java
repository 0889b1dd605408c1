package ice.tea.pressuremath.object;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.Entity;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.color.Color;

/**
 * The time left as a bar: its filled part is as wide as the share of time that remains.
 */
public class TimerBar extends Entity {
	private Rectangle fill;

	public TimerBar(Camera camera, VertexBufferObjectManager vbom, float x, float y, float width, float height) {
		super(x, y, width, height);
		fill = new Rectangle(0, 0, width, height, vbom);
		fill.setColor(Color.GREEN);
		attachChild(fill);
	}

	/**
	 * @param percent from 0 (no time left) to 100 (the whole time)
	 */
	public void setProgress(float percent) {
		fill.setWidth(getWidth() * percent / 100);
	}
}
