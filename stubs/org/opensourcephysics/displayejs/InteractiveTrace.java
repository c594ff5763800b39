/* Replacement for the missing simulation runtime, written from this project's calls. */
package org.opensourcephysics.displayejs;

import java.awt.Graphics2D;
import java.awt.Point;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.opensourcephysics.display.InteractivePanel;

// The points (x, y) added one by one; a connected point is joined to the one before it by a line.
public class InteractiveTrace extends InteractiveElement {
   public boolean connected = true;
   public final List<double[]> points = new CopyOnWriteArrayList<>();

   public void addPoint() {
      points.add(new double[] {x, y, connected ? 1 : 0});
   }

   public void draw(InteractivePanel panel, Graphics2D g) {
      Point last = null;
      g.setColor(color);
      for(double[] point : points) {
         Point next = new Point(panel.xToPix(point[0]), panel.yToPix(point[1]));
         if(point[2] == 1 && last != null)
            g.drawLine(last.x, last.y, next.x, next.y);
         else
            g.fillRect(next.x - 1, next.y - 1, 3, 3);
         last = next;
      }
   }
}
