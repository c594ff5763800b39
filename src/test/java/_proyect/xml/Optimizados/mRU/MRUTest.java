/*
 * Drives the MRU simulation through the controls of its window, as a user would, and checks the
 * model fields, the view elements and the trace points that result. The static edt helper, shared
 * with the other test classes, runs each action on the event dispatch thread and waits for it.
 * Each test builds a new MRU without arguments and ends with _onExit. Timed runs are given
 * Thread.sleep pauses before their state is read.
 */
package _proyect.xml.Optimizados.mRU;

import static org.junit.Assert.*;

import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.util.concurrent.TimeUnit;

import javax.swing.JFrame;
import javax.swing.JSlider;
import javax.swing.SwingUtilities;
import javax.swing.border.TitledBorder;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

// The on-screen jobs, driven through the controls of the window that new MRU(args) builds, as main does.
public class MRUTest {
   private MRU model;
   private MRUView view;

   static void edt(Runnable action) throws Exception {
      // invokeAndWait blocks until the action is done and rethrows what it throws inside an
      // InvocationTargetException, so a failed assertion inside still fails the test.
      SwingUtilities.invokeAndWait(action);
   }

   @Before
   public void start() {
      model = new MRU(new String[0]);
      view = model._view;
   }

   @After
   public void stop() throws Exception {
      edt(model::_onExit);
   }

   private static String shown(JSlider slider) {
      // A slider shows its value only in the title of its TitledBorder, so this is the text read
      // back.
      return ((TitledBorder) slider.getBorder()).getTitle();
   }

   private static double[] last(java.util.List<double[]> points) {
      // Each trace point is {x, y, connected flag}; an empty list makes this throw.
      return points.get(points.size() - 1);
   }

   @Test
   public void opensTheWindowWithItsControls() throws Exception {
      edt(() -> {
         JFrame window = (JFrame) view.Ventana;
         assertEquals("Movimiento Rectilíneo Uniforme", window.getTitle());
         assertEquals(new Rectangle(48, 14, 400, 674), window.getBounds());
         assertEquals("Comenzar", view.Marcha.getText());
         assertFalse(view.Pausa.isEnabled());
         assertTrue(view.Paso.isEnabled() && view.verVectores.isSelected() && view.verVectores.isShowing());
         assertEquals("Posición: 0.0", shown(view.DesPosicion));
         assertEquals("Velocidad Inicial: 1.0", shown(view.DesVelocidad));
         assertEquals(15, view.Area.maximumY, 0);
         assertTrue(view.autito.x == 1 && view.autito.y == 1 && view.autito.image != null);
         assertTrue(view.vecVelocidad.visible && view.vecVelocidad.sizey == 1);
         assertEquals("Posición (m)", view.Posición.titleY);
         assertEquals("Tiempo (s)", view.Aceleración.titleX);
      });
   }

   @Test
   public void marchaRunsTheCarUntilItStopsAtTheTop() throws Exception {
      edt(view.Marcha::doClick);
      Thread.sleep(300);
      edt(() -> {
         assertTrue(model._isPlaying() && model.t > 0);
         // From y = 1 at speed 1 the position grows as y = 1 + t, for example t = 0.3 gives y =
         // 1.3.
         assertEquals(1 + model.t, model.y, 1e-9);
         assertEquals("Continuar", view.Marcha.getText());
         assertTrue(view.Pausa.isEnabled());
         assertFalse(view.DesPosicion.isEnabled());
      });
      // 500 frames per second set a 2 ms timer delay (1000 / 500); the loop then waits at most 100
      // × 100 ms, ten seconds, for the run to end.
      model._setFPS(500);
      for(int i = 0; i < 100 && model._isPlaying(); i++)
         Thread.sleep(100);
      edt(() -> {
         // The run ends on its own once y reaches 14 or more, with fin set and Marcha and Paso
         // both disabled.
         assertTrue(model.fin && model.y >= 14);
         assertFalse(view.Marcha.isEnabled() || view.Paso.isEnabled());
         assertTrue(view.Espectro.points.size() > 100);
         // The last Y point is (t, y − 1, joined); V stays at 1 and is not joined to the point
         // before, while A stays at 0 and is joined.
         assertArrayEquals(new double[] {model.t, model.y - 1, 1}, last(view.Y.points), 1e-9);
         assertArrayEquals(new double[] {model.t, 1, 0}, last(view.V.points), 1e-9);
         assertArrayEquals(new double[] {model.t, 0, 1}, last(view.A.points), 1e-9);
      });
   }

