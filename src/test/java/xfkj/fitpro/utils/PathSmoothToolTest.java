/*
 * Checks the track smoother three ways: an empty list gives nothing, a lone first fix is returned
 * at once, and a twelve-fix walk keeps every returned point on longitude 4.0 although one fix lies
 * off it.
 */
package xfkj.fitpro.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.junit.Test;

import xfkj.fitpro.model.motion.TrackModel;

/** The smoothing of the drawn track: a first fix is drawn at once, a GPS jump is left out. */
public class PathSmoothToolTest {

    @Test
    public void theFirstFixIsDrawnAndAJumpAsideIsLeftOut() {
        PathSmoothTool tool = new PathSmoothTool();
        tool.setIntensity(4);
        assertTrue(tool.pathOptimize(new ArrayList<>()).isEmpty());
        TrackModel first = new TrackModel(new Date(), 52.0, 4.0);
        assertEquals(1, tool.pathOptimize(Collections.singletonList(first)).size());

        // A walk north in 5 m steps; the sixth fix jumps about 70 m east.
        List<TrackModel> walk = new ArrayList<>();
        for (int i = 0; i < 12; i++) {
            // Only index 5 leaves 4.0. A step of 0.000045° of latitude is about 111 km × 0.000045
            // ≈ 5 m, and 0.001° of longitude at 52° N is about 111 km × cos 52° ÷ 1000 ≈ 69 m.
            walk.add(new TrackModel(new Date(), 52.0 + i * 0.000045, i == 5 ? 4.001 : 4.0));
        }
        for (TrackModel point : tool.pathOptimize(walk)) {
            // The 0.00002° tolerance is about 1.4 m east-west at this latitude. Small smoothing
            // shifts pass, but the 4.001 fix fails, and so does any point pulled far toward it.
            assertEquals(4.0, point.getLon(), 0.00002);
        }
    }
}
