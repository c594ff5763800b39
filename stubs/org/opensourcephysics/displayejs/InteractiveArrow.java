/* Replacement for the missing simulation runtime, written from this project's calls. */
package org.opensourcephysics.displayejs;

import java.awt.Graphics2D;
import java.awt.Polygon;

import org.opensourcephysics.display.InteractivePanel;

// From (x, y) to (x + sizex, y + sizey), in color, with a head in secondaryColor.
public class InteractiveArrow extends InteractiveElement {
   public void draw(InteractivePanel panel, Graphics2D g) {
      int x0 = panel.xToPix(x), y0 = panel.yToPix(y), x1 = panel.xToPix(x + sizex), y1 = panel.yToPix(y + sizey);
      double angle = Math.atan2(y1 - y0, x1 - x0);
      Polygon head = new Polygon();
      head.addPoint(x1, y1);
      head.addPoint(x1 - (int) Math.round(8 * Math.cos(angle - 0.4)), y1 - (int) Math.round(8 * Math.sin(angle - 0.4)));
      head.addPoint(x1 - (int) Math.round(8 * Math.cos(angle + 0.4)), y1 - (int) Math.round(8 * Math.sin(angle + 0.4)));
      g.setColor(color);
      g.drawLine(x0, y0, x1, y1);
      g.setColor(secondaryColor);
      g.fill(head);
   }
}