   @Test
   public void pausaStopsTheRunAndPasoMakesOneStep() throws Exception {
      edt(view.Marcha::doClick);
      edt(view.Pausa::doClick);
      // Read after the pause, so one Paso must add exactly 0.1 to t and, at speed 1, 0.1 to y.
      double t = model.t, y = model.y;
      assertFalse(model._isPlaying());
      edt(view.Paso::doClick);
      assertEquals(t + 0.1, model.t, 1e-9);
      assertEquals(y + 0.1, model.y, 1e-9);
      // The velocity point of a step is joined to the one before it.
      assertEquals(1, last(view.V.points)[2], 0);
   }

   @Test
   public void reinicioPutsEverythingBack() throws Exception {
      edt(view.Paso::doClick);
      edt(view.Marcha::doClick);
      Thread.sleep(200);
      edt(view.Inicio::doClick);
      edt(() -> {
         assertFalse(model._isPlaying());
         // Reinicio restores t = 0, y = 1 and v = 1 even after a Paso and a timed run.
         assertTrue(model.t == 0 && model.y == 1 && model.v == 1 && model.activo && model.inicio && !model.fin);
         assertEquals("Comenzar", view.Marcha.getText());
         // After the reset every Espectro point sits at (1, 1) and every Y point has time 0.
         for(double[] point : view.Espectro.points)
            assertTrue(point[0] == 1 && point[1] == 1);
         for(double[] point : view.Y.points)
            assertEquals(0, point[0], 0);
      });
   }

   @Test
   public void slidersSetPositionAndVelocity() throws Exception {
      // Half the slider maximum is expected to give 7 in model.j and a car drawn at height 8; two
      // fifths of the velocity slider give 2, echoed by the arrow and the slider title.
      edt(() -> view.DesPosicion.setValue(view.DesPosicion.getMaximum() / 2));
      assertEquals(7, model.j, 1e-9);
      assertEquals(8, view.autito.y, 1e-9);
      edt(() -> view.DesVelocidad.setValue(view.DesVelocidad.getMaximum() * 2 / 5));
      assertEquals(2, model.hv, 1e-9);
      assertEquals(2, view.vecVelocidad.sizey, 1e-9);
      assertEquals("Velocidad Inicial: 2.0", shown(view.DesVelocidad));
      edt(view.Marcha::doClick);
      assertFalse(view.DesPosicion.isEnabled() || view.DesVelocidad.isEnabled());
   }

   @Test
   public void verVectorHidesAndShowsTheArrow() throws Exception {
      edt(view.verVectores::doClick);
      assertFalse(model.verVectores || view.vecVelocidad.visible);
      edt(view.verVectores::doClick);
      assertTrue(model.verVectores && view.vecVelocidad.visible);
   }

   @Test
   public void aClickOnTheCarPutsItBack() throws Exception {
      edt(view.Paso::doClick);
      // The press lands at the car: mid width, and a height taken from model.y on the panel's 0 to
      // 15 scale with no margins. For example y = 1.1 in a 600 pixel panel gives (15 − 1.1) / 15 ×
      // 600 = 556.
      edt(() -> view.Area.dispatchEvent(new MouseEvent(view.Area, MouseEvent.MOUSE_PRESSED, 0, 0, view.Area.getWidth() / 2,
            (int) (view.Area.getHeight() * (15 - model.y) / 15), 1, false)));
      assertTrue(model.x == 1 && model.y == 1 && view.autito.y == 1);
   }

   @Test
   public void closingTheWindowEndsTheProgram() throws Exception {
      // The close runs in a separate JVM on the same class path, since ending the program there
      // must not end the test run; exit code 0 within 60 seconds means closing the window ended
      // it.
      Process program = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp", System.getProperty("java.class.path"),
            MRUTest.class.getName()).inheritIO().start();
      assertTrue(program.waitFor(60, TimeUnit.SECONDS));
      assertEquals(0, program.exitValue());
   }

   // Run by the test above: closes the window of a new MRU, and ends with 1 if the program goes on.
   public static void main(String[] args) throws Exception {
      // Building MRU here opens its window just as the application's start would.
      JFrame window = (JFrame) new MRU(args)._view.Ventana;
      edt(() -> window.dispatchEvent(new WindowEvent(window, WindowEvent.WINDOW_CLOSING)));
      System.exit(1);
   }
}
