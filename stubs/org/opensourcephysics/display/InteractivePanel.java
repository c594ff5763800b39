/* Replacement for the missing simulation runtime, written from this project's calls. */
package org.opensourcephysics.display;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.JPanel;

import org.opensourcephysics.displayejs.InteractiveElement;
import org.opensourcephysics.displayejs.InteractiveTrace;

/**
 * Draws its elements in the world window minimumX..maximumX by minimumY..maximumY, which autoscale
 * grows to hold every trace point. A press on an element that has an action runs it.
 */
public class InteractivePanel extends JPanel {
   public double minimumX = 0.0, maximumX = 1.0, minimumY = 0.0, maximumY = 1.0;
   public boolean autoscaleX = false, autoscaleY = false;
   protected int left = 0, top = 0, right = 0, bottom = 0;
   protected double xmin, xmax, ymin, ymax;
   private final List<InteractiveElement> elements = new CopyOnWriteArrayList<>();

   public InteractivePanel() {
      setBackground(Color.white);
      addMouseListener(new MouseAdapter() {
         public void mousePressed(MouseEvent e) {
            scale();
            for(InteractiveElement element : elements)
               if(element.clicked != null && element.visible && element.box(InteractivePanel.this).contains(e.getPoint())) {
                  element.clicked.run();
                  return;
               }
         }
      });
   }

   public void addDrawable(InteractiveElement element) {
      elements.add(element);
   }

   public int xToPix(double x) {
      return left + (int) Math.round((x - xmin) / (xmax - xmin) * (getWidth() - left - right));
   }

   public int yToPix(double y) {
      return top + (int) Math.round((ymax - y) / (ymax - ymin) * (getHeight() - top - bottom));
   }

   private void scale() {
      xmin = minimumX;
      xmax = maximumX;
      ymin = minimumY;
      ymax = maximumY;
      for(InteractiveElement element : elements)
         if(element instanceof InteractiveTrace)
            for(double[] point : ((InteractiveTrace) element).points) {
               if(autoscaleX) {
                  xmin = Math.min(xmin, point[0]);
                  xmax = Math.max(xmax, point[0]);
               }
               if(autoscaleY) {
                  ymin = Math.min(ymin, point[1]);
                  ymax = Math.max(ymax, point[1]);
               }
            }
   }

   protected void paintComponent(Graphics g) {
      super.paintComponent(g);
      scale();
      for(InteractiveElement element : elements)
         if(element.visible)
            element.draw(this, (Graphics2D) g);
   }
}
