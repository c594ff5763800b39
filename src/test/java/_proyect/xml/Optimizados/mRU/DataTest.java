/*
 * Each test builds a fresh MRU from -speed 2 -last and closes it with _onExit afterwards, so no
 * timer or window outlives it. Files go to a JUnit temporary folder that is removed after each
 * test. The tests pair a save with a read, checking that values set before the save come back from
 * the file, and that failures answer false or null instead of throwing.
 */
package _proyect.xml.Optimizados.mRU;

import static _proyect.xml.Optimizados.mRU.MRUTest.edt;
import static org.junit.Assert.*;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

// MRU's public calls for data and parameters, on the program that new MRU(args) builds.
public class DataTest {
   @Rule
   public TemporaryFolder folder = new TemporaryFolder();
   private MRU model;

   @Before
   public void start() {
      // "-last" has nothing after it, so it gets no value: _getParameter("last") is expected to be
      // null, yet all three strings stay in _getArguments.
      model = new MRU(new String[] {"-speed", "2", "-last"});
   }

   @After
   public void stop() throws Exception {
      edt(model::_onExit);
   }

   private String file(String name) {
      return new File(folder.getRoot(), name).getPath();
   }

   @Test
   public void stateRoundTrip() throws Exception {
      edt(() -> {
         model._setVariables("y=5;v=2;verVectores=false;textoBotonInicio=Continuar");
         assertTrue(model._saveState(file("state.txt")));
         // _reset moves the values away, so finding them again after _readState shows they came
         // from the file; the view checks show the read also updated the drawing.
         model._reset();
         assertTrue(model._readState(file("state.txt")));
      });
      assertTrue(model.y == 5 && model.v == 2 && !model.verVectores);
      assertEquals("Continuar", model.textoBotonInicio);
      assertTrue(model._view.autito.y == 5 && !model._view.vecVelocidad.visible);
   }

   @Test
   public void variablesRoundTrip() throws Exception {
      edt(() -> {
         model._setVariables("x=0.5;y=3");
         assertTrue(model._saveVariables(file("variables.txt"), "x,y"));
         // Space separates the pairs here and a colon assigns, which leaves x=2 and y=4. Reading
         // the file with only y listed restores y=3 from its "y=3.0" line while x keeps 2.
         model._setVariables("x:2 y:4", " ", ":");
      });
      // The value comes back as the double's string form, "4.0".
      assertEquals("4.0", model._getVariables("y"));
      edt(() -> assertTrue(model._readVariables(file("variables.txt"), new ArrayList<>(List.of("y")))));
      assertTrue(model.x == 2 && model.y == 3);
   }

   @Test
   public void textRoundTrip() {
      assertTrue(model._saveText(file("text.txt"), new StringBuffer("Posición\n")));
      assertEquals("Posición\n", model._readText(file("text.txt")));
   }

   @Test
   public void imageOfAnElement() throws Exception {
      edt(() -> assertTrue(model._saveImage(file("area.png"), "Area")));
      // The image is as wide as the Area panel, because the element is painted at its own size.
      assertEquals(model._view.Area.getWidth(), ImageIO.read(new File(file("area.png"))).getWidth());
   }

   @Test
   public void parametersFromTheCommandLine() {
      assertEquals("2", model._getParameter("speed"));
      assertNull(model._getParameter("last"));
      assertNull(model._getParameter("size"));
      assertEquals(3, model._getArguments().length);
   }

   @Test
   public void failuresAnswerFalse() {
      // The folder "missing" is never created, so each write and read on it fails; a name that is
      // not a field of the model makes _setVariables answer false.
      String missing = file("missing/file.txt");
      assertFalse(model._saveState(missing));
      assertFalse(model._saveImage(missing, "Area"));
      assertFalse(model._readVariables(missing, "y"));
      assertNull(model._readText(missing));
      assertFalse(model._setVariables("nothing=1"));
   }
}
